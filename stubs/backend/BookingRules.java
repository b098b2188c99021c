/*
 * Stand-in rules (see Backend) for booking: the lease of a rental, whole days from the pick-up to
 * the return time where a started day counts once more after a grace of GRACE_HOURS; a store's
 * booking hours (its data file) with the BOOKING_DAYS days from today on; the member's favourite
 * stores (_mark_stores.json), added by store id and removed by mark id; the other stores that have a
 * car type.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class BookingRules {
    static final int GRACE_HOURS = 4;
    static final int BOOKING_DAYS = 60;
    private static final String MARKS = "_mark_stores.json";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private BookingRules() {
    }

    static void register(Backend b) {
        b.on("GET", "stores/{id}/get_store_booking_business_time.json", r -> {
            JsonNode file = b.read(r.path);
            if (file == null) return Backend.error(404, "门店不存在");
            ObjectNode result = file.get("result").deepCopy();
            ObjectNode dates = result.putObject("dates");
            for (LocalDate d = LocalDate.now(), end = d.plusDays(BOOKING_DAYS); d.isBefore(end); d = d.plusDays(1)) {
                boolean weekend = d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY;
                dates.putObject(d.toString()).put("day", d.toString()).put("day_type", weekend ? "weekend" : "workday").put("is_able_use", true);
            }
            return Backend.ok(result);
        });
        b.on("GET", "stores/get_stores_by_store_cartype_and_time.json", r -> {
            JsonNode file = b.read(r.path);
            ObjectNode reply = file.deepCopy();
            ArrayNode others = reply.putArray("result");
            for (JsonNode s : file.get("result")) {
                if (!s.path("store_id").asText().equals(r.param("store_id")) && s.path("car_category_id").asText().equals(r.param("car_category_id"))) others.add(s);
            }
            return new Backend.Reply(200, reply);
        });
        b.on("GET", "members/mark_stores.json", r -> Backend.ok(marks(b)));
        b.on("POST", "members/mark_store.json", r -> {
            JsonNode store = store(b, r.param("store_id"));
            if (store == null) return Backend.error(404, "门店不存在");
            ArrayNode marks = marks(b);
            for (JsonNode m : marks) if (m.path("store_id").asText().equals(r.param("store_id"))) return Backend.error(400, "已收藏该门店");
            marks.addObject().put("id", "m" + r.param("store_id")).put("store_id", r.param("store_id")).put("name", store.path("name").asText())
                    .put("address", store.path("address").asText());
            return new Backend.Reply(200, Backend.JSON.createObjectNode().put("success", true).put("error_code", "1").put("error_msg", "收藏门店成功"));
        });
        b.on("DELETE", "members/delete_mark_store.json", r -> {
            ArrayNode marks = marks(b);
            for (int i = 0; i < marks.size(); i++) if (marks.get(i).path("id").asText().equals(r.param("mark_id"))) marks.remove(i);
            return Backend.ok();
        });
        b.on("GET", "base_services/compute_lease.json", r -> {
            try {
                long minutes = Duration.between(LocalDateTime.parse(r.param("take_car_at"), TIME),
                        LocalDateTime.parse(r.param("return_car_at"), TIME)).toMinutes();
                if (minutes <= 0) return Backend.error(400, "还车时间须晚于取车时间");
                long days = Math.max(1, minutes / 1440 + (minutes % 1440 > GRACE_HOURS * 60 ? 1 : 0));
                return Backend.ok(Backend.JSON.createObjectNode().put("lease", String.valueOf(days)));
            } catch (RuntimeException e) {
                return Backend.error(400, "时间格式错误");
            }
        });
    }

    private static ArrayNode marks(Backend b) throws java.io.IOException {
        JsonNode marks = b.read(MARKS);
        if (marks == null) b.write(MARKS, marks = Backend.JSON.createArrayNode());
        return (ArrayNode) marks;
    }

    /** A store of the area lists (cities/{id}/area_stores.json of the cities in cities.json). */
    static JsonNode store(Backend b, String id) throws java.io.IOException {
        for (JsonNode city : b.read("cities.json").path("result")) {
            JsonNode areas = b.read("cities/" + city.path("id").asText() + "/area_stores.json");
            if (areas == null) continue;
            for (JsonNode area : areas.path("result").path("areas")) {
                for (JsonNode store : area.path("stores")) if (store.path("id").asText().equals(id)) return store;
            }
        }
        return null;
    }
}
