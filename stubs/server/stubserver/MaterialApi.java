// Backend stand-in: goods, warehouses, stock-in and stock (api.md §4.5) and the repair depot (§4.6).
package stubserver;

import java.util.*;

import static stubserver.BackendServer.*;

final class MaterialApi {
    private MaterialApi() { }

    private static final String[] MATERIAL_FIELDS = {"name", "isHaveSn", "categoryId", "brandId", "modelId", "unit", "size", "weight", "outputPower",
            "outputCurrent", "dcOutputVoltage", "dcInputVoltage", "acInputVoltage", "description", "minNum", "maxNum", "unitPrice"};

    static void register(BackendServer s) {
        // ---------------------------------------------------------------- catalogues
        s.route("POST", "material/material/category/queryMaterialCategoryTree", r -> ok(m("categoryInfoList", categoryTree(r.db, null))));
        s.route("POST", "material/brand/queryBrand", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : r.db.all("brands")) if (has((String) b.get("name"), r.s("name"))) out.add(copy(b));
            return okList(r, "brandInfoList", out);
        });
        s.route("POST", "material/model/queryModel", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : r.db.all("models"))
                if (r.s("brandId") == null || r.s("brandId").equals(x.get("brandId"))) out.add(copy(x));
            return okList(r, "modelInfoList", out);
        });
        s.route("POST", "material/warehouse/queryWareHouse", r -> okList(r, "wareHouseList", r.db.all("warehouses")));

        // ---------------------------------------------------------------- goods
        s.route("POST", "material/material/v2/queryMaterial", r -> {
            Set<String> cats = r.s("categoryId") == null ? null : categoryIds(r.db, r.s("categoryId"));
            String q = r.s("text");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : r.db.all("materials")) {
                if (q != null && !(has((String) x.get("name"), q) || has((String) x.get("code"), q))) continue;
                if (cats != null && !cats.contains(x.get("categoryId"))) continue;
                if (r.s("brandId") != null && !r.s("brandId").equals(x.get("brandId"))) continue;
                if (r.s("modelId") != null && !r.s("modelId").equals(x.get("modelId"))) continue;
                if (r.s("isHaveSn") != null && !r.s("isHaveSn").equals(x.get("isHaveSn"))) continue;
                if (r.s("status") != null && !r.s("status").equals(x.get("status"))) continue;
                // "number" is the count the user picks (starts at 0); the warehouse's stock goes in "stock"
                Map<String, Object> v = materialView(r.db, x);
                if (r.s("warehouseId") != null) {
                    Map<String, Object> h = hanger(r.db, (String) x.get("id"), r.s("warehouseId"), false);
                    v.put("stock", h == null ? 0 : h.get("total"));
                }
                out.add(v);
            }
            Collections.reverse(out);
            return okList(r, "materialInfoList", out);
        });
        s.route("POST", "material/material/v2/queryMaterialDetail", r -> ok(materialView(r.db, material(r.db, r.s("id")))));
        s.route("POST", "material/material/v2/addMaterial", r -> {
            Map<String, Object> dto = r.dto("addMaterialReqDTO");
            if (str(dto.get("name")) == null) throw biz("物料名称不能为空");
            if (str(dto.get("categoryId")) == null) throw biz("请选择品类");
            Map<String, Object> x = m("status", "0", "createTime", now());
            for (String k : MATERIAL_FIELDS) x.put(k, str(dto.get(k)));
            if (x.get("isHaveSn") == null) x.put("isHaveSn", "1");
            x.put("imageUrlsList", r.files("files"));
            r.db.put("materials", x);
            x.put("code", "WL" + x.get("id"));
            return okMsg("新增物料成功", x.get("id"));
        });
        s.route("POST", "material/material/v2/updateMaterial", r -> {
            Map<String, Object> dto = r.dto("updateMaterialReqDTO");
            Map<String, Object> x = material(r.db, str(dto.get("id")));
            for (String k : MATERIAL_FIELDS) if (dto.containsKey(k)) x.put(k, str(dto.get(k)));
            List<String> imgs = new ArrayList<>();
            for (String u : strList(dto.get("imageUrlsList"))) if (u.startsWith("http")) imgs.add(u);
            imgs.addAll(r.files("files"));
            x.put("imageUrlsList", imgs);
            return okMsg("修改物料成功", null);
        });

        // ---------------------------------------------------------------- stock-in and stock
        s.route("POST", "material/material/inbound/queryMaterialInbound", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> in : r.db.all("inbounds")) {
                if (!has((String) in.get("code"), r.s("code"))) continue;
                if (r.s("type") != null && !r.s("type").equals(in.get("type"))) continue;
                String ct = (String) in.get("createTime");
                if (r.s("startTime") != null && ct.compareTo(r.s("startTime")) < 0) continue;
                if (r.s("endTime") != null && ct.compareTo(r.s("endTime")) > 0) continue;
                List<String> names = new ArrayList<>();
                for (Object l : list(in.get("lines"))) names.add(r.db.name("materials", str(map(l).get("materialId"))));
                out.add(0, m("id", in.get("id"), "code", in.get("code"), "type", in.get("type"), "materialName", names.toString(),
                        "supplierName", r.db.name("providers", (String) in.get("supplierId")), "warehouseName", r.db.name("warehouses", (String) in.get("warehouseId")),
                        "createTime", ct, "materialNum", String.valueOf(in.get("materialCount"))));
            }
            return okList(r, "materialInboundInfoList", out);
        });
        s.route("POST", "material/material/inbound/addMaterialInbound", r -> {
            String wh = r.need("warehouseId", "请选择仓库");
            if (r.db.get("warehouses", wh) == null) throw biz("仓库不存在");
            List<Object> lines = list(r.body.get("materialDetailList"));
            if (lines.isEmpty()) throw biz("请选择入库物料");
            String code = "RK" + now().replaceAll("[^0-9]", "").substring(0, 8) + r.db.id();
            List<Map<String, Object>> stored = new ArrayList<>();
            int count = 0;
            for (Object x : lines) {
                Map<String, Object> l = map(x);
                String mid = str(l.get("materialId"));
                Map<String, Object> mat = material(r.db, mid);
                List<String> sns = strList(l.get("sequencesNumberList"));
                int num = Optional.ofNullable(toInt(l.get("num"))).orElse(sns.size());
                if ("0".equals(mat.get("isHaveSn")) && sns.size() != num) throw biz(mat.get("name") + " 的SN码数量与入库数量不一致");
                addStock(r.db, mid, wh, num, sns, code);
                for (String sn : sns) r.db.trace(sn, "1", code, wh, mid);
                count += num;
                stored.add(m("materialId", mid, "num", num, "unitPrice", str(l.get("unitPrice")), "totalPrice", str(l.get("totalPrice")), "sequencesNumberList", sns));
            }
            r.db.put("inbounds", m("code", code, "type", Optional.ofNullable(r.s("type")).orElse("0"), "supplierId", r.s("supplierId"), "warehouseId", wh,
                    "createTime", now(), "materialCount", count, "lines", stored, "createBy", r.uid()));
            return okMsg("入库成功", code);
        });
        s.route("POST", "material/material/inbound/queryMaterialInboundDetail", r -> {
            Map<String, Object> in = r.db.get("inbounds", r.s("id"));
            if (in == null) throw biz("入库单不存在");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object x : list(in.get("lines"))) {
                Map<String, Object> l = map(x), mat = r.db.get("materials", str(l.get("materialId")));
                items.add(m("id", l.get("materialId"), "materialId", l.get("materialId"), "materialName", mat.get("name"), "materialCode", mat.get("code"),
                        "name", mat.get("name"), "num", l.get("num"), "unitPrice", l.get("unitPrice"), "totalPrice", l.get("totalPrice"),
                        "sequencesNumberList", l.get("sequencesNumberList")));
            }
            return ok(m("id", in.get("id"), "code", in.get("code"), "type", in.get("type"), "supplierName", r.db.name("providers", (String) in.get("supplierId")),
                    "warehouseName", r.db.name("warehouses", (String) in.get("warehouseId")), "materialCount", in.get("materialCount"),
                    "createTime", in.get("createTime"), "materialInfoList", items, "maintenanceFaultTypeList", List.of(), "maintenanceProcessList", List.of()));
        });
        s.route("POST", "material/material/hanger/queryMaterialHanger", r -> {
            Set<String> cats = r.s("categoryId") == null ? null : categoryIds(r.db, r.s("categoryId"));
            String q = r.s("text");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : r.db.all("hangers")) {
                Map<String, Object> mat = r.db.get("materials", (String) h.get("materialId"));
                int total = (Integer) h.get("total");
                if (q != null && !(has((String) mat.get("name"), q) || has((String) mat.get("code"), q) || strList(h.get("sns")).stream().anyMatch(x -> x.contains(q)))) continue;
                if (cats != null && !cats.contains(mat.get("categoryId"))) continue;
                if (r.s("brandId") != null && !r.s("brandId").equals(mat.get("brandId"))) continue;
                if (r.s("modelId") != null && !r.s("modelId").equals(mat.get("modelId"))) continue;
                if (r.s("warehouseId") != null && !r.s("warehouseId").equals(h.get("warehouseId"))) continue;
                if (r.s("status") != null && !r.s("status").equals(mat.get("status"))) continue;
                // statusFlag 0: only stock in its normal range (minNum..maxNum); isHaveZeroFlag 0: also show empty stock
                Integer min = toInt(mat.get("minNum")), max = toInt(mat.get("maxNum"));
                if (r.i("statusFlag") != null && r.i("statusFlag") == 0 && ((min != null && total < min) || (max != null && total > max))) continue;
                if (total == 0 && !(r.i("isHaveZeroFlag") != null && r.i("isHaveZeroFlag") == 0)) continue;
                String whName = r.db.name("warehouses", (String) h.get("warehouseId"));
                List<Map<String, Object>> sns = new ArrayList<>();
                for (String sn : strList(h.get("sns"))) sns.add(m("sequencesNumber", sn, "warehouseName", whName));
                Map<String, Object> v = materialView(r.db, mat);
                out.add(m("id", h.get("id"), "materialId", mat.get("id"), "materialCode", mat.get("code"), "materialName", mat.get("name"),
                        "brandName", v.get("brandName"), "categoryName", v.get("categoryName"), "modelName", v.get("modelName"), "unit", mat.get("unit"),
                        "isHaveSn", mat.get("isHaveSn"), "total", total, "number", 1, "materialCount", 0, "maintenanceMaterialAmount", 0,
                        "warehouseId", h.get("warehouseId"), "warehouseName", whName, "materialInfoList", sns));
            }
            return okList(r, "hangerInfoList", out);
        });
        s.route("POST", "material/maintenance/inbound/querySequencesNumber", r -> {
            int n = Math.max(1, Math.min(200, r.i("size", 1)));
            Set<String> known = allSns(r.db);
            List<String> out = new ArrayList<>();
            String day = now().replaceAll("[^0-9]", "").substring(2, 8);
            while (out.size() < n) {
                String sn = "SN" + day + String.format("%05d", Integer.parseInt(r.db.id()) % 100000);
                if (!known.contains(sn)) out.add(sn);
            }
            return ok(m("sequencesNumber", out.get(0), "sequencesNumberList", out));
        });
        s.route("POST", "material/material/maintenance/querySn", r -> {
            String q = r.s("snNumber");
            List<String> out = new ArrayList<>();
            for (String sn : new TreeSet<>(allSns(r.db))) if (has(sn, q)) out.add(sn);
            return ok(m("snNumberList", out));
        });
        s.route("POST", "material/material/maintenance/queryMaintenanceProcess", r -> {
            String sn = r.need("sequencesNumber", "SN码不能为空");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : r.db.snTrace) if (sn.equals(t.get("sequencesNumber"))) out.add(t);
            return ok(m("maintenanceProcessList", out, "materialInfoList", List.of(), "maintenanceFaultTypeList", List.of(), "materialCount", out.size()));
        });

        // ---------------------------------------------------------------- repair depot
        s.route("POST", "material/maintenance/inbound/addMaintenanceInbound", r -> {
            if (r.s("supplierId") == null) throw biz("请选择客户");
            if (r.s("warehouseId") == null) throw biz("请选择仓库");
            if (list(r.body.get("materialDetailList")).isEmpty()) throw biz("请选择入库物料");
            return okMsg("入库成功", repairInbound(r.db, r.body, r.uid()));
        });
        Handler items = r -> {
            Set<String> cats = r.s("categoryId") == null ? null : categoryIds(r.db, r.s("categoryId"));
            Set<String> depts = r.s("deptId") == null ? null : r.db.deptIds(r.s("deptId"));
            String q = r.s("text");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> it : r.db.all("repairItems")) {
                if (q != null && !(has((String) it.get("sequencesNumber"), q) || has((String) it.get("materialName"), q) || has((String) it.get("maintenanceInboundCode"), q))) continue;
                if (r.s("status") != null && !r.s("status").equals(it.get("status"))) continue;
                if (r.s("supplierId") != null && !r.s("supplierId").equals(it.get("supplierId"))) continue;
                if (depts != null && !depts.contains(it.get("deptId"))) continue;
                if (cats != null && !cats.contains(r.db.get("materials", (String) it.get("materialId")).get("categoryId"))) continue;
                String t = (String) it.get("inboundTime");
                if (r.s("startTime") != null && t.compareTo(r.s("startTime")) < 0) continue;
                if (r.s("endTime") != null && t.compareTo(r.s("endTime")) > 0) continue;
                out.add(0, itemView(r.db, it));
            }
            return okList(r, "maintenanceMaterialList", out);
        };
        s.route("POST", "material/maintenance/inbound/queryMaintenanceInboundMaterial", items);
        s.route("POST", "material/maintenance/inbound/app/scanSn", r -> {
            String sn = r.need("sequencesNumber", "SN码不能为空");
            Map<String, Object> found = null;
            for (Map<String, Object> it : r.db.all("repairItems")) if (sn.equals(it.get("sequencesNumber"))) found = it;
            if (found == null) throw biz("未找到该SN码的维修入库记录");
            return ok(itemView(r.db, found));
        });
        s.route("POST", "material/maintenance/inbound/printSNLabel", r -> {
            Map<String, Object> it = r.db.get("repairItems", r.s("id"));
            if (it == null) throw biz("维修物料不存在");
            String b64 = r.s("base64Image");
            if (b64 != null) {
                if (b64.contains(",")) b64 = b64.substring(b64.indexOf(',') + 1);
                try { it.put("labelUrl", r.storeBytes(Base64.getMimeDecoder().decode(b64), ".png")); } catch (IllegalArgumentException e) { throw biz("条码图片格式错误"); }
            }
            it.put("printCount", Optional.ofNullable(toInt(it.get("printCount"))).orElse(0) + 1);
            return okMsg("打印成功", null);
        });
        s.route("POST", "material/material/maintenance/acceptMaintenance", r -> {
            List<String> ids = strList(r.body.get("maintenanceInboundDetailInfoIdList"));
            if (ids.isEmpty()) throw biz("请选择受理物料");
            String eng = Optional.ofNullable(r.s("maintenanceEngineerId")).orElse(r.uid());
            Map<String, Object> engineer = r.db.get("users", eng);
            if (engineer == null) throw biz("维修工程师不存在");
            return okMsg("受理成功", accept(r.db, engineer, r.s("deptId"), r.s("remark"), ids));
        });
        s.route("POST", "material/material/maintenance/queryMaintenanceList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> ro : r.db.all("repairOrders")) {
                List<String> names = new ArrayList<>();
                for (String id : strList(ro.get("itemIds"))) names.add((String) r.db.get("repairItems", id).get("materialName"));
                String joined = String.join(",", new LinkedHashSet<>(names));
                if (!has(joined, r.s("materialName")) && !has((String) ro.get("code"), r.s("materialName"))) continue;
                if (r.s("status") != null && !r.s("status").equals(ro.get("status"))) continue;
                String t = (String) ro.get("acceptedTime");
                if (r.s("acceptedStartTime") != null && t.compareTo(r.s("acceptedStartTime")) < 0) continue;
                if (r.s("acceptedEndTime") != null && t.compareTo(r.s("acceptedEndTime")) > 0) continue;
                out.add(0, m("id", ro.get("id"), "code", ro.get("code"), "materialName", joined, "materialNum", String.valueOf(names.size()),
                        "acceptedTime", t, "status", ro.get("status"), "maintenanceCompletionTime", ro.get("maintenanceCompletionTime"),
                        "createByName", ro.get("createByName"), "maintenanceEngineerName", ro.get("maintenanceEngineerName")));
            }
            return okList(r, "maintenanceMessageList", out);
        });
        s.route("POST", "material/material/maintenance/queryMaintenanceDetail", r -> ok(repairDetail(r.db, repairOrder(r.db, r.s("id")))));
        s.route("POST", "material/material/maintenance/updateMaintenance", r -> {
            Map<String, Object> ro = repairOrder(r.db, r.s("id"));
            if (!r.uid().equals(ro.get("maintenanceEngineerId"))) throw biz("只有受理的维修工程师可以填写维修结果");
            if (!"0".equals(ro.get("status"))) throw biz("维修单已完成");
            List<String> itemIds = strList(ro.get("itemIds"));
            for (Object x : list(r.body.get("updateMaintenanceHangarMaterialList"))) {
                Map<String, Object> u = map(x);
                String id = str(u.get("id"));
                if (!itemIds.contains(id)) throw biz("维修物料不属于该维修单");
                Map<String, Object> it = r.db.get("repairItems", id);
                for (String k : new String[]{"result", "type", "isParts", "remark", "materialOutboundDate", "warehouseId", "materialOutboundRemark"})
                    if (u.containsKey(k)) it.put(k.equals("warehouseId") ? "partsWarehouseId" : k, str(u.get(k)));
                it.put("typeName", r.db.name("faultTypes", (String) it.get("type")));
                String wh = Optional.ofNullable(str(u.get("warehouseId"))).orElse((String) it.get("warehouseId"));
                List<Map<String, Object>> parts = new ArrayList<>();
                for (Object p : list(u.get("outboundMaterialList"))) {
                    Map<String, Object> pm = map(p);
                    String mid = str(pm.get("materialId")), sn = str(pm.get("maintenanceMaterialSequenceNum"));
                    int n = Optional.ofNullable(toInt(pm.get("maintenanceMaterialAmount"))).orElse(1);
                    takeStock(r.db, mid, wh, n, sn);
                    r.db.trace(sn, "2", (String) ro.get("code"), wh, mid);
                    Map<String, Object> mat = r.db.get("materials", mid);
                    parts.add(m("id", r.db.id(), "materialId", mid, "maintenanceMaterialName", mat.get("name"), "maintenanceMaterialCode", mat.get("code"),
                            "maintenanceMaterialSequenceNum", sn, "maintenanceMaterialAmount", n, "materialName", mat.get("name"), "materialCode", mat.get("code"),
                            "unit", mat.get("unit"), "isHaveSn", mat.get("isHaveSn"), "total", n, "materialCount", n, "number", n));
                }
                if (!parts.isEmpty()) {
                    List<Object> all = new ArrayList<>(list(it.get("parts")));
                    all.addAll(parts);
                    it.put("parts", all);
                }
                String res = (String) it.get("result");
                if ("2".equals(res) || "3".equals(res)) {
                    it.put("status", res);
                    it.put("completeTime", now());
                }
            }
            boolean done = true;
            for (String id : itemIds) { String st = (String) r.db.get("repairItems", id).get("status"); if (!st.equals("2") && !st.equals("3")) done = false; }
            if (done) {
                ro.put("status", "1");
                ro.put("maintenanceCompletionTime", now());
            }
            return okMsg("保存成功", null);
        });
        s.route("POST", "material/maintenance/fault/queryFaultType", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : r.db.all("faultTypes")) out.add(m("id", f.get("id"), "name", f.get("name"), "num", 0));
            return ok(m("maintenanceFaultTypeList", out, "materialInfoList", List.of(), "maintenanceProcessList", List.of(), "materialCount", 0));
        });
        s.route("POST", "material/maintenance/fault/addFaultType", r -> {
            String name = r.need("name", "故障类型名称不能为空");
            for (Map<String, Object> f : r.db.all("faultTypes")) if (name.equals(f.get("name"))) throw biz("故障类型已存在");
            return okMsg("新增成功", r.db.put("faultTypes", m("name", name)).get("id"));
        });
    }

    // ------------------------------------------------------------------------------------ stock

    static Map<String, Object> material(Db d, String id) {
        Map<String, Object> x = d.get("materials", id);
        if (x == null) throw biz("物料不存在");
        return x;
    }

    static Map<String, Object> hanger(Db d, String materialId, String warehouseId, boolean create) {
        for (Map<String, Object> h : d.all("hangers"))
            if (h.get("materialId").equals(materialId) && h.get("warehouseId").equals(warehouseId)) return h;
        if (!create) return null;
        return d.put("hangers", m("materialId", materialId, "warehouseId", warehouseId, "total", 0, "sns", new ArrayList<String>()));
    }

    /** Adds stock (and its SNs, which must be new) to a warehouse. */
    static void addStock(Db d, String materialId, String warehouseId, int num, List<String> sns, String code) {
        if (num <= 0) throw biz("入库数量必须大于0");
        Set<String> inStock = new HashSet<>();
        for (Map<String, Object> h : d.all("hangers")) inStock.addAll(strList(h.get("sns")));
        for (String sn : sns) if (!inStock.add(sn)) throw biz("SN码已在库: " + sn);
        Map<String, Object> h = hanger(d, materialId, warehouseId, true);
        h.put("total", (Integer) h.get("total") + num);
        List<String> l = new ArrayList<>(strList(h.get("sns")));
        l.addAll(sns);
        h.put("sns", l);
    }

    /** Takes stock out of a warehouse (the SN must be in it for SN-tracked goods). */
    static void takeStock(Db d, String materialId, String warehouseId, int num, String sn) {
        Map<String, Object> mat = material(d, materialId);
        Map<String, Object> h = hanger(d, materialId, warehouseId, false);
        int have = h == null ? 0 : (Integer) h.get("total");
        if (num <= 0) throw biz("出库数量必须大于0");
        if (have < num) throw biz(mat.get("name") + " 库存不足（剩余" + have + "）");
        List<String> sns = new ArrayList<>(strList(h.get("sns")));
        if ("0".equals(mat.get("isHaveSn"))) {
            if (sn == null) throw biz(mat.get("name") + " 需要选择SN码");
            if (!sns.remove(sn)) throw biz("SN码不在库: " + sn);
        }
        h.put("sns", sns);
        h.put("total", have - num);
    }

    private static Set<String> allSns(Db d) {
        Set<String> s = new HashSet<>();
        for (Map<String, Object> h : d.all("hangers")) s.addAll(strList(h.get("sns")));
        for (Map<String, Object> it : d.all("repairItems")) if (it.get("sequencesNumber") != null) s.add((String) it.get("sequencesNumber"));
        for (Map<String, Object> t : d.snTrace) s.add((String) t.get("sequencesNumber"));
        return s;
    }

    // ------------------------------------------------------------------------------------ views

    static Map<String, Object> materialView(Db d, Map<String, Object> x) {
        Map<String, Object> v = copy(x == null ? m() : x);
        v.put("categoryName", d.name("categories", (String) v.get("categoryId")));
        v.put("brandName", d.name("brands", (String) v.get("brandId")));
        v.put("modelName", d.name("models", (String) v.get("modelId")));
        v.put("number", 0);
        int stock = 0;
        for (Map<String, Object> h : d.all("hangers")) if (h.get("materialId").equals(v.get("id"))) stock += (Integer) h.get("total");
        v.put("stock", stock);
        return v;
    }

    private static List<Map<String, Object>> categoryTree(Db d, String parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : d.all("categories"))
            if (Objects.equals(c.get("parentId"), parent))
                out.add(m("id", c.get("id"), "name", c.get("name"), "charging", c.get("charging"), "categoryInfoList", categoryTree(d, (String) c.get("id"))));
        return out;
    }

    private static Set<String> categoryIds(Db d, String id) {
        Set<String> ids = new HashSet<>(List.of(id));
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Map<String, Object> c : d.all("categories")) if (ids.contains(c.get("parentId")) && ids.add((String) c.get("id"))) grew = true;
        }
        return ids;
    }

    // ------------------------------------------------------------------------------------ repair

    /** Creates a repair inbound: one item per SN (status 0). Returns the inbound code. */
    static String repairInbound(Db d, Map<String, Object> b, String createBy) {
        String code = "WXRK" + now().replaceAll("[^0-9]", "").substring(0, 8) + d.id();
        String inboundTime = Optional.ofNullable(str(b.get("inboundTime"))).orElse(now());
        Integer days = toInt(b.get("repairTime"));
        String sup = str(b.get("supplierId")), wh = str(b.get("warehouseId")), bm = str(b.get("businessManagerId"));
        Map<String, Object> supplier = d.get("suppliers", sup);
        for (Object x : list(b.get("materialDetailList"))) {
            Map<String, Object> l = map(x);
            Map<String, Object> mat = material(d, str(l.get("materialId")));
            List<String> sns = strList(l.get("sequencesNumberList"));
            if (sns.isEmpty()) throw biz(mat.get("name") + " 请填写SN码");
            for (String sn : sns) {
                int count = 0;
                for (Map<String, Object> it : d.all("repairItems")) {
                    if (!sn.equals(it.get("sequencesNumber"))) continue;
                    count++;
                    String st = (String) it.get("status");
                    if ((st.equals("0") || st.equals("1"))) throw biz("SN码 " + sn + " 已在维修中");
                }
                Integer periods = toInt(b.get("periods"));
                Map<String, Object> it = d.put("repairItems", m("maintenanceInboundCode", code, "materialId", mat.get("id"), "materialName", mat.get("name"),
                        "materialCode", mat.get("code"), "sequencesNumber", sn, "supplierId", sup,
                        "supplierName", supplier == null ? null : supplier.get("name"), "deptId", Optional.ofNullable(str(b.get("deptId"))).orElse(supplier == null ? null : (String) supplier.get("deptId")),
                        "warehouseId", wh, "businessManagerId", bm, "businessManagerName", d.name("users", bm), "status", "0",
                        "isOut", periods != null && periods > 0 ? "0" : "1", "periods", periods == null ? 0 : periods,
                        "inboundTime", inboundTime, "outboundTime", null, "repairTime", str(b.get("repairTime")),
                        "expectTime", days == null ? null : daysFrom(inboundTime, days).substring(0, 10), "remark", str(b.get("remark")),
                        "maintenanceCount", count, "number", 1, "createBy", createBy, "createTime", now()));
                d.trace(sn, "3", code, wh, (String) mat.get("id"));
                it.put("createByName", d.name("users", createBy));
            }
        }
        return code;
    }

    /** Accepts waiting items (0 -> 1) into a new repair order. Returns its id. */
    static String accept(Db d, Map<String, Object> engineer, String deptId, String remark, List<String> ids) {
        String code = "WX" + now().replaceAll("[^0-9]", "").substring(0, 8) + d.id();
        for (String id : ids) {
            Map<String, Object> it = d.get("repairItems", id);
            if (it == null) throw biz("维修物料不存在: " + id);
            if (!"0".equals(it.get("status"))) throw biz("SN码 " + it.get("sequencesNumber") + " 已被受理");
        }
        Map<String, Object> first = d.get("repairItems", ids.get(0));
        Map<String, Object> ro = d.put("repairOrders", m("code", code, "maintenanceEngineerId", engineer.get("userId"),
                "maintenanceEngineerName", engineer.get("nickName"), "deptId", deptId, "remark", remark, "acceptedTime", now(), "status", "0",
                "warehouseId", first.get("warehouseId"), "itemIds", new ArrayList<>(ids), "createByName", engineer.get("nickName")));
        for (String id : ids) {
            Map<String, Object> it = d.get("repairItems", id);
            it.put("status", "1");
            it.put("maintenanceCode", code);
            it.put("maintenanceId", ro.get("id"));
            it.put("maintenanceEngineerId", engineer.get("userId"));
            it.put("maintenanceEngineerName", engineer.get("nickName"));
            it.put("acceptedTime", now());
            d.trace((String) it.get("sequencesNumber"), "4", code, (String) it.get("warehouseId"), (String) it.get("materialId"));
        }
        return (String) ro.get("id");
    }

    private static Map<String, Object> repairOrder(Db d, String id) {
        Map<String, Object> ro = d.get("repairOrders", id);
        if (ro == null) throw biz("维修单不存在");
        return ro;
    }

    private static Map<String, Object> itemView(Db d, Map<String, Object> it) {
        Map<String, Object> v = copy(it);
        Map<String, Object> mat = d.get("materials", (String) it.get("materialId"));
        v.put("categoryName", mat == null ? null : d.name("categories", (String) mat.get("categoryId")));
        v.put("isHaveSn", mat == null ? null : mat.get("isHaveSn"));
        v.put("unit", mat == null ? null : mat.get("unit"));
        v.put("code", it.get("maintenanceInboundCode"));
        v.put("name", it.get("materialName"));
        v.put("materialNum", "1");
        v.put("startTime", it.get("inboundTime"));
        v.put("endTime", daysFrom((String) it.get("inboundTime"), (Integer) it.get("periods")).substring(0, 10));
        v.remove("parts");
        return v;
    }

    private static Map<String, Object> repairDetail(Db d, Map<String, Object> ro) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (String id : strList(ro.get("itemIds"))) {
            Map<String, Object> it = d.get("repairItems", id);
            List<Object> parts = list(it.get("parts"));
            items.add(m("id", id, "materialName", it.get("materialName"), "sequencesNumber", it.get("sequencesNumber"), "supplierId", it.get("supplierId"),
                    "supplierName", it.get("supplierName"), "result", it.get("result"), "isParts", Optional.ofNullable(it.get("isParts")).orElse("0"),
                    "type", it.get("type"), "typeName", it.get("typeName"), "remark", it.get("remark"), "materialOutboundRemark", it.get("materialOutboundRemark"),
                    "materialOutboundDate", it.get("materialOutboundDate"), "warehouseId", Optional.ofNullable(it.get("partsWarehouseId")).orElse(it.get("warehouseId")),
                    "total", parts.size(), "maintenanceMaterialList", parts, "status", it.get("status")));
        }
        return m("id", ro.get("id"), "code", ro.get("code"), "maintenanceEngineerId", ro.get("maintenanceEngineerId"),
                "maintenanceEngineerName", ro.get("maintenanceEngineerName"), "warehouseId", ro.get("warehouseId"),
                "warehouseName", d.name("warehouses", (String) ro.get("warehouseId")), "status", ro.get("status"),
                "acceptedTime", ro.get("acceptedTime"), "remark", ro.get("remark"), "maintenanceHangarMaterialList", items);
    }
}
