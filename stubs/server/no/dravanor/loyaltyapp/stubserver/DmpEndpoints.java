/*
 * Stand-in server endpoint of the event tracker (DMP collector): POST api/1.0/mobile/events takes a bulk of events
 * from a customer whose public token (X-Customer-Public-Token) is in seed/dmp.json, and records them.
 */
package no.dravanor.loyaltyapp.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DmpEndpoints implements StubServer.Endpoints {

    /** Every event the collector took, oldest first, each with its "customer" token added. */
    private static final List<JsonObject> events = new CopyOnWriteArrayList<>();

    /** Customer tokens the collector accepts. */
    private static final List<String> tokens = new CopyOnWriteArrayList<>();

    public static List<JsonObject> events() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /** Stops accepting a customer's token, as the collector's side would. */
    public static void revoke(String token) {
        tokens.remove(token);
    }

    @Override
    public void register(StubServer server, JsonObject seed) {
        tokens.clear();
        for (JsonElement token : seed.getAsJsonObject("dmp").getAsJsonArray("customerPublicTokens")) {
            tokens.add(token.getAsString());
        }
        events.clear();
        server.on("POST", "^(/.*)?/api/1\\.0/mobile/events$", DmpEndpoints::postEvents);
    }

    private static StubServer.Response postEvents(StubServer.Request request) {
        String token = request.header("X-Customer-Public-Token");
        if (token == null || !tokens.contains(token)) {
            return StubServer.Response.error(401, "Unknown customer token");
        }
        JsonElement bulk = request.json().get("bulk");
        if (bulk == null || !bulk.isJsonArray() || bulk.getAsJsonArray().size() == 0) {
            return StubServer.Response.error(422, "bulk must be a non-empty list of events");
        }
        List<JsonObject> taken = new ArrayList<>();
        for (JsonElement element : bulk.getAsJsonArray()) {
            JsonObject event = element.isJsonObject() ? element.getAsJsonObject() : null;
            if (event == null || !event.has("event_type") || !event.has("created_at")
                    || !event.has("properties") || !event.get("properties").isJsonObject()) {
                return StubServer.Response.error(422, "each event needs event_type, created_at and properties");
            }
            JsonObject recorded = event.deepCopy();
            recorded.addProperty("customer", token);
            taken.add(recorded);
        }
        events.addAll(taken);
        JsonObject reply = new JsonObject();
        reply.addProperty("accepted", taken.size());
        return StubServer.Response.json(201, reply);
    }
}
