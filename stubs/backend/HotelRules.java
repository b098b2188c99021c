/*
 * Stand-in rules (see Backend) for hotels (a city's hotels searched by name, whether a city has
 * hotels, the days that can be booked from today on, which rooms can take a stay), hitchhiking
 * (one-way cars to be moved between stores: a paged list filtered by take city, return city and
 * day, a car's return stores, the followed cities) and long-rent requests.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/**
 * Serves hotel, one-way car and long-rent requests from JSON files read through the Backend, and
 * writes back only the follow list and the long-rent applications. Hotel lookups go through
 * cityHotels, which keeps hotels with an exactly matching city id and a name holding the trimmed
 * keyword, and through detail, which reads one file per hotel. bookingDays lists BOOKING_DAYS
 * dates starting today, and canOrder accepts a stay only from today up to that horizon, with dates
 * that do not parse counting as no stay. Car listings pass through ride, which turns
 * days_from_today into a take date counted from today, so the day filter compares against that
 * computed date; the filtered list is then sliced into a page, with page and page size parsed
 * leniently and held at 1 or more. A new follow list replaces the old one rather than adding to
 * it, and an application must fill in every field except the company.
 */
final class HotelRules {
    private static final String HOTELS = "hotels.json";
    private static final String RIDES = "_free_rides.json";
    private static final String FOLLOWS = "_free_ride_attentions.json";
    private static final String APPLIES = "_long_rent_applies.json";
    /** How many days from today on a hotel can be booked. */
    static final int BOOKING_DAYS = 30;

    private HotelRules() {
    }

