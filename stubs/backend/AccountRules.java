/*
 * Rules of the backend stand-in (Backend) for the account part: password reset and change, the code
 * checks and the mobile change against the account of _accounts.json that members/account.json shows
 * (its sms_code), the face check (passes when pictures arrive: nothing is compared), and exchange codes
 * of _coupon_codes.json adding their coupon to members/discounts.json once.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.Iterator;

class AccountRules {
    static void register(Backend b) {
        b.on("POST", "members/reset_password.json", r -> {
            synchronized (b) {
                ObjectNode a = account(b, r.param("mobile"));
                if (a == null) return Backend.error(404, "该手机号未注册");
                if (!a.path("sms_code").asText().equals(r.param("captcha"))) return Backend.error(400, "验证码错误");
                a.put("password", r.param("password"));
                return Backend.ok();
            }
        });
        b.on("POST", "members/change_password.json", r -> {
            synchronized (b) {
                ObjectNode a = member(b);
                boolean right = a.path("password").asText().equals(r.param("old_password"));
                if (right) a.put("password", r.param("new_password"));
                return Backend.ok(Backend.JSON.createObjectNode().put("success", right).put("msg", right ? "密码修改成功" : "原密码错误"));
            }
        });
        for (String path : new String[]{"members/check_exchange_captcha.json", "base_services/check_phone_captcha.json"}) {
            b.on("POST", path, r -> code(b, r.param("code")) ? Backend.ok() : Backend.error(400, "验证码错误"));
        }
        b.on("POST", "members/change_mobile.json", r -> {
            synchronized (b) {
                String old = r.param("current_mobile_code"), mobile = r.param("new_mobile");
                if ((old != null && !code(b, old)) || !code(b, r.param("new_mobile_code"))) return Backend.error(400, "验证码错误");
                if (account(b, mobile) != null) return Backend.error(400, "该手机号已注册");
                member(b).put("account", mobile).with("user").put("mobile", mobile);
                Backend.member(b).put("mobile", mobile);
                return Backend.ok();
            }
        });
        b.on("POST", "face_match/match.json", r -> r.body.startsWith("[multipart") ? Backend.ok() : Backend.error(400, "未收到照片"));
        b.on("POST", "members/active_token.json", r -> {
            synchronized (b) {
                for (Iterator<JsonNode> it = b.read("_coupon_codes.json").elements(); it.hasNext(); ) {
                    JsonNode c = it.next();
                    if (c.path("code").asText().equalsIgnoreCase(r.param("active_code"))) {
                        it.remove();
                        ((ArrayNode) b.read("members/discounts.json").path("result").path("discounts").path("discounts")).insert(0, c.get("coupon"));
                        return Backend.ok();
                    }
                }
                return Backend.error(400, "兑换码无效或已使用");
            }
        });
    }

    private static ObjectNode account(Backend b, String phone) throws IOException {
        for (JsonNode a : b.read("_accounts.json")) if (a.path("account").asText().equals(phone)) return (ObjectNode) a;
        return null;
    }

    private static ObjectNode member(Backend b) throws IOException {
        return account(b, Backend.member(b).path("mobile").asText());
    }

    private static boolean code(Backend b, String code) throws IOException {
        return code != null && code.equals(member(b).path("sms_code").asText());
    }
}
