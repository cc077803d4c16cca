// Backend stand-in: work orders (api.md §3 state machine, §4.1), their history, dictionaries and
// order part outbounds.
package stubserver;

import java.util.*;

import static stubserver.BackendServer.*;

final class OrderApi {
    private OrderApi() { }

    /** Statuses of an order someone is working on / of any order not finished. */
    static final Set<Integer> OPEN_WORK = Set.of(1, 2, 3, 4, 9, 15);
    static final Set<Integer> OPEN = Set.of(0, 8, 1, 2, 3, 4, 9, 15);
    static final String[] FAULT_TYPES = {"充电枪充电异常", "控制板类故障", "电源故障", "断网故障", "充电枪解锁故障", "充电设备损坏", "急停复位",
            "DC模块、PDU模块类异常", "场站辅助设施故障", "停电事故", "车辆事故", "其他"};
    private static final String[] ADD_FIELDS = {"dataSource", "chargingPileId", "deviceName", "deviceAttribute", "deviceSn", "deviceId",
            "deviceTypeCode", "deviceType", "emergentLevel", "faultMessage", "maintainerGroupId", "maintainerGroupName", "maintainerId",
            "orderReTime", "orderTitle", "orderType", "parkingLotId", "parkingLotName", "supplierId", "supplierName", "userId", "deptId",
            "variableRemark", "contractSupplierId", "templateName", "assigningTime", "receiveTime", "reachTime", "handingTime", "completeTime"};

