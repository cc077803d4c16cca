// In-memory state of the backend stand-in: named tables of entities (id -> Map) plus a few indexes,
// and seed() - the one place that builds the starting data.
package stubserver;

import java.util.*;

import static stubserver.BackendServer.*;

/**
 * Holds every entity as a string-keyed map in lazily created, insertion-ordered tables, and hands
 * out new ids from a counter that starts at 1000, so the first generated id is 1001 and stays
 * clear of the small ids that seed() gives by hand. put() keeps an entity's own id or assigns the
 * next one, and name() reads nickName for users but name for every other table. The department
 * tree is searched depth-first by dept() and breadth-first by deptIds(), which gives a set holding
 * only the given id when no node matches. trace() inserts each serial-number event at the front,
 * so snTrace stays newest first, and it looks up the warehouse, material, category and brand names
 * at the moment of the call. For that reason seed() adds warehouses, categories, brands and
 * materials before it traces any serial numbers. seed() then calls MaterialApi, OrderApi and
 * InspectApi on the partly built Db, so each of those calls runs against only the rows put before
 * it.
 */
final class Db {
    private int seq = 1000;
    private final Map<String, Map<String, Map<String, Object>>> tables = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();           // token -> userId
    final Map<String, byte[]> fileData = new HashMap<>();         // file id -> bytes
    final Map<String, List<Map<String, Object>>> history = new HashMap<>();   // orderCode -> newest first
    final Map<String, List<Map<String, Object>>> outbounds = new HashMap<>(); // orderCode -> part lines
    final Map<String, List<Map<String, Object>>> dicts = new HashMap<>();
    final List<Map<String, Object>> depts = new ArrayList<>();   // tree {id,label,children}
    final List<Map<String, Object>> snTrace = new ArrayList<>(); // MaintenanceProcessBean entries
    static final List<String> PERMISSIONS = List.of(
            "system:work:query", "system:work:add", "system:work:dispatch", "system:work:close", "system:work:edit",
            "system:work:reassign", "system:work:photo", "inspection:task:query", "inspection:record:query",
            "inspection:plan:query", "inspection:plan:add", "parking:info:query", "system:charge:add", "system:charge:edit",
            "system:chargingPile:query", "system:chargingPile:add", "system:barrier:query", "system:barrier:add",
            "equipment:configuration:edit", "barrier:configuration:edit", "inventory:material:query",
            "inventory:material:add", "inventory:material:edit", "system:deposit:add", "system:depot:query",
            "system:depot:print", "system:management:add", "system:management:query", "system:management:detail",
            "system:storeUp:query", "system:storeUp:add", "system:stockSearch:detail", "system:sn:search");

    String id() { return String.valueOf(++seq); }

    /** The table with this name (created on first use), in insertion order. */
    Map<String, Map<String, Object>> t(String name) { return tables.computeIfAbsent(name, k -> new LinkedHashMap<>()); }

    Map<String, Object> get(String table, String id) { return id == null ? null : t(table).get(id); }

    Map<String, Object> put(String table, Map<String, Object> e) {
        if (e.get("id") == null) e.put("id", id());
        t(table).put((String) e.get("id"), e);
        return e;
    }

    List<Map<String, Object>> all(String table) { return new ArrayList<>(t(table).values()); }

    String name(String table, String id) {
        Map<String, Object> e = get(table, id);
        return e == null ? null : (String) e.get(table.equals("users") ? "nickName" : "name");
    }

    /** The dept node with this id, searched through the whole tree. */
    Map<String, Object> dept(String id) { return findDept(depts, id); }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> findDept(List<Map<String, Object>> nodes, String id) {
        for (Map<String, Object> n : nodes) {
            if (n.get("id").equals(id)) return n;
            Map<String, Object> f = findDept((List<Map<String, Object>>) n.get("children"), id);
            if (f != null) return f;
        }
        return null;
    }

    /** Ids of this dept and all depts below it. */
    @SuppressWarnings("unchecked")
    Set<String> deptIds(String id) {
        Set<String> ids = new HashSet<>();
        Map<String, Object> n = dept(id);
        if (n == null) { ids.add(id); return ids; }
        Deque<Map<String, Object>> q = new ArrayDeque<>(List.of(n));
        while (!q.isEmpty()) {
            Map<String, Object> x = q.poll();
            ids.add((String) x.get("id"));
            q.addAll((List<Map<String, Object>>) x.get("children"));
        }
        return ids;
    }

