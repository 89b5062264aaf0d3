/*
 * Stand-in server endpoints for the shop list (components/shops): the store list in the loyalty form
 * (GET /mobile/stores, header X-Api-Key), built from the seeded stores; a wrong or missing key gives 401.
 */
package no.dravanor.loyaltyapp.stubserver;

import com.google.gson.JsonArray;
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
    }
}
