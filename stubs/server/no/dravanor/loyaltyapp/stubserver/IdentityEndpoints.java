/*
 * Stand-in server endpoints of the identity area (members API and schema translations): logging in with a
 * password or a one-time code (POST members/oauth/token, password and refresh grants), member lookup, one-time
 * codes, password reset, magic link, the member's profile (members/me), registration, phone verification, the
 * member schema, translations and terms. Members, schema and texts come from seed/identity.json.
 */
package no.dravanor.loyaltyapp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IdentityEndpoints implements StubServer.Endpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final List<JsonObject> members = new CopyOnWriteArrayList<>();
    /** Codes that were sent: "otp:<msisdn|email>", "registration:<msisdn>", "reset:<email>", "verify:<msisdn>". */
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Map<String, Integer> refreshTokens = new ConcurrentHashMap<>();
    private static final Map<String, Integer> accessTokenOwners = new ConcurrentHashMap<>();
    private static StubServer server;
    private static JsonObject seed;
    private static int nextId;

    /** The code last sent to this phone number or address (what the member reads in the SMS or e-mail), or null. */
    public static String sentCode(String kind, String to) {
        return codes.get(kind + ":" + to);
    }

    /** The member stored under this id, as the server holds it now, or null. */
    public static JsonObject member(int id) {
        for (JsonObject member : members) {
            if (member.get("id").getAsInt() == id) {
                return member;
            }
        }
        return null;
    }

    /** Lets every access token issued so far run out, as time would. */
    public static void expireAccessTokens() {
        for (String token : accessTokenOwners.keySet()) {
            server.accessTokens.put(token, System.currentTimeMillis() - 1);
        }
    }

    @Override
    public void register(StubServer server, JsonObject all) {
        IdentityEndpoints.server = server;
        seed = all.getAsJsonObject("identity");
        members.clear();
        codes.clear();
        refreshTokens.clear();
        accessTokenOwners.clear();
        nextId = 1000;
        for (JsonElement member : seed.getAsJsonArray("members")) {
            members.add(member.getAsJsonObject().deepCopy());
        }
        server.on("POST", "^.+/members/oauth/token$", IdentityEndpoints::token);
        server.on("GET", "^.+/members/by_(msisdn|email)/([^/]+)/public_info$", IdentityEndpoints::publicInfo);
        server.on("POST", "^.+/members/by_(msisdn|email)/([^/]+)/send_one_time_password$", r -> sendCode(r, "otp"));
        server.on("POST", "^.+/members/by_(msisdn)/([^/]+)/send_registration_password$", r -> sendCode(r, "registration"));
        server.on("POST", "^.+/members/by_(email)/([^/]+)/send_password_reset_token$", r -> sendCode(r, "reset"));
        server.on("GET", "^.+/members/me$", IdentityEndpoints::me);
        server.on("DELETE", "^.+/members/me$", IdentityEndpoints::deleteMe);
        server.on("PUT", "^.+/members/channels/msisdn/([^/]+)/send_verification$", IdentityEndpoints::sendVerification);
        server.on("PUT", "^.+/members/channels/msisdn/([^/]+)/verify$", IdentityEndpoints::verify);
        server.on("GET", "^.+/member_schema$", r -> StubServer.Response.ok(seed.get("schema")));
        server.on("GET", "^.+/translations$", IdentityEndpoints::translations);
        server.on("GET", "^.+/terms_translations$", IdentityEndpoints::terms);
    }

    static JsonObject find(String kind, String value) {
        for (JsonObject member : members) {
            JsonElement field = member.get(kind);
            if (field != null && !field.isJsonNull() && field.getAsString().equalsIgnoreCase(value)) {
                return member;
            }
        }
        return null;
    }

    private static boolean validIdentifier(String kind, String value) {
        return kind.equals("email") ? value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : value.matches("\\d{8,15}");
    }

    private static StubServer.Response errors(int status, String field, String type) {
        JsonObject item = new JsonObject();
        item.addProperty("error_type", type);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject fields = new JsonObject();
        fields.add(field, list);
        JsonObject body = new JsonObject();
        body.add("errors", fields);
        return StubServer.Response.json(status, body);
    }

    private static StubServer.Response token(StubServer.Request request) {
        if (!seed.get("clientAuthorization").getAsString().equals(request.header("X-Client-Authorization"))) {
            return StubServer.Response.error(401, "invalid_client");
        }
        JsonObject body = request.json();
        String grant = body.has("grant_type") ? body.get("grant_type").getAsString() : "";
        JsonObject member = null;
        if (grant.equals("refresh_token")) {
            Integer owner = refreshTokens.remove(body.get("refresh_token").getAsString());
            member = owner == null ? null : member(owner);
        } else if (grant.equals("password")) {
            String kind = body.get("identifier_type").getAsString();
            String identifier = body.get("identifier").getAsString();
            String password = body.get("password").getAsString();
            JsonObject candidate = find(kind, identifier);
            JsonElement stored = candidate == null ? null : candidate.get("password");
            boolean passwordMatches = stored != null && !stored.isJsonNull() && stored.getAsString().equals(password);
            // A one-time code (SMS code or magic link) is good for one login.
            boolean codeMatches = candidate != null && password.equals(codes.get("otp:" + identifier));
            if (passwordMatches || codeMatches) {
                codes.remove("otp:" + identifier);
                member = candidate;
            }
        }
        if (member == null) {
            // A refused password or one-time code is 461, which the login flow takes as unauthorized.
            return StubServer.Response.error(grant.equals("password") ? 461 : 401, "invalid_grant");
        }
        return StubServer.Response.ok(issueTokens(member));
    }

    private static JsonObject issueTokens(JsonObject member) {
        int seconds = seed.get("accessTokenSeconds").getAsInt();
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        int id = member.get("id").getAsInt();
        server.accessTokens.put(access, System.currentTimeMillis() + seconds * 1000L);
        accessTokenOwners.put(access, id);
        refreshTokens.put(refresh, id);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", access);
        tokens.addProperty("token_type", "bearer");
        tokens.addProperty("expires_in", seconds);
        tokens.addProperty("refresh_token", refresh);
        tokens.addProperty("created_at", (int) (System.currentTimeMillis() / 1000));
        tokens.addProperty("resource_owner_id", id);
        return tokens;
    }

    private static StubServer.Response publicInfo(StubServer.Request request) {
        String kind = request.match.group(1);
        String value = request.match.group(2);
        if (!validIdentifier(kind, value)) {
            return errors(422, kind, "invalid");
        }
        JsonObject member = find(kind, value);
        JsonObject info = new JsonObject();
        info.addProperty("exists", member != null);
        info.addProperty("can_login", member != null && member.get("can_login").getAsBoolean());
        return StubServer.Response.ok(info);
    }

    private static StubServer.Response sendCode(StubServer.Request request, String kind) {
        String channel = request.match.group(1);
        String to = request.match.group(2);
        if (!validIdentifier(channel, to)) {
            return errors(422, channel, "invalid");
        }
        boolean known = find(channel, to) != null;
        if (kind.equals("registration") ? known : !known) {
            return kind.equals("registration") ? errors(422, channel, "duplicated_member")
                    : errors(404, channel, "member_not_found");
        }
        String code = kind.equals("reset") ? UUID.randomUUID().toString() : String.format("%04d", RANDOM.nextInt(10000));
        codes.put(kind + ":" + to, code);
        return new StubServer.Response(204, "");
    }

    public static JsonObject caller(StubServer.Request request) {
        String auth = request.header("Authorization");
        Integer id = auth == null ? null : accessTokenOwners.get(auth.replaceFirst("(?i)^Bearer\\s+", ""));
        return id == null ? null : member(id);
    }

    private static StubServer.Response me(StubServer.Request request) {
        int status = server.tokenStatus(request);
        JsonObject member = caller(request);
        if (status != 200 || member == null) {
            return StubServer.Response.error(status == 200 ? 401 : status, "unauthorized");
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", member.get("id").getAsInt());
        body.addProperty("person_id", member.get("person_id").getAsInt());
        body.addProperty("sms_status", member.get("sms_status").getAsString());
        body.add("properties", member.get("properties"));
        body.add("consents", member.get("consents"));
        return StubServer.Response.ok(body);
    }

    static StubServer.Response updateMe(StubServer.Request request) {
        int status = server.tokenStatus(request);
        JsonObject member = caller(request);
        if (status != 200 || member == null) {
            return StubServer.Response.error(status == 200 ? 401 : status, "unauthorized");
        }
        JsonObject body = request.json();
        for (String part : new String[]{"properties", "consents"}) {
            if (body.has(part) && body.get(part).isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject(part).entrySet()) {
                    JsonElement value = e.getValue();
                    if (part.equals("consents") && value.isJsonPrimitive()) {
                        // A consent is sent as its answer and kept with its status.
                        JsonObject consent = new JsonObject();
                        consent.add("status", value);
                        value = consent;
                    }
                    member.getAsJsonObject(part).add(e.getKey(), value);
                }
            }
        }
        JsonObject properties = member.getAsJsonObject("properties");
        if (properties.has("email")) {
            member.add("email", properties.get("email"));
        }
        if (properties.has("msisdn") && !properties.get("msisdn").equals(member.get("msisdn"))) {
            member.add("msisdn", properties.get("msisdn"));
            member.addProperty("sms_status", "unverified");
        }
        return new StubServer.Response(204, "");
    }

    private static StubServer.Response deleteMe(StubServer.Request request) {
        int status = server.tokenStatus(request);
        JsonObject member = caller(request);
        if (status != 200 || member == null) {
            return StubServer.Response.error(status == 200 ? 401 : status, "unauthorized");
        }
        members.remove(member);
        return new StubServer.Response(204, "");
    }

    static StubServer.Response create(StubServer.Request request) {
        JsonObject body = request.json();
        JsonObject properties = body.has("properties") ? body.getAsJsonObject("properties") : new JsonObject();
        String email = properties.has("email") ? properties.get("email").getAsString() : null;
        String msisdn = properties.has("msisdn") && !properties.get("msisdn").isJsonNull() ? properties.get("msisdn").getAsString() : null;
        if (msisdn != null && find("msisdn", msisdn) != null) {
            return errors(422, "msisdn", "duplicated_member");
        }
        if (email == null && msisdn == null) {
            return errors(422, "email", "invalid");
        }
        String registrationCode = body.has("registration_password") && !body.get("registration_password").isJsonNull()
                ? body.get("registration_password").getAsString() : null;
        if (email == null && (registrationCode == null || !registrationCode.equals(codes.get("registration:" + msisdn)))) {
            return errors(422, "registration_password", "invalid");
        }
        JsonObject member = new JsonObject();
        member.addProperty("id", ++nextId);
        member.addProperty("person_id", nextId + 5000);
        member.addProperty("email", email);
        member.addProperty("msisdn", msisdn);
        member.add("password", body.has("password") ? body.get("password") : null);
        member.addProperty("sms_status", msisdn != null && registrationCode != null ? "verified" : "unverified");
        member.addProperty("can_login", true);
        member.add("properties", properties);
        member.add("consents", body.has("consents") && body.get("consents").isJsonObject() ? body.get("consents") : new JsonObject());
        members.add(member);
        if (msisdn != null && registrationCode != null) {
            codes.remove("registration:" + msisdn);
            codes.put("otp:" + msisdn, registrationCode);
        }
        return new StubServer.Response(201, "");
    }

    private static StubServer.Response sendVerification(StubServer.Request request) {
        int status = server.tokenStatus(request);
        JsonObject member = caller(request);
        if (status != 200 || member == null) {
            return StubServer.Response.error(status == 200 ? 401 : status, "unauthorized");
        }
        String msisdn = request.match.group(1);
        JsonObject other = find("msisdn", msisdn);
        if (other != null && other != member) {
            return errors(422, "msisdn", "duplicated_member");
        }
        codes.put("verify:" + msisdn, UUID.randomUUID().toString());
        return new StubServer.Response(204, "");
    }

    private static StubServer.Response verify(StubServer.Request request) {
        int status = server.tokenStatus(request);
        JsonObject member = caller(request);
        if (status != 200 || member == null) {
            return StubServer.Response.error(status == 200 ? 401 : status, "unauthorized");
        }
        String msisdn = request.match.group(1);
        JsonElement token = request.json().get("token");
        if (token == null || !token.getAsString().equals(codes.get("verify:" + msisdn))) {
            return errors(422, "token", "invalid");
        }
        codes.remove("verify:" + msisdn);
        member.addProperty("msisdn", msisdn);
        member.getAsJsonObject("properties").addProperty("msisdn", msisdn);
        member.addProperty("sms_status", "verified");
        return new StubServer.Response(204, "");
    }

    private static StubServer.Response translations(StubServer.Request request) {
        if (!seed.get("readonlyToken").getAsString().equals(request.header("X-Readonly-Token"))) {
            return StubServer.Response.error(401, "unknown read-only token");
        }
        JsonObject translations = seed.getAsJsonObject("translations");
        String language = request.query.get("language");
        return StubServer.Response.ok(translations.get(translations.has(language)
                ? language : seed.getAsJsonObject("schema").get("default_language").getAsString()));
    }

    private static StubServer.Response terms(StubServer.Request request) {
        if (!seed.get("readonlyToken").getAsString().equals(request.header("X-Readonly-Token"))) {
            return StubServer.Response.error(401, "unknown read-only token");
        }
        JsonObject terms = seed.getAsJsonObject("terms");
        String language = request.query.containsKey("language") && terms.has(request.query.get("language"))
                ? request.query.get("language") : "en";
        JsonObject translation = new JsonObject();
        translation.addProperty("id", 1);
        translation.addProperty("community_id", 1);
        translation.addProperty("language", language);
        translation.add("terms", terms.get(language));
        JsonObject body = new JsonObject();
        body.add("community_terms_translation", translation);
        return StubServer.Response.ok(body);
    }
}