    void trace(String sn, String type, String code, String warehouseId, String materialId) {
        if (sn == null) return;
        Map<String, Object> mat = get("materials", materialId);
        snTrace.add(0, m("businessTime", now(), "businessType", type, "businessCode", code,
                "wareHouseName", name("warehouses", warehouseId), "materialName", mat == null ? null : mat.get("name"),
                "categoryName", mat == null ? null : name("categories", (String) mat.get("categoryId")),
                "brandName", mat == null ? null : name("brands", (String) mat.get("brandId")), "sequencesNumber", sn));
    }

    // ------------------------------------------------------------------------------------ seed

    /**
     * The starting data. Logins (all with password 123456):
     *   engineer - roles [m]        engineer of team 1 (班组一), on duty
     *   repair   - roles [wxgcs]    repair engineer (维修工程师), workshop
     *   leader   - roles [ssr, m]   leader of team 1
     *   admin    - roles [tenantAdmin] (neither m nor wxgcs: admin dashboards)
     *   super    - roles [m, wxgcs, ssr]  member of team 1
     *   manager  - role 商务经理 (business manager, picked for repair inbounds)
     * Every user holds all permission strings of api.md §1.3.
     */
    static Db seed() {
        Db d = new Db();
        String now = now(), today = today();
        // depts: 1 总公司 > 2 华东分公司 > (3 上海项目部, 4 杭州项目部)
        Map<String, Object> sh = m("id", "3", "label", "上海项目部", "children", new ArrayList<>());
        Map<String, Object> hz = m("id", "4", "label", "杭州项目部", "children", new ArrayList<>());
        Map<String, Object> east = m("id", "2", "label", "华东分公司", "children", new ArrayList<>(List.of(sh, hz)));
        d.depts.add(m("id", "1", "label", "赛凡运维总公司", "children", new ArrayList<>(List.of(east))));

        d.put("roles", m("id", "10", "roleId", "10", "roleName", "商务经理", "roleKey", "swjl"));
        user(d, "1", "engineer", "张工", "13800000001", "3", List.of("m"));
        user(d, "2", "repair", "李维修", "13800000002", "2", List.of("wxgcs"));
        user(d, "3", "leader", "王班长", "13800000003", "3", List.of("ssr", "m"));
        user(d, "4", "admin", "管理员", "13800000004", "1", List.of("tenantAdmin"));
        user(d, "5", "super", "超级用户", "13800000005", "2", List.of("m", "wxgcs", "ssr"));
        user(d, "6", "manager", "赵经理", "13800000006", "2", List.of("swjl")).put("roleIds", List.of("10"));
        d.get("users", "1").put("certificateList", List.of(
                m("type", "1", "filename", "电工证", "startTime", "2023-01-01", "endTime", "2029-01-01"),
                m("type", "2", "filename", "高压电工作业证", "startTime", "2023-06-01", "endTime", "2029-06-01")));

        d.put("teams", m("id", "1", "name", "上海运维一组", "leaderId", "3", "deptId", "3"));
        d.put("teams", m("id", "2", "name", "杭州运维组", "leaderId", "3", "deptId", "4"));
        d.put("members", m("id", "1", "teamId", "1", "userId", "1", "status", 1));
        d.put("members", m("id", "2", "teamId", "1", "userId", "3", "status", 1));
        d.put("members", m("id", "3", "teamId", "1", "userId", "5", "status", 1));
        d.put("members", m("id", "4", "teamId", "2", "userId", "3", "status", 0));

        d.put("suppliers", m("id", "1", "name", "申城充电运营有限公司", "deptId", "3"));
        d.put("suppliers", m("id", "2", "name", "西湖停车管理有限公司", "deptId", "4"));
        d.put("providers", m("id", "1", "name", "华电设备供应商"));
        d.put("providers", m("id", "2", "name", "星联配件贸易"));

        // parking lots (customer = supplier 1 / 2), with team 1 / 2
        parking(d, "1", "人民广场充电站", "人民大道100号", "310000", "上海市", "310100", "上海市", "310101", "黄浦区", 31.2304, 121.4737, "1", "3", "1", "0");
        parking(d, "2", "浦东软件园停车场", "郭守敬路498号", "310000", "上海市", "310100", "上海市", "310115", "浦东新区", 31.2050, 121.5880, "1", "3", "1", "1");
        parking(d, "3", "西湖文化广场停车场", "中山北路581号", "330000", "浙江省", "330100", "杭州市", "330103", "下城区", 30.2810, 120.1650, "2", "4", "2", "2");

        d.put("piles", pile(d, "1", "1号直流快充桩", "CP0001", "1", 1, "120", "1"));
        d.put("piles", pile(d, "2", "2号交流慢充桩", "CP0002", "1", 0, "7", "1"));
        d.put("piles", pile(d, "3", "超充桩A", "CP0003", "2", 3, "480", "1"));
        d.put("piles", pile(d, "4", "西湖快充桩", "CP0004", "3", 1, "160", "2"));
        // gates number on after the piles, as keys of one device table would, so no lookup by id mixes the two
        d.put("gates", gate("5", "人民广场入口道闸", "1", "1", "CAM0001"));
        d.put("gates", gate("6", "人民广场出口道闸", "1", "0", "CAM0002"));
        d.put("gates", gate("7", "西湖入口道闸", "3", "1", "CAM0003"));

        // goods
        d.put("categories", m("id", "1", "name", "充电设备配件", "charging", "1", "parentId", null));
        d.put("categories", m("id", "2", "name", "充电模块", "charging", "1", "parentId", "1"));
        d.put("categories", m("id", "3", "name", "充电枪", "charging", "1", "parentId", "1"));
        d.put("categories", m("id", "4", "name", "通用耗材", "charging", "0", "parentId", null));
        d.put("brands", m("id", "1", "name", "英飞源"));
        d.put("brands", m("id", "2", "name", "德力西"));
        d.put("models", m("id", "1", "name", "REG75050", "brandId", "1"));
        d.put("models", m("id", "2", "name", "GB-250A", "brandId", "1"));
        d.put("models", m("id", "3", "name", "CDZ-16", "brandId", "2"));
        d.put("warehouses", m("id", "1", "name", "上海中心仓"));
        d.put("warehouses", m("id", "2", "name", "杭州备件仓"));
        d.put("materials", material("1", "WL0001", "30kW充电模块", "0", "2", "1", "1", "0"));
        d.put("materials", material("2", "WL0002", "直流充电枪", "0", "3", "1", "2", "3"));
        d.put("materials", material("3", "WL0003", "16A空气开关", "1", "4", "2", "3", "0"));
        d.put("materials", material("4", "WL0004", "扎带(100根)", "1", "4", "2", "3", "2"));
        MaterialApi.addStock(d, "1", "1", 3, List.of("SN20240001", "SN20240002", "SN20240003"), null);
        MaterialApi.addStock(d, "2", "1", 2, List.of("SN20240101", "SN20240102"), null);
        MaterialApi.addStock(d, "3", "1", 20, List.of(), null);
        MaterialApi.addStock(d, "4", "1", 50, List.of(), null);
        MaterialApi.addStock(d, "3", "2", 5, List.of(), null);
        for (String sn : List.of("SN20240001", "SN20240002", "SN20240003")) d.trace(sn, "1", "RK0001", "1", "1");
        for (String sn : List.of("SN20240101", "SN20240102")) d.trace(sn, "1", "RK0001", "1", "2");
        d.put("inbounds", m("id", "1", "code", "RK0001", "type", "0", "supplierId", "1", "warehouseId", "1", "createTime", daysFrom(now, -7),
                "materialCount", 80, "lines", List.of(
                        m("materialId", "1", "num", 3, "unitPrice", "2800", "totalPrice", "8400", "sequencesNumberList", List.of("SN20240001", "SN20240002", "SN20240003")),
                        m("materialId", "2", "num", 2, "unitPrice", "900", "totalPrice", "1800", "sequencesNumberList", List.of("SN20240101", "SN20240102")),
                        m("materialId", "3", "num", 25, "unitPrice", "35", "totalPrice", "875", "sequencesNumberList", List.of()),
                        m("materialId", "4", "num", 50, "unitPrice", "6", "totalPrice", "300", "sequencesNumberList", List.of()))));
        d.put("deviceConfigs", m("id", "1", "deviceId", "1", "materialInfoId", "1", "number", 2, "sequenceNumber", "SN20230999", "remark", "出厂配置"));
        d.put("faultTypes", m("id", "1", "name", "模块烧毁"));
        d.put("faultTypes", m("id", "2", "name", "接触不良"));
        d.put("faultTypes", m("id", "3", "name", "外壳破损"));

        // repair depot: two customer parts waiting, one in repair
        MaterialApi.repairInbound(d, m("supplierId", "1", "deptId", "3", "warehouseId", "1", "businessManagerId", "6", "repairTime", "7",
                "inboundTime", today + " 00:00:00", "materialCount", 2, "remark", "客户送修", "periods", 90,
                "materialDetailList", List.of(m("materialId", "1", "num", 2, "sequencesNumberList", List.of("SN20239001", "SN20239002")))), "4");
        MaterialApi.repairInbound(d, m("supplierId", "2", "deptId", "4", "warehouseId", "1", "businessManagerId", "6", "repairTime", "5",
                "inboundTime", daysFrom(today, -3).substring(0, 10) + " 00:00:00", "materialCount", 1, "remark", "", "periods", 30,
                "materialDetailList", List.of(m("materialId", "2", "num", 1, "sequencesNumberList", List.of("SN20238001")))), "4");
        String firstItem = null;
        for (Map<String, Object> it : d.all("repairItems")) if ("SN20238001".equals(it.get("sequencesNumber"))) firstItem = (String) it.get("id");
        MaterialApi.accept(d, d.get("users", "2"), "2", "验收后维修", List.of(firstItem));

        // work-order catalogues; sign-in is allowed within this many km of the station (0 = anywhere)
        d.put("settings", m("id", "signDistance", "distance", 1));
        d.dicts.put("sys_closeorder_reason", List.of(m("dictLabel", "重复报修", "dictValue", "1"), m("dictLabel", "误报", "dictValue", "2"),
                m("dictLabel", "客户取消", "dictValue", "3"), m("dictLabel", "其他", "dictValue", "4")));
        d.dicts.put("sys_dispatch_reason", List.of(m("dictLabel", "人员不足", "dictValue", "1"), m("dictLabel", "距离较远", "dictValue", "2"),
                m("dictLabel", "技能不匹配", "dictValue", "3"), m("dictLabel", "其他", "dictValue", "4")));
        d.put("timeTemplates", m("id", "1", "name", "标准时效模板", "status", "0", "supplierId", "1",
                "assigningTime", "30", "receiveTime", "30", "reachTime", "120", "handingTime", "240", "completeTime", "480"));
        d.put("timeTemplates", m("id", "2", "name", "杭州时效模板", "status", "0", "supplierId", "2",
                "assigningTime", "60", "receiveTime", "60", "reachTime", "180", "handingTime", "480", "completeTime", "1440"));

        // work orders: one waiting for dispatch, one waiting for acceptance, one being processed, one done
        Map<String, Object> admin = d.get("users", "4"), eng = d.get("users", "1");
        String o1 = OrderApi.create(d, admin, m("dataSource", "1", "orderTitle", "1号桩无法启动充电", "orderType", "0", "emergentLevel", "1",
                "parkingLotId", "1", "deviceId", "1", "deviceAttribute", "1", "deviceTypeCode", "01000001", "faultMessage", "刷卡无反应，屏幕黑屏",
                "maintainerGroupId", "1", "contractSupplierId", "1", "templateName", "标准时效模板"), List.of());
        String o2 = OrderApi.create(d, admin, m("dataSource", "0", "orderTitle", "出口道闸抬杆异常", "orderType", "1", "emergentLevel", "2",
                "parkingLotId", "1", "deviceId", "6", "deviceAttribute", "3", "deviceTypeCode", "02000001", "faultMessage", "抬杆后不落杆",
                "maintainerGroupId", "1", "contractSupplierId", "1"), List.of());
        OrderApi.dispatch(d, admin, o2, List.of("1"), "请尽快处理");
        String o3 = OrderApi.create(d, admin, m("dataSource", "1", "orderTitle", "超充桩A 枪头过热", "orderType", "0", "emergentLevel", "0",
                "parkingLotId", "2", "deviceId", "3", "deviceAttribute", "1", "deviceTypeCode", "01000001", "faultMessage", "充电中枪头温度告警",
                "maintainerGroupId", "1", "contractSupplierId", "1"), List.of());
        OrderApi.dispatch(d, admin, o3, List.of("1", "5"), "");
        OrderApi.accept(d, eng, o3);
        OrderApi.step(d, eng, o3, 3, 3, m("address", "上海市浦东新区郭守敬路498号"));
        OrderApi.step(d, eng, o3, 4, 4, m("remark", "已断电检查", "fileUrls", List.of()));
        d.get("orders", o3).put("flag", 0);
        String o4 = OrderApi.create(d, admin, m("dataSource", "1", "orderTitle", "2号桩屏幕更换", "orderType", "3", "emergentLevel", "2",
                "parkingLotId", "1", "deviceId", "2", "deviceAttribute", "1", "deviceTypeCode", "01000001", "faultMessage", "屏幕碎裂",
                "maintainerGroupId", "1", "contractSupplierId", "1"), List.of());
        OrderApi.dispatch(d, admin, o4, List.of("1"), "");
        OrderApi.accept(d, eng, o4);
        OrderApi.step(d, eng, o4, 3, 3, m("address", "上海市黄浦区人民大道100号"));
        OrderApi.step(d, eng, o4, 4, 4, m("remark", "开始更换"));
        OrderApi.complete(d, eng, o4, m("faultType", "5", "message", "已更换屏幕，测试正常", "address", "上海市黄浦区人民大道100号"), List.of());

        // inspection: a title with terms of every field type, a plan with tasks from today on
        d.put("titles", m("id", "1", "name", "充电站日常巡检表"));
        d.put("titles", m("id", "2", "name", "道闸月度检查表"));
        term(d, "101", "1", "1", "设备外观", "桩体外观是否完好", 1, 1, List.of("正常", "异常"));
        term(d, "102", "1", "1", "设备外观", "充电枪线缆检查", 8, 2, List.of("无破损", "无老化", "接头清洁"));
        term(d, "103", "1", "2", "运行数据", "桩体温度(℃)", 2, 3, List.of());
        term(d, "104", "1", "2", "运行数据", "现场照片", 3, 4, List.of());
        term(d, "105", "1", "2", "运行数据", "备注说明", 6, 5, List.of());
        term(d, "106", "1", "3", "安全", "急停按钮", 7, 6, List.of("有效", "失效"));
        term(d, "201", "2", "4", "道闸", "抬杆是否正常", 1, 1, List.of("正常", "异常"));
        InspectApi.addPlan(d, d.get("users", "3"), m("name", "人民广场日巡检", "type", "2", "startTime", today + " 00:00:00",
                "endTime", daysFrom(today, 6).substring(0, 10) + " 23:59:59", "teamId", "1", "userIdList", List.of("1", "5"), "deptId", "3",
                "supplierId", "1", "periodsType", 1, "periodsList", List.of("1"), "executeTimeType", "1", "executeTime", "1",
                "inspectionTargetList", List.of(m("sourceId", "1", "titleId", "1", "deptId", "3"), m("sourceId", "2", "titleId", "1", "deptId", "3"))));

        // messages
        d.put("messages", m("id", "1", "type", "1", "title", "系统升级通知", "context", "<p>本周六 22:00-24:00 系统升级维护，期间暂停服务。</p>",
                "createTime", daysFrom(now, -1), "status", "0", "userId", null, "remark", null));
        d.put("messages", m("id", "2", "type", "2", "title", "安全生产月提醒", "context", "高压作业请务必佩戴绝缘手套。",
                "createTime", daysFrom(now, -2), "status", "1", "userId", null, "remark", null));
        // the released app version (the app's own versionCode 1): no update until a newer one is published
        d.put("appVersions", m("versionName", "1.0.0", "versionNumber", 1, "content", "首个正式版本", "attachment", null, "isForced", "0"));
        return d;
    }

