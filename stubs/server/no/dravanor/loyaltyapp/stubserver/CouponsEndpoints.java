/*
 * Stand-in server endpoints for the coupons (offers) area: the offer collections a member sees, the
 * activation of an offer, which uses it up for that member, the web-activation page of an offer and
 * the offers' images (plain placeholders of the offer's image size).
 */
package no.dravanor.loyaltyapp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public final class CouponsEndpoints implements StubServer.Endpoints {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private JsonObject seed;
    /** person id -> offer id -> uses and last activation time. */
    private final Map<Integer, Map<String, Usage>> usages = new HashMap<>();

    private static final class Usage {
        int count;
        Date lastActivation;
    }

    @Override
    public void register(StubServer server, JsonObject allSeeds) {
        seed = allSeeds.getAsJsonObject("coupons");
        usages.clear();
        server.on("POST", "^/offers/getactive$", this::listCollections);
        server.on("POST", "^/offers/useoffer$", this::activate);
        server.on("GET", "^/offers/web/([^/]+)$", this::webPage);
        server.on("GET", "^/images/([^/]+)$", this::image);
    }

    private static boolean flag(JsonObject offer, String name) {
        JsonElement value = offer.get(name);
        if (value == null || value.isJsonNull()) {
            return false;
        }
        String text = value.getAsString();
        return "1".equals(text) || "true".equalsIgnoreCase(text);
    }

    private static int number(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    /** 401 unless the request carries the club's api key. */
    private StubServer.Response checkApiKey(JsonObject body) {
        JsonElement apiKey = body.get("apiKey");
        if (apiKey == null || apiKey.isJsonNull() || !apiKey.getAsString().equals(seed.get("api_key").getAsString())) {
            return StubServer.Response.error(401, "Unknown api key");
        }
        return null;
    }

    private Usage usage(int personId, String offerId) {
        Map<String, Usage> byOffer = usages.get(personId);
        return byOffer == null ? null : byOffer.get(offerId);
    }

    private boolean available(JsonObject offer, Usage usage) {
        int count = usage == null ? 0 : usage.count;
        int limit = number(offer, "usage_limit");
        return flag(offer, "active") && (flag(offer, "reusable") || count == 0) && (limit == 0 || count < limit);
    }

    /** The offer as the member sees it: uses, last activation and whether it is still available. */
    private JsonObject present(JsonObject offer, int personId, String base) {
        Usage usage = usage(personId, offer.get("id").getAsString());
        JsonObject out = new JsonObject();
        for (String name : new String[] {"id", "title", "brand", "subtitle", "description", "image_width",
                "image_height", "reusable", "valid_to", "usage_limit", "activation_key"}) {
            if (offer.has(name)) {
                out.add(name, offer.get(name));
            }
        }
        String image = base + "/images/" + offer.get("image").getAsString();
        out.addProperty("image_url", image);
        out.addProperty("thumbnail_url", image + "?size=small");
        out.addProperty("details_image_url", image);
        if (flag(offer, "web")) {
            out.addProperty("web_url", base + "/offers/web/" + offer.get("id").getAsString());
        }
        out.addProperty("active", available(offer, usage) ? 1 : 0);
        out.addProperty("usage_count", usage == null ? 0 : usage.count);
        out.addProperty("activation_window", seed.get("activation_window").getAsInt());
        if (usage != null) {
            out.addProperty("activation_date", new SimpleDateFormat(DATE_TIME, Locale.US).format(usage.lastActivation));
        }
        return out;
    }

    private StubServer.Response listCollections(StubServer.Request request) {
        JsonObject body = request.json();
        StubServer.Response denied = checkApiKey(body);
        if (denied != null) {
            return denied;
        }
        int personId = number(body, "person_id");
        String base = "http://" + request.header("Host");
        JsonArray collections = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("collections")) {
            JsonObject collection = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.add("id", collection.get("id"));
            out.add("title", collection.get("title"));
            out.add("description", collection.get("description"));
            JsonArray offers = new JsonArray();
            for (JsonElement offer : collection.getAsJsonArray("offers")) {
                offers.add(present(offer.getAsJsonObject(), personId, base));
            }
            out.add("offers", offers);
            collections.add(out);
        }
        JsonObject reply = new JsonObject();
        reply.add("collections", collections);
        return StubServer.Response.ok(reply);
    }

    private JsonObject findOffer(String offerId) {
        for (JsonElement collection : seed.getAsJsonArray("collections")) {
            for (JsonElement offer : collection.getAsJsonObject().getAsJsonArray("offers")) {
                if (offer.getAsJsonObject().get("id").getAsString().equals(offerId)) {
                    return offer.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The page that web_url names: the offer's brand, title, description and activation key. */
    private StubServer.Response webPage(StubServer.Request request) {
        JsonObject offer = findOffer(request.match.group(1));
        if (offer == null || !flag(offer, "web")) {
            return StubServer.Response.error(404, "No such offer");
        }
        StringBuilder html = new StringBuilder("<html><body>");
        for (String name : new String[] {"brand", "title", "description", "activation_key"}) {
            if (offer.has(name)) {
                html.append("<p>").append(offer.get(name).getAsString().replace("&", "&amp;").replace("<", "&lt;"))
                        .append("</p>");
            }
        }
        return new StubServer.Response(200, html.append("</body></html>").toString(), "text/html; charset=utf-8", null);
    }

    /** The image that image_url names: a plain grey PNG of the offer's image size. */
    private StubServer.Response image(StubServer.Request request) throws java.io.IOException {
        for (JsonElement collection : seed.getAsJsonArray("collections")) {
            for (JsonElement element : collection.getAsJsonObject().getAsJsonArray("offers")) {
                JsonObject offer = element.getAsJsonObject();
                if (offer.get("image").getAsString().equals(request.match.group(1))) {
                    BufferedImage image = new BufferedImage(number(offer, "image_width"), number(offer, "image_height"),
                            BufferedImage.TYPE_INT_RGB);
                    Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), 0xB0BEC5);
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    ImageIO.write(image, "png", png);
                    return new StubServer.Response(200, "", "image/png", png.toByteArray());
                }
            }
        }
        return StubServer.Response.error(404, "No such image");
    }

    private StubServer.Response activate(StubServer.Request request) {
        JsonObject body = request.json();
        StubServer.Response denied = checkApiKey(body);
        if (denied != null) {
            return denied;
        }
        int personId = number(body, "person_id");
        if (personId == 0 || number(body, "external_id") == 0) {
            return StubServer.Response.error(401, "Log in to activate offers");
        }
        JsonElement offerId = body.get("offerId");
        JsonObject offer = offerId == null ? null : findOffer(offerId.getAsString());
        if (offer == null) {
            return StubServer.Response.error(404, "No such offer");
        }
        synchronized (usages) {
            Usage usage = usage(personId, offerId.getAsString());
            if (!available(offer, usage)) {
                return StubServer.Response.error(422, "The offer cannot be used again");
            }
            if (usage == null) {
                usage = new Usage();
                usages.computeIfAbsent(personId, id -> new HashMap<>()).put(offerId.getAsString(), usage);
            }
            usage.count++;
            usage.lastActivation = new Date();
            JsonObject reply = new JsonObject();
            reply.addProperty("activation_date", new SimpleDateFormat(DATE_TIME, Locale.US).format(usage.lastActivation));
            return StubServer.Response.ok(reply);
        }
    }
}
