/*
 * Rules of the backend stand-in (Backend) for the points calls (tasks, goods exchange, its orders
 * and payment) and the member's invoice titles. The points balance is result.current_score of
 * members/account.json; each change also goes into members/score_details.json.
 */
package backend;

import static backend.Backend.locked;
import static backend.Backend.member;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class PointsRules {
    private static final String DETAILS = "members/score_details.json",
            ORDERS = "members/score_good_exchange_infos.json", INVOICES = "members/invoices.json";

    static void register(Backend b) {
        b.on("GET", "members/receive_score_task.json", locked(b, r -> receiveTask(b, r)));
        b.on("GET", "members/exchange_sales.json", locked(b, r -> exchange(b, r, null)));
        b.on("POST", "members/score_goods_exchange_pay.json", locked(b, r -> exchange(b, r, r.param("pay_type"))));
        b.on("GET", "members/score_good_exchange_info_detail.json", r -> {
            JsonNode order = find(b.read(ORDERS).get("result"), "score_good_no", r.param("score_good_no"));
            return order == null ? Backend.error(404, "兑换记录不存在") : Backend.ok(order);
        });
        b.on("POST", INVOICES, locked(b, r -> saveInvoice(b, r, null)));
        b.on("PUT", "members/invoices/{id}.json", locked(b, r -> saveInvoice(b, r, r.vars.get("id"))));
        b.on("DELETE", "members/invoices/{id}.json", locked(b, r -> {
            ArrayNode list = (ArrayNode) b.read(INVOICES).get("result");
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).path("id").asText().equals(r.vars.get("id"))) {
                    list.remove(i);
                    return Backend.ok();
                }
            }
            return Backend.error(404, "发票抬头不存在");
        }));
    }

    /** The writes run one at a time. */

    /** A refusal in a 200 reply, for calls whose callers read the envelope of every reply. */
    private static Backend.Reply refuse(String message) {
        return new Backend.Reply(200, Backend.JSON.createObjectNode().put("success", false).put("error_code", "0").put("error_msg", message));
    }

    /** Only a finished task (wait_receive) gives its points, once. */
    private static Backend.Reply receiveTask(Backend b, Backend.Request r) throws IOException {
        ObjectNode task = (ObjectNode) find(b.read("members/score_tasks.json").get("result"), "id", r.param("score_task_id"));
        if (task == null) return refuse("任务不存在");
        if ("completed".equals(task.path("status").asText())) return refuse("该任务奖励已领取");
        if (!"wait_receive".equals(task.path("status").asText())) return refuse("任务尚未完成");
        task.put("status", "completed");
        addScore(b, task.path("score").asInt(), task.path("name").asText());
        return new Backend.Reply(200, Backend.JSON.createObjectNode().put("success", true)
                .put("error_msg", "领取成功，获得" + task.path("score").asInt() + "积分"));
    }

    /**
     * Exchanges goods for points (payType null) or opens the payment of goods with a cash part
     * (the order then waits for payment and the points stay). Goods that are mailed need an address.
     */
    private static Backend.Reply exchange(Backend b, Backend.Request r, String payType) throws IOException {
        String goodsId = r.param(payType == null ? "sale_id" : "score_good_id");
        JsonNode goods = find(b.read("members/mall_goods.json").get("result").get("goods"), "id", goodsId);
        if (goods == null) return Backend.error(404, "商品不存在");
        int num = Math.max(1, parseInt(r.param("exchange_num")));
        int total = goods.path("score").asInt() * num;
        String address = r.param("receiving_address_id");
        if ("goods".equals(goods.path("exchange_type").asText()) && (address == null || address.isEmpty())) {
            return Backend.error(422, "请选择收货地址");
        }
        if (score(b) < total) return Backend.error(422, "积分不足");
        ObjectNode order = ((ArrayNode) b.read(ORDERS).get("result")).addObject()
                .put("score_good_no", "SG" + System.currentTimeMillis()).put("name", goods.path("name").asText())
                .put("exchange_num", num).put("score", total).put("receiving_address_id", address);
        ObjectNode result = Backend.JSON.createObjectNode().put("exchange_type", goods.path("exchange_type").asText())
                .put("score_good_no", order.get("score_good_no").asText());
        if (payType == null) {
            order.put("status", "rental_coupon".equals(goods.path("exchange_type").asText()) ? "已发放" : "待发货");
            addScore(b, -total, "兑换" + goods.path("name").asText());
        } else {
            order.put("status", "待支付");
            if ("wechat".equals(payType)) {
                result.putObject("result").put("prepayid", order.get("score_good_no").asText());
            } else {
                result.put("result", "out_trade_no=" + order.get("score_good_no").asText());
            }
        }
        return Backend.ok(result);
    }

    private static int score(Backend b) throws IOException {
        return member(b).path("current_score").asInt();
    }

    private static void addScore(Backend b, int change, String desc) throws IOException {
        member(b).put("current_score", score(b) + change);
        ((ArrayNode) b.read(DETAILS).get("result").get("score_details")).insertObject(0).put("desc", desc)
                .put("trans_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                .put("change_score", (change > 0 ? "+" : "") + change);
    }

    /** Adds (id null) or changes a title; a title is required, and a tax code for a company. */
    private static Backend.Reply saveInvoice(Backend b, Backend.Request r, String id) throws IOException {
        String title = r.param("title"), type = r.param("buyer_type"), taxCode = r.param("buyer_tax_code");
        if (title == null || title.trim().isEmpty()) return Backend.error(422, "发票抬头不能为空");
        if ("enterprise".equals(type) && (taxCode == null || taxCode.trim().isEmpty())) return Backend.error(422, "纳税识别号不可为空");
        ArrayNode list = (ArrayNode) b.read(INVOICES).get("result");
        ObjectNode invoice = (ObjectNode) (id == null ? null : find(list, "id", id));
        if (id != null && invoice == null) return Backend.error(404, "发票抬头不存在");
        if (invoice == null) {
            int max = 0;
            for (JsonNode item : list) max = Math.max(max, item.path("id").asInt());
            invoice = list.addObject().put("id", String.valueOf(max + 1)).put("buyer_type", "personal");
        }
        boolean isDefault = "1".equals(r.param("is_default"));
        if (isDefault) for (JsonNode item : list) ((ObjectNode) item).put("is_default", false);
        invoice.put("title", title.trim()).put("is_default", isDefault);
        if (type != null) invoice.put("buyer_type", type);
        if (taxCode != null) invoice.put("buyer_tax_code", taxCode.trim());
        ObjectNode reply = Backend.JSON.createObjectNode().put("success", true).put("error_code", "1");
        reply.set("result", invoice);
        return new Backend.Reply(200, reply);
    }

    private static JsonNode find(JsonNode list, String field, String value) {
        for (JsonNode item : list) if (item.path(field).asText().equals(value)) return item;
        return null;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
