/*
 * Stand-in server endpoints of the program's start: the version check (GET mobile/app-version/android/{version})
 * and the club's home page (GET {club}/mobile/home). Releases and texts come from seed/app.json.
 */
package no.dravanor.loyaltyapp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppEndpoints implements StubServer.Endpoints {

    /** Published releases, oldest first; a forced one makes every older version update first. */
    private static final List<JsonObject> releases = new CopyOnWriteArrayList<>();

    /** Publishes a new release, as the store side would. */
    public static void release(String version, boolean forced) {
        JsonObject release = new JsonObject();
        release.addProperty("version", version);
        release.addProperty("forced", forced);
        releases.add(release);
    }

    @Override
    public void register(StubServer server, JsonObject seed) {
        JsonObject app = seed.getAsJsonObject("app");
        releases.clear();
        for (JsonElement release : app.getAsJsonArray("releases")) {
            releases.add(release.getAsJsonObject());
        }
        server.on("GET", "^.+/mobile/app-version/android/([^/]+)$", request -> checkVersion(app, request));
        server.on("GET", "^.+/([^/]+)/mobile/home$", request -> homePage(app, request));
    }

    private static StubServer.Response checkVersion(JsonObject app, StubServer.Request request) {
        if (!"android".equals(request.header("X-Product-Name"))) {
            return StubServer.Response.error(422, "X-Product-Name must be android");
        }
        if (!app.get("vcsApiKey").getAsString().equals(request.header("X-Api-Key"))) {
            return StubServer.Response.error(401, "Unknown api key");
        }
        String version = request.match.group(1);
        String latest = version;
        boolean forced = false;
        for (JsonObject release : releases) {
            String released = release.get("version").getAsString();
            if (compare(released, version) > 0) {
                forced |= release.get("forced").getAsBoolean();
                if (compare(released, latest) > 0) {
                    latest = released;
                }
            }
        }
        String status = latest.equals(version) ? "none" : forced ? "forced" : "optional";
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.addProperty("activeUpdate", !"none".equals(status));
        data.addProperty("version", latest);
        if (!"none".equals(status)) {
            JsonObject texts = texts(app, request.header("X-Language")).getAsJsonObject(status);
            data.addProperty("url", app.get("storeUrl").getAsString());
            data.addProperty("title", texts.get("title").getAsString());
            data.addProperty("content", String.format(texts.get("content").getAsString(), latest));
            data.addProperty("ok", texts.get("ok").getAsString());
            data.addProperty("cancel", texts.get("cancel").getAsString());
        }
        JsonObject body = new JsonObject();
        body.addProperty("update", !"none".equals(status));
        body.add("data", data);
        return StubServer.Response.ok(body);
    }

    private static JsonObject texts(JsonObject app, String language) {
        JsonObject texts = app.getAsJsonObject("texts");
        return texts.has(String.valueOf(language)) ? texts.getAsJsonObject(language) : texts.getAsJsonObject("en");
    }

    /** Compares dotted version numbers part by part ("1.10.0" is newer than "1.9.2"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /** The club's home page: its name, a phone and a mail link, and links into the app's screens. */
    private static StubServer.Response homePage(JsonObject app, StubServer.Request request) {
        String club = request.match.group(1);
        JsonObject home = app.getAsJsonObject("home").getAsJsonObject(club);
        if (home == null) {
            return StubServer.Response.error(404, "No home page for " + club);
        }
        StringBuilder html = new StringBuilder("<html><head><title>").append(home.get("title").getAsString())
                .append("</title></head><body><h1>").append(home.get("title").getAsString()).append("</h1>")
                .append("<a href=\"tel:").append(home.get("phone").getAsString()).append("\">")
                .append(home.get("phone").getAsString()).append("</a> ")
                .append("<a href=\"mailto:").append(home.get("email").getAsString()).append("\">")
                .append(home.get("email").getAsString()).append("</a><ul>");
        JsonArray links = home.getAsJsonArray("links");
        for (JsonElement element : links) {
            JsonObject link = element.getAsJsonObject();
            html.append("<li><a href=\"https://").append(club).append(".deeplinks.example/")
                    .append(link.get("path").getAsString()).append("\">").append(link.get("text").getAsString())
                    .append("</a></li>");
        }
        return new StubServer.Response(200, html.append("</ul></body></html>").toString());
    }
}
