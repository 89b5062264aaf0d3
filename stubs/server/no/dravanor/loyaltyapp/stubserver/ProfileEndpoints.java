/*
 * Stand-in server endpoints of the profile area: the member's own changes (PUT members/me) are checked
 * against the member schema before IdentityEndpoints stores them: a phone number that another member
 * uses or a malformed e-mail address is refused with 422 and the field's error, a list value that the
 * schema does not offer with 400. A registration (POST members) with an e-mail address that a member
 * uses is refused with 422 naming both the identifier and the profile property. Schema and members are
 * those of seed/identity.json.
 */
package no.dravanor.loyaltyapp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class ProfileEndpoints implements StubServer.Endpoints {
    private static JsonObject schema;

    /** The member schema the server serves now; a test may change the choices it offers. */
    public static JsonObject schema() {
        return schema;
    }

    @Override
    public void register(StubServer server, JsonObject all) {
        schema = all.getAsJsonObject("identity").getAsJsonObject("schema");
        server.on("PUT", "^.+/members/me$", ProfileEndpoints::updateMe);
        server.on("POST", "^.+/members$", ProfileEndpoints::create);
    }

    private static StubServer.Response create(StubServer.Request request) {
        JsonObject properties = request.json().getAsJsonObject("properties");
        JsonElement email = properties == null ? null : properties.get("email");
        if (email == null || email.isJsonNull() || IdentityEndpoints.find("email", email.getAsString()) == null) {
            return IdentityEndpoints.create(request);
        }
        JsonObject identifier = new JsonObject();
        identifier.addProperty("error_type", "duplicated_member");
        JsonArray identifierErrors = new JsonArray();
        identifierErrors.add(identifier);
        JsonObject property = new JsonObject();
        property.addProperty("property", "email");
        property.addProperty("error", "duplicated_email");
        JsonArray propertyErrors = new JsonArray();
        propertyErrors.add(property);
        JsonObject fields = new JsonObject();
        fields.add("email", propertyErrors);
        JsonObject errors = new JsonObject();
        errors.add("email", identifierErrors);
        errors.add("properties", fields);
        JsonObject refusal = new JsonObject();
        refusal.add("errors", errors);
        return StubServer.Response.json(422, refusal);
    }

    private static StubServer.Response updateMe(StubServer.Request request) {
        JsonObject member = IdentityEndpoints.caller(request);
        JsonObject body = request.json();
        JsonObject properties = body.has("properties") && body.get("properties").isJsonObject()
                ? body.getAsJsonObject("properties") : new JsonObject();
        JsonObject offered = schema.getAsJsonObject("properties");
        for (Map.Entry<String, JsonElement> e : properties.entrySet()) {
            JsonObject property = offered.getAsJsonObject(e.getKey());
            JsonElement value = e.getValue();
            if (member != null && property != null && value.isJsonArray() && property.has("items")
                    && property.getAsJsonObject("items").has("enum")) {
                JsonArray choices = property.getAsJsonObject("items").getAsJsonArray("enum");
                for (JsonElement choice : value.getAsJsonArray()) {
                    if (!choices.contains(choice)) {
                        return StubServer.Response.error(400, e.getKey() + ": " + choice.getAsString() + " is no choice");
                    }
                }
            }
        }
        if (member != null && properties.has("msisdn") && !properties.get("msisdn").isJsonNull()) {
            JsonObject other = IdentityEndpoints.find("msisdn", properties.get("msisdn").getAsString());
            if (other != null && other != member) {
                JsonArray errors = new JsonArray();
                JsonObject error = new JsonObject();
                error.addProperty("error_type", "duplicated_member");
                errors.add(error);
                JsonObject fields = new JsonObject();
                fields.add("msisdn", errors);
                JsonObject refusal = new JsonObject();
                refusal.add("errors", fields);
                return StubServer.Response.json(422, refusal);
            }
        }
        if (member != null && properties.has("email") && !properties.get("email").isJsonNull()
                && !properties.get("email").getAsString().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            JsonObject error = new JsonObject();
            error.addProperty("property", "email");
            error.addProperty("error", "invalid_email");
            JsonArray errors = new JsonArray();
            errors.add(error);
            JsonObject fields = new JsonObject();
            fields.add("email", errors);
            JsonObject refused = new JsonObject();
            refused.add("properties", fields);
            JsonObject refusal = new JsonObject();
            refusal.add("errors", refused);
            return StubServer.Response.json(422, refusal);
        }
        return IdentityEndpoints.updateMe(request);
    }
}
