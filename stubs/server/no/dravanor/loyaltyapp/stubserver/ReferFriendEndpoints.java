/*
 * Stand-in server endpoints for refer a friend: the member's campaign (GET mobile/raf-campaign: texts, consent
 * text and the stamp card of friends recruited) and the member's invitation link (GET mobile/raf-campaign/link).
 * The member comes from the bearer token (identity's stand-in): missing or unknown token 401, expired token 460,
 * no running campaign or a member outside it 404.
 */
package no.dravanor.loyaltyapp.stubserver;

import com.google.gson.JsonObject;

public final class ReferFriendEndpoints implements StubServer.Endpoints {

    private static JsonObject seed;

    /** The club ends its campaign, as the back office would: from now on there is none (404). */
    public static void endCampaign() {
        seed.remove("campaign");
    }

    @Override
    public void register(StubServer server, JsonObject allSeeds) {
        seed = allSeeds.getAsJsonObject("referfriend");
        server.on("GET", "^.*/mobile/raf-campaign$", request -> reply(server, request, false));
        server.on("GET", "^.*/mobile/raf-campaign/link$", request -> reply(server, request, true));
    }

    private static StubServer.Response reply(StubServer server, StubServer.Request request, boolean link) {
        if (!"android".equals(request.header("X-Product-Name"))) {
            return StubServer.Response.error(422, "X-Product-Name must be android");
        }
        if (!seed.get("apiKey").getAsString().equals(request.header("X-Api-Key"))) {
            return StubServer.Response.error(401, "Unknown api key");
        }
        int status = server.tokenStatus(request);
        JsonObject caller = IdentityEndpoints.caller(request);
        if (status != 200 || caller == null) {
            return StubServer.Response.error(status == 200 ? 401 : status, "Member not authorized");
        }
        JsonObject campaign = seed.getAsJsonObject("campaign");
        JsonObject member = seed.getAsJsonObject("members").getAsJsonObject(caller.get("id").getAsString());
        if (campaign == null || member == null) {
            return StubServer.Response.error(404, "No campaign for this member");
        }
        JsonObject body = new JsonObject();
        if (link) {
            body.addProperty("link", seed.get("linkBase").getAsString() + member.get("code").getAsString());
            body.addProperty("expirationDate", campaign.get("endDate").getAsString());
            return StubServer.Response.ok(body);
        }
        int stamps = seed.get("stamps").getAsInt();
        JsonObject stampCard = new JsonObject();
        stampCard.addProperty("max", stamps);
        stampCard.addProperty("count", Math.min(member.getAsJsonArray("recruited").size(), stamps));
        stampCard.addProperty("date", campaign.get("endDate").getAsString());
        body.add("campaign", campaign);
        body.add("stampCard", stampCard);
        body.add("textbox", seed.getAsJsonObject("textbox"));
        return StubServer.Response.ok(body);
    }
}
