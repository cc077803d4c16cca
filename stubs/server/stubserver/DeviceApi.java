// Backend stand-in: parking lots (api.md §4.3), charging piles, barrier gates and device configs (§4.4).
package stubserver;

import java.util.*;

import static stubserver.BackendServer.*;

final class DeviceApi {
    private DeviceApi() { }

    private static final String[] PARKING_FIELDS = {"constructionSite", "name", "provinceCode", "provinceName", "cityCode", "cityName", "areaCode",
            "areaName", "address", "chargingPileTotal", "parkingBarrierGate", "chargingParkingLotTotal", "chargingParkingLotTotalAll",
            "superChargeNum", "fastChargeNum", "slowChargeNum", "contacts", "contractsPhoneNumber", "remark", "deptId", "chargeSupplierId",
            "parkingSupplierId", "parkingOperatorId", "teamId", "userId"};
    private static final String[] DEVICE_FIELDS = {"sequencesNumber", "name", "maxPower", "model", "parkingId", "firmwareVersion", "supplierId",
            "brandId", "deptId", "factoryDate", "installDate", "warrantyStartDate", "warrantyEndDate", "warrantyStatus", "maintenanceContractNumber",
            "maintenanceStartDate", "maintenanceEndDate", "maintenanceStatus", "laneType", "cameraSequencesNumber", "cameraModel",
            "cameraSupplierId", "cameraVersion", "isHaveScreen", "isHaveSupportCamera", "supportCameraSequencesNumber", "supportCameraModel",
            "supportCameraSupplierId"};

    static void register(BackendServer s) {
        // ---------------------------------------------------------------- parking lots
        s.route("POST", "parking/app/parking/queryParking", r -> {
            Double lat = toDouble(r.body.get("latitude")), lon = toDouble(r.body.get("longitude"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : r.db.all("parkings")) {
                if (!has((String) p.get("name"), r.s("name"))) continue;
                if (r.s("supplierId") != null && !r.s("supplierId").equals(p.get("parkingSupplierId"))) continue;
                if (r.s("cityName") != null && !r.s("cityName").equals(p.get("cityName"))) continue;
                if ("1".equals(r.s("teamFilter")) && r.s("teamId") != null && !r.s("teamId").equals(p.get("teamId"))) continue;
                Map<String, Object> v = parkingView(r.db, p);
                if (lat != null && lon != null && (lat != 0 || lon != 0))
                    v.put("distance", String.format(Locale.ROOT, "%.2f", km(lat, lon, toDouble(p.get("latitude")), toDouble(p.get("longitude")))));
                out.add(v);
            }
            if (lat != null && lon != null) out.sort(Comparator.comparingDouble(v -> v.get("distance") == null ? 0 : Double.parseDouble((String) v.get("distance"))));
            return okList(r, "parkingList", out);
        });
        s.route("POST", "parking/app/parking/queryParkingDetail", r -> ok(parkingView(r.db, parking(r.db, r.s("id")))));
        s.route("POST", "parking/parking/addParking", r -> {
            Map<String, Object> dto = r.dto("addParkingReqDTO");
            if (str(dto.get("name")) == null) throw biz("场站名称不能为空");
            for (Map<String, Object> p : r.db.all("parkings")) if (p.get("name").equals(str(dto.get("name")))) throw biz("场站名称已存在");
            Map<String, Object> p = m("type", 1, "imageUrlsList", r.files("files"));
            applyParking(r.db, p, dto);
            if (p.get("teamId") == null) p.put("teamId", teamForDept(r.db, (String) p.get("deptId")));
            if (p.get("userId") == null) p.put("userId", r.uid());
            r.db.put("parkings", p);
            return okMsg("新增场站成功", p.get("id"));
        });
        s.route("POST", "parking/parking/updateParking", r -> {
            Map<String, Object> dto = r.dto("updateParkingReqDTO");
            Map<String, Object> p = parking(r.db, str(dto.get("id")));
            applyParking(r.db, p, dto);
            List<String> imgs = new ArrayList<>();
            for (String u : strList(dto.get("imageUrlsList"))) if (u.startsWith("http")) imgs.add(u);
            imgs.addAll(r.files("files"));
            p.put("imageUrlsList", imgs);
            return okMsg("修改场站成功", null);
        });
        s.route("POST", "parking/app/parking/queryCityList", r -> {
            Set<String> cities = new LinkedHashSet<>();
            for (Map<String, Object> p : r.db.all("parkings")) if (p.get("cityName") != null) cities.add((String) p.get("cityName"));
            return ok(m("cityList", new ArrayList<>(cities)));
        });
        s.route("POST", "parking/parking/queryParking", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : r.db.all("parkings")) {
                if (!has((String) p.get("name"), r.s("name"))) continue;
                if (r.s("teamId") != null && !r.s("teamId").equals(p.get("teamId"))) continue;
                if (r.s("supplierId") != null && !r.s("supplierId").equals(p.get("parkingSupplierId"))) continue;
                String sup = (String) p.get("parkingSupplierId");
                out.add(m("id", p.get("id"), "name", p.get("name"), "supplierId", sup, "supplierName", r.db.name("suppliers", sup),
                        "contractId", sup, "deptId", p.get("deptId")));
            }
            return okList(r, "parkingList", out);
        });

