// Backend stand-in: the plain H5 pages the app's WebView loads (privacy policy / user agreement and
// notice detail).
package stubserver;

import java.util.Map;

final class Pages {
    private Pages() { }

    static String page(BackendServer s, String path, Map<String, String> q) {
        if (path.endsWith("/resource/privacy/h5")) {
            boolean agreement = "0".equals(q.get("privacy"));   // privacy=0 用户协议, 1 隐私政策 (the login links)
            String title = agreement ? "用户协议" : "隐私政策";
            return html(title, agreement
                    ? "<p>欢迎使用运维助手。使用本应用即表示您同意遵守本协议：账号仅限本人使用，工单与巡检数据仅用于运维工作。</p>"
                    : "<p>我们仅收集完成运维工作所需的信息：账号、位置（签到与导航）、相机与相册（现场照片）及推送标识。数据不会提供给第三方。</p>");
        }
        Map<String, Object> msg;
        synchronized (s) { msg = s.db.get("messages", q.get("noticeId")); }
        if (msg == null) return html("公告", "<p>公告不存在或已删除。</p>");
        return html(String.valueOf(msg.get("title")), "<p style=\"color:#999\">" + esc(String.valueOf(msg.get("createTime"))) + "</p>"
                + "<div>" + msg.get("context") + "</div>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body style=\"font-family:sans-serif;padding:16px\"><h2>" + esc(title) + "</h2>"
                + body + "</body></html>";
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }
}
