/*
 * Rules of the backend stand-in (Backend) for the profile part: the personal settings (name, email,
 * ID type and number, driving licence, emergency contact) written into members/account.json; the ID
 * card and licence photo uploads (nothing is read from the pictures: the licence reply holds what the
 * account already has); the avatar (the uploaded bytes are not kept, images/avatar.png stands for
 * them); the mailing addresses; the invitation SMS and reminder; log-off; the certificate check before an
 * order (the licence is outdated when its end date comes before the expected return; the account holds no
 * ID end date, so the ID is never outdated); and the zhima credit check, which does not pass
 * (cannot_skip_msg of zhima/user_info.json).
 */
package backend;

import static backend.Backend.locked;
import static backend.Backend.member;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.Iterator;

class ProfileRules {
    private static final String ADDRESSES = "members/get_receiving_address.json";
    private static final String[] ID_TYPES = {"身份证", "护照", "回乡证"};
    /** Request parameter -> field of the account, for members/personal_setting.json. */
    private static final String[][] SETTINGS = {{"name", "member_name"}, {"email", "email"}, {"id_number", "id_number"},
            {"driver_license", "driver_lience"}, {"driver_license_level", "driving_class"}, {"archives_number", "archives_number"},
            {"driving_license_first_get_at", "driving_license_first_get_at"}, {"driving_license_start_at", "driving_license_start_at"},
            {"driver_license_end_at", "driver_license_end_at"}, {"emergency_contacts", "emergency_contacts"},
            {"emergency_mobile", "emergency_mobile"}};

    static void register(Backend b) {
        b.on("POST", "members/personal_setting.json", locked(b, r -> setting(b, r)));
        b.on("POST", "members/upload_info_images.json", locked(b, r -> {
            ObjectNode m = member(b);
            if ("driver_license".equals(r.param("type"))) {
                return Backend.ok(Backend.JSON.createObjectNode().put("driver_license", m.path("driver_lience").asText(""))
                        .put("driving_class", m.path("driving_class").asText("")).put("archives_number", m.path("archives_number").asText(""))
                        .put("driving_license_first_get_at", m.path("driving_license_first_get_at").asText(""))
                        .put("driving_license_start_at", m.path("driving_license_start_at").asText(""))
                        .put("driver_license_end_at", m.path("driver_license_end_at").asText("")));
            }
            realName(m).put("upload_images_finished", true);
            return Backend.ok(Backend.JSON.createObjectNode().put("validate_result", true));
        }));
        b.on("POST", "members/upload_avatar.json", locked(b, r -> {
            member(b).put("avatar_url", "{base}images/avatar.png");
            Backend.Reply reply = Backend.ok(Backend.JSON.createObjectNode().put("avatar_url", "{base}images/avatar.png"));
            ((ObjectNode) reply.json).put("error_msg", "头像已更新");
            return reply;
        }));
        b.on("POST", "members/add_edit_receiving_address.json", locked(b, r -> {
            ArrayNode list = (ArrayNode) b.read(ADDRESSES).get("result");
            String id = r.param("receiving_address_id");
            ObjectNode address = id == null ? list.addObject().put("id", String.valueOf(nextId(list))) : find(list, id);
            if (address == null) return Backend.error(404, "地址不存在");
            address.put("name", r.param("name")).put("mobile", r.param("mobile")).put("address", r.param("address"));
            return Backend.ok(address);
        }));
        b.on("DELETE", "members/delete_receiving_address.json", locked(b, r -> {
            Iterator<JsonNode> it = b.read(ADDRESSES).get("result").elements();
            while (it.hasNext()) {
                if (it.next().path("id").asText().equals(r.param("receiving_address_id"))) {
                    it.remove();
                    return Backend.ok();
                }
            }
            return Backend.error(404, "地址不存在");
        }));
        b.on("POST", "invitation_activities/send_invitation_sms.json", r -> String.valueOf(r.param("mobile")).matches("1\\d{10}")
                ? Backend.ok() : Backend.error(422, "手机号格式不正确"));
        b.on("POST", "invitation_activities/notice.json", r -> Backend.ok());
        b.on("POST", "members/log_off.json", locked(b, r -> {
            ((ObjectNode) b.read("members/log_off_info.json").get("result")).put("can_log_off", false).put("log_off_status", "applying");
            return Backend.ok(Backend.JSON.createObjectNode().put("is_ok", true));
        }));
        b.on("POST", "members/check_certificates.json", locked(b, r -> {
            String end = member(b).path("driver_license_end_at").asText(""), back = String.valueOf(r.param("expected_return_at"));
            boolean outdated = !end.isEmpty() && back.length() >= 10 && end.compareTo(back.substring(0, 10)) < 0;
            return Backend.ok(Backend.JSON.createObjectNode().put("is_id_number_outdated", false).put("is_driver_license_outdated", outdated));
        }));
        b.on("POST", "zhima/auth.json", r -> {
            JsonNode info = b.read("zhima/user_info.json").get("result");
            return Backend.ok(Backend.JSON.createObjectNode().put("can_skip_take_car_pre_auth", false)
                    .put("cannot_skip_msg", info.path("cannot_skip_msg").asText()));
        });
    }

    /** Copies the given settings into the account; name and ID number together finish the real-name info, a licence sent with validate_type is taken as checked. */
    private static Backend.Reply setting(Backend b, Backend.Request r) throws IOException {
        if (r.param("name") != null && r.param("name").trim().isEmpty()) return Backend.error(422, "姓名不能为空");
        ObjectNode m = member(b);
        for (String[] s : SETTINGS) {
            if (r.param(s[0]) != null) m.put(s[1], r.param(s[0]));
        }
        String type = r.param("type");
        if (type != null && type.matches("[0-2]")) m.put("id_type", ID_TYPES[Integer.parseInt(type)]);
        if (!m.path("member_name").asText().isEmpty() && !m.path("id_number").asText().isEmpty()) {
            realName(m).put("update_info_finished", true);
        }
        if ("driver_license".equals(r.param("validate_type")) && r.param("driver_license") != null) {
            m.put("driver_license_validated", true).put("driver_license_outdated", false);
        }
        return Backend.ok(Backend.JSON.createObjectNode().put("msg", "保存成功"));
    }

    private static ObjectNode realName(ObjectNode member) {
        return member.has("real_name") ? (ObjectNode) member.get("real_name") : member.putObject("real_name");
    }

    private static ObjectNode find(ArrayNode list, String id) {
        for (JsonNode item : list) {
            if (item.path("id").asText().equals(id)) return (ObjectNode) item;
        }
        return null;
    }

    private static int nextId(ArrayNode list) {
        int max = 0;
        for (JsonNode item : list) max = Math.max(max, item.path("id").asInt());
        return max + 1;
    }
}
