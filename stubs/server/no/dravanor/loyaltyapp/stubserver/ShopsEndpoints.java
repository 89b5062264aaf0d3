/*
 * Stand-in server endpoints for the shop list (components/shops): the store list in the loyalty form
 * (GET /mobile/stores, header X-Api-Key), the scraper form (GET /api/shops?api_key=) and the scraper-loyalty
 * form (GET /mobile/shop, header X-Api-Key), built from the seeded stores; a wrong or missing key gives 401.
 */
package no.dravanor.loyaltyapp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ShopsEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server, JsonObject seed) {
        JsonObject shops = seed.getAsJsonObject("shops");
        final String apiKey = shops.get("apiKey").getAsString();
        final JsonArray stores = shops.getAsJsonArray("stores");

        server.on("GET", ".*/mobile/stores", request -> {
            if (!apiKey.equals(request.header("X-Api-Key"))) return StubServer.Response.error(401, "Invalid api key");
            JsonObject body = new JsonObject();
            body.add("items", stores.deepCopy());
            return StubServer.Response.ok(body);
        });
        server.on("GET", ".*/api/shops", request -> apiKey.equals(request.query.get("api_key"))
                ? StubServer.Response.ok(scraperShops(stores)) : StubServer.Response.error(401, "Invalid api key"));
        server.on("GET", ".*/mobile/shop", request -> apiKey.equals(request.header("X-Api-Key"))
                ? StubServer.Response.ok(scraperShops(stores)) : StubServer.Response.error(401, "Invalid api key"));
    }

    /** The scraper form: {"shops": [...]}, the phone as contact_number and the address first among the locations. */
    private static JsonObject scraperShops(JsonArray stores) {
        JsonArray shops = new JsonArray();
        for (JsonElement element : stores) {
            JsonObject store = element.getAsJsonObject();
            JsonObject shop = new JsonObject();
            for (String key : new String[] {"id", "name", "email", "url", "external_url", "orgNum"}) {
                if (store.has(key)) shop.add(key, store.get(key));
            }
            if (store.has("phone")) shop.add("contact_number", store.get("phone"));
            JsonArray locations = new JsonArray();
            if (store.has("address")) locations.add(store.get("address"));
            if (store.has("locations")) locations.addAll(store.getAsJsonArray("locations"));
            shop.add("locations", locations);
            shops.add(shop);
        }
        JsonObject body = new JsonObject();
        body.add("shops", shops);
        return body;
    }
}
