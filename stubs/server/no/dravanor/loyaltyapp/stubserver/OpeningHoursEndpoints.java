/*
 * Stand-in server endpoints for the mall's opening hours (components/opening_hours): GET /mobile/shopping-mall
 * with header X-Api-Key (the new scraper) and GET /api/shopping_mall?api_key= (the older one). The reply is built
 * from the seeded week (Monday first), special days and shops with their own weeks; today's shops are those
 * shops' hours for the server's current weekday. A wrong or missing key gives 401.
 */
package no.dravanor.loyaltyapp.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;

public final class OpeningHoursEndpoints implements StubServer.Endpoints {

    private static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

    @Override
    public void register(StubServer server, JsonObject seed) {
        final JsonObject mall = seed.getAsJsonObject("opening_hours");
        final String apiKey = mall.get("apiKey").getAsString();
        server.on("GET", ".*/mobile/shopping-mall", request -> apiKey.equals(request.header("X-Api-Key"))
                ? StubServer.Response.ok(reply(mall)) : StubServer.Response.error(401, "Invalid api key"));
        server.on("GET", ".*/api/shopping_mall", request -> apiKey.equals(request.query.get("api_key"))
                ? StubServer.Response.ok(reply(mall)) : StubServer.Response.error(401, "Invalid api key"));
    }

    private static JsonObject reply(JsonObject mall) {
        int today = LocalDate.now().getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue();
        JsonObject body = new JsonObject();
        body.add("name", mall.get("name"));
        body.add("regular_opening_hours", week(mall.getAsJsonArray("regular_opening_hours")));
        body.add("irregular_days", mall.getAsJsonArray("irregular_days").deepCopy());
        JsonArray shops = new JsonArray();
        JsonArray todayShops = new JsonArray();
        for (JsonElement element : mall.getAsJsonArray("irregular_shops")) {
            JsonObject shop = element.getAsJsonObject();
            JsonObject schedule = new JsonObject();
            schedule.add("name", shop.get("name"));
            schedule.add("hours", week(shop.getAsJsonArray("hours")));
            shops.add(schedule);
            todayShops.add(hours(shop.get("name").getAsString(), shop.getAsJsonArray("hours").get(today).getAsString()));
        }
        body.add("irregular_shops", shops);
        body.add("today_irregular_shops", todayShops);
        return body;
    }

    private static JsonArray week(JsonArray hours) {
        JsonArray days = new JsonArray();
        for (int i = 0; i < DAYS.length; i++) {
            days.add(hours(DAYS[i], hours.get(i).getAsString()));
        }
        return days;
    }

    private static JsonObject hours(String name, String hours) {
        JsonObject day = new JsonObject();
        day.addProperty("name", name);
        day.addProperty("hours", hours);
        return day;
    }
}
