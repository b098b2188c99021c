/*
 * Rules of the backend stand-in (Backend) for the wallet: the balance's pay password (checked, also
 * for a balance payment, set and changed; it arrives RSA-encrypted as the app's RSAUtils sends it),
 * credit cards (a 16-digit number whose first six digits are in card_bins binds after the SMS code,
 * into members/credit_cards.json) and the shared deposit (its state and a refund application).
 * The pay password, card_bins and the deposit state live in _wallet.json, has_pay_pwd and id_number
 * in members/account.json, the SMS code in _accounts.json.
 * The RSA key: the private key of the setting zaltarix.rsa.private_key (Base64 PKCS#8), or a pair
 * made at start whose public half is put in zaltarix.rsa.public_key, where the app reads it.
 */
package backend;

import static backend.Backend.locked;
import static backend.Backend.member;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import javax.crypto.Cipher;

class WalletRules {
    private static final String WALLET = "_wallet.json", CARDS = "members/credit_cards.json";
    private static PrivateKey privateKey;

    static void register(Backend b) {
        initKey();
        b.on("GET", "member_accounts/check_id_number.json", locked(b, r -> answer(
                r.param("id_number") != null && r.param("id_number").equals(member(b).path("id_number").asText()), "身份验证成功", "身份证号与账户不符")));
        b.on("GET", "member_accounts/check_pay_pwd.json", locked(b, r -> answer(
                payPassword(b).equals(decrypt(r.param("pay_pwd"))), "支付密码正确", "支付密码错误")));
        b.on("PATCH", "member_accounts/set_pay_pwd.json", locked(b, r -> {
            if (!String.valueOf(r.param("id_number")).equals(member(b).path("id_number").asText())) return answer(false, null, "身份证号与账户不符");
            return savePassword(b, r);
        }));
        b.on("PATCH", "member_accounts/change_pay_pwd.json", locked(b, r -> {
            if (!payPassword(b).equals(decrypt(r.param("old_pay_pwd")))) return answer(false, null, "原支付密码错误");
            return savePassword(b, r);
        }));
        b.on("POST", "members/share_mortgage_info.json", r -> Backend.ok(b.read(WALLET).get("share_mortgage_info")));
        b.on("POST", "members/refund_share_mortgage.json", locked(b, r -> {
            ObjectNode info = (ObjectNode) b.read(WALLET).get("share_mortgage_info");
            if (!smsCode(b).equals(r.param("captcha"))) return Backend.error(422, "验证码错误");
            if (!info.path("can_refund").asBoolean()) return Backend.error(422, info.path("config_info").path("not_refund").asText());
            info.put("refund_status", "审核中").put("apply_money", info.path("can_refund_money").asText())
                    .put("apply_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).put("can_refund", false);
            return Backend.ok();
        }));
        b.on("GET", "members/credit_cards/card_info.json", r -> Backend.ok(cardInfo(b, String.valueOf(r.param("card_no")))));
        b.on("POST", "members/credit_cards/send_sms_code.json", locked(b, r -> {
            JsonNode info = cardInfo(b, String.valueOf(r.param("card_no")));
            if (info == null) return cardReply("01", null, "信用卡号码有误");
            String bindingNo = "BD" + System.nanoTime();
            ((ObjectNode) b.read(WALLET)).with("pending_cards").putObject(bindingNo)
                    .put("bank_id", info.path("bank_id").asText()).put("bank_name", info.path("issuer").asText())
                    .put("card_type", "信用卡").put("mobile", r.param("mobile")).put("card_holder_name", r.param("holder_name"))
                    .put("short_card_no", info.path("short_card_no").asText()).put("member_id", r.param("member_id"))
                    .put("card_no", "**** **** **** " + info.path("short_card_no").asText());
            return cardReply("00", bindingNo, null);
        }));
        b.on("POST", "members/credit_cards/bind.json", locked(b, r -> {
            JsonNode card = b.read(WALLET).path("pending_cards").get(String.valueOf(r.param("binding_no")));
            if (card == null) return cardReply("01", null, "请重新获取验证码");
            if (!smsCode(b).equals(r.param("sms_code"))) return cardReply("01", null, "验证码错误");
            ((ArrayNode) b.read(CARDS).get("result")).add(card);
            ((ObjectNode) b.read(WALLET).get("pending_cards")).remove(r.param("binding_no"));
            return cardReply("00", null, null);
        }));
        b.on("POST", "members/credit_cards/unbind.json", locked(b, r -> {
            ArrayNode cards = (ArrayNode) b.read(CARDS).get("result");
            for (int i = cards.size() - 1; i >= 0; i--) {
                if (cards.get(i).path("short_card_no").asText().equals(r.param("short_card_no"))) cards.remove(i);
            }
            return cardReply("00", null, null);
        }));
    }

    /** The issuer of a 16-digit card number whose first six digits are a known BIN, or null. */
    private static JsonNode cardInfo(Backend b, String cardNo) throws IOException {
        if (!cardNo.matches("\\d{16}")) return null;
        JsonNode bin = b.read(WALLET).path("card_bins").get(cardNo.substring(0, 6));
        if (bin == null) return null;
        return ((ObjectNode) bin.deepCopy()).put("card_no", cardNo).put("card_type", "信用卡").put("short_card_no", cardNo.substring(12));
    }

    private static Backend.Reply cardReply(String code, String bindingNo, String message) {
        return Backend.ok(Backend.JSON.createObjectNode().put("response_code", code).put("binding_no", bindingNo).put("response_text_message", message));
    }

    /** Sets a new pay password after the SMS code and the two entries (six digits, equal) pass. */
    private static Backend.Reply savePassword(Backend b, Backend.Request r) throws IOException {
        String password = decrypt(r.param("pay_pwd"));
        if (!smsCode(b).equals(r.param("code"))) return answer(false, null, "验证码错误");
        if (password == null || !password.matches("\\d{6}")) return answer(false, null, "支付密码须为6位数字");
        if (!password.equals(decrypt(r.param("confirm_pay_pwd")))) return answer(false, null, "两次输入的密码不一致");
        ((ObjectNode) b.read(WALLET)).put("pay_pwd", password);
        member(b).put("has_pay_pwd", true);
        return answer(true, "支付密码设置成功", null);
    }

    /** The reply of the pay-password calls: result.success and result.msg. */
    private static Backend.Reply answer(boolean success, String yes, String no) {
        return Backend.ok(Backend.JSON.createObjectNode().put("success", success).put("msg", success ? yes : no));
    }

    static String payPassword(Backend b) throws IOException {
        return b.read(WALLET).path("pay_pwd").asText();
    }

    private static String smsCode(Backend b) throws IOException {
        String mobile = member(b).path("mobile").asText();
        for (JsonNode account : b.read("_accounts.json")) {
            if (account.path("account").asText().equals(mobile)) return account.path("sms_code").asText();
        }
        return "";
    }

    private static synchronized void initKey() {
        if (privateKey != null) return;
        try {
            String key = System.getProperty("zaltarix.rsa.private_key");
            if (key != null) {
                privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(key)));
            } else {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                KeyPair pair = generator.generateKeyPair();
                privateKey = pair.getPrivate();
                System.setProperty("zaltarix.rsa.public_key", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text of an RSA/ECB/PKCS1Padding, Base64 value, or null when it is not one. */
    static String decrypt(String value) {
        if (value == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(value.replace(' ', '+'))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