        // ---------------------------------------------------------------- devices
        s.route("POST", "device/app/device/chargingPile/queryChargingPile", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String q = r.s("text");
            for (Map<String, Object> p : r.db.all("piles")) {
                if (q != null && !(has((String) p.get("name"), q) || has((String) p.get("sequencesNumber"), q))) continue;
                if (r.i("terminalType") != null && !r.i("terminalType").equals(p.get("terminalType"))) continue;
                if (r.i("status") != null && !r.i("status").equals(p.get("status"))) continue;
                if (r.s("parkingId") != null && !r.s("parkingId").equals(p.get("parkingId"))) continue;
                out.add(deviceView(r.db, p));
            }
            Map<String, Object> data = pageData(r, "chargingPileList", out);
            data.put("barrierGateList", List.of());
            return ok(data);
        });
        s.route("POST", "device/device/barrierGate/queryBarrierGate", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String q = r.s("name");
            for (Map<String, Object> g : r.db.all("gates")) {
                if (q != null && !(has((String) g.get("name"), q) || has((String) g.get("sequencesNumber"), q))) continue;
                if (r.i("status") != null && !r.i("status").equals(g.get("status"))) continue;
                if (r.s("parkingId") != null && !r.s("parkingId").equals(g.get("parkingId"))) continue;
                out.add(deviceView(r.db, g));
            }
            Map<String, Object> data = pageData(r, "barrierGateList", out);
            data.put("chargingPileList", List.of());
            return ok(data);
        });
        s.route("POST", "device/device/chargingPile/queryChargingPileTreeList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String q = r.s("text");
            for (Map<String, Object> p : r.db.all("piles")) {
                if (q != null && !(has((String) p.get("name"), q) || has((String) p.get("sequencesNumber"), q))) continue;
                if (r.s("parkingId") != null && !r.s("parkingId").equals(p.get("parkingId"))) continue;
                List<Map<String, Object>> guns = new ArrayList<>();
                for (Object g : list(p.get("gunList"))) {
                    Map<String, Object> gm = map(g);
                    guns.add(m("id", gm.get("gunId"), "name", gm.get("gunName"), "sequencesNumber", gm.get("gunSequencesNumber"), "supplierId", p.get("supplierId")));
                }
                out.add(m("id", p.get("id"), "name", p.get("name"), "sequencesNumber", p.get("sequencesNumber"), "supplierId", p.get("supplierId"), "children", guns));
            }
            return okList(r, "chargingPileTreeInfoList", out);
        });
        s.route("POST", "device/app/device/chargingPile/queryChargingPileDetail", r -> ok(deviceView(r.db, device(r.db, "piles", r.s("id")))));
        s.route("POST", "device/device/barrierGate/queryBarrierGateDetail", r -> ok(deviceView(r.db, device(r.db, "gates", r.s("id")))));
        s.route("POST", "device/app/device/chargingPile/uploadQrCode", r -> ok(qr(r, device(r.db, "piles", r.s("id")), "01000001")));
        s.route("POST", "device/device/barrierGate/uploadQrCode", r -> ok(qr(r, device(r.db, "gates", r.s("id")), "02000001")));
        s.route("POST", "device/device/chargingPile/addChargingPile", r -> {
            String sn = r.need("sequencesNumber", "桩编号不能为空");
            r.need("name", "桩名称不能为空");
            parking(r.db, r.need("parkingId", "请选择场站"));
            for (Map<String, Object> p : r.db.all("piles")) if (sn.equals(p.get("sequencesNumber"))) throw biz("桩编号已存在");
            Map<String, Object> p = m("status", 0, "terminalType", r.i("terminalType"), "chargingInterface", r.i("chargingInterface"));
            for (String k : DEVICE_FIELDS) if (r.s(k) != null) p.put(k, r.s(k));
            List<Map<String, Object>> guns = new ArrayList<>();
            for (Object g : list(r.body.get("gunList"))) {
                Map<String, Object> gm = map(g);
                guns.add(m("gunId", r.db.id(), "gunName", str(gm.get("gunName")), "gunSequencesNumber", str(gm.get("gunSequencesNumber"))));
            }
            p.put("gunList", guns);
            r.db.put("piles", p);
            return okMsg("新增成功", p.get("id"));
        });
        s.route("POST", "device/device/barrierGate/addBarrierGate", r -> {
            r.need("name", "道闸名称不能为空");
            parking(r.db, r.need("parkingId", "请选择场站"));
            Map<String, Object> g = m("status", 0);
            for (String k : DEVICE_FIELDS) if (r.s(k) != null) g.put(k, r.s(k));
            if (g.get("sequencesNumber") == null) g.put("sequencesNumber", g.get("cameraSequencesNumber"));
            r.db.put("gates", g);
            return okMsg("新增成功", g.get("id"));
        });
        s.route("POST", "device/deviceConfig/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : r.db.all("deviceConfigs")) {
                if (r.s("deviceId") != null && !r.s("deviceId").equals(c.get("deviceId"))) continue;
                Map<String, Object> v = MaterialApi.materialView(r.db, r.db.get("materials", (String) c.get("materialInfoId")));
                v.putAll(c);
                out.add(v);
            }
            Map<String, Object> data = pageData(r, "deviceConfigInfoList", out);
            data.put("materialInfoList", List.of());
            return ok(data);
        });
        s.route("POST", "device/deviceConfig/handle", r -> {
            String dev = r.s("deviceId");
            for (Object x : list(r.body.get("addList"))) {
                Map<String, Object> a = map(x);
                String mid = str(a.get("materialInfoId"));
                if (r.db.get("materials", mid) == null) throw biz("物料不存在");
                r.db.put("deviceConfigs", m("deviceId", Optional.ofNullable(str(a.get("deviceId"))).orElse(dev), "materialInfoId", mid,
                        "number", Optional.ofNullable(toInt(a.get("number"))).orElse(1), "sequenceNumber", str(a.get("sequenceNumber")), "remark", str(a.get("remark"))));
            }
            for (Object x : list(r.body.get("updateList"))) {
                Map<String, Object> u = map(x);
                Map<String, Object> c = r.db.get("deviceConfigs", str(u.get("id")));
                if (c == null) throw biz("设备配件不存在");
                if (u.containsKey("number")) c.put("number", Optional.ofNullable(toInt(u.get("number"))).orElse(1));
                if (u.containsKey("sequenceNumber")) c.put("sequenceNumber", str(u.get("sequenceNumber")));
                if (u.containsKey("remark")) c.put("remark", str(u.get("remark")));
                if (str(u.get("materialInfoId")) != null) c.put("materialInfoId", str(u.get("materialInfoId")));
            }
            return ok();
        });
        s.route("POST", "device/deviceConfig/delete", r -> {
            if (r.db.t("deviceConfigs").remove(r.s("id")) == null) throw biz("设备配件不存在");
            return okMsg("删除成功", null);
        });
    }

    static Map<String, Object> parking(Db d, String id) {
        Map<String, Object> p = d.get("parkings", id);
        if (p == null) throw biz("场站不存在");
        return p;
    }

    private static Map<String, Object> device(Db d, String table, String id) {
        Map<String, Object> x = d.get(table, id);
        if (x == null) throw biz("设备不存在");
        return x;
    }

    private static void applyParking(Db d, Map<String, Object> p, Map<String, Object> dto) {
        for (String k : PARKING_FIELDS) if (dto.containsKey(k)) p.put(k, str(dto.get(k)));
        if (dto.containsKey("latitude")) p.put("latitude", toDouble(dto.get("latitude")));
        if (dto.containsKey("longitude")) p.put("longitude", toDouble(dto.get("longitude")));
        if (p.get("deptId") == null && p.get("parkingSupplierId") != null) {
            Map<String, Object> sup = d.get("suppliers", (String) p.get("parkingSupplierId"));
            if (sup != null) p.put("deptId", sup.get("deptId"));
        }
    }

    private static String teamForDept(Db d, String deptId) {
        for (Map<String, Object> t : d.all("teams")) if (Objects.equals(t.get("deptId"), deptId)) return (String) t.get("id");
        return d.all("teams").isEmpty() ? null : (String) d.all("teams").get(0).get("id");
    }

    /** A parking lot with its names filled in. */
    static Map<String, Object> parkingView(Db d, Map<String, Object> p) {
        Map<String, Object> v = copy(p);
        Map<String, Object> mgr = d.get("users", (String) p.get("userId"));
        Map<String, Object> dept = d.dept((String) p.get("deptId"));
        v.put("teamName", d.name("teams", (String) p.get("teamId")));
        v.put("deptName", dept == null ? null : dept.get("label"));
        v.put("parkingSupplierName", d.name("suppliers", (String) p.get("parkingSupplierId")));
        v.put("supplierName", v.get("parkingSupplierName"));
        v.put("chargeSupplierName", d.name("suppliers", (String) p.get("chargeSupplierId")));
        v.put("parkingOperatorName", d.name("suppliers", (String) p.get("parkingOperatorId")));
        v.put("userName", mgr == null ? null : mgr.get("nickName"));
        v.put("userPhoneNumber", mgr == null ? null : mgr.get("phoneNumber"));
        int piles = 0, gates = 0;
        for (Map<String, Object> x : d.all("piles")) if (p.get("id").equals(x.get("parkingId"))) piles++;
        for (Map<String, Object> x : d.all("gates")) if (p.get("id").equals(x.get("parkingId"))) gates++;
        v.put("pileCount", piles);
        v.put("gateCount", gates);
        return v;
    }

    /** A pile or gate with the parking lot's location, team, manager and supplier names filled in. */
    static Map<String, Object> deviceView(Db d, Map<String, Object> x) {
        Map<String, Object> v = copy(x);
        Map<String, Object> p = d.get("parkings", (String) x.get("parkingId"));
        if (p != null) {
            Map<String, Object> pv = parkingView(d, p);
            v.put("parkingName", p.get("name"));
            for (String k : new String[]{"address", "provinceName", "cityName", "areaName", "teamId", "teamName", "userId", "userName", "userPhoneNumber", "chargeSupplierName"})
                v.put(k, pv.get(k));
            v.put("maintenanceCustomersSupplierName", pv.get("parkingSupplierName"));
        }
        String sup = (String) x.get("supplierId");
        v.put("supplierName", Optional.ofNullable(d.name("suppliers", sup)).orElse(sup));
        v.put("brandName", Optional.ofNullable(d.name("brands", (String) x.get("brandId"))).orElse((String) x.get("brandId")));
        v.put("cameraSupplierName", d.name("suppliers", (String) x.get("cameraSupplierId")));
        v.put("supportCameraSupplierName", d.name("suppliers", (String) x.get("supportCameraSupplierId")));
        List<Object> guns = list(x.get("gunList"));
        if (x.containsKey("gunList")) v.put("gunTotal", guns.size());
        return v;
    }

    private static Map<String, Object> qr(BackendServer.Req r, Map<String, Object> dev, String typeCode) {
        String kind = typeCode.equals("01000001") ? "pile" : "gate";
        return m("url", "http://" + r.host + "/qr/" + kind + "-" + dev.get("id") + ".png", "chargingPileList", List.of(), "barrierGateList", List.of(), "total", 0);
    }

    private static double km(double lat1, double lon1, Double lat2, Double lon2) {
        if (lat2 == null || lon2 == null) return 0;
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