    private static Map<String, Object> user(Db d, String id, String userName, String nick, String phone, String deptId, List<String> roles) {
        return d.put("users", m("id", id, "userId", id, "userName", userName, "nickName", nick, "password", "123456", "phoneNumber", phone,
                "deptId", deptId, "avatar", null, "roles", new ArrayList<>(roles), "permissions", PERMISSIONS, "idCard", "31010119900101" + id + "234",
                "number", "GH00" + id, "detailedAddress", "上海市", "certificateList", List.of()));
    }

    private static void parking(Db d, String id, String name, String addr, String pc, String pn, String cc, String cn, String ac, String an,
                                double lat, double lon, String supplierId, String deptId, String teamId, String site) {
        d.put("parkings", m("id", id, "name", name, "address", addr, "provinceCode", pc, "provinceName", pn, "cityCode", cc, "cityName", cn,
                "areaCode", ac, "areaName", an, "latitude", lat, "longitude", lon, "type", 1, "constructionSite", site,
                "chargingPileTotal", "10", "parkingBarrierGate", "1", "chargingParkingLotTotal", "10", "chargingParkingLotTotalAll", "60",
                "superChargeNum", "2", "fastChargeNum", "6", "slowChargeNum", "2", "contacts", "陈站长", "contractsPhoneNumber", "13900000000",
                "remark", "", "teamId", teamId, "deptId", deptId, "parkingSupplierId", supplierId, "chargeSupplierId", supplierId,
                "parkingOperatorId", supplierId, "userId", "3", "imageUrlsList", new ArrayList<>()));
    }

