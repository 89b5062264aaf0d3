/*
 * Stand-in server endpoints for the articles (components/articles): the categories of one menu item in the
 * loyalty form (GET /mobile/categories?menuItem=, header X-Api-Key, optional bearer token), each article's url
 * made absolute on this server, and the article files themselves (web pages, PDFs, event-calendar files).
 * A wrong or missing key gives 401, an expired bearer token 460, an unknown file 404.
 */
package no.dravanor.loyaltyapp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ArticlesEndpoints implements StubServer.Endpoints {

    @Override
    public void register(final StubServer server, JsonObject seed) {
        JsonObject articles = seed.getAsJsonObject("articles");
        final String apiKey = articles.get("apiKey").getAsString();
        final JsonObject menus = articles.getAsJsonObject("menus");
        final JsonObject files = articles.getAsJsonObject("files");

        server.on("GET", ".*/mobile/categories", request -> {
            if (!apiKey.equals(request.header("X-Api-Key"))) return StubServer.Response.error(401, "Invalid api key");
            int status = tokenStatus(server, request);
            if (status != 200) return StubServer.Response.error(status, "Invalid session");
            String menuItem = request.query.get("menuItem");
            JsonArray items = new JsonArray();
            if (menuItem != null && menus.has(menuItem)) {
                for (JsonElement category : menus.getAsJsonArray(menuItem)) {
                    items.add(category(server.baseUrl(), category.getAsJsonObject()));
                }
            }
            JsonObject body = new JsonObject();
            body.add("items", items);
            return StubServer.Response.ok(body);
        });
        server.on("GET", ".*(/articles/(pages|files|event-calendar)/[^/]+)", request -> {
            String path = request.match.group(1);
            return files.has(path) ? new StubServer.Response(200, files.get(path).getAsString())
                    : StubServer.Response.error(404, "No file " + path);
        });
    }

    /** A category as the app reads it: the seeded one with each article's path turned into a url here. */
    private static JsonObject category(String baseUrl, JsonObject seeded) {
        JsonObject category = seeded.deepCopy();
        for (JsonElement element : category.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            article.addProperty("url", baseUrl + article.remove("path").getAsString());
        }
        return category;
    }

    /** Guests (no Authorization header) may read the categories; a member's token must be valid (460 once expired). */
    private static int tokenStatus(StubServer server, StubServer.Request request) {
        return request.header("Authorization") == null ? 200 : server.tokenStatus(request);
    }
}
