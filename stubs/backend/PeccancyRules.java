/*
 * Stand-in rules (see Backend) for the member's traffic violations (paged by state, detail, proof
 * upload), licence appointments (the free slots of the coming days at the car's store, booking a
 * slot that no one holds, cancelling) and feedback (refused when empty).
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicInteger;

final class PeccancyRules {
    private static final String LIST = "members/peccancies.json";
    private static final String BOOKED = "_licence_appointments.json";
    private static final String STORE_ID = "101";
    private static final String STORE_TEL = "010-65001234";
    private static final String[][] SLOTS = {{"09:00", "12:00"}, {"14:00", "17:30"}};
    private static final int DAYS = 7;
    private static final AtomicInteger IDS = new AtomicInteger(7000);

    private PeccancyRules() {
    }

    static void register(Backend b) {
        b.on("GET", LIST, r -> page(b, r));
        b.on("GET", "peccancies/{id}.json", r -> {
            JsonNode p = find(b, r.vars.get("id"));
            return p == null ? Backend.error(404, "违章记录不存在") : Backend.ok(p);
        });
        b.on("GET", "licence_appointments/new.json", r -> freeSlots(b, r.param("car_id")));
        b.on("POST", "licence_appointments.json", r -> book(b, r));
        b.on("POST", "licence_appointments/{id}/cancel.json", r -> cancel(b, r.vars.get("id")));
        b.on("POST", "orders/upload_violation_pic.json", r -> upload(b, r.param("peccancy_id")));
        b.on("POST", "base_services/feed_back.json", r -> blank(r.param("content"))
                ? Backend.error(422, "反馈内容不能为空") : Backend.ok());
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static ArrayNode peccancies(Backend b) throws IOException {
        return (ArrayNode) b.read(LIST).path("result").path("peccancies");
    }

    private static JsonNode find(Backend b, String id) throws IOException {
        for (JsonNode p : peccancies(b)) {
            if (p.path("id").asText().equals(id)) return p;
        }
        return null;
    }

    private static ArrayNode booked(Backend b) throws IOException {
        JsonNode node = b.read(BOOKED);
        if (node == null) {
            node = Backend.JSON.createArrayNode();
            b.write(BOOKED, node);
        }
        return (ArrayNode) node;
    }

    private static boolean taken(Backend b, String storeId, String from) throws IOException {
        for (JsonNode a : booked(b)) {
            if (a.path("store_id").asText().equals(storeId) && a.path("expected_take_at").asText().equals(from)) return true;
        }
        return false;
    }

    /** The violations of one state (specific_type), per_page of them on page page. */
    private static Backend.Reply page(Backend b, Backend.Request r) throws IOException {
        String type = r.param("specific_type");
        int page = Integer.parseInt(r.params.getOrDefault("page", "1"));
        int per = Integer.parseInt(r.params.getOrDefault("per_page", "5"));
        ArrayNode kept = Backend.JSON.createArrayNode();
        for (JsonNode p : peccancies(b)) {
            if (type == null || type.equals(p.path("specific_type").asText())) kept.add(p);
        }
        ArrayNode slice = Backend.JSON.createArrayNode();
        for (int i = Math.max(0, (page - 1) * per); i < Math.min(kept.size(), page * per); i++) slice.add(kept.get(i));
        ObjectNode result = Backend.JSON.createObjectNode();
        result.set("peccancies", slice);
        return Backend.ok(result);
    }

    /** The store's free slots from tomorrow on, by day in date order; days without one are left out. */
    private static Backend.Reply freeSlots(Backend b, String carId) throws IOException {
        synchronized (b) {
            ObjectNode result = Backend.JSON.createObjectNode();
            for (JsonNode p : peccancies(b)) {
                if (p.path("car_id").asText().equals(carId) && !p.path("is_processed").asBoolean()) {
                    result.put("peccancy_happen_time", p.path("happen_time_formatted").asText());
                    break;
                }
            }
            result.put("store_tel", STORE_TEL);
            ObjectNode days = result.putObject("store_and_date");
            for (int i = 1; i <= DAYS; i++) {
                LocalDate day = LocalDate.now().plusDays(i);
                ArrayNode slots = Backend.JSON.createArrayNode();
                for (String[] slot : SLOTS) {
                    if (!taken(b, STORE_ID, day + " " + slot[0])) {
                        slots.addObject().put("store_id", STORE_ID).put("expected_take_at", day + " " + slot[0])
                                .put("expected_take_at_end", day + " " + slot[1]);
                    }
                }
                if (slots.size() > 0) days.set(day.toString(), slots);
            }
            return Backend.ok(result);
        }
    }

    /** Books a slot for the car's open violations; a slot that someone holds is refused. */
    private static Backend.Reply book(Backend b, Backend.Request r) throws IOException {
        String carId = r.param("car_id");
        String storeId = r.param("store_id");
        String from = r.param("expected_take_at");
        if (blank(carId) || blank(storeId) || blank(from)) return Backend.error(422, "日期或时间段选择不完整");
        synchronized (b) {
            if (taken(b, storeId, from)) return Backend.error(422, "该时间段已被预约，请选择其他时间段");
            String id = String.valueOf(IDS.incrementAndGet());
            booked(b).addObject().put("id", id).put("car_id", carId).put("store_id", storeId)
                    .put("expected_take_at", from).put("expected_take_at_end", r.param("expected_take_at_end"));
            for (JsonNode p : peccancies(b)) {
                if (p.path("car_id").asText().equals(carId) && p.path("can_new_licence_appointment").asBoolean()) {
                    ((ObjectNode) p).put("can_new_licence_appointment", false).put("can_cancel", true).put("licence_appointment_id", id);
                }
            }
            return Backend.ok();
        }
    }

    private static Backend.Reply cancel(Backend b, String id) throws IOException {
        synchronized (b) {
            ArrayNode booked = booked(b);
            for (int i = 0; i < booked.size(); i++) {
                if (booked.get(i).path("id").asText().equals(id)) {
                    booked.remove(i);
                    for (JsonNode p : peccancies(b)) {
                        if (p.path("licence_appointment_id").asText().equals(id)) {
                            ((ObjectNode) p).put("can_new_licence_appointment", true).put("can_cancel", false).remove("licence_appointment_id");
                        }
                    }
                    return Backend.ok();
                }
            }
            return Backend.error(404, "预约不存在");
        }
    }

    /** The proof of a violation arrived: it waits for the store's check. */
    private static Backend.Reply upload(Backend b, String peccancyId) throws IOException {
        synchronized (b) {
            JsonNode p = find(b, peccancyId);
            if (p == null) return Backend.error(404, "违章记录不存在");
            if (!p.path("can_member_upload_attachment").asBoolean()) return Backend.error(422, "该违章无需上传凭证");
            ((ObjectNode) p).put("specific_type", "processing").put("can_member_upload_attachment", false)
                    .put("can_new_licence_appointment", false);
            return Backend.ok();
        }
    }
}
