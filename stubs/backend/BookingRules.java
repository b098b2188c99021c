/*
 * Stand-in rules (see Backend) for booking: the lease of a rental, whole days from the pick-up to
 * the return time where a started day counts once more after a grace of GRACE_HOURS; a store's
 * booking hours (its data file) with the BOOKING_DAYS days from today on; the member's favourite
 * stores (_mark_stores.json), added by store id and removed by mark id; the other stores that have a
 * car type; the stores of the return city, and an order's take and return stores changed to the ones sent;
 * the other times a store's cars of a car type (_store_cars.json, booked on days counted
 * from today) are free for the asked lease.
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
        b.on("GET", "stores/get_return_car_stores.json", r -> {
            JsonNode areas = b.read("cities/" + r.param("return_car_city_id") + "/area_stores.json");
            if (areas == null || store(b, r.param("take_car_store_id")) == null) return Backend.error(404, "没有可还车的门店");
            ObjectNode result = Backend.JSON.createObjectNode();
            result.putArray("cities").addObject().put("id", r.param("return_car_city_id")).set("areas", areas.path("result").path("areas"));
            return Backend.ok(result);
        });
        b.on("GET", "stores/change_store.json", Backend.locked(b, r -> {
            ObjectNode order = OrderRules.order(b, r.param("order_id")), answer = Backend.JSON.createObjectNode();
            JsonNode take = store(b, r.param("store_id")), ret = store(b, r.param("return_car_store_id"));
            if (order == null || !order.path("can_change_store").asBoolean() || take == null || ret == null) return Backend.ok(answer.put("code", 1).put("msg", "该订单不可更换门店"));
            order.set("store", take.deepCopy());
            order.set("return_car_store", ret.deepCopy());
            return Backend.ok(answer.put("code", 0).put("msg", "修改门店成功"));
        }));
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
        b.on("GET", "stores/other_reserve_time.json", r -> otherReserveTime(b, r));
    }

    /**
     * Current: the earliest span of the asked lease (moved by whole days from the asked take time)
     * on which one of the store's cars of the car type is free; next: that car's next one after it;
     * other: the earliest one of another car.
     */
    private static Backend.Reply otherReserveTime(Backend b, Backend.Request r) throws java.io.IOException {
        LocalDateTime take;
        Duration lease;
        try {
            take = LocalDateTime.parse(r.param("take_at"), TIME);
            lease = Duration.between(take, LocalDateTime.parse(r.param("return_at"), TIME));
        } catch (RuntimeException e) {
            return Backend.error(400, "时间格式错误");
        }
        ObjectNode result = Backend.JSON.createObjectNode();
        JsonNode current = earliest(b, r, take, lease, null), other = earliest(b, r, take, lease, current);
        if (current == null) return Backend.ok(result);
        LocalDateTime start = free(current, take, lease);
        period(result, "current_period", current, start, lease);
        period(result, "next_period", current, free(current, start.plus(lease), lease), lease);
        if (other != null) period(result, "other_period", other, free(other, take, lease), lease);
        return Backend.ok(result);
    }

    /** The store's car of the car type (but not `except`) that is free first for the lease from the take time. */
    private static JsonNode earliest(Backend b, Backend.Request r, LocalDateTime take, Duration lease, JsonNode except) throws java.io.IOException {
        JsonNode found = null;
        for (JsonNode car : b.read("_store_cars.json")) {
            if (car == except || !car.path("store_id").asText().equals(r.param("store_id")) || !car.path("car_category_id").asText().equals(r.param("car_category_id"))) continue;
            if (found == null || free(car, take, lease).isBefore(free(found, take, lease))) found = car;
        }
        return found;
    }

    /** The first start from `from` on, a whole number of days later, whose span touches none of the car's booked days. */
    private static LocalDateTime free(JsonNode car, LocalDateTime from, Duration lease) {
        for (LocalDateTime s = from; ; s = s.plusDays(1)) {
            boolean busy = false;
            for (JsonNode days : car.path("booked_days")) {
                busy |= !s.toLocalDate().isAfter(LocalDate.now().plusDays(days.get(1).asInt()))
                        && !s.plus(lease).toLocalDate().isBefore(LocalDate.now().plusDays(days.get(0).asInt()));
            }
            if (!busy) return s;
        }
    }

    private static void period(ObjectNode result, String name, JsonNode car, LocalDateTime start, Duration lease) {
        result.putObject(name).put("adv_begin_time", start.format(TIME)).put("adv_end_time", start.plus(lease).format(TIME))
                .put("car_no", car.path("car_no").asText()).put("car_id", car.path("car_id").asText());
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
