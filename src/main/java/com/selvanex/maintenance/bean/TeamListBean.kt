package com.selvanex.maintenance.bean

/**
 * <pre>
 * @description: 班组成员列表
 * </pre>
 */
data class TeamListBean(
    var teamInfoList: MutableList<MemberBean>?,
    var teamMemberInfoList: MutableList<MemberBean>?,
    //合同停车场
    var contractParkingList: MutableList<MemberBean>?,
    //检查标题
    var inspectionTitleList: MutableList<MemberBean>?,
    var memberInfoList: MutableList<MemberBean>?,
    var total: Int
)
