/*
 * Stand-in rules (see Backend) for booking: the lease of a rental, whole days from the pick-up to
 * the return time where a started day counts once more after a grace of GRACE_HOURS; a store's
 * booking hours (its data file) with the BOOKING_DAYS days from today on.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class BookingRules {
    static final int GRACE_HOURS = 4;
    static final int BOOKING_DAYS = 60;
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
}
