/*
 * Turns an inflated layout's root view into the binding object that belongs to that layout, and
 * answers the reverse and name lookups the data-binding runtime asks a mapper for. A request for a
 * view carries an R.layout id, which INTERNAL_LAYOUT_ID_LOOKUP turns into a dense internal number
 * from 1 to 96. The `(n - 1) / 50` split then sends that number to one of two switch methods,
 * which check the view's tag string before constructing the matching `*BindingImpl`. getLayoutId
 * goes the other way, from tag string to R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString names BR ids through InnerBrLookup. The constants, both tables, the tag
 * strings in the switch cases and the split arithmetic must all agree for a layout to bind.
 */
package com.selvanex.maintenance;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvanex.maintenance.databinding.ActivityAddressSelectBindingImpl;
import com.selvanex.maintenance.databinding.ActivityBaseBindingImpl;
import com.selvanex.maintenance.databinding.ActivityBusinessSelectBindingImpl;
import com.selvanex.maintenance.databinding.ActivityCameraBindingImpl;
import com.selvanex.maintenance.databinding.ActivityCityBindingImpl;
import com.selvanex.maintenance.databinding.ActivityDeviceAddBindingImpl;
import com.selvanex.maintenance.databinding.ActivityDeviceConfigSelectGoodsBindingImpl;
import com.selvanex.maintenance.databinding.ActivityDeviceDetailBindingImpl;
import com.selvanex.maintenance.databinding.ActivityDeviceListBindingImpl;
import com.selvanex.maintenance.databinding.ActivityDeviceSelectBindingImpl;
import com.selvanex.maintenance.databinding.ActivityDispatchingBindingImpl;
import com.selvanex.maintenance.databinding.ActivityExecutorUserBindingImpl;
import com.selvanex.maintenance.databinding.ActivityGoodsAddBindingImpl;
import com.selvanex.maintenance.databinding.ActivityGoodsDetailBindingImpl;
import com.selvanex.maintenance.databinding.ActivityGoodsListBindingImpl;
import com.selvanex.maintenance.databinding.ActivityGoodsUpdateBindingImpl;
import com.selvanex.maintenance.databinding.ActivityHomeBindingImpl;
import com.selvanex.maintenance.databinding.ActivityInspectPlanAddBindingImpl;
import com.selvanex.maintenance.databinding.ActivityInspectPlanAddSelectParkingBindingImpl;
import com.selvanex.maintenance.databinding.ActivityInspectPlanAddSelectTermBindingImpl;
import com.selvanex.maintenance.databinding.ActivityInspectPlanBindingImpl;
import com.selvanex.maintenance.databinding.ActivityInspectPlanTermBindingImpl;
import com.selvanex.maintenance.databinding.ActivityInspectRecordBindingImpl;
import com.selvanex.maintenance.databinding.ActivityInspectRecordDetailBindingImpl;
import com.selvanex.maintenance.databinding.ActivityInspectTaskBindingImpl;
import com.selvanex.maintenance.databinding.ActivityInspectTaskFormBindingImpl;
import com.selvanex.maintenance.databinding.ActivityInspectTaskItemBindingImpl;
import com.selvanex.maintenance.databinding.ActivityInventoryQueryBindingImpl;
import com.selvanex.maintenance.databinding.ActivityLoginBindingImpl;
import com.selvanex.maintenance.databinding.ActivityMaintenanceAcceptBindingImpl;
import com.selvanex.maintenance.databinding.ActivityMaintenanceAddGoodsBindingImpl;
import com.selvanex.maintenance.databinding.ActivityMaintenanceDetailBindingImpl;
import com.selvanex.maintenance.databinding.ActivityMaintenanceGoodsBindingImpl;
import com.selvanex.maintenance.databinding.ActivityMaintenanceGoodsDetailBindingImpl;
import com.selvanex.maintenance.databinding.ActivityMaintenanceGoodsListBindingImpl;
import com.selvanex.maintenance.databinding.ActivityMaintenanceListBindingImpl;
import com.selvanex.maintenance.databinding.ActivityMaintenanceResultBindingImpl;
import com.selvanex.maintenance.databinding.ActivityMaintenanceWareHousingBindingImpl;
import com.selvanex.maintenance.databinding.ActivityMessageInspectBindingImpl;
import com.selvanex.maintenance.databinding.ActivityMessageNoticeBindingImpl;
import com.selvanex.maintenance.databinding.ActivityMessageOrderBindingImpl;
import com.selvanex.maintenance.databinding.ActivityMessageSettingBindingImpl;
import com.selvanex.maintenance.databinding.ActivityModifyPasswordBindingImpl;
import com.selvanex.maintenance.databinding.ActivityParkingAddBindingImpl;
import com.selvanex.maintenance.databinding.ActivityParkingDetailBindingImpl;
import com.selvanex.maintenance.databinding.ActivityParkingListBindingImpl;
import com.selvanex.maintenance.databinding.ActivityParkingSelectBindingImpl;
import com.selvanex.maintenance.databinding.ActivityParkingUpdateBindingImpl;
import com.selvanex.maintenance.databinding.ActivityPersonalDataBindingImpl;
import com.selvanex.maintenance.databinding.ActivityProcessRecordBindingImpl;
import com.selvanex.maintenance.databinding.ActivityProviderSelectBindingImpl;
import com.selvanex.maintenance.databinding.ActivityReassignBindingImpl;
import com.selvanex.maintenance.databinding.ActivitySignInBindingImpl;
import com.selvanex.maintenance.databinding.ActivitySnQueryBindingImpl;
import com.selvanex.maintenance.databinding.ActivitySnSearchBindingImpl;
import com.selvanex.maintenance.databinding.ActivityStartBindingImpl;
import com.selvanex.maintenance.databinding.ActivityStartProcessingBindingImpl;
import com.selvanex.maintenance.databinding.ActivitySubmitReceiptBindingImpl;
import com.selvanex.maintenance.databinding.ActivitySupplierSelectBindingImpl;
import com.selvanex.maintenance.databinding.ActivityTeamSelectBindingImpl;
import com.selvanex.maintenance.databinding.ActivityTimeoutSelectBindingImpl;
import com.selvanex.maintenance.databinding.ActivityVideoPlayBindingImpl;
import com.selvanex.maintenance.databinding.ActivityWarehouseDetailBindingImpl;
import com.selvanex.maintenance.databinding.ActivityWarehouseManagementBindingImpl;
import com.selvanex.maintenance.databinding.ActivityWarehousingAddBindingImpl;
import com.selvanex.maintenance.databinding.ActivityWarehousingAddDeviceBindingImpl;
import com.selvanex.maintenance.databinding.ActivityWarehousingSelectGoodsBindingImpl;
import com.selvanex.maintenance.databinding.ActivityWebViewBindingImpl;
import com.selvanex.maintenance.databinding.ActivityWorkOrderAddBindingImpl;
import com.selvanex.maintenance.databinding.ActivityWorkOrderDetailBindingImpl;
import com.selvanex.maintenance.databinding.ActivityWorkOrderListBindingImpl;
import com.selvanex.maintenance.databinding.ActivityWorkOrderModifyBindingImpl;
import com.selvanex.maintenance.databinding.ActivityWorkOrderProcessBindingImpl;
import com.selvanex.maintenance.databinding.FragmentBarrierGateAddBindingImpl;
import com.selvanex.maintenance.databinding.FragmentChargingPileAddBindingImpl;
import com.selvanex.maintenance.databinding.FragmentDeviceBarrierGateBindingImpl;
import com.selvanex.maintenance.databinding.FragmentDeviceChargingPileListBindingImpl;
import com.selvanex.maintenance.databinding.FragmentDeviceConfigListBindingImpl;
import com.selvanex.maintenance.databinding.FragmentDeviceDetailBindingImpl;
import com.selvanex.maintenance.databinding.FragmentDeviceRechargeDetailBindingImpl;
import com.selvanex.maintenance.databinding.FragmentDeviceSelectBindingImpl;
import com.selvanex.maintenance.databinding.FragmentHomeBindingImpl;
import com.selvanex.maintenance.databinding.FragmentInspectPlanAddBindingImpl;
import com.selvanex.maintenance.databinding.FragmentInspectPlanAddOnceBindingImpl;
import com.selvanex.maintenance.databinding.FragmentListBindingImpl;
import com.selvanex.maintenance.databinding.FragmentMaintenanceGoodsBindingImpl;
import com.selvanex.maintenance.databinding.FragmentMaintenanceListBindingImpl;
import com.selvanex.maintenance.databinding.FragmentMessageBindingImpl;
import com.selvanex.maintenance.databinding.FragmentMineBindingImpl;
import com.selvanex.maintenance.databinding.FragmentParkingDetailBindingImpl;
import com.selvanex.maintenance.databinding.FragmentWorkBindingImpl;
import com.selvanex.maintenance.databinding.HomeMaintenanceItemBindingImpl;
import com.selvanex.maintenance.databinding.HomeOrderItemBindingImpl;
import com.selvanex.maintenance.databinding.HomeOtherItemBindingImpl;
import com.selvanex.maintenance.databinding.HomeTabItemBindingImpl;
import com.selvanex.maintenance.databinding.HomeTaskItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance behaves the same; all state lives in static tables
 * that are only written inside static initializers. The binding classes are reached only through
 * getDataBinder. A layout absent from INTERNAL_LAYOUT_ID_LOOKUP is never routed to its case, even
 * if a case exists for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats 0 as "not a layout of this mapper", so a layout numbered 0 could never be
   * bound.
   */
  private static final int LAYOUT_ACTIVITYADDRESSSELECT = 1;

  /**
   * The numbers run without gaps in the same order as the layout names. getDataBinder picks a
   * switch method only from the number, so a new layout must get a number whose group, `(n - 1) /
   * 50`, has a method holding its case.
   */
  private static final int LAYOUT_ACTIVITYBASE = 2;

  private static final int LAYOUT_ACTIVITYBUSINESSSELECT = 3;

  private static final int LAYOUT_ACTIVITYCAMERA = 4;

  private static final int LAYOUT_ACTIVITYCITY = 5;

  private static final int LAYOUT_ACTIVITYDEVICEADD = 6;

  private static final int LAYOUT_ACTIVITYDEVICECONFIGSELECTGOODS = 7;

  private static final int LAYOUT_ACTIVITYDEVICEDETAIL = 8;

  private static final int LAYOUT_ACTIVITYDEVICELIST = 9;

  private static final int LAYOUT_ACTIVITYDEVICESELECT = 10;

  private static final int LAYOUT_ACTIVITYDISPATCHING = 11;

  private static final int LAYOUT_ACTIVITYEXECUTORUSER = 12;

  private static final int LAYOUT_ACTIVITYGOODSADD = 13;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 14;

  private static final int LAYOUT_ACTIVITYGOODSLIST = 15;

  private static final int LAYOUT_ACTIVITYGOODSUPDATE = 16;

  /**
   * activity_home is number 17, so `(17 - 1) / 50 = 0` and its binding is built by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYHOME = 17;

  private static final int LAYOUT_ACTIVITYINSPECTPLAN = 18;

  private static final int LAYOUT_ACTIVITYINSPECTPLANADD = 19;

  private static final int LAYOUT_ACTIVITYINSPECTPLANADDSELECTPARKING = 20;

  private static final int LAYOUT_ACTIVITYINSPECTPLANADDSELECTTERM = 21;

  private static final int LAYOUT_ACTIVITYINSPECTPLANTERM = 22;

  private static final int LAYOUT_ACTIVITYINSPECTRECORD = 23;

  private static final int LAYOUT_ACTIVITYINSPECTRECORDDETAIL = 24;

  private static final int LAYOUT_ACTIVITYINSPECTTASK = 25;

  private static final int LAYOUT_ACTIVITYINSPECTTASKFORM = 26;

  private static final int LAYOUT_ACTIVITYINSPECTTASKITEM = 27;

  private static final int LAYOUT_ACTIVITYINVENTORYQUERY = 28;

  /**
   * activity_login is number 29, which gives `(29 - 1) / 50 = 0`, so it is handled by the first
   * switch method.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 29;

  private static final int LAYOUT_ACTIVITYMAINTENANCEACCEPT = 30;

  private static final int LAYOUT_ACTIVITYMAINTENANCEADDGOODS = 31;

  private static final int LAYOUT_ACTIVITYMAINTENANCEDETAIL = 32;

  private static final int LAYOUT_ACTIVITYMAINTENANCEGOODS = 33;

  private static final int LAYOUT_ACTIVITYMAINTENANCEGOODSDETAIL = 34;

  private static final int LAYOUT_ACTIVITYMAINTENANCEGOODSLIST = 35;

  private static final int LAYOUT_ACTIVITYMAINTENANCELIST = 36;

  private static final int LAYOUT_ACTIVITYMAINTENANCERESULT = 37;

  private static final int LAYOUT_ACTIVITYMAINTENANCEWAREHOUSING = 38;

  private static final int LAYOUT_ACTIVITYMESSAGEINSPECT = 39;

  private static final int LAYOUT_ACTIVITYMESSAGENOTICE = 40;

  private static final int LAYOUT_ACTIVITYMESSAGEORDER = 41;

  private static final int LAYOUT_ACTIVITYMESSAGESETTING = 42;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 43;

  private static final int LAYOUT_ACTIVITYPARKINGADD = 44;

  private static final int LAYOUT_ACTIVITYPARKINGDETAIL = 45;

  private static final int LAYOUT_ACTIVITYPARKINGLIST = 46;

  private static final int LAYOUT_ACTIVITYPARKINGSELECT = 47;

  private static final int LAYOUT_ACTIVITYPARKINGUPDATE = 48;

  private static final int LAYOUT_ACTIVITYPERSONALDATA = 49;

  /**
   * 50 is the last number of the first group: `(50 - 1) / 50 = 0`. Any case for numbers 1 to 50
   * must live in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYPROCESSRECORD = 50;

  /**
   * 51 opens the second group: `(51 - 1) / 50 = 1`. From here up, cases must live in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYPROVIDERSELECT = 51;

  private static final int LAYOUT_ACTIVITYREASSIGN = 52;

  private static final int LAYOUT_ACTIVITYSIGNIN = 53;

  private static final int LAYOUT_ACTIVITYSNQUERY = 54;

  private static final int LAYOUT_ACTIVITYSNSEARCH = 55;

  private static final int LAYOUT_ACTIVITYSTART = 56;

  private static final int LAYOUT_ACTIVITYSTARTPROCESSING = 57;

  private static final int LAYOUT_ACTIVITYSUBMITRECEIPT = 58;

  private static final int LAYOUT_ACTIVITYSUPPLIERSELECT = 59;

  private static final int LAYOUT_ACTIVITYTEAMSELECT = 60;

  private static final int LAYOUT_ACTIVITYTIMEOUTSELECT = 61;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 62;

  private static final int LAYOUT_ACTIVITYWAREHOUSEDETAIL = 63;

  private static final int LAYOUT_ACTIVITYWAREHOUSEMANAGEMENT = 64;

  private static final int LAYOUT_ACTIVITYWAREHOUSINGADD = 65;

  private static final int LAYOUT_ACTIVITYWAREHOUSINGADDDEVICE = 66;

  private static final int LAYOUT_ACTIVITYWAREHOUSINGSELECTGOODS = 67;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 68;

  private static final int LAYOUT_ACTIVITYWORKORDERADD = 69;

  private static final int LAYOUT_ACTIVITYWORKORDERDETAIL = 70;

  private static final int LAYOUT_ACTIVITYWORKORDERLIST = 71;

  private static final int LAYOUT_ACTIVITYWORKORDERMODIFY = 72;

  /**
   * 73 is the highest activity layout. The fragment and home-item layouts that follow are numbered
   * 74 to 96, all in the second group.
   */
  private static final int LAYOUT_ACTIVITYWORKORDERPROCESS = 73;

  private static final int LAYOUT_FRAGMENTBARRIERGATEADD = 74;

  private static final int LAYOUT_FRAGMENTCHARGINGPILEADD = 75;

  private static final int LAYOUT_FRAGMENTDEVICEBARRIERGATE = 76;

  private static final int LAYOUT_FRAGMENTDEVICECHARGINGPILELIST = 77;

  private static final int LAYOUT_FRAGMENTDEVICECONFIGLIST = 78;

  private static final int LAYOUT_FRAGMENTDEVICEDETAIL = 79;

  private static final int LAYOUT_FRAGMENTDEVICERECHARGEDETAIL = 80;

  private static final int LAYOUT_FRAGMENTDEVICESELECT = 81;

  /**
   * fragment_home is number 82, and `(82 - 1) / 50 = 1` routes it to the second method, while
   * activity_home (17) goes to the first.
   */
  private static final int LAYOUT_FRAGMENTHOME = 82;

  private static final int LAYOUT_FRAGMENTINSPECTPLANADD = 83;

  private static final int LAYOUT_FRAGMENTINSPECTPLANADDONCE = 84;

  private static final int LAYOUT_FRAGMENTLIST = 85;

  private static final int LAYOUT_FRAGMENTMAINTENANCEGOODS = 86;

  private static final int LAYOUT_FRAGMENTMAINTENANCELIST = 87;

  private static final int LAYOUT_FRAGMENTMESSAGE = 88;

  private static final int LAYOUT_FRAGMENTMINE = 89;

  private static final int LAYOUT_FRAGMENTPARKINGDETAIL = 90;

  private static final int LAYOUT_FRAGMENTWORK = 91;

  /**
   * Numbers 92 to 96 cover the home item layouts, the last five entries in every table below.
   */
  private static final int LAYOUT_HOMEMAINTENANCEITEM = 92;

  private static final int LAYOUT_HOMEORDERITEM = 93;

  private static final int LAYOUT_HOMEOTHERITEM = 94;

  private static final int LAYOUT_HOMETABITEM = 95;

  /**
   * 96 is the highest number and matches the initial capacity given to both lookup tables. Numbers
   * 97 to 100 would still compute group 1. From 101 the group becomes 2, which has no case in
   * getDataBinder, so such a layout would get null.
   */
  private static final int LAYOUT_HOMETASKITEM = 96;

  /**
   * Maps an R.layout resource id to the internal number above. SparseIntArray keeps int keys
   * without boxing and looks them up by binary search. The 96 passed in is only an initial
   * capacity, not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(96);

  static {
    // This block runs once, when the class is initialized, before any method can read the table.
    // Each key is an R.layout id from the app's resources, and each value is the constant for that
    // same layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_select, LAYOUT_ACTIVITYADDRESSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_select, LAYOUT_ACTIVITYBUSINESSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city, LAYOUT_ACTIVITYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_add, LAYOUT_ACTIVITYDEVICEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_config_select_goods, LAYOUT_ACTIVITYDEVICECONFIGSELECTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_detail, LAYOUT_ACTIVITYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_list, LAYOUT_ACTIVITYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_select, LAYOUT_ACTIVITYDEVICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dispatching, LAYOUT_ACTIVITYDISPATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_executor_user, LAYOUT_ACTIVITYEXECUTORUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_add, LAYOUT_ACTIVITYGOODSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_list, LAYOUT_ACTIVITYGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_update, LAYOUT_ACTIVITYGOODSUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_plan, LAYOUT_ACTIVITYINSPECTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_plan_add, LAYOUT_ACTIVITYINSPECTPLANADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_plan_add_select_parking, LAYOUT_ACTIVITYINSPECTPLANADDSELECTPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_plan_add_select_term, LAYOUT_ACTIVITYINSPECTPLANADDSELECTTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_plan_term, LAYOUT_ACTIVITYINSPECTPLANTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_record, LAYOUT_ACTIVITYINSPECTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_record_detail, LAYOUT_ACTIVITYINSPECTRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_task, LAYOUT_ACTIVITYINSPECTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_task_form, LAYOUT_ACTIVITYINSPECTTASKFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspect_task_item, LAYOUT_ACTIVITYINSPECTTASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inventory_query, LAYOUT_ACTIVITYINVENTORYQUERY);
    // Example entry: R.layout.activity_login maps to 29, so getDataBinder receives 29 for that
    // layout and sends it to the first switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_accept, LAYOUT_ACTIVITYMAINTENANCEACCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_add_goods, LAYOUT_ACTIVITYMAINTENANCEADDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_detail, LAYOUT_ACTIVITYMAINTENANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_goods, LAYOUT_ACTIVITYMAINTENANCEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_goods_detail, LAYOUT_ACTIVITYMAINTENANCEGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_goods_list, LAYOUT_ACTIVITYMAINTENANCEGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_list, LAYOUT_ACTIVITYMAINTENANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_result, LAYOUT_ACTIVITYMAINTENANCERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maintenance_ware_housing, LAYOUT_ACTIVITYMAINTENANCEWAREHOUSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_inspect, LAYOUT_ACTIVITYMESSAGEINSPECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_notice, LAYOUT_ACTIVITYMESSAGENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_order, LAYOUT_ACTIVITYMESSAGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_setting, LAYOUT_ACTIVITYMESSAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_add, LAYOUT_ACTIVITYPARKINGADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_detail, LAYOUT_ACTIVITYPARKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_list, LAYOUT_ACTIVITYPARKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_select, LAYOUT_ACTIVITYPARKINGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parking_update, LAYOUT_ACTIVITYPARKINGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_data, LAYOUT_ACTIVITYPERSONALDATA);
    // activity_process_record gets 50, the last number still served by
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_process_record, LAYOUT_ACTIVITYPROCESSRECORD);
    // activity_provider_select gets 51, the first number served by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_provider_select, LAYOUT_ACTIVITYPROVIDERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reassign, LAYOUT_ACTIVITYREASSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sn_query, LAYOUT_ACTIVITYSNQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sn_search, LAYOUT_ACTIVITYSNSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_processing, LAYOUT_ACTIVITYSTARTPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_receipt, LAYOUT_ACTIVITYSUBMITRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supplier_select, LAYOUT_ACTIVITYSUPPLIERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_select, LAYOUT_ACTIVITYTEAMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timeout_select, LAYOUT_ACTIVITYTIMEOUTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warehouse_detail, LAYOUT_ACTIVITYWAREHOUSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warehouse_management, LAYOUT_ACTIVITYWAREHOUSEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warehousing_add, LAYOUT_ACTIVITYWAREHOUSINGADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warehousing_add_device, LAYOUT_ACTIVITYWAREHOUSINGADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warehousing_select_goods, LAYOUT_ACTIVITYWAREHOUSINGSELECTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_order_add, LAYOUT_ACTIVITYWORKORDERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_order_detail, LAYOUT_ACTIVITYWORKORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_order_list, LAYOUT_ACTIVITYWORKORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_order_modify, LAYOUT_ACTIVITYWORKORDERMODIFY);
    // The activity entries end at 73 and the fragment entries begin on the next line.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_order_process, LAYOUT_ACTIVITYWORKORDERPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barrier_gate_add, LAYOUT_FRAGMENTBARRIERGATEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charging_pile_add, LAYOUT_FRAGMENTCHARGINGPILEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_barrier_gate, LAYOUT_FRAGMENTDEVICEBARRIERGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_charging_pile_list, LAYOUT_FRAGMENTDEVICECHARGINGPILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_config_list, LAYOUT_FRAGMENTDEVICECONFIGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_detail, LAYOUT_FRAGMENTDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_recharge_detail, LAYOUT_FRAGMENTDEVICERECHARGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_select, LAYOUT_FRAGMENTDEVICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inspect_plan_add, LAYOUT_FRAGMENTINSPECTPLANADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inspect_plan_add_once, LAYOUT_FRAGMENTINSPECTPLANADDONCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maintenance_goods, LAYOUT_FRAGMENTMAINTENANCEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maintenance_list, LAYOUT_FRAGMENTMAINTENANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parking_detail, LAYOUT_FRAGMENTPARKINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work, LAYOUT_FRAGMENTWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_maintenance_item, LAYOUT_HOMEMAINTENANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_order_item, LAYOUT_HOMEORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_other_item, LAYOUT_HOMEOTHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_item, LAYOUT_HOMETABITEM);
    // The last of 96 entries. A layout missing here makes INTERNAL_LAYOUT_ID_LOOKUP.get return 0,
    // and getDataBinder then returns null without looking at the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_task_item, LAYOUT_HOMETASKITEM);
  }

  /**
   * Builds the binding for internal numbers 1 to 50, after getDataBinder has already rejected a
   * null tag. Each case accepts exactly one tag string and otherwise throws, so a view whose tag
   * does not name the expected layout never receives a binding of the wrong class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // `internalId` is the internal number from INTERNAL_LAYOUT_ID_LOOKUP, not the R.layout id, so
    // the case labels are the small constants declared above.
    switch(internalId) {
      case LAYOUT_ACTIVITYADDRESSSELECT: {
        // Calling equals on the string literal means a null tag or a tag of another type simply
        // fails the test instead of throwing NullPointerException here. Only the exact text
        // "layout/activity_address_select_0" passes.
        if ("layout/activity_address_select_0".equals(tag)) {
          return new ActivityAddressSelectBindingImpl(component, view);
        }
        // Reached when the layout number matched but the tag text did not. The message includes
        // the received tag so the mismatched view can be traced.
        throw new IllegalArgumentException("The tag for activity_address_select is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYBASE: {
        if ("layout/activity_base_0".equals(tag)) {
          return new ActivityBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYBUSINESSSELECT: {
        if ("layout/activity_business_select_0".equals(tag)) {
          return new ActivityBusinessSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_business_select is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCAMERA: {
        if ("layout/activity_camera_0".equals(tag)) {
          return new ActivityCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCITY: {
        if ("layout/activity_city_0".equals(tag)) {
          return new ActivityCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_city is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDEVICEADD: {
        if ("layout/activity_device_add_0".equals(tag)) {
          return new ActivityDeviceAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_add is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDEVICECONFIGSELECTGOODS: {
        if ("layout/activity_device_config_select_goods_0".equals(tag)) {
          return new ActivityDeviceConfigSelectGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_config_select_goods is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDEVICEDETAIL: {
        if ("layout/activity_device_detail_0".equals(tag)) {
          return new ActivityDeviceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDEVICELIST: {
        if ("layout/activity_device_list_0".equals(tag)) {
          return new ActivityDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDEVICESELECT: {
        if ("layout/activity_device_select_0".equals(tag)) {
          return new ActivityDeviceSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_select is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDISPATCHING: {
        if ("layout/activity_dispatching_0".equals(tag)) {
          return new ActivityDispatchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dispatching is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEXECUTORUSER: {
        if ("layout/activity_executor_user_0".equals(tag)) {
          return new ActivityExecutorUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_executor_user is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGOODSADD: {
        if ("layout/activity_goods_add_0".equals(tag)) {
          return new ActivityGoodsAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_add is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGOODSDETAIL: {
        if ("layout/activity_goods_detail_0".equals(tag)) {
          return new ActivityGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGOODSLIST: {
        if ("layout/activity_goods_list_0".equals(tag)) {
          return new ActivityGoodsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGOODSUPDATE: {
        if ("layout/activity_goods_update_0".equals(tag)) {
          return new ActivityGoodsUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_update is invalid. Received: " + tag);
      }
      // Worked path for activity_home: getDataBinder looks up R.layout.activity_home, gets 17,
      // computes group 0 and comes here. The tag must equal "layout/activity_home_0" to get an
      // ActivityHomeBindingImpl.
      case LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINSPECTPLAN: {
        if ("layout/activity_inspect_plan_0".equals(tag)) {
          return new ActivityInspectPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspect_plan is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINSPECTPLANADD: {
        if ("layout/activity_inspect_plan_add_0".equals(tag)) {
          return new ActivityInspectPlanAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspect_plan_add is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINSPECTPLANADDSELECTPARKING: {
        if ("layout/activity_inspect_plan_add_select_parking_0".equals(tag)) {
          return new ActivityInspectPlanAddSelectParkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspect_plan_add_select_parking is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINSPECTPLANADDSELECTTERM: {
        if ("layout/activity_inspect_plan_add_select_term_0".equals(tag)) {
          return new ActivityInspectPlanAddSelectTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspect_plan_add_select_term is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINSPECTPLANTERM: {
        if ("layout/activity_inspect_plan_term_0".equals(tag)) {
          return new ActivityInspectPlanTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspect_plan_term is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINSPECTRECORD: {
        if ("layout/activity_inspect_record_0".equals(tag)) {
          return new ActivityInspectRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspect_record is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINSPECTRECORDDETAIL: {
        if ("layout/activity_inspect_record_detail_0".equals(tag)) {
          return new ActivityInspectRecordDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspect_record_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINSPECTTASK: {
        if ("layout/activity_inspect_task_0".equals(tag)) {
          return new ActivityInspectTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspect_task is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINSPECTTASKFORM: {
        if ("layout/activity_inspect_task_form_0".equals(tag)) {
          return new ActivityInspectTaskFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspect_task_form is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINSPECTTASKITEM: {
        if ("layout/activity_inspect_task_item_0".equals(tag)) {
          return new ActivityInspectTaskItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inspect_task_item is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINVENTORYQUERY: {
        if ("layout/activity_inventory_query_0".equals(tag)) {
          return new ActivityInventoryQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inventory_query is invalid. Received: " + tag);
      }
      // Worked path for activity_login: the number is 29 and the group `(29 - 1) / 50 = 0`. The
      // root view's tag must read "layout/activity_login_0", else IllegalArgumentException is
      // thrown with the tag it found.
      case LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMAINTENANCEACCEPT: {
        if ("layout/activity_maintenance_accept_0".equals(tag)) {
          return new ActivityMaintenanceAcceptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance_accept is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMAINTENANCEADDGOODS: {
        if ("layout/activity_maintenance_add_goods_0".equals(tag)) {
          return new ActivityMaintenanceAddGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance_add_goods is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMAINTENANCEDETAIL: {
        if ("layout/activity_maintenance_detail_0".equals(tag)) {
          return new ActivityMaintenanceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMAINTENANCEGOODS: {
        if ("layout/activity_maintenance_goods_0".equals(tag)) {
          return new ActivityMaintenanceGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance_goods is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMAINTENANCEGOODSDETAIL: {
        if ("layout/activity_maintenance_goods_detail_0".equals(tag)) {
          return new ActivityMaintenanceGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance_goods_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMAINTENANCEGOODSLIST: {
        if ("layout/activity_maintenance_goods_list_0".equals(tag)) {
          return new ActivityMaintenanceGoodsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance_goods_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMAINTENANCELIST: {
        if ("layout/activity_maintenance_list_0".equals(tag)) {
          return new ActivityMaintenanceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMAINTENANCERESULT: {
        if ("layout/activity_maintenance_result_0".equals(tag)) {
          return new ActivityMaintenanceResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance_result is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMAINTENANCEWAREHOUSING: {
        if ("layout/activity_maintenance_ware_housing_0".equals(tag)) {
          return new ActivityMaintenanceWareHousingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance_ware_housing is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMESSAGEINSPECT: {
        if ("layout/activity_message_inspect_0".equals(tag)) {
          return new ActivityMessageInspectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_inspect is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMESSAGENOTICE: {
        if ("layout/activity_message_notice_0".equals(tag)) {
          return new ActivityMessageNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_notice is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMESSAGEORDER: {
        if ("layout/activity_message_order_0".equals(tag)) {
          return new ActivityMessageOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_order is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMESSAGESETTING: {
        if ("layout/activity_message_setting_0".equals(tag)) {
          return new ActivityMessageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMODIFYPASSWORD: {
        if ("layout/activity_modify_password_0".equals(tag)) {
          return new ActivityModifyPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPARKINGADD: {
        if ("layout/activity_parking_add_0".equals(tag)) {
          return new ActivityParkingAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parking_add is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPARKINGDETAIL: {
        if ("layout/activity_parking_detail_0".equals(tag)) {
          return new ActivityParkingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parking_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPARKINGLIST: {
        if ("layout/activity_parking_list_0".equals(tag)) {
          return new ActivityParkingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parking_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPARKINGSELECT: {
        if ("layout/activity_parking_select_0".equals(tag)) {
          return new ActivityParkingSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parking_select is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPARKINGUPDATE: {
        if ("layout/activity_parking_update_0".equals(tag)) {
          return new ActivityParkingUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_parking_update is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPERSONALDATA: {
        if ("layout/activity_personal_data_0".equals(tag)) {
          return new ActivityPersonalDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_data is invalid. Received: " + tag);
      }
      // Last case of this method, number 50. A case for 51 or above placed here would never run,
      // because getDataBinder sends those numbers to the other method.
      case LAYOUT_ACTIVITYPROCESSRECORD: {
        if ("layout/activity_process_record_0".equals(tag)) {
          return new ActivityProcessRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_process_record is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. getDataBinder sends only 1 to 50 to this
    // method, and each of those has a case, so through that path every call either returns a
    // binding or throws.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal numbers 51 to 96. Each case again
   * compares one exact tag string before constructing the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the first case of this group: `(51 - 1) / 50 = 1`.
      case LAYOUT_ACTIVITYPROVIDERSELECT: {
        if ("layout/activity_provider_select_0".equals(tag)) {
          return new ActivityProviderSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_provider_select is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYREASSIGN: {
        if ("layout/activity_reassign_0".equals(tag)) {
          return new ActivityReassignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reassign is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSIGNIN: {
        if ("layout/activity_sign_in_0".equals(tag)) {
          return new ActivitySignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSNQUERY: {
        if ("layout/activity_sn_query_0".equals(tag)) {
          return new ActivitySnQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sn_query is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSNSEARCH: {
        if ("layout/activity_sn_search_0".equals(tag)) {
          return new ActivitySnSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sn_search is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSTART: {
        if ("layout/activity_start_0".equals(tag)) {
          return new ActivityStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSTARTPROCESSING: {
        if ("layout/activity_start_processing_0".equals(tag)) {
          return new ActivityStartProcessingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start_processing is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSUBMITRECEIPT: {
        if ("layout/activity_submit_receipt_0".equals(tag)) {
          return new ActivitySubmitReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_receipt is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSUPPLIERSELECT: {
        if ("layout/activity_supplier_select_0".equals(tag)) {
          return new ActivitySupplierSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supplier_select is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTEAMSELECT: {
        if ("layout/activity_team_select_0".equals(tag)) {
          return new ActivityTeamSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_select is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTIMEOUTSELECT: {
        if ("layout/activity_timeout_select_0".equals(tag)) {
          return new ActivityTimeoutSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_timeout_select is invalid. Received: " + tag);
      }
      // activity_video_play is number 62, and `(62 - 1) / 50 = 1` brings it here. Its tag must be
      // "layout/activity_video_play_0".
      case LAYOUT_ACTIVITYVIDEOPLAY: {
        if ("layout/activity_video_play_0".equals(tag)) {
          return new ActivityVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWAREHOUSEDETAIL: {
        if ("layout/activity_warehouse_detail_0".equals(tag)) {
          return new ActivityWarehouseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_warehouse_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWAREHOUSEMANAGEMENT: {
        if ("layout/activity_warehouse_management_0".equals(tag)) {
          return new ActivityWarehouseManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_warehouse_management is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWAREHOUSINGADD: {
        if ("layout/activity_warehousing_add_0".equals(tag)) {
          return new ActivityWarehousingAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_warehousing_add is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWAREHOUSINGADDDEVICE: {
        if ("layout/activity_warehousing_add_device_0".equals(tag)) {
          return new ActivityWarehousingAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_warehousing_add_device is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWAREHOUSINGSELECTGOODS: {
        if ("layout/activity_warehousing_select_goods_0".equals(tag)) {
          return new ActivityWarehousingSelectGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_warehousing_select_goods is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWORKORDERADD: {
        if ("layout/activity_work_order_add_0".equals(tag)) {
          return new ActivityWorkOrderAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_order_add is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWORKORDERDETAIL: {
        if ("layout/activity_work_order_detail_0".equals(tag)) {
          return new ActivityWorkOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_order_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWORKORDERLIST: {
        if ("layout/activity_work_order_list_0".equals(tag)) {
          return new ActivityWorkOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_order_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWORKORDERMODIFY: {
        if ("layout/activity_work_order_modify_0".equals(tag)) {
          return new ActivityWorkOrderModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_order_modify is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWORKORDERPROCESS: {
        if ("layout/activity_work_order_process_0".equals(tag)) {
          return new ActivityWorkOrderProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_order_process is invalid. Received: " + tag);
      }
      // The fragment layouts, numbers 74 to 91, follow the same tag-check rule as the activity
      // layouts. The extra space after `case` has no effect.
      case  LAYOUT_FRAGMENTBARRIERGATEADD: {
        if ("layout/fragment_barrier_gate_add_0".equals(tag)) {
          return new FragmentBarrierGateAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_barrier_gate_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHARGINGPILEADD: {
        if ("layout/fragment_charging_pile_add_0".equals(tag)) {
          return new FragmentChargingPileAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charging_pile_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEBARRIERGATE: {
        if ("layout/fragment_device_barrier_gate_0".equals(tag)) {
          return new FragmentDeviceBarrierGateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_barrier_gate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICECHARGINGPILELIST: {
        if ("layout/fragment_device_charging_pile_list_0".equals(tag)) {
          return new FragmentDeviceChargingPileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_charging_pile_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICECONFIGLIST: {
        if ("layout/fragment_device_config_list_0".equals(tag)) {
          return new FragmentDeviceConfigListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_config_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEDETAIL: {
        if ("layout/fragment_device_detail_0".equals(tag)) {
          return new FragmentDeviceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICERECHARGEDETAIL: {
        if ("layout/fragment_device_recharge_detail_0".equals(tag)) {
          return new FragmentDeviceRechargeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_recharge_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICESELECT: {
        if ("layout/fragment_device_select_0".equals(tag)) {
          return new FragmentDeviceSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_select is invalid. Received: " + tag);
      }
      // fragment_home is number 82, reaching this case through `(82 - 1) / 50 = 1`. It needs the
      // tag "layout/fragment_home_0", distinct from the "layout/activity_home_0" expected for
      // number 17.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSPECTPLANADD: {
        if ("layout/fragment_inspect_plan_add_0".equals(tag)) {
          return new FragmentInspectPlanAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inspect_plan_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSPECTPLANADDONCE: {
        if ("layout/fragment_inspect_plan_add_once_0".equals(tag)) {
          return new FragmentInspectPlanAddOnceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inspect_plan_add_once is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIST: {
        if ("layout/fragment_list_0".equals(tag)) {
          return new FragmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINTENANCEGOODS: {
        if ("layout/fragment_maintenance_goods_0".equals(tag)) {
          return new FragmentMaintenanceGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINTENANCELIST: {
        if ("layout/fragment_maintenance_list_0".equals(tag)) {
          return new FragmentMaintenanceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARKINGDETAIL: {
        if ("layout/fragment_parking_detail_0".equals(tag)) {
          return new FragmentParkingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parking_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORK: {
        if ("layout/fragment_work_0".equals(tag)) {
          return new FragmentWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work is invalid. Received: " + tag);
      }
      // The home item layouts, numbers 92 to 96, are checked the same way.
      case  LAYOUT_HOMEMAINTENANCEITEM: {
        if ("layout/home_maintenance_item_0".equals(tag)) {
          return new HomeMaintenanceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_maintenance_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEORDERITEM: {
        if ("layout/home_order_item_0".equals(tag)) {
          return new HomeOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEOTHERITEM: {
        if ("layout/home_other_item_0".equals(tag)) {
          return new HomeOtherItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_other_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETABITEM: {
        if ("layout/home_tab_item_0".equals(tag)) {
          return new HomeTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_tab_item is invalid. Received: " + tag);
      }
      // Number 96, the highest: `(96 - 1) / 50 = 1`, so it still belongs to this method.
      case  LAYOUT_HOMETASKITEM: {
        if ("layout/home_task_item_0".equals(tag)) {
          return new HomeTaskItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_task_item is invalid. Received: " + tag);
      }
    }
    // Returned only for a number without a case here. getDataBinder routes only 51 to 96 to this
    // method, and all of those have cases.
    return null;
  }

  /**
   * Entry point for one root view. It maps the layout id, requires a tag, picks the switch method
   * by group and returns its binding. It returns null when the layout is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, which tells the caller this mapper does not handle that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put, so an unknown layout id yields 0
    // instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Gives up on 0, the missing-key value; all real internal numbers are 1 or more. A negative
    // value never occurs, because the table holds only the positive constants.
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows. An unknown layout returns null even
      // when its view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view carries no tag cannot be matched to a case, so this fails
        // before either switch method runs.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      switch ((localizedLayoutId - 1) / 50) {
        // Group 0 covers internal numbers 1 to 50. For example, 29 gives `28 / 50 = 0`.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Group 1 covers 51 to 96. For example, 96 gives `95 / 50 = 1`. Any other group value
        // skips both cases and ends at the final `return null`.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts, and for a computed group with no case.
    return null;
  }

  /**
   * Overload for a layout whose content is a set of root views. When there is at least one view
   * and the layout is known, it checks the first view's tag. In every path it either throws or
   * returns null, and none of the layouts in this mapper gets a binding from it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before any lookup, so the later `views[0]` cannot run on a null or empty array. Both
    // of those cases return null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view overload, with 0 meaning the layout is not in the
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same failure as in the single-view overload when a known layout's first view has no tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and, as written, for known layouts whose first view is tagged.
    return null;
  }

  /**
   * Reverse of the tag check in the switch methods: turns a tag string into its R.layout id. It
   * returns 0 when there is no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first access to `InnerLayoutIdLookup.sKeys` triggers that class's static initializer, so
    // the 96-entry map is built only on the first non-null call. Example:
    // "layout/activity_login_0" yields R.layout.activity_login.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes first, so an unknown tag returns 0 and the Integer is never unboxed as
    // null. A found value is unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to its property name through InnerBrLookup. Example: 5 gives "viewModel" and 0
   * gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it lacks, so any id outside 0 to 5 yields null rather
    // than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules for the runtime to consult besides this one. Each call
   * builds a new list holding five new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the number of add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The mapper from the data-binding library's own base adapters package, added first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The last of the five; the list keeps the order of these add calls.
    result.add(new com.imyyq.mvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for BR names. Its static table is built only when convertBrIdToString first reads
   * `sKeys`, not when the outer class is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Sized for exactly the six ids 0 to 5 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is "_all"; the names after it take 1 to 5 in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "statusModel");
      sKeys.put(3, "uiHandler");
      sKeys.put(4, "viewHolder");
      // 5 is the highest id; convertBrIdToString returns null for anything larger.
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Holder class for the tag-to-layout map used by getLayoutId. Its strings must be the same texts
   * the switch methods compare against, or getLayoutId would return a layout that getDataBinder
   * then rejects.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag text, including the "layout/" prefix and "_0" suffix; the values are
     * R.layout ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(96);

    static {
      // Each tag maps back to the same R.layout id used as the key in INTERNAL_LAYOUT_ID_LOOKUP.
      // So "layout/activity_address_select_0" leads to R.layout.activity_address_select and from
      // there to internal number 1.
      sKeys.put("layout/activity_address_select_0", R.layout.activity_address_select);
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_business_select_0", R.layout.activity_business_select);
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_city_0", R.layout.activity_city);
      sKeys.put("layout/activity_device_add_0", R.layout.activity_device_add);
      sKeys.put("layout/activity_device_config_select_goods_0", R.layout.activity_device_config_select_goods);
      sKeys.put("layout/activity_device_detail_0", R.layout.activity_device_detail);
      sKeys.put("layout/activity_device_list_0", R.layout.activity_device_list);
      sKeys.put("layout/activity_device_select_0", R.layout.activity_device_select);
      sKeys.put("layout/activity_dispatching_0", R.layout.activity_dispatching);
      sKeys.put("layout/activity_executor_user_0", R.layout.activity_executor_user);
      sKeys.put("layout/activity_goods_add_0", R.layout.activity_goods_add);
      sKeys.put("layout/activity_goods_detail_0", R.layout.activity_goods_detail);
      sKeys.put("layout/activity_goods_list_0", R.layout.activity_goods_list);
      sKeys.put("layout/activity_goods_update_0", R.layout.activity_goods_update);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_inspect_plan_0", R.layout.activity_inspect_plan);
      sKeys.put("layout/activity_inspect_plan_add_0", R.layout.activity_inspect_plan_add);
      sKeys.put("layout/activity_inspect_plan_add_select_parking_0", R.layout.activity_inspect_plan_add_select_parking);
      sKeys.put("layout/activity_inspect_plan_add_select_term_0", R.layout.activity_inspect_plan_add_select_term);
      sKeys.put("layout/activity_inspect_plan_term_0", R.layout.activity_inspect_plan_term);
      sKeys.put("layout/activity_inspect_record_0", R.layout.activity_inspect_record);
      sKeys.put("layout/activity_inspect_record_detail_0", R.layout.activity_inspect_record_detail);
      sKeys.put("layout/activity_inspect_task_0", R.layout.activity_inspect_task);
      sKeys.put("layout/activity_inspect_task_form_0", R.layout.activity_inspect_task_form);
      sKeys.put("layout/activity_inspect_task_item_0", R.layout.activity_inspect_task_item);
      sKeys.put("layout/activity_inventory_query_0", R.layout.activity_inventory_query);
      // Round trip for login: this entry gives R.layout.activity_login, INTERNAL_LAYOUT_ID_LOOKUP
      // turns that into 29, and case 29 accepts only this same tag text.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_maintenance_accept_0", R.layout.activity_maintenance_accept);
      sKeys.put("layout/activity_maintenance_add_goods_0", R.layout.activity_maintenance_add_goods);
      sKeys.put("layout/activity_maintenance_detail_0", R.layout.activity_maintenance_detail);
      sKeys.put("layout/activity_maintenance_goods_0", R.layout.activity_maintenance_goods);
      sKeys.put("layout/activity_maintenance_goods_detail_0", R.layout.activity_maintenance_goods_detail);
      sKeys.put("layout/activity_maintenance_goods_list_0", R.layout.activity_maintenance_goods_list);
      sKeys.put("layout/activity_maintenance_list_0", R.layout.activity_maintenance_list);
      sKeys.put("layout/activity_maintenance_result_0", R.layout.activity_maintenance_result);
      sKeys.put("layout/activity_maintenance_ware_housing_0", R.layout.activity_maintenance_ware_housing);
      sKeys.put("layout/activity_message_inspect_0", R.layout.activity_message_inspect);
      sKeys.put("layout/activity_message_notice_0", R.layout.activity_message_notice);
      sKeys.put("layout/activity_message_order_0", R.layout.activity_message_order);
      sKeys.put("layout/activity_message_setting_0", R.layout.activity_message_setting);
      sKeys.put("layout/activity_modify_password_0", R.layout.activity_modify_password);
      sKeys.put("layout/activity_parking_add_0", R.layout.activity_parking_add);
      sKeys.put("layout/activity_parking_detail_0", R.layout.activity_parking_detail);
      sKeys.put("layout/activity_parking_list_0", R.layout.activity_parking_list);
      sKeys.put("layout/activity_parking_select_0", R.layout.activity_parking_select);
      sKeys.put("layout/activity_parking_update_0", R.layout.activity_parking_update);
      sKeys.put("layout/activity_personal_data_0", R.layout.activity_personal_data);
      // The entry for number 50; its case sits in internalGetViewDataBinding0, while the next
      // entry's case sits in internalGetViewDataBinding1. This map itself has no grouping.
      sKeys.put("layout/activity_process_record_0", R.layout.activity_process_record);
      sKeys.put("layout/activity_provider_select_0", R.layout.activity_provider_select);
      sKeys.put("layout/activity_reassign_0", R.layout.activity_reassign);
      sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout/activity_sn_query_0", R.layout.activity_sn_query);
      sKeys.put("layout/activity_sn_search_0", R.layout.activity_sn_search);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_start_processing_0", R.layout.activity_start_processing);
      sKeys.put("layout/activity_submit_receipt_0", R.layout.activity_submit_receipt);
      sKeys.put("layout/activity_supplier_select_0", R.layout.activity_supplier_select);
      sKeys.put("layout/activity_team_select_0", R.layout.activity_team_select);
      sKeys.put("layout/activity_timeout_select_0", R.layout.activity_timeout_select);
      sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
      sKeys.put("layout/activity_warehouse_detail_0", R.layout.activity_warehouse_detail);
      sKeys.put("layout/activity_warehouse_management_0", R.layout.activity_warehouse_management);
      sKeys.put("layout/activity_warehousing_add_0", R.layout.activity_warehousing_add);
      sKeys.put("layout/activity_warehousing_add_device_0", R.layout.activity_warehousing_add_device);
      sKeys.put("layout/activity_warehousing_select_goods_0", R.layout.activity_warehousing_select_goods);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_work_order_add_0", R.layout.activity_work_order_add);
      sKeys.put("layout/activity_work_order_detail_0", R.layout.activity_work_order_detail);
      sKeys.put("layout/activity_work_order_list_0", R.layout.activity_work_order_list);
      sKeys.put("layout/activity_work_order_modify_0", R.layout.activity_work_order_modify);
      sKeys.put("layout/activity_work_order_process_0", R.layout.activity_work_order_process);
      sKeys.put("layout/fragment_barrier_gate_add_0", R.layout.fragment_barrier_gate_add);
      sKeys.put("layout/fragment_charging_pile_add_0", R.layout.fragment_charging_pile_add);
      sKeys.put("layout/fragment_device_barrier_gate_0", R.layout.fragment_device_barrier_gate);
      sKeys.put("layout/fragment_device_charging_pile_list_0", R.layout.fragment_device_charging_pile_list);
      sKeys.put("layout/fragment_device_config_list_0", R.layout.fragment_device_config_list);
      sKeys.put("layout/fragment_device_detail_0", R.layout.fragment_device_detail);
      sKeys.put("layout/fragment_device_recharge_detail_0", R.layout.fragment_device_recharge_detail);
      sKeys.put("layout/fragment_device_select_0", R.layout.fragment_device_select);
      // "layout/fragment_home_0" and "layout/activity_home_0" are separate keys, so the two home
      // layouts resolve to different resource ids.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_inspect_plan_add_0", R.layout.fragment_inspect_plan_add);
      sKeys.put("layout/fragment_inspect_plan_add_once_0", R.layout.fragment_inspect_plan_add_once);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_maintenance_goods_0", R.layout.fragment_maintenance_goods);
      sKeys.put("layout/fragment_maintenance_list_0", R.layout.fragment_maintenance_list);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_parking_detail_0", R.layout.fragment_parking_detail);
      sKeys.put("layout/fragment_work_0", R.layout.fragment_work);
      sKeys.put("layout/home_maintenance_item_0", R.layout.home_maintenance_item);
      sKeys.put("layout/home_order_item_0", R.layout.home_order_item);
      sKeys.put("layout/home_other_item_0", R.layout.home_other_item);
      sKeys.put("layout/home_tab_item_0", R.layout.home_tab_item);
      // The last of 96 entries, one for each internal number. A layout added to the other tables
      // but not here would bind in getDataBinder, yet getLayoutId would return 0 for its tag.
      sKeys.put("layout/home_task_item_0", R.layout.home_task_item);
    }
  }
}