    private static Map<String, Object> pile(Db d, String id, String name, String sn, String parkingId, int terminalType, String maxPower, String supplierId) {
        Map<String, Object> p = m("id", id, "name", name, "sequencesNumber", sn, "parkingId", parkingId, "terminalType", terminalType,
                "maxPower", maxPower, "status", 0, "supplierId", supplierId, "model", "EV-" + maxPower + "K", "chargingInterface", 2,
                "firmwareVersion", "V2.1.0", "brandId", "1", "factoryDate", "2023-03-01", "installDate", "2023-05-01",
                "warrantyStartDate", "2023-05-01", "warrantyEndDate", "2026-05-01", "warrantyStatus", "0",
                "maintenanceContractNumber", "HT2023-0" + id, "maintenanceStartDate", "2023-05-01", "maintenanceEndDate", "2026-05-01",
                "maintenanceStatus", "0");
        List<Map<String, Object>> guns = new ArrayList<>();
        for (int g = 1; g <= (terminalType == 0 ? 1 : 2); g++) guns.add(m("gunId", id + "0" + g, "gunName", g + "号枪", "gunSequencesNumber", sn + "-" + g));
        p.put("gunList", guns);
        return p;
    }

    private static Map<String, Object> gate(String id, String name, String parkingId, String laneType, String camSn) {
        return m("id", id, "name", name, "parkingId", parkingId, "laneType", laneType, "status", 0, "sequencesNumber", "BG000" + id,
                "cameraSequencesNumber", camSn, "cameraModel", "0", "cameraSupplierId", "1", "cameraVersion", "R3-1.2",
                "isHaveScreen", "1", "isHaveSupportCamera", "2", "supportCameraSequencesNumber", null, "supportCameraModel", null,
                "supportCameraSupplierId", null, "factoryDate", "2023-02-01", "installDate", "2023-04-01", "warrantyStartDate", "2023-04-01",
                "warrantyEndDate", "2025-04-01", "warrantyStatus", "1", "maintenanceContractNumber", "HT2023-G" + id,
                "maintenanceStartDate", "2023-04-01", "maintenanceEndDate", "2026-04-01", "maintenanceStatus", "0");
    }