    static void register(BackendServer s) {
        s.route("POST", "business/order/orderList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : sorted(r.db)) if (matches(r, o, true)) out.add(view(o));
            Map<String, Object> data = pageData(r, "orderMessageList", out);
            data.put("map", new HashMap<>());
            return ok(data);
        });
        s.route("POST", "business/order/appQueryOrderStatusCount", r -> {
            int[] c = new int[16];
            int total = 0;
            for (Map<String, Object> o : r.db.all("orders")) if (matches(r, o, false)) { c[(Integer) o.get("status")]++; total++; }
            return ok(m("total", total, "assigningCount", c[0] + c[8], "prReviceCount", c[1], "prHandeCount", c[2], "reachedCount", c[3],
                    "handingCount", c[4] + c[15], "suppendCount", c[9], "completeCount", c[5]));
        });
        s.route("POST", "business/order/appQueryOrderStatusHomePage", r -> {
            int[] c = new int[16];
            String team = AuthApi.teamOf(r.db, r.uid());
            for (Map<String, Object> o : r.db.all("orders")) {
                int st = (Integer) o.get("status");
                boolean mine = strList(o.get("maintainerIdList")).contains(r.uid());
                boolean teamOpen = (st == 0 || st == 8) && team != null && team.equals(o.get("maintainerGroupId"));
                if (mine || teamOpen) c[st]++;
            }
            return ok(m("assigningCount", c[0] + c[8], "prReviceCount", c[1], "prHandeCount", c[2], "reachedCount", c[3],
                    "handingCount", c[4] + c[15], "suppendCount", c[9], "completeCount", c[5]));
        });
        s.route("POST", "business/order/getOrderDetail", r -> ok(view(order(r.db, r.s("orderCode")))));
        s.route("POST", "business/order/getOrderHistory", r -> {
            Map<String, Object> o = order(r.db, r.s("orderCode"));
            return ok(m("orderHistoryList", r.db.history.getOrDefault((String) o.get("orderCode"), List.of()),
                    "materialHistoryList", materialHistory(r.db, (String) o.get("orderCode"))));
        });
        s.route("POST", "business/order/addOrder", r -> {
            Map<String, Object> f = new LinkedHashMap<>();
            for (String k : ADD_FIELDS) f.put(k, r.part(k));
            if (f.get("orderTitle") == null) throw biz("工单标题不能为空");
            if (f.get("parkingLotId") == null) throw biz("请选择场站");
            if (f.get("orderType") == null) throw biz("请选择工单类型");
            if (r.db.get("parkings", (String) f.get("parkingLotId")) == null) throw biz("场站不存在");
            String code = create(r.db, r.user, f, r.files("files"));
            return okMsg("新增工单成功", code);
        });
        s.route("POST", "business/order/config/queryOrderTimeTemplate", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : r.db.all("timeTemplates")) {
                if (r.s("status") != null && !r.s("status").equals(t.get("status"))) continue;
                if (r.s("supplierId") != null && !r.s("supplierId").equals(t.get("supplierId"))) continue;
                if (has((String) t.get("name"), r.s("name"))) out.add(copy(t));
            }
            return okList(r, "orderTimeTemplateList", out);
        });
        s.route("POST", "business/order/config/queryOrderDistanceConfig", r -> ok(m("distance", r.db.get("settings", "signDistance").get("distance"))));
        s.route("POST", "business/order/setOwner", r -> {
            List<String> ids = strList(r.body.get("workUserIds"));
            if (ids.isEmpty()) throw biz("请选择处理人");
            needTimeoutReason(order(r.db, r.s("orderCode")), r.s("timeoutReason"));
            dispatch(r.db, r.user, r.need("orderCode", "工单编号不能为空"), ids, r.s("remark"));
            noteReason(r);
            return okMsg("派单成功", null);
        });
        s.route("POST", "business/order/setAssignee", r -> {
            Map<String, Object> o = order(r.db, r.s("orderCode"));
            need(o, "当前工单不是待接单状态", 1);
            actor(r, o);
            needTimeoutReason(o, r.s("timeoutReason"));
            String code = (String) o.get("orderCode");
            if (r.i("flag", 0) == 0) {
                accept(r.db, r.user, code);
                noteReason(r);
                return okMsg("接单成功", null);
            }
            step(r.db, r.user, code, 0, 12, m("remark", r.s("remark"), "reason", r.s("remark")));
            o.put("maintainerIdList", new ArrayList<>());
            o.put("workUserIds", new ArrayList<>());
            o.put("workUserNames", new ArrayList<>());
            return okMsg("已拒单", null);
        });
        s.route("POST", "business/order/signReach", r -> {
            Map<String, Object> o = order(r.db, r.s("orderCode"));
            need(o, "当前工单不是待签到状态", 2);
            actor(r, o);
            needTimeoutReason(o, r.s("timeoutReason"));
            step(r.db, r.user, (String) o.get("orderCode"), 3, 3, m("address", r.s("address")));
            o.put("signAddress", r.s("address"));
            noteReason(r);
            return okMsg("签到成功", null);
        });
        s.route("POST", "business/order/startWork", r -> {
            Map<String, Object> o = order(r.db, r.part("orderCode"));
            need(o, "当前工单不是已到达状态", 3);
            actor(r, o);
            needTimeoutReason(o, r.part("timeoutReason"));
            List<String> urls = r.files("files");
            if (urls.isEmpty()) throw biz("请上传处理前的照片或视频");
            step(r.db, r.user, (String) o.get("orderCode"), 4, 4, m("remark", r.part("remark"), "fileUrls", urls,
                    "timeoutReason", r.part("timeoutReason"), "timeoutDescription", r.part("timeoutDescription")));
            // emergency orders (emergentLevel 0) need a process record before the receipt
            o.put("flag", Integer.valueOf(0).equals(o.get("emergentLevel")) ? 1 : 0);
            o.put("handleStartTime", now());
            return okMsg("开始处理", null);
        });
        s.route("POST", "business/order/updateOrderVariables", r -> {
            Map<String, Object> o = order(r.db, r.part("orderCode"));
            need(o, "当前工单不是处理中状态", 4, 15);
            actor(r, o);
            step(r.db, r.user, (String) o.get("orderCode"), (Integer) o.get("status"), 5, m("remark", r.part("remark"), "fileUrls", r.files("files")));
            o.put("flag", 0);
            return okMsg("上传成功", null);
        });
        s.route("POST", "business/order/suspendOrder", r -> {
            Map<String, Object> o = order(r.db, r.s("orderCode"));
            actor(r, o);
            String code = (String) o.get("orderCode");
            if ("true".equals(r.s("flag"))) {
                need(o, "只有处理中的工单可以挂单", 4, 15);
                step(r.db, r.user, code, 9, 6, m("reason", r.s("reason"), "remark", r.s("reason")));
                return okMsg("挂单成功", null);
            }
            need(o, "当前工单未挂起", 9);
            step(r.db, r.user, code, 4, 7, m());
            return okMsg("已激活", null);
        });
        s.route("POST", "business/order/complateOrderFile", r -> {
            Map<String, Object> dto = r.dto("complateOrderReqDTO");
            Map<String, Object> o = order(r.db, str(dto.get("orderCode")));
            actor(r, o);
            needTimeoutReason(o, str(dto.get("timeoutReason")));
            if (toInt(dto.get("flag")) != null && toInt(dto.get("flag")) == 1) {
                unresolved(r.db, r.user, o, str(dto.get("reason")));
                return okMsg("提交成功", null);
            }
            complete(r.db, r.user, (String) o.get("orderCode"), dto, r.files("files"));
            return okMsg("工单已完成", null);
        });
        s.route("POST", "business/order/complateOrder", r -> {
            Map<String, Object> o = order(r.db, r.s("orderCode"));
            actor(r, o);
            needTimeoutReason(o, r.s("timeoutReason"));
            if (r.i("flag", 1) == 0) complete(r.db, r.user, (String) o.get("orderCode"), r.body, List.of());
            else unresolved(r.db, r.user, o, r.s("reason"));
            return okMsg("提交成功", null);
        });
        s.route("POST", "business/order/cancelOrder", r -> {
            Map<String, Object> o = order(r.db, r.s("orderCode"));
            need(o, "当前工单状态不可撤销", OPEN.toArray(new Integer[0]));
            step(r.db, r.user, (String) o.get("orderCode"), 6, 11, m("remark", r.s("remark")));
            o.put("cancelUserId", Optional.ofNullable(r.s("cancelUserId")).orElse(r.uid()));
            o.put("cancelUserName", r.s("cancelUserName"));
            deviceStatus(r.db, o);
            return okMsg("撤单成功", null);
        });
        s.route("POST", "business/order/closeOrder", r -> {
            Map<String, Object> o = order(r.db, r.s("orderCode"));
            need(o, "当前工单状态不可关闭", 0, 8, 1, 2, 3, 4, 9, 15);
            String label = dictLabel(r.db, "sys_closeorder_reason", r.s("faultType"));
            o.put("faultLabel", label);
            o.put("closeDate", now());
            step(r.db, r.user, (String) o.get("orderCode"), 14, 15, m("faultLabel", label, "faultType", r.s("faultType"), "reason", r.s("reason")));
            deviceStatus(r.db, o);
            return okMsg("关闭成功", null);
        });
        s.route("POST", "business/order/transfer", r -> {
            Map<String, Object> o = order(r.db, r.s("orderCode"));
            need(o, "当前工单状态不可转派", 1, 2, 3, 4, 9, 15);
            List<String> ids = strList(r.body.get("candidateIdList"));
            if (ids.isEmpty()) throw biz("请选择转派人员");
            String label = dictLabel(r.db, "sys_dispatch_reason", r.s("faultType"));
            assign(r.db, o, ids);
            step(r.db, r.user, (String) o.get("orderCode"), 1, 14, m("faultLabel", label, "faultType", r.s("faultType"), "reason", r.s("reason"),
                    "workUserNames", o.get("workUserNames")));
            notifyAssigned(r.db, o, ids);
            return okMsg("转派成功", null);
        });
        s.route("POST", "business/order/editOrder", r -> {
            Map<String, Object> o = order(r.db, r.s("orderCode"));
            for (String k : new String[]{"orderType", "orderTitle", "emergentLevel", "faultMessage", "variableRemark"}) {
                if (!r.body.containsKey(k + "After")) continue;
                Object v = r.body.get(k + "After");
                o.put(k, k.equals("emergentLevel") ? toInt(v) : str(v));
            }
            if (r.s("contractSupplierId") != null) {
                o.put("contractSupplierId", r.s("contractSupplierId"));
                o.put("contractSupplierName", r.db.name("suppliers", r.s("contractSupplierId")));
            }
            if (r.i("templateIsChange", 0) == 1)
                for (String k : new String[]{"templateName", "assigningTime", "receiveTime", "reachTime", "handingTime", "completeTime"}) o.put(k, r.s(k));
            o.put("updateTime", now());
            return okMsg("修改成功", null);
        });
        s.route("POST", "business/order/timeout/app/commitReason", r -> ok());
        s.route("POST", "business/order/appOrderListByDeviceId", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String dev = r.need("deviceId", "设备不能为空");
            for (Map<String, Object> o : sorted(r.db))
                if (dev.equals(o.get("deviceId")) || dev.equals(o.get("pileId"))) out.add(view(o));
            Map<String, Object> data = pageData(r, "orderMessageList", out);
            data.put("materialHistoryMessageList", List.of());
            data.put("materialMessagelist", List.of());
            return ok(data);
        });
        s.route("POST", "business/order/appGetMeterialHistory", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String dev = r.need("deviceId", "设备不能为空");
            for (Map<String, Object> o : sorted(r.db))
                if (dev.equals(o.get("deviceId")) || dev.equals(o.get("pileId"))) out.addAll(materialHistory(r.db, (String) o.get("orderCode")));
            Map<String, Object> data = pageData(r, "materialHistoryMessageList", out);
            data.put("orderMessageList", List.of());
            data.put("materialMessagelist", List.of());
            return ok(data);
        });
        s.route("GET", "system/dict/data/type/*", r -> {
            String name = r.path.substring("system/dict/data/type/".length());
            return ok(r.db.dicts.getOrDefault(name, List.of()));
        });
        s.route("POST", "material/material/outbound/addOrderMaterialOutbound", r -> {
            Map<String, Object> o = order(r.db, r.s("orderCode"));
            need(o, "当前工单状态不可出库配件", 2, 3, 4, 9, 15);
            String wh = r.need("warehouseId", "请选择仓库");
            List<Object> lines = list(r.body.get("outboundMaterialList"));
            if (lines.isEmpty()) throw biz("请选择配件");
            List<Map<String, Object>> out = r.db.outbounds.computeIfAbsent((String) o.get("orderCode"), k -> new ArrayList<>());
            String date = Optional.ofNullable(r.s("materialOutboundDate")).orElse(now());
            for (Object x : lines) {
                Map<String, Object> l = map(x);
                String mid = str(l.get("materialId")), sn = str(l.get("maintenanceMaterialSequenceNum"));
                int n = Optional.ofNullable(toInt(l.get("maintenanceMaterialAmount"))).orElse(1);
                MaterialApi.takeStock(r.db, mid, wh, n, sn);
                r.db.trace(sn, "2", (String) o.get("orderCode"), wh, mid);
                Map<String, Object> mat = r.db.get("materials", mid);
                out.add(m("id", r.db.id(), "materialId", mid, "materialName", mat.get("name"), "materialCode", mat.get("code"), "unit", mat.get("unit"),
                        "isHaveSn", mat.get("isHaveSn"), "sequencesNumber", sn, "materialCount", n, "warehouseId", wh,
                        "warehouseName", r.db.name("warehouses", wh), "createTime", date, "remark", r.s("remark"), "total", n));
            }
            return okMsg("出库成功", null);
        });
        s.route("POST", "material/material/outbound/queryMaterialOutboundByOrderCode", r -> {
            Map<String, Object> o = order(r.db, r.s("orderCode"));
            return ok(m("materialDetailList", r.db.outbounds.getOrDefault((String) o.get("orderCode"), List.of())));
        });
    }

    // ------------------------------------------------------------------------------------ model

    static Map<String, Object> order(Db d, String code) {
        Map<String, Object> o = d.get("orders", code);
        if (o == null) throw biz("工单不存在");
        return o;
    }

    /** Creates an order in status 0 from the addOrder fields; returns its code. */
    static String create(Db d, Map<String, Object> user, Map<String, Object> f, List<String> files) {
        String now = now();
        String code = "WO" + now.replaceAll("[^0-9]", "") + d.id();
        Map<String, Object> p = d.get("parkings", str(f.get("parkingLotId")));
        String team = Optional.ofNullable(str(f.get("maintainerGroupId"))).orElse(p == null ? null : (String) p.get("teamId"));
        String customer = Optional.ofNullable(str(f.get("contractSupplierId"))).orElse(p == null ? null : (String) p.get("parkingSupplierId"));
        Map<String, Object> o = m("id", code, "orderCode", code, "orderTitle", str(f.get("orderTitle")), "orderType", str(f.get("orderType")),
                "emergentLevel", Optional.ofNullable(toInt(f.get("emergentLevel"))).orElse(2), "status", 0, "comment", null, "flag", 0,
                "dataSource", Optional.ofNullable(str(f.get("dataSource"))).orElse("1"),
                "parkingLotId", str(f.get("parkingLotId")), "parkingLotName", p == null ? str(f.get("parkingLotName")) : p.get("name"),
                "address", p == null ? null : p.get("address"), "latitude", p == null ? 0.0 : p.get("latitude"),
                "longitude", p == null ? 0.0 : p.get("longitude"), "orderReTime", Optional.ofNullable(toDouble(f.get("orderReTime"))).orElse(0.0),
                "maintainerGroupId", team, "maintainerGroupName", team == null ? null : d.name("teams", team),
                "maintainerId", str(f.get("maintainerId")), "maintainerIdList", new ArrayList<>(), "workUserIds", new ArrayList<>(),
                "workUserNames", new ArrayList<>(), "totalUserIds", new ArrayList<>(), "totalUserNames", new ArrayList<>(),
                "deviceId", str(f.get("deviceId")), "deviceAttribute", str(f.get("deviceAttribute")), "deviceTypeCode", str(f.get("deviceTypeCode")),
                "deviceType", str(f.get("deviceType")), "deviceName", str(f.get("deviceName")), "deviceSn", str(f.get("deviceSn")),
                "supplierId", str(f.get("supplierId")), "supplierName", str(f.get("supplierName")),
                "contractSupplierId", customer, "contractSupplierName", customer == null ? null : d.name("suppliers", customer),
                "deptId", Optional.ofNullable(str(f.get("deptId"))).orElse(p == null ? null : (String) p.get("deptId")),
                "faultMessage", str(f.get("faultMessage")), "variableRemark", str(f.get("variableRemark")), "fileUrls", new ArrayList<>(files),
                "userId", user.get("userId"), "createId", user.get("userId"), "createName", user.get("nickName"),
                "startTime", now, "createTime", now, "updateTime", now, "endTime", null, "complateTime", null,
                "templateName", str(f.get("templateName")), "assigningTime", str(f.get("assigningTime")), "receiveTime", str(f.get("receiveTime")),
                "reachTime", str(f.get("reachTime")), "handingTime", str(f.get("handingTime")), "completeTime", str(f.get("completeTime")),
                "timeout", false, "timeoutType", null, "orderProcessId", null, "compensateOrderProcessId", null, "closeDate", null, "faultLabel", null);
        fillDevice(d, o);
        d.put("orders", o);
        hist(d, o, user, 0, m("remark", code));
        deviceStatus(d, o);
        return code;
    }

    /** Completes the device fields (name, SN, supplier, pile of a gun) from the device tables. */
    private static void fillDevice(Db d, Map<String, Object> o) {
        String id = (String) o.get("deviceId"), attr = (String) o.get("deviceAttribute");
        if (id == null) return;
        Map<String, Object> dev = null;
        if ("3".equals(attr) || "02000001".equals(o.get("deviceTypeCode"))) dev = d.get("gates", id);
        else if ("2".equals(attr)) {
            for (Map<String, Object> p : d.all("piles"))
                for (Object g : list(p.get("gunList")))
                    if (id.equals(map(g).get("gunId"))) {
                        o.put("pileId", p.get("id"));
                        if (o.get("deviceName") == null) o.put("deviceName", p.get("name") + "-" + map(g).get("gunName"));
                        if (o.get("deviceSn") == null) o.put("deviceSn", map(g).get("gunSequencesNumber"));
                        dev = p;
                    }
        } else dev = d.get("piles", id);
        if (dev == null) return;
        if (o.get("deviceName") == null) o.put("deviceName", dev.get("name"));
        if (o.get("deviceSn") == null) o.put("deviceSn", dev.get("sequencesNumber"));
        String sup = (String) (dev.containsKey("cameraSupplierId") ? dev.get("cameraSupplierId") : dev.get("supplierId"));
        if (o.get("supplierId") == null) o.put("supplierId", sup);
        if (o.get("supplierName") == null) o.put("supplierName", Optional.ofNullable(d.name("suppliers", sup)).orElse(sup));
        if (o.get("deviceTypeCode") == null) o.put("deviceTypeCode", d.get("gates", id) == dev ? "02000001" : "01000001");
    }

    /** Marks the order's device 1 (维修中) while an open order is on it, else 0. */
    static void deviceStatus(Db d, Map<String, Object> o) {
        String id = (String) Optional.ofNullable(o.get("pileId")).orElse(o.get("deviceId"));
        if (id == null) return;
        Map<String, Object> dev = "02000001".equals(o.get("deviceTypeCode")) ? d.get("gates", id) : d.get("piles", id);
        if (dev == null) return;
        boolean open = false;
        for (Map<String, Object> x : d.all("orders"))
            if (id.equals(Optional.ofNullable(x.get("pileId")).orElse(x.get("deviceId"))) && OPEN.contains((Integer) x.get("status"))) open = true;
        dev.put("status", open ? 1 : 0);
    }

    static void dispatch(Db d, Map<String, Object> user, String code, List<String> ids, String remark) {
        Map<String, Object> o = order(d, code);
        need(o, "当前工单不是待指派状态", 0, 8);
        assign(d, o, ids);
        o.put("comment", null);
        step(d, user, code, 1, 1, m("workUserNames", o.get("workUserNames"), "remark", remark));
        notifyAssigned(d, o, ids);
    }

    private static void assign(Db d, Map<String, Object> o, List<String> ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids) {
            if (d.get("users", id) == null) throw biz("处理人不存在: " + id);
            names.add(d.name("users", id));
        }
        o.put("maintainerIdList", new ArrayList<>(ids));
        o.put("workUserIds", new ArrayList<>(ids));
        o.put("workUserNames", new ArrayList<>(names));
        List<String> allIds = strList(o.get("totalUserIds"));
        for (String id : ids) if (!allIds.contains(id)) allIds.add(id);
        List<String> allNames = new ArrayList<>();
        for (String id : allIds) allNames.add(d.name("users", id));
        o.put("totalUserIds", allIds);
        o.put("totalUserNames", allNames);
    }

    private static void notifyAssigned(Db d, Map<String, Object> o, List<String> ids) {
        for (String id : ids)
            AuthApi.message(d, id, "3", "新工单待接单", "您有新的工单待接单：" + o.get("orderTitle"),
                    m("orderCode", o.get("orderCode"), "parkingName", o.get("parkingLotName")));
    }

    /** Moves the order to a status and records a history entry with this process code. */
    static void step(Db d, Map<String, Object> user, String code, int status, int histCode, Map<String, Object> extra) {
        Map<String, Object> o = order(d, code);
        o.put("status", status);
        o.put("updateTime", now());
        hist(d, o, user, histCode, extra);
    }

    /** setAssignee flag 0: the accepting user becomes the handler (the others stay collaborators). */
    static void accept(Db d, Map<String, Object> user, String code) {
        Map<String, Object> o = order(d, code);
        o.put("workUserIds", new ArrayList<>(List.of((String) user.get("userId"))));
        o.put("workUserNames", new ArrayList<>(List.of((String) user.get("nickName"))));
        step(d, user, code, 2, 2, m("workUserNames", o.get("workUserNames")));
    }

    static void complete(Db d, Map<String, Object> user, String code, Map<String, Object> dto, List<String> files) {
        Map<String, Object> o = order(d, code);
        need(o, "当前工单不是处理中状态", 4, 15);
        String now = now();
        o.put("endTime", now);
        Date start = parse((String) o.get("createTime"));
        o.put("complateTime", String.valueOf(start == null ? 0 : (System.currentTimeMillis() - start.getTime()) / 1000));
        Integer ft = toInt(dto.get("faultType"));
        step(d, user, code, 5, 8, m("fileUrls", files, "address", str(dto.get("address")), "message", str(dto.get("message")),
                "faultType", ft == null ? null : String.valueOf(ft), "faultLabel", ft == null || ft < 0 || ft >= FAULT_TYPES.length ? null : FAULT_TYPES[ft],
                "workUserNames", o.get("workUserNames"), "timeoutReason", str(dto.get("timeoutReason")), "timeoutDescription", str(dto.get("timeoutDescription"))));
        o.put("flag", 0);
        deviceStatus(d, o);
    }

    private static void unresolved(Db d, Map<String, Object> user, Map<String, Object> o, String reason) {
        need(o, "当前工单不是处理中状态", 4, 15);
        String code = (String) o.get("orderCode");
        o.put("comment", "8");
        o.put("flag", 0);
        step(d, user, code, 0, 9, m("reason", reason, "remark", reason));
        AuthApi.message(d, (String) o.get("userId"), "3", "工单未解决", "工单「" + o.get("orderTitle") + "」提交结果：未解决，请重新派工",
                m("orderCode", code, "parkingName", o.get("parkingLotName"), "reason", reason));
    }

    private static void hist(Db d, Map<String, Object> o, Map<String, Object> user, int histCode, Map<String, Object> extra) {
        String now = now();
        Map<String, Object> h = m("id", d.id(), "orderCode", o.get("orderCode"), "orderTitle", o.get("orderTitle"), "status", histCode,
                "updateTime", now, "createTime", now, "taskUserName", user.get("nickName"), "orderDelegater", user.get("nickName"),
                "timeout", false, "delayTime", "0");
        for (Map.Entry<String, Object> e : extra.entrySet()) if (e.getValue() != null) h.put(e.getKey(), e.getValue());
        d.history.computeIfAbsent((String) o.get("orderCode"), k -> new ArrayList<>()).add(0, h);
    }

    /** Per status: the timeout step it waits for ("1" dispatch … "5" complete) and the order's template minutes for it. */
    private static final Map<Integer, String[]> STEPS = Map.of(0, new String[]{"1", "assigningTime"}, 8, new String[]{"1", "assigningTime"},
            1, new String[]{"2", "receiveTime"}, 2, new String[]{"3", "reachTime"}, 3, new String[]{"4", "handingTime"},
            4, new String[]{"5", "completeTime"}, 15, new String[]{"5", "completeTime"});

    /** The step the order is overdue in: more of the template's minutes have passed since its last step than allowed; else null. */
    static String overdueStep(Map<String, Object> o) {
        String[] step = STEPS.get((Integer) o.get("status"));
        Double minutes = step == null ? null : toDouble(o.get(step[1]));
        Date since = parse((String) o.get("updateTime"));
        if (minutes == null || minutes <= 0 || since == null) return null;
        return System.currentTimeMillis() - since.getTime() > minutes * 60_000 ? step[0] : null;
    }

    /** Keeps the timeout reason and description sent with a JSON step on its history entry. */
    private static void noteReason(BackendServer.Req r) {
        if (r.s("timeoutReason") == null) return;
        Map<String, Object> h = r.db.history.get(order(r.db, r.s("orderCode")).get("orderCode")).get(0);
        h.put("timeoutReason", r.s("timeoutReason"));
        h.put("timeoutDescription", r.s("timeoutDescription"));
    }

    /** An overdue step is only taken with a timeout reason. */
    static void needTimeoutReason(Map<String, Object> o, String reason) {
        if (overdueStep(o) != null && reason == null) throw biz("工单超时,请填写超时原因");
    }

    static void need(Map<String, Object> o, String msg, Integer... statuses) {
        if (!Arrays.asList(statuses).contains((Integer) o.get("status"))) throw biz(msg);
    }

    private static void actor(BackendServer.Req r, Map<String, Object> o) {
        if (!strList(o.get("maintainerIdList")).contains(r.uid())) throw biz("您不是该工单的处理人");
    }

    static String dictLabel(Db d, String dict, String value) {
        for (Map<String, Object> x : d.dicts.getOrDefault(dict, List.of())) if (x.get("dictValue").equals(value)) return (String) x.get("dictLabel");
        return value;
    }

    /** Open orders a user is assigned to (for the member picker's pendingCount). */
    static int pendingCount(Db d, String uid) {
        int n = 0;
        for (Map<String, Object> o : d.all("orders"))
            if (OPEN_WORK.contains((Integer) o.get("status")) && strList(o.get("maintainerIdList")).contains(uid)) n++;
        return n;
    }

    private static List<Map<String, Object>> sorted(Db d) {
        List<Map<String, Object>> l = d.all("orders");
        Collections.reverse(l);
        l.sort((a, b) -> ((String) b.get("createTime")).compareTo((String) a.get("createTime")));
        return l;
    }

    /** The list filters of orderList / appQueryOrderStatusCount. */
    private static boolean matches(BackendServer.Req r, Map<String, Object> o, boolean withStatus) {
        int st = (Integer) o.get("status");
        Integer want = withStatus ? r.i("status") : null;
        if (want != null && !(want == st || (want == 0 && st == 8) || (want == 4 && st == 15))) return false;
        String q = r.s("searchValue");
        if (q != null && !(has((String) o.get("orderCode"), q) || has((String) o.get("orderTitle"), q) || has((String) o.get("parkingLotName"), q)
                || has((String) o.get("deviceName"), q) || has((String) o.get("faultMessage"), q))) return false;
        String ct = (String) o.get("createTime");
        if (r.s("startTime") != null && ct.compareTo(r.s("startTime")) < 0) return false;
        if (r.s("endTime") != null && ct.compareTo(r.s("endTime")) > 0) return false;
        if (r.s("orderType") != null && !r.s("orderType").equals(o.get("orderType"))) return false;
        if (r.i("emergentLevel") != null && !r.i("emergentLevel").equals(o.get("emergentLevel"))) return false;
        if (r.s("maintainerGroupId") != null && !r.s("maintainerGroupId").equals(o.get("maintainerGroupId"))) return false;
        Integer ut = r.i("userType");
        if (ut != null && ut == 1 && !strList(o.get("workUserIds")).contains(r.uid())) return false;
        if (ut != null && ut == 2 && (strList(o.get("workUserIds")).contains(r.uid()) || !strList(o.get("totalUserIds")).contains(r.uid()))) return false;
        return true;
    }

    /** The order as the app reads it. */
    private static Map<String, Object> view(Map<String, Object> o) {
        Map<String, Object> v = copy(o);
        v.put("totalUserName", o.get("totalUserNames"));
        String late = overdueStep(o);
        v.put("timeout", late != null);
        v.put("timeoutType", late);
        return v;
    }

    private static List<Map<String, Object>> materialHistory(Db d, String code) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : d.outbounds.getOrDefault(code, List.of()))
            out.add(m("orderCode", code, "materialName", l.get("materialName"), "materialCode", l.get("materialCode"),
                    "num", String.valueOf(l.get("materialCount")), "createTime", l.get("createTime"), "stock", 0, "id", l.get("id")));
        return out;
    }
}
