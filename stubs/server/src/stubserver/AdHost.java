// Stand-in for the app's back-end servers (not the real server): the advert host (api.example, over https).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

/** findAdvertList.do: the adverts of each position for the posted appType, unwrapped as the ad loader reads them; the pictures. */
final class AdHost implements BackendServer.HostHandler {
    private final Store store;
    private final Assets assets;

    AdHost(Store store, Assets assets) {
        this.store = store;
        this.assets = assets;
    }

    @Override
    public void handle(Call c) throws IOException {
        if (!c.path.equals("gwapp/app/advert/findAdvertList.do")) {
            Assets.Asset asset = assets.get(c.path);
            if (asset == null) c.sendText(404, "Not found: /" + c.path);
            else assets.serve(c, asset);
            return;
        }
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, JsonElement> position : store.data.getAsJsonObject("gwAdverts").entrySet()) {
            JsonArray ads = new JsonArray();
            for (JsonElement ad : position.getValue().getAsJsonArray()) {
                if (Json.str(ad.getAsJsonObject(), "appType").equals(c.param("appType"))) {
                    ads.add(ad);
                }
            }
            answer.add(position.getKey(), ads);
        }
        c.sendJson(200, answer);
    }
}
