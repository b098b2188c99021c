/*
 * Rules of the backend stand-in (Backend) for easy rent and the members' top-ups (members/pay.json).
 * The member's easy-rent state lives in members/account.json (memberships.easy_rent,
 * easy_rent_info, long_term_mortgage, balance); the levels and their deposits in
 * members/easy_rent_top_up_page_content.json. members/account.json is answered with
 * has_long_term_mortgage worked out from that deposit and stored_value equal to the one balance.
 * The easy-rent keys of the base data come from _easyrent_base.json, the help-centre pages by id
 * from _help_centers.json.
 */
package backend;

import static backend.Backend.locked;
import static backend.Backend.member;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.UUID;

/**
 * Registers handlers on the Backend that read and change one member node obtained through
 * member(b), and the handlers that change it are wrapped in locked so each one works under the
 * backend's lock. A balance payment with income_type long_term_mortgage moves the amount from
 * balance into long_term_mortgage, and setLevel then walks the level list in order, keeping the
 * last level whose amount the deposit reaches and the first one it does not reach. For a list in
 * rising amount order, that is the reached level and the next level. The refund reverses the
 * payment: the whole deposit returns to the balance, and the easy-rent flag and info are dropped.
 * Amounts that do not parse count as zero through decimal, so a missing amount is refused as not
 * positive.
 */
class EasyrentRules {
    private static final String LEVELS = "members/easy_rent_top_up_page_content.json",
            BASE = "base_services/get_base_value.json";

    static void register(Backend b) {
        b.on("GET", BASE, r -> {
            ObjectNode result = (ObjectNode) b.read(BASE).get("result");
            b.read("_easyrent_base.json").fields().forEachRemaining(f -> {
                if (!result.has(f.getKey())) result.set(f.getKey(), f.getValue());
            });
            return new Backend.Reply(200, b.read(BASE));
        });
        b.on("GET", "members/account.json", locked(b, r -> {
            ObjectNode member = member(b).deepCopy();
            member.put("stored_value", member.path("balance").asText())
                    .put("has_long_term_mortgage", decimal(member.path("long_term_mortgage").asText()).signum() > 0);
            return Backend.ok(member);
        }));
        b.on("GET", "help_centers.json", r -> {
            JsonNode page = b.read("_help_centers.json").get(String.valueOf(r.param("id")));
            return page == null ? Backend.error(404, "内容不存在") : Backend.ok(page);
        });
        b.on("POST", "members/pay.json", locked(b, r -> pay(b, r)));
        b.on("GET", "members/apply_refund.json", locked(b, r -> {
            ObjectNode member = member(b);
            if (!member.path("memberships").path("easy_rent").asBoolean()) return Backend.error(422, "您还不是轻松租会员");
            BigDecimal deposit = decimal(member.path("long_term_mortgage").asText());
            member.put("balance", decimal(member.path("balance").asText()).add(deposit).setScale(2).toPlainString());
            member.put("long_term_mortgage", "0.00");
            member.with("memberships").put("easy_rent", false);
            member.remove("easy_rent_info");
            return Backend.ok();
        }));
        b.on("PATCH", "member_accounts/continue_easy_rent.json", locked(b, r -> {
            ObjectNode info = (ObjectNode) member(b).get("easy_rent_info");
            if (info == null) return Backend.error(422, "您还不是轻松租会员");
            String term = info.path("term_duration_cn").asText();
            LocalDate end = LocalDate.parse(term.substring(term.indexOf('至') + 1));
            info.put("term_duration_cn", term.substring(0, term.indexOf('至') + 1) + end.plusYears(1));
            return Backend.ok();
        }));
        b.on("GET", "memberships/upgrade_easy_rent.json", locked(b, r -> {
            ObjectNode member = member(b);
            if (!member.path("can_upgrade_easy_rent").asBoolean()) return Backend.error(422, "暂不能升级");
            member.put("is_new_easy_rent", true).put("can_upgrade_easy_rent", false);
            return Backend.ok();
        }));
    }

    private static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Alipay and WeChat Pay get the strings their SDKs take (they answer unpaid here, so nothing
     * changes); the balance (zaltarix_pay) pays the easy-rent deposit at once.
     */
    private static Backend.Reply pay(Backend b, Backend.Request r) throws IOException {
        BigDecimal amount = decimal(r.param("amount"));
        if (amount.signum() <= 0) return Backend.error(422, "金额不正确");
        String no = UUID.randomUUID().toString().replace("-", "");
        switch (String.valueOf(r.param("pay_type"))) {
            case "alipay_app":
                return Backend.ok(Backend.JSON.createObjectNode().put("result", "out_trade_no=" + no + "&total_amount=" + amount.toPlainString()));
            case "wechat_app":
                ObjectNode key = Backend.JSON.createObjectNode().put("appid", "WECHAT_APP_ID_PLACEHOLDER").put("partnerid", "stand-in")
                        .put("prepayid", no).put("package", "Sign=WXPay").put("noncestr", no.substring(0, 16))
                        .put("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).put("sign", Backend.md5(no));
                ObjectNode result = Backend.JSON.createObjectNode().put("code", 0);
                result.set("result", key);
                return Backend.ok(result);
            case "zaltarix_pay":
                if (!"long_term_mortgage".equals(r.param("income_type"))) break;
                ObjectNode member = member(b);
                BigDecimal balance = decimal(member.path("balance").asText());
                if (balance.compareTo(amount) < 0) return Backend.error(422, "余额不足");
                member.put("balance", balance.subtract(amount).setScale(2).toPlainString());
                BigDecimal deposit = decimal(member.path("long_term_mortgage").asText()).add(amount);
                member.put("long_term_mortgage", deposit.setScale(2).toPlainString());
                setLevel(b, member, deposit);
                return Backend.ok();
        }
        return Backend.error(422, "暂不支持该支付方式");
    }

    /** The highest level the deposit reaches, the next one to reach, and a year's term from today on joining. */
    private static void setLevel(Backend b, ObjectNode member, BigDecimal deposit) throws IOException {
        JsonNode current = null, next = null;
        for (JsonNode option : b.read(LEVELS).get("result").get("top_up_options")) {
            if (decimal(option.path("amount").asText()).compareTo(deposit) <= 0) current = option;
            else if (next == null) next = option;
        }
        if (current == null) return;
        ObjectNode info = member.with("easy_rent_info");
        if (!info.has("term_duration_cn")) {
            info.put("term_duration_cn", LocalDate.now() + "至" + LocalDate.now().plusYears(1));
            member.put("is_new_easy_rent", true);
        }
        info.put("memberships_type", "轻松租会员").put("current_level", current.path("level_name").asText())
                .put("next_level_code", next == null ? "" : next.path("level").asText());
        member.with("memberships").put("easy_rent", true);
    }
}