    private static Map<String, Object> material(String id, String code, String name, String isHaveSn, String categoryId, String brandId, String modelId, String unit) {
        return m("id", id, "code", code, "name", name, "isHaveSn", isHaveSn, "categoryId", categoryId, "brandId", brandId, "modelId", modelId,
                "unit", unit, "size", "300x200x80mm", "weight", "5kg", "outputPower", "30kW", "outputCurrent", "100A", "dcOutputVoltage", "200-750V",
                "dcInputVoltage", null, "acInputVoltage", "380V", "description", name, "minNum", "2", "maxNum", "100", "status", "0",
                "unitPrice", "100", "imageUrlsList", new ArrayList<>());
    }

    private static void term(Db d, String id, String titleId, String subId, String subName, String name, int fieldType, int sorted, List<String> options) {
        List<Map<String, Object>> opts = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) opts.add(m("termResultId", id + "-" + (i + 1), "termResultName", options.get(i), "sorted", String.valueOf(i + 1)));
        d.put("terms", m("id", id, "titleId", titleId, "type", "1", "subCategoryId", subId, "subCategoryName", subName, "name", name,
                "categoryName", subName, "fieldType", fieldType, "sorted", sorted, "isRequired", fieldType == 6 ? 0 : 1, "termResultList", opts));
    }
}
