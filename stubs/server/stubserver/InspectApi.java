// Backend stand-in: inspection titles/terms, plans (which generate tasks and targets), tasks and
// records (api.md §4.7).
package stubserver;

import java.util.*;

import static stubserver.BackendServer.*;

final class InspectApi {
    private InspectApi() { }

    static void register(BackendServer s) {
        s.route("POST", "inspection/app/inspection/plan/queryInspectionPlan", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String today = today();
            for (Map<String, Object> p : r.db.all("plans")) {
                if (!has((String) p.get("name"), r.s("name"))) continue;
                if (r.s("supplierId") != null && !r.s("supplierId").equals(p.get("supplierId"))) continue;
                if (r.s("executorUserId") != null && !strList(p.get("userIdList")).contains(r.s("executorUserId"))) continue;
                List<String> ids = strList(p.get("userIdList"));
                out.add(0, m("id", p.get("id"), "name", p.get("name"), "startTime", p.get("startTime"), "endTime", p.get("endTime"),
                        "periodsType", p.get("periodsType"), "periodsList", p.get("periodsList"), "executeTime", p.get("executeTime"),
                        "userId", String.join(",", ids), "userName", names(r.db, ids), "teamId", p.get("teamId"),
                        "teamName", r.db.name("teams", (String) p.get("teamId")), "supplierName", r.db.name("suppliers", (String) p.get("supplierId")),
                        "isEnd", ((String) p.get("endTime")).substring(0, 10).compareTo(today) < 0 ? 1 : 0));
            }
            Map<String, Object> data = pageData(r, "inspectionPlanList", out);
            data.put("unStartCount", 0);
            data.put("inProgressCount", 0);
            return ok(data);
        });
        s.route("POST", "inspection/inspection/plan/addInspectionPlan", r -> okMsg("新增计划成功", addPlan(r.db, r.user, r.body)));
        s.route("POST", "inspection/inspection/title/queryInspectionHaveTermTitle", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : r.db.all("titles")) {
                int n = terms(r.db, (String) t.get("id")).size();
                if (n > 0 && has((String) t.get("name"), r.s("name"))) out.add(m("id", t.get("id"), "name", t.get("name"), "termTotal", String.valueOf(n)));
            }
            return okList(r, "inspectionTitleList", out);
        });
        s.route("POST", "inspection/inspection/term/queryInspectionTerm", r ->
                ok(m("inspectionTermList", terms(r.db, r.need("titleId", "检查表不能为空")), "termResultList", List.of())));
        s.route("POST", "inspection/app/inspection/task/queryInspectionTask", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String team = AuthApi.teamOf(r.db, r.uid());
            for (Map<String, Object> t : r.db.all("tasks")) {
                List<String> users = strList(t.get("userIdList"));
                if (r.i("sorted", 0) == 0 ? !users.contains(r.uid()) : (team != null && !team.equals(t.get("teamId")))) continue;
                if (r.i("status") != null && !r.i("status").equals(t.get("status"))) continue;
                if (!has((String) t.get("planName"), r.s("name"))) continue;
                if (r.s("executorUserId") != null && !users.contains(r.s("executorUserId"))) continue;
                if (r.s("startTime") != null && ((String) t.get("endTime")).compareTo(r.s("startTime")) < 0) continue;
                if (r.s("endTime") != null && ((String) t.get("startTime")).compareTo(r.s("endTime")) > 0) continue;
                out.add(taskView(r.db, t));
            }
            out.sort(Comparator.comparing(t -> (String) t.get("startTime")));
            return okList(r, "inspectionTaskList", out);
        });
        s.route("POST", "inspection/app/inspection/task/queryInspectionTaskDetail", r -> {
            Map<String, Object> t = task(r.db, r.s("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            Integer rs = r.i("recordStatus");
            for (Map<String, Object> tg : targets(r.db, (String) t.get("id"))) {
                boolean done = Integer.valueOf(0).equals(tg.get("status"));
                if (rs != null && (rs == 0) != done) continue;
                if (!has((String) tg.get("sourceName"), r.s("sourceName"))) continue;
                out.add(copy(tg));
            }
            Map<String, Object> data = pageData(r, "inspectionTargetList", out);
            data.put("isUpdate", editable(r, t) ? 0 : 1);
            data.put("teamId", t.get("teamId"));
            return ok(data);
        });
        s.route("POST", "inspection/app/inspection/term/queryInspectionTerm", r -> {
            String titleId = r.need("titleId", "检查表不能为空");
            Map<String, Object> t = r.s("taskId") == null ? null : task(r.db, r.s("taskId"));
            List<Map<String, Object>> terms = terms(r.db, titleId);
            return ok(m("categoryInfoList", group(terms, "inspectionTermList"), "total", terms.size(),
                    "planId", t == null ? null : t.get("planId"), "planName", t == null ? null : t.get("planName")));
        });
        s.route("POST", "inspection/app/inspection/record/addInspectionRecord", r -> {
            Map<String, Object> dto = r.dto("appAddInspectionRecordReqDTO");
            Map<String, Object> t = task(r.db, str(dto.get("taskId")));
            if (!strList(t.get("userIdList")).contains(r.uid())) throw biz("您不是该任务的执行人");
            if (!editable(r, t)) throw biz("任务不在执行时间内");
            Map<String, Object> target = null;
            for (Map<String, Object> tg : targets(r.db, (String) t.get("id")))
                if (tg.get("sourceId").equals(str(dto.get("sourceId"))) && tg.get("titleId").equals(str(dto.get("titleId")))) target = tg;
            if (target == null) throw biz("巡检对象不存在");
            if (Integer.valueOf(0).equals(target.get("status"))) throw biz("该巡检对象已提交");
            // uploaded photos are named <termId><index>.png
            Map<String, Map<Integer, String>> photos = new HashMap<>();
            List<Map<String, Object>> defs = terms(r.db, (String) target.get("titleId"));
            for (BackendServer.Multipart.Part p : r.parts) {
                if (!p.name.equals("files") || p.filename == null || p.data.length == 0) continue;
                String base = p.filename.contains(".") ? p.filename.substring(0, p.filename.lastIndexOf('.')) : p.filename;
                String best = null;
                for (Map<String, Object> def : defs) {
                    String id = (String) def.get("id");
                    if (base.startsWith(id) && base.length() > id.length() && base.substring(id.length()).matches("\\d+") && (best == null || id.length() > best.length())) best = id;
                }
                if (best != null) photos.computeIfAbsent(best, k -> new TreeMap<>()).put(Integer.parseInt(base.substring(best.length())), r.store(p));
            }
            Map<String, Object> sent = new HashMap<>();
            for (Object x : list(dto.get("termResultList"))) sent.put(str(map(x).get("id")), map(x));
            List<Map<String, Object>> results = new ArrayList<>();
            for (Map<String, Object> def : defs) {
                Map<String, Object> v = copy(def);
                String result = str(map(sent.get(def.get("id"))).get("result"));
                if (Integer.valueOf(3).equals(def.get("fieldType"))) {
                    Map<Integer, String> urls = photos.getOrDefault((String) def.get("id"), Map.of());
                    result = urls.isEmpty() ? null : GSON.toJson(new ArrayList<>(urls.values()));
                }
                if (Integer.valueOf(1).equals(def.get("isRequired")) && result == null) throw biz(def.get("name") + "为必填项");
                v.put("result", result);
                List<String> opts = new ArrayList<>();
                for (Object o : list(def.get("termResultList"))) opts.add(str(map(o).get("termResultName")));
                v.put("resultName", opts);
                results.add(v);
            }
            int n = 1;
            for (Map<String, Object> rec : r.db.all("records")) if (rec.get("sourceId").equals(target.get("sourceId")) && rec.get("planId").equals(t.get("planId"))) n++;
            Map<String, Object> rec = r.db.put("records", m("planId", t.get("planId"), "planName", t.get("planName"), "taskId", t.get("id"),
                    "sourceId", target.get("sourceId"), "sourceName", target.get("sourceName"), "titleId", target.get("titleId"),
                    "titleName", target.get("titleName"), "contractId", target.get("contractId"), "sequencesNumber", String.valueOf(n),
                    "userId", r.uid(), "userName", r.uname(), "eventTime", Optional.ofNullable(str(dto.get("eventTime"))).orElse(now()),
                    "teamId", t.get("teamId"), "terms", results));
            target.put("status", 0);
            target.put("recordId", rec.get("id"));
            boolean all = true;
            for (Map<String, Object> tg : targets(r.db, (String) t.get("id"))) if (!Integer.valueOf(0).equals(tg.get("status"))) all = false;
            t.put("status", all ? 0 : 2);
            return okMsg("提交成功", rec.get("id"));
        });
        s.route("POST", "inspection/app/inspection/record/queryInspectionRecord", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String q = r.s("name");
            for (Map<String, Object> rec : r.db.all("records")) {
                if (q != null && !(has((String) rec.get("sourceName"), q) || has((String) rec.get("planName"), q) || has((String) rec.get("titleName"), q))) continue;
                String t = (String) rec.get("eventTime");
                if (r.s("eventStartTime") != null && t.compareTo(r.s("eventStartTime")) < 0) continue;
                if (r.s("eventEndTime") != null && t.compareTo(r.s("eventEndTime")) > 0) continue;
                if (r.s("executorUserId") != null && !r.s("executorUserId").equals(rec.get("userId"))) continue;
                Map<String, Object> v = copy(rec);
                v.remove("terms");
                out.add(0, v);
            }
            return okList(r, "inspectionRecordList", out);
        });
        s.route("POST", "inspection/app/inspection/record/queryInspectionRecordDetail", r -> {
            Map<String, Object> rec = r.db.get("records", r.s("id"));
            if (rec == null) throw biz("巡检记录不存在");
            List<Map<String, Object>> terms = new ArrayList<>();
            for (Object x : list(rec.get("terms"))) terms.add(map(x));
            return ok(m("categoryList", group(terms, "termResultList"), "sourceName", rec.get("sourceName"), "planName", rec.get("planName"),
                    "titleName", rec.get("titleName"), "userName", rec.get("userName"), "eventTime", rec.get("eventTime")));
        });
        s.route("POST", "inspection/app/inspection/task/queryInspectionTaskStatistics", r -> {
            String from = Optional.ofNullable(r.s("startTime")).orElse(today() + " 00:00:00"), to = Optional.ofNullable(r.s("endTime")).orElse(today() + " 23:59:59");
            int unStart = 0, ing = 0;
            for (Map<String, Object> t : r.db.all("tasks")) {
                if (!strList(t.get("userIdList")).contains(r.uid())) continue;
                if (((String) t.get("endTime")).compareTo(from) < 0 || ((String) t.get("startTime")).compareTo(to) > 0) continue;
                int st = (Integer) t.get("status");
                if (st == 1) unStart++;
                if (st == 2) ing++;
            }
            return ok(m("unStartCount", unStart, "inProgressCount", ing, "inspectionPlanList", List.of(), "total", unStart + ing));
        });
    }

    // ------------------------------------------------------------------------------------ model

    /** Creates a plan and its tasks (one per matching day, each lasting executeTime days); returns the plan id. */
    static String addPlan(Db d, Map<String, Object> user, Map<String, Object> b) {
        String name = str(b.get("name")), start = str(b.get("startTime")), end = str(b.get("endTime"));
        if (name == null) throw biz("计划名称不能为空");
        Date from = parse(start), to = parse(end);
        if (from == null || to == null) throw biz("请选择计划时间");
        List<String> users = strList(b.get("userIdList"));
        if (users.isEmpty()) throw biz("请选择执行人");
        List<Object> targets = list(b.get("inspectionTargetList"));
        if (targets.isEmpty()) throw biz("请选择巡检对象");
        int type = Optional.ofNullable(toInt(b.get("periodsType"))).orElse(1);
        List<String> periods = strList(b.get("periodsList"));
        if (periods.isEmpty()) periods = List.of("1");
        int exec = Math.max(1, Optional.ofNullable(toInt(b.get("executeTime"))).orElse(1));
        String team = str(b.get("teamId"));
        Map<String, Object> plan = d.put("plans", m("name", name, "type", str(b.get("type")), "startTime", start, "endTime", end, "teamId", team,
                "userIdList", users, "deptId", str(b.get("deptId")), "supplierId", str(b.get("supplierId")), "periodsType", type, "periodsList", periods,
                "executeTimeType", str(b.get("executeTimeType")), "executeTime", String.valueOf(exec), "targets", targets,
                "createTime", now(), "createBy", user.get("userId")));
        Calendar c = Calendar.getInstance();
        c.setTime(Objects.requireNonNull(parse(start.substring(0, 10))));
        String last = end.substring(0, 10);
        String firstTask = null;
        int every = Math.max(1, Optional.ofNullable(toInt(periods.get(0))).orElse(1));
        for (int i = 0, made = 0; made < 200 && i < 400; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            String day = fmt(c.getTime()).substring(0, 10);
            if (day.compareTo(last) > 0) break;
            int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;   // Monday = 1 .. Sunday = 7
            boolean hit = type == 2 ? periods.contains(String.valueOf(weekday))
                    : type == 3 ? periods.contains(String.valueOf(c.get(Calendar.DAY_OF_MONTH))) : i % every == 0;
            if (!hit) continue;
            String endDay = daysFrom(day, exec - 1).substring(0, 10);
            if (endDay.compareTo(last) > 0) endDay = last;
            Map<String, Object> t = d.put("tasks", m("planId", plan.get("id"), "planName", name, "startTime", day + " 00:00:00",
                    "endTime", endDay + " 23:59:59", "status", 1, "userIdList", users, "teamId", team));
            made++;
            if (firstTask == null) firstTask = (String) t.get("id");
            for (Object x : targets) {
                Map<String, Object> tg = map(x);
                String src = str(tg.get("sourceId")), title = str(tg.get("titleId"));
                Map<String, Object> p = d.get("parkings", src);
                if (p == null) throw biz("巡检对象不存在: " + src);
                if (d.get("titles", title) == null) throw biz("检查表不存在: " + title);
                d.put("targets", m("taskId", t.get("id"), "recordId", null, "sourceId", src, "sourceName", p.get("name"),
                        "contractId", p.get("parkingSupplierId"), "titleId", title, "titleName", d.name("titles", title), "status", 1,
                        "termCount", terms(d, title).size()));
            }
        }
        if (firstTask == null) throw biz("计划时间内没有需要执行的任务");
        Map<String, Object> first = d.get("tasks", firstTask);
        for (String u : users)
            AuthApi.message(d, u, "4", "新巡检任务", "您有新的巡检任务：" + name, m("inspectionTaskId", firstTask, "periodsType", String.valueOf(type),
                    "periods", GSON.toJson(periods), "taskStartTime", ((String) first.get("startTime")).substring(0, 10),
                    "taskEndTime", ((String) first.get("endTime")).substring(0, 10), "parkingName", d.name("parkings", str(map(targets.get(0)).get("sourceId")))));
        return (String) plan.get("id");
    }

    static List<Map<String, Object>> targets(Db d, String taskId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> tg : d.all("targets")) if (taskId.equals(tg.get("taskId"))) out.add(tg);
        return out;
    }

    private static Map<String, Object> task(Db d, String id) {
        Map<String, Object> t = d.get("tasks", id);
        if (t == null) throw biz("巡检任务不存在");
        return t;
    }

    private static boolean editable(BackendServer.Req r, Map<String, Object> t) {
        String now = now();
        return strList(t.get("userIdList")).contains(r.uid()) && now.compareTo((String) t.get("startTime")) >= 0 && now.compareTo((String) t.get("endTime")) <= 0;
    }

    private static List<Map<String, Object>> terms(Db d, String titleId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : d.all("terms")) if (t.get("titleId").equals(titleId)) out.add(copy(t));
        out.sort(Comparator.comparingInt(t -> (Integer) t.get("sorted")));
        return out;
    }

    /** Groups terms by sub-category: [{subCategoryId, subCategoryName, <key>: terms, (other key): []}]. */
    private static List<Map<String, Object>> group(List<Map<String, Object>> terms, String key) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> t : terms) {
            String sub = String.valueOf(t.get("subCategoryId"));
            Map<String, Object> g = groups.computeIfAbsent(sub, k -> m("subCategoryId", t.get("subCategoryId"), "subCategoryName", t.get("subCategoryName"),
                    "inspectionTermList", new ArrayList<>(), "termResultList", new ArrayList<>()));
            @SuppressWarnings("unchecked") List<Object> l = (List<Object>) g.get(key);
            l.add(t);
        }
        return new ArrayList<>(groups.values());
    }

    private static Map<String, Object> taskView(Db d, Map<String, Object> t) {
        List<String> users = strList(t.get("userIdList"));
        String now = now();
        int st = (Integer) t.get("status");
        return m("id", t.get("id"), "planId", t.get("planId"), "planName", t.get("planName"), "startTime", t.get("startTime"), "endTime", t.get("endTime"),
                "status", st, "statusLower", st != 0 && now.compareTo((String) t.get("endTime")) > 0 ? 1 : 0,
                "userId", String.join(",", users), "userName", names(d, users), "teamId", t.get("teamId"),
                "targetCount", targets(d, (String) t.get("id")).size());
    }

    private static String names(Db d, List<String> ids) {
        List<String> n = new ArrayList<>();
        for (String id : ids) n.add(d.name("users", id));
        return String.join(",", n);
    }
}