    static void register(Backend b) {
        b.on("GET", HOTELS, r -> Backend.ok(cityHotels(b, r.param("city_id"), r.param("hotel"))));
        b.on("GET", "hotels/has_city_hotels.json", r -> Backend.ok(Backend.JSON.getNodeFactory()
                .booleanNode(cityHotels(b, r.param("city_id"), null).size() > 0)));
        b.on("GET", "hotels/city_booking_days.json", r -> bookingDays(cityHotels(b, r.param("city_id"), null).size() > 0));
        b.on("GET", "hotels/{id}/booking_time.json", r -> detail(b, r.vars.get("id")) == null
                ? Backend.error(404, "酒店不存在") : bookingDays(true));
        b.on("GET", "hotels/{id}/can_order.json", r -> canOrder(b, r));
        b.on("GET", "free_rides/list.json", r -> rides(b, r));
        b.on("GET", "free_rides/{id}/detail.json", r -> {
            for (JsonNode ride : b.read(RIDES)) {
                if (ride.path("id").asText().equals(r.vars.get("id"))) {
                    ObjectNode result = Backend.JSON.createObjectNode();
                    result.set("free_rides", ride(ride).set("return_car_stores", ride.get("return_car_stores")));
                    return Backend.ok(result);
                }
            }
            return Backend.error(404, "顺风车不存在");
        });
        b.on("GET", "free_rides/attention_infos.json", r -> {
            ObjectNode result = Backend.JSON.createObjectNode();
            result.set("attention_infos", b.read(FOLLOWS));
            return Backend.ok(result);
        });
        b.on("GET", "free_rides/add_attention_info.json", r -> follow(b, r.param("city_ids")));
        b.on("POST", "long_rent_applies.json", r -> apply(b, r));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The hotels of the city whose names hold the keyword (any name when it is blank). */
    private static ArrayNode cityHotels(Backend b, String cityId, String keyword) throws IOException {
        ArrayNode kept = Backend.JSON.createArrayNode();
        for (JsonNode hotel : b.read(HOTELS).path("result")) {
            if (hotel.path("city_id").asText().equals(cityId)
                    && (blank(keyword) || hotel.path("name").asText().contains(keyword.trim()))) {
                kept.add(hotel);
            }
        }
        return kept;
    }

    private static JsonNode detail(Backend b, String id) throws IOException {
        JsonNode node = b.read("hotels/" + id + ".json");
        return node == null ? null : node.get("result");
    }

    /** The next BOOKING_DAYS days from today, or none at all. */
    private static Backend.Reply bookingDays(boolean any) {
        ObjectNode dates = Backend.JSON.createObjectNode();
        LocalDate today = LocalDate.now();
        for (int i = 0; any && i < BOOKING_DAYS; i++) {
            LocalDate day = today.plusDays(i);
            boolean weekend = day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
            dates.putObject(day.toString()).put("day", String.valueOf(day.getDayOfMonth()))
                    .put("day_type", i == 0 ? "today" : weekend ? "weekend" : "normal")
                    .put("day_name", i == 0 ? "今天" : "").put("is_able_use", true);
        }
        ObjectNode result = Backend.JSON.createObjectNode();
        result.set("dates", dates);
        return Backend.ok(result);
    }

    /** A room can take the stay when it has rooms left and the stay lies within the bookable days. */
    private static Backend.Reply canOrder(Backend b, Backend.Request r) throws IOException {
        JsonNode hotel = detail(b, r.vars.get("id"));
        if (hotel == null) {
            return Backend.error(404, "酒店不存在");
        }
        boolean stay;
        try {
            LocalDate in = LocalDate.parse(r.param("start_time")), out = LocalDate.parse(r.param("end_time"));
            LocalDate today = LocalDate.now();
            stay = !in.isBefore(today) && out.isAfter(in) && !out.isAfter(today.plusDays(BOOKING_DAYS));
        } catch (RuntimeException e) {
            stay = false;
        }
        ArrayNode result = Backend.JSON.createArrayNode();
        for (JsonNode room : hotel.path("rooms")) {
            result.addObject().put("id", room.path("id").asText()).put("can_order", stay && room.path("quantity").asInt() > 0);
        }
        return Backend.ok(result);
    }

    /** A car as listed: its take day counted from today, without its return stores. */
    private static ObjectNode ride(JsonNode ride) {
        ObjectNode copy = ride.deepCopy();
        copy.remove(Arrays.asList("days_from_today", "return_car_stores"));
        copy.put("take_car_at", LocalDate.now().plusDays(ride.path("days_from_today").asInt()).toString());
        return copy;
    }

    private static boolean among(String ids, JsonNode value) {
        return blank(ids) || Arrays.asList(ids.split(",")).contains(value.asText());
    }

    private static Backend.Reply rides(Backend b, Backend.Request r) throws IOException {
        ArrayNode found = Backend.JSON.createArrayNode();
        for (JsonNode ride : b.read(RIDES)) {
            ObjectNode listed = ride(ride);
            if (among(r.param("take_car_city_ids"), ride.path("take_car_city_id"))
                    && among(r.param("return_car_city_ids"), ride.path("return_car_city_id"))
                    && (blank(r.param("take_car_at")) || listed.path("take_car_at").asText().equals(r.param("take_car_at")))) {
                found.add(listed);
            }
        }
        int perPage = Math.max(1, parse(r.param("per_page"), 10)), page = Math.max(1, parse(r.param("page"), 1));
        ArrayNode pageRides = Backend.JSON.createArrayNode();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            pageRides.add(found.get(i));
        }
        ObjectNode result = Backend.JSON.createObjectNode().put("total", found.size());
        result.set("free_rides", pageRides);
        return Backend.ok(result);
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The cities sent ("2,3,") become the followed ones. */
    private static Backend.Reply follow(Backend b, String cityIds) {
        ArrayNode follows = Backend.JSON.createArrayNode();
        for (String id : (cityIds == null ? "" : cityIds).split(",")) {
            if (!id.trim().isEmpty()) {
                follows.addObject().put("city_id", id.trim());
            }
        }
        b.write(FOLLOWS, follows);
        return Backend.ok(Backend.JSON.createObjectNode().put("is_ok", true).put("msg", "关注成功"));
    }

    private static Backend.Reply apply(Backend b, Backend.Request r) throws IOException {
        List<String> fields = Arrays.asList("city_id", "fetch_car_date", "rental_period", "car_category_id",
                "user_name", "user_company", "user_mobilephone");
        ObjectNode application = Backend.JSON.createObjectNode();
        for (String field : fields) {
            String value = r.param(field);
            if (blank(value) && !"user_company".equals(field)) {
                return Backend.error(422, "请填写完整的长租申请");
            }
            application.put(field, value == null ? "" : value);
        }
        JsonNode applies = b.read(APPLIES);
        ArrayNode list = applies instanceof ArrayNode ? (ArrayNode) applies : Backend.JSON.createArrayNode();
        list.add(application);
        b.write(APPLIES, list);
        return Backend.ok();
    }
}
