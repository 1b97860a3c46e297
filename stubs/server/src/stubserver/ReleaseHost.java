// Stand-in for the app's back-end servers (not the real server): the release host (apprelease.example, app.example).
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;

/** Update check (unwrapped UpdateInfoModel), the update package, the privacy pages and the download page. */
final class ReleaseHost implements BackendServer.HostHandler {
    private final Store store;
    private final Assets assets;

    ReleaseHost(Store store, Assets assets) {
        this.store = store;
        this.assets = assets;
    }

    @Override
    public void handle(Call c) throws IOException {
        JsonObject update = store.data.getAsJsonObject("update");
        switch (c.path) {
            case "release/version/release/featchInfo.do":
                c.sendJson(200, updateInfo(c, update));
                return;
            case "privacyPolicy.html":
            case "app/hszx/privacyPolicy.html":
            case "app/employee/privacyPolicy.html":
                assets.serve(c, assets.get("web/privacyPolicy.html"));
                return;
            case "index_phone.html":
                assets.serve(c, assets.get("web/index_phone.html"));
                return;
            default:
                if (c.path.equals("release/download/" + Json.str(update, "apkName"))) {
                    assets.serve(c, assets.get(Assets.APK));
                } else {
                    c.sendText(404, "Not found: /" + c.path);
                }
        }
    }

    /** ?platform_type=Android_...: the current release; other platforms get success=false. */
    private JsonObject updateInfo(Call c, JsonObject update) {
        JsonObject info = new JsonObject();
        boolean android = c.param("platform_type").startsWith("Android");
        info.addProperty("success", android);
        info.addProperty("errSerious", false);
        info.addProperty("newSessionId", "");
        if (android) {
            JsonObject body = Json.pick(update, "versionNo", "releaseDesc", "isForceRelease");
            body.addProperty("filePacket", "{base}/release/download/" + Json.str(update, "apkName"));
            info.add("body", body);
        }
        return info;
    }
}
