// Backend stand-in: auth, users, teams, customers, messages, dashboards and the update check.
package stubserver;

import java.util.*;

import static stubserver.BackendServer.*;

final class AuthApi {
    private AuthApi() { }

    static void register(BackendServer s) {
        // ---------------------------------------------------------------- auth & user (api.md §1)
        s.openRoute("POST", "auth/login", r -> {
            String name = r.s("username"), pwd = r.s("password");
            Map<String, Object> u = null;
            for (Map<String, Object> x : r.db.all("users")) if (x.get("userName").equals(name)) u = x;
            if (u == null || pwd == null || !pwd.equals(u.get("password"))) throw biz("用户不存在/密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            r.db.tokens.put(token, (String) u.get("userId"));
            return ok(m("access_token", token, "expires_in", 720));
        });
        s.openRoute("POST", "code", r -> ok(m("captchaEnabled", false)));
        s.route("POST", "auth/refresh", r -> ok(m("access_token", r.token, "expires_in", 720)));
        Handler logout = r -> { r.db.tokens.remove(r.token); return ok(); };
        s.openRoute("POST", "auth/logout", logout);
        s.openRoute("DELETE", "auth/logout", logout);
        s.route("GET", "system/user/getInfo", r -> {
            Map<String, Object> u = r.user, o = ok();
            Map<String, Object> dept = r.db.dept((String) u.get("deptId"));
            o.put("user", m("userId", u.get("userId"), "deptId", u.get("deptId"), "userName", u.get("nickName"), "loginName", u.get("userName"),
                    "nickName", u.get("nickName"),
                    "phoneNumber", u.get("phoneNumber"), "avatar", u.get("avatar"),
                    "dept", m("deptId", u.get("deptId"), "deptName", dept == null ? null : dept.get("label"))));
            o.put("roles", u.get("roles"));
            o.put("permissions", u.get("permissions"));
            return o;
        });
        s.route("POST", "app/app/bindEmasToken", r -> { r.user.put("emasToken", r.s("emasToken")); return ok(); });
        s.route("POST", "app/app/unBindEmasToken", r -> { r.user.remove("emasToken"); return ok(); });
        s.route("POST", "resource/engineer/queryEngineerDetail", r -> {
            String uid = Optional.ofNullable(r.s("userId")).orElse(r.uid());
            Map<String, Object> u = r.db.get("users", uid);
            if (u == null) throw biz("工程师不存在");
            Map<String, Object> mem = member(r.db, uid);
            Map<String, Object> dept = r.db.dept((String) u.get("deptId"));
            return ok(m("userName", u.get("nickName"), "loginName", u.get("userName"), "nickName", u.get("nickName"), "deptId", u.get("deptId"),
                    "teamId", mem == null ? null : mem.get("teamId"), "phoneNumber", u.get("phoneNumber"), "number", u.get("number"),
                    "idCard", u.get("idCard"), "avatar", u.get("avatar"), "fullDeptName", fullDeptName(r.db, (String) u.get("deptId")),
                    "deptName", dept == null ? null : dept.get("label"), "detailedAddress", u.get("detailedAddress"),
                    "memberStatus", mem == null ? 0 : mem.get("status"), "isMember", mem == null ? 0 : 1, "isStatus", 1,
                    "certificateList", u.get("certificateList")));
        });
        s.route("POST", "team/member/updateMember", r -> {
            String uid = Optional.ofNullable(r.s("userId")).orElse(r.uid());
            Integer st = r.i("status");
            if (st == null || (st != 0 && st != 1)) throw biz("状态参数错误");
            boolean found = false;
            for (Map<String, Object> mem : r.db.all("members")) if (uid.equals(mem.get("userId"))) { mem.put("status", st); found = true; }
            if (!found) throw biz("该用户不是班组成员");
            return ok();
        });
        s.route("PUT", "system/user/profile/updatePwd", r -> {
            String old = r.s("oldPassword"), nw = r.s("newPassword");
            if (old == null || !old.equals(r.user.get("password"))) throw biz("修改密码失败，旧密码错误");
            if (nw == null || nw.length() < 5) throw biz("新密码长度不能少于5位");
            if (nw.equals(old)) throw biz("新密码不能与旧密码相同");
            r.user.put("password", nw);
            return ok();
        });
        s.route("POST", "system/user/profile/avatar", r -> {
            List<String> urls = r.files("avatarfile");
            if (urls.isEmpty()) throw biz("上传图片异常，请联系管理员");
            r.user.put("avatar", urls.get(0));
            return ok(m("imgUrl", urls.get(0)));
        });
        s.route("GET", "system/role/list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> role : r.db.all("roles"))
                if (has((String) role.get("roleName"), r.s("roleName"))) rows.add(m("roleId", role.get("roleId"), "roleName", role.get("roleName"), "roleKey", role.get("roleKey")));
            return rows(r, rows);
        });
        s.route("GET", "system/role/authUser/allocatedList", r -> {
            String roleId = r.need("roleId", "角色不能为空");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> u : r.db.all("users"))
                if (strList(u.get("roleIds")).contains(roleId) && (has((String) u.get("userName"), r.s("userName")) || has((String) u.get("nickName"), r.s("userName"))))
                    rows.add(m("userId", u.get("userId"), "userName", u.get("nickName"), "nickName", u.get("nickName"), "roleId", roleId));
            return rows(r, rows);
        });
        s.route("GET", "system/user/deptTree", r -> {
            Map<String, Object> n = r.s("deptId") == null ? null : r.db.dept(r.s("deptId"));
            return ok(n == null ? r.db.depts : List.of(n));
        });

        // ---------------------------------------------------------------- teams & customers (§4.2)
        s.route("POST", "team/member/queryMember", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> mem : r.db.all("members")) {
                if (r.s("teamId") != null && !r.s("teamId").equals(mem.get("teamId"))) continue;
                String uid = (String) mem.get("userId");
                out.add(m("id", mem.get("id"), "userId", uid, "userName", r.db.name("users", uid), "teamId", mem.get("teamId"),
                        "teamName", r.db.name("teams", (String) mem.get("teamId")), "status", mem.get("status"),
                        "pendingCount", String.valueOf(OrderApi.pendingCount(r.db, uid))));
            }
            return okList(r, "memberList", out);
        });
        s.route("POST", "team/team/queryTeam", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String q = r.s("teamLeaderName");
            for (Map<String, Object> t : r.db.all("teams")) {
                String leader = r.db.name("users", (String) t.get("leaderId"));
                if (q == null || has((String) t.get("name"), q) || has(leader, q))
                    out.add(m("id", t.get("id"), "name", t.get("name"), "userId", t.get("leaderId"), "userName", leader));
            }
            return okList(r, "teamInfoList", out);
        });
        s.route("POST", "team/member/queryMemberExecutorUserId", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (Map<String, Object> mem : r.db.all("members")) {
                String uid = (String) mem.get("userId"), n = r.db.name("users", uid);
                if (seen.add(uid) && has(n, r.s("name"))) out.add(m("userId", uid, "userName", n));
            }
            return okList(r, "memberInfoList", out);
        });
        s.route("POST", "team/team/queryTeamMember", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> mem : r.db.all("members"))
                if (r.s("teamId") == null || r.s("teamId").equals(mem.get("teamId")))
                    out.add(m("id", mem.get("id"), "userId", mem.get("userId"), "userName", r.db.name("users", (String) mem.get("userId"))));
            return okList(r, "teamMemberInfoList", out);
        });
        s.route("POST", "resource/supplier/querySupplier", r -> {
            Set<String> depts = r.s("deptId") == null ? null : r.db.deptIds(r.s("deptId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : r.db.all("suppliers"))
                if (has((String) x.get("name"), r.s("text")) && (depts == null || depts.contains(x.get("deptId")))) out.add(copy(x));
            return okList(r, "supplierList", out);
        });
        s.route("POST", "resource/provider/queryProvider", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : r.db.all("providers")) if (has((String) x.get("name"), r.s("text"))) out.add(copy(x));
            return okList(r, "providerList", out);
        });

        // ---------------------------------------------------------------- messages & update (§4.9)
        s.route("POST", "system/notice/queryMessageCenterHomepage", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            int unread = 0;
            for (String[] kind : new String[][]{{"5", "1", "2"}, {"3", "3"}, {"4", "4"}}) {
                List<String> types = Arrays.asList(kind).subList(1, kind.length);
                List<Map<String, Object>> msgs = messages(r, types);
                int count = 0;
                for (Map<String, Object> x : msgs) if (!"1".equals(x.get("status"))) count++;
                unread += count;
                Map<String, Object> last = msgs.isEmpty() ? null : msgs.get(0);
                rows.add(m("type", kind[0], "count", count, "title", last == null ? null : last.get("title"),
                        "context", last == null ? "暂无消息" : last.get("context"), "createTime", last == null ? null : last.get("createTime")));
            }
            return ok(m("homepageInfoList", rows, "messageList", List.of(), "total", unread));
        });
        s.route("POST", "system/notice/queryMessageByType", r -> {
            List<String> types = strList(r.body.get("typeList"));
            Map<String, Object> data = pageData(r, "messageList", messages(r, types));
            data.put("homepageInfoList", List.of());
            return ok(data);
        });
        s.route("POST", "system/notice/changeMessageStatus", r -> {
            List<String> ids = r.body.containsKey("noticeIdList") ? strList(r.body.get("noticeIdList")) : null;
            for (Map<String, Object> x : messages(r, strList(r.body.get("typeList"))))
                if (ids == null || ids.contains(x.get("id"))) x.put("status", "1");
            if (ids != null) for (String id : ids) {   // ids may come without a typeList
                Map<String, Object> x = r.db.get("messages", id);
                if (x != null && visible(r, x)) x.put("status", "1");
            }
            return ok();
        });
        s.route("POST", "system/helpCenter/isLatestAppVersion", r -> {
            Map<String, Object> latest = null;
            for (Map<String, Object> v : r.db.all("appVersions"))
                if (latest == null || (Integer) v.get("versionNumber") > (Integer) latest.get("versionNumber")) latest = v;
            return ok(copy(latest));
        });
        // publishing a release (the admin side): multipart fields versionName, versionNumber, content, isForced + the APK as "file"
        s.route("POST", "system/helpCenter/addAppVersion", r -> {
            Integer number = toInt(r.part("versionNumber"));
            if (number == null) throw biz("版本号不能为空");
            List<String> apk = r.files("file");
            if (apk.isEmpty()) throw biz("安装包不能为空");
            r.db.put("appVersions", m("versionName", r.part("versionName"), "versionNumber", number, "content", r.part("content"),
                    "attachment", apk.get(0), "isForced", "1".equals(r.part("isForced")) ? "1" : "0"));
            return ok();
        });

        // ---------------------------------------------------------------- dashboards (§4.8)
        s.route("POST", "business/app/orderOverview", r -> {
            int inProcess = 0, abnormal = 0;
            for (Map<String, Object> o : r.db.all("orders")) {
                int st = (Integer) o.get("status");
                if (OrderApi.OPEN_WORK.contains(st)) inProcess++;
                if (st == 8 || (st == 0 && "8".equals(o.get("comment"))) || Boolean.TRUE.equals(o.get("timeout"))) abnormal++;
            }
            String t = today(), y = daysFrom(t, -1).substring(0, 10), mon = t.substring(0, 7), lastMon = lastMonth(t);
            return ok(m("inProcessOrderNum", inProcess, "abnormalOrderNum", abnormal,
                    "todayOrderAdd", stat(countOrders(r.db, "createTime", t), countOrders(r.db, "createTime", y)),
                    "todayOrderFinish", stat(countOrders(r.db, "endTime", t), countOrders(r.db, "endTime", y)),
                    "currentMonthOrderAdd", stat(countOrders(r.db, "createTime", mon), countOrders(r.db, "createTime", lastMon)),
                    "currentMonthOrderFinish", stat(countOrders(r.db, "endTime", mon), countOrders(r.db, "endTime", lastMon))));
        });
        s.route("POST", "inspection/app/inspectionOverview", r -> {
            String t = today(), from = r.i("status", 1) == 2 ? t.substring(0, 8) + "01" : t, to = t;
            int done = 0, pending = 0, executing = 0, overdue = 0, parkDone = 0, parkPending = 0;
            String nowS = now();
            for (Map<String, Object> task : r.db.all("tasks")) {
                String st = ((String) task.get("startTime")).substring(0, 10);
                if (st.compareTo(from) < 0 || st.compareTo(to) > 0) continue;
                int status = (Integer) task.get("status");
                if (status == 0) done++; else if (status == 1) pending++; else executing++;
                if (status != 0 && nowS.compareTo((String) task.get("endTime")) > 0) overdue++;
                for (Map<String, Object> tg : InspectApi.targets(r.db, (String) task.get("id"))) {
                    if (Integer.valueOf(0).equals(tg.get("status"))) parkDone++; else parkPending++;
                }
            }
            return ok(m("completedTaskNum", done, "pendingTaskNum", pending, "executingTaskNum", executing, "overdueTaskNum", overdue,
                    "completedParkingLotNum", parkDone, "pendingParkingLotNum", parkPending));
        });
        s.route("POST", "material/app/maintenanceOverview", r -> {
            String t = today(), mon = t.substring(0, 7), lastMon = lastMonth(t);
            return ok(m("todayInNumber", countItems(r.db, "inboundTime", t), "todayOutNumber", countItems(r.db, "outboundTime", t),
                    "thisMonthIn", stat(countItems(r.db, "inboundTime", mon), countItems(r.db, "inboundTime", lastMon)),
                    "thisMonthOut", stat(countItems(r.db, "outboundTime", mon), countItems(r.db, "outboundTime", lastMon))));
        });
        s.route("POST", "material/maintenance/inbound/queryMaintenanceInboundStatistics", r -> {
            int wait = 0, ing = 0, unOut = 0, good = 0, bad = 0;
            for (Map<String, Object> it : r.db.all("repairItems")) {
                String st = (String) it.get("status");
                if (st.equals("0")) wait++;
                if (st.equals("1")) ing++;
                if ((st.equals("2") || st.equals("3")) && it.get("outboundTime") == null) unOut++;
                if (st.equals("2")) good++;
                if (st.equals("3")) bad++;
            }
            return ok(m("unMaintenanceCount", wait, "inMaintenanceCount", ing, "unOutboundCount", unOut, "yieldRate", rate(good, good + bad)));
        });
        s.route("POST", "material/maintenance/statistics/app/queryMaintenanceMaterialStatistics", r -> {
            int ing = 0, good = 0, bad = 0;
            for (Map<String, Object> it : r.db.all("repairItems")) {
                if (!r.uid().equals(it.get("maintenanceEngineerId"))) continue;
                String st = (String) it.get("status");
                if (st.equals("1")) ing++;
                if (st.equals("2")) good++;
                if (st.equals("3")) bad++;
            }
            return ok(m("inProgressCount", ing, "count", good, "repairRate", rate(good, good + bad)));
        });
        s.route("POST", "material/maintenance/statistics/app/queryMaintenanceStatistics", r -> {
            int ing = 0, done = 0, all = 0;
            for (Map<String, Object> ro : r.db.all("repairOrders")) {
                if (!r.uid().equals(ro.get("maintenanceEngineerId"))) continue;
                all++;
                if ("0".equals(ro.get("status"))) ing++; else done++;
            }
            return ok(m("inProgressCount", ing, "completeCount", done, "count", all));
        });
    }

    // ------------------------------------------------------------------------------------ helpers

    static Map<String, Object> member(Db d, String uid) {
        for (Map<String, Object> mem : d.all("members")) if (uid.equals(mem.get("userId"))) return mem;
        return null;
    }

    static String teamOf(Db d, String uid) {
        Map<String, Object> mem = member(d, uid);
        return mem == null ? null : (String) mem.get("teamId");
    }

    private static String fullDeptName(Db d, String deptId) {
        List<String> path = new ArrayList<>();
        if (!deptPath(d.depts, deptId, path)) return null;
        return String.join("/", path);
    }

    @SuppressWarnings("unchecked")
    private static boolean deptPath(List<Map<String, Object>> nodes, String id, List<String> path) {
        for (Map<String, Object> n : nodes) {
            path.add((String) n.get("label"));
            if (n.get("id").equals(id) || deptPath((List<Map<String, Object>>) n.get("children"), id, path)) return true;
            path.remove(path.size() - 1);
        }
        return false;
    }

    /** RuoYi TableDataInfo: top-level rows + total, paged by pageNum/pageSize. */
    private static Map<String, Object> rows(BackendServer.Req r, List<Map<String, Object>> rows) {
        Map<String, Object> pd = pageData(r, "rows", rows), o = ok();
        o.put("rows", pd.get("rows"));
        o.put("total", pd.get("total"));
        return o;
    }

    static boolean visible(BackendServer.Req r, Map<String, Object> x) { return x.get("userId") == null || r.uid().equals(x.get("userId")); }

    /** My messages of these types, newest first. */
    private static List<Map<String, Object>> messages(BackendServer.Req r, List<String> types) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : r.db.all("messages"))
            if (visible(r, x) && (types.isEmpty() || types.contains(x.get("type")))) out.add(0, x);
        out.sort((a, b) -> ((String) b.get("createTime")).compareTo((String) a.get("createTime")));
        return out;
    }

    /** Adds a message for one user (null = everyone). remark is stored as a JSON string. */
    static void message(Db d, String userId, String type, String title, String context, Map<String, Object> remark) {
        d.put("messages", m("type", type, "title", title, "context", context, "createTime", now(), "status", "0", "userId", userId,
                "remark", remark == null ? null : GSON.toJson(remark)));
    }

    private static int countOrders(Db d, String field, String prefix) {
        int n = 0;
        for (Map<String, Object> o : d.all("orders")) { String v = (String) o.get(field); if (v != null && v.startsWith(prefix)) n++; }
        return n;
    }

    private static int countItems(Db d, String field, String prefix) {
        int n = 0;
        for (Map<String, Object> o : d.all("repairItems")) { String v = (String) o.get(field); if (v != null && v.startsWith(prefix)) n++; }
        return n;
    }

    private static String lastMonth(String day) {
        Calendar c = Calendar.getInstance();
        c.setTime(Objects.requireNonNull(parse(day.substring(0, 7) + "-01")));
        c.add(Calendar.MONTH, -1);
        return fmt(c.getTime()).substring(0, 7);
    }

    private static Map<String, Object> stat(int cur, int prev) {
        String g = prev == 0 ? (cur > 0 ? "100%" : "0%") : Math.round((cur - prev) * 100.0 / prev) + "%";
        return m("number", cur, "growthRate", g);
    }

    private static String rate(int part, int whole) { return whole == 0 ? "0%" : Math.round(part * 100.0 / whole) + "%"; }
}
