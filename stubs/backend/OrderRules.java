/*
 * Rules of the backend stand-in (Backend) for orders: the price of a booking (day rent times the
 * days, plus the ticked additions and insurances, less the chosen promotions and coupons; a first
 * price applies the recommended promotion; a car without a day rent is refused), which promotions
 * and the member's unused coupons go together, a car type's promotion over the dates asked, creating
 * an order from what was booked, the order list and detail (kept in _orders.json) and the member's
 * order numbers, paying from the balance (the online ways only get their pay data: their stand-ins
 * answer unpaid), relets (a paid one keeps the order renting), comments, moving a deposit to easy
 * rent, refunds (_refunds.json) and electronic invoices (_e_invoices.json).
 * Also the reminder of a paid order whose pick-up is near (until the member wants no more), the pay
 * data of an order's deposit, and an order's papers: its car's pictures, its contract and its invoices' PDF.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class OrderRules {
    private static final String ORDERS = "_orders.json";
    /** How many hours ahead of its pick-up a paid order is reminded of on the main screen. */
    static final int REMIND_HOURS = 24;

    static void register(Backend b) {
        b.on("GET", "orders/{id}.json", r -> {
            ObjectNode order = order(b, r.vars.get("id"));
            if (order != null) return Backend.ok(order);
            JsonNode file = b.read(r.path);
            return file == null ? Backend.error(404, "订单不存在") : new Backend.Reply(200, file);
        });
        b.on("GET", "orders/pay_deposit.json", r -> {
            ObjectNode order = order(b, r.param("id"));
            if (order == null || !order.path("can_pay_deposit").asBoolean()) return Backend.error(422, "该订单无需支付押金");
            String type = r.param("pay_type"), deposit = "deposit" + r.param("id");
            if ("alipay_app".equals(type)) return Backend.ok(Backend.JSON.createObjectNode().put("pay_info",
                    "app_id=2021000000000000&biz_content=" + deposit + "&total_amount=" + order.path("need_deposit_amount").asText()));
            if ("wechat_app".equals(type)) return Backend.ok(Backend.JSON.createObjectNode().set("pay_info", Backend.JSON.createObjectNode()
                    .put("appid", "wx0000000000000000").put("partnerid", "1900000109").put("prepayid", "wx2027" + deposit)
                    .put("packageValue", "Sign=WXPay").put("noncestr", "5K8264ILTKCH16CQ").put("timestamp", "1798000000").put("sign", "C380BEC2BFD727A4B6845133519F3AD6")));
            return Backend.error(422, "不支持的支付方式");
        });
        b.on("GET", "orders/approching_orders.json", Backend.locked(b, r -> {
            if ("unremind".equals(r.param("type"))) {
                ObjectNode order = order(b, r.param("order_id"));
                if (order == null) return Backend.error(404, "订单不存在");
                order.put("unremind", true);
                return Backend.ok();
            }
            ObjectNode result = Backend.JSON.createObjectNode();
            ArrayNode take = result.putArray("take_car_orders");
            result.putArray("return_car_orders");
            for (JsonNode o : b.read(ORDERS)) {
                long at;
                try {
                    at = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(o.path("expected_take_at").asText()).getTime() - System.currentTimeMillis();
                } catch (ParseException e) {
                    continue;
                }
                if (o.path("order_status_code").asInt() != 0 || o.path("pay_status").asBoolean() || o.path("unremind").asBoolean() || at < 0 || at > REMIND_HOURS * 3_600_000L) continue;
                JsonNode store = o.path("store");
                ObjectNode item = take.addObject().put("id", o.path("id").asText()).put("order_no", o.path("order_no").asText()).put("rent_day", o.path("rent_day").asText())
                        .put("expected_take_at", o.path("expected_take_at").asText()).put("expected_return_at", o.path("expected_return_at").asText()).put("qr_code_url", o.path("qr_code_url").asText());
                item.putObject("store").put("store_name", store.path("name").asText()).put("open_time", store.path("open_time").asText())
                        .put("close_time", store.path("close_time").asText()).put("tel", store.path("tel").asText()).put("address", store.path("address").asText());
            }
            return Backend.ok(result);
        }));
        b.on("GET", "orders/{id}/car_year_check_and_insurance_policy_image.json", r -> {
            JsonNode file = b.read(r.path);
            if (file != null) return new Backend.Reply(200, file);
            return order(b, r.vars.get("id")) == null ? Backend.error(404, "订单不存在") : Backend.ok(Backend.JSON.createObjectNode());
        });
        b.on("GET", "orders/{id}/renter_sign_form", r -> {
            ObjectNode order = order(b, r.vars.get("id"));
            return order == null || !order.path("renter_sign_data_uploaded").asBoolean() ? Backend.error(404, "租赁合同尚未生成") : Backend.file("_document.pdf");
        });
        b.on("GET", "e_invoices/{id}.pdf", r -> {
            for (JsonNode i : b.read("_e_invoices.json")) if (i.path("id").asText().equals(r.vars.get("id"))) return Backend.file("_document.pdf");
            return Backend.error(404, "发票不存在");
        });
        b.on("GET", "orders/order_list.json", r -> {
            ArrayNode all = (ArrayNode) b.read(ORDERS), page = Backend.JSON.createArrayNode();
            int per = Integer.parseInt(r.param("per_page")), from = (Integer.parseInt(r.param("page")) - 1) * per;
            for (int i = from; i < Math.min(all.size(), from + per); i++) page.add(all.get(i));
            ObjectNode result = Backend.JSON.createObjectNode().put("total", all.size());
            result.set("orders", page);
            return Backend.ok(result);
        });
        b.on("GET", "refunds/orders.json", r -> {
            ArrayNode all = (ArrayNode) b.read("_refunds.json"), page = Backend.JSON.createArrayNode();
            int per = Integer.parseInt(r.param("per_page")), from = (Integer.parseInt(r.param("page")) - 1) * per;
            for (int i = from; i < Math.min(all.size(), from + per); i++) page.add(all.get(i));
            return Backend.ok(Backend.JSON.createObjectNode().set("orders", page));
        });
        b.on("GET", "refunds/order_detail.json", r -> {
            for (JsonNode o : b.read("_refunds.json")) if (o.path("order_id").asText().equals(r.param("order_id"))) return Backend.ok(o);
            return Backend.error(404, "没有退款记录");
        });
        b.on("GET", "members/last_order_nos.json", r -> {
            ArrayNode nos = Backend.JSON.createArrayNode();
            for (JsonNode o : b.read(ORDERS)) nos.add(o.path("order_no").asText());
            return Backend.ok(nos);
        });
        b.on("GET", "orders/compute_price.json", r -> {
            String promotions = r.param("promotion_ids");
            boolean recommend = !"true".equals(r.param("non_recommend")) && ids(promotions).isEmpty();
            if (recommend) promotions = recommended(b);
            ObjectNode price = price(b, r.param("store_id"), r.param("car_category_id"), r.param("expected_take_at"),
                    r.param("expected_return_at"), r.param("addition_ids"), promotions, r.param("insurance_order"));
            if (price == null) return Backend.error(404, "该车型暂无报价");
            if (recommend) ((ArrayNode) price.get("promotion_ids")).add(promotions);
            return Backend.ok(price);
        });
        b.on("GET", "promotions/available.json", r -> {
            JsonNode reply = b.read("promotions/available.json").deepCopy();
            List<String> chosen = ids(r.param("promotion_ids"));
            ArrayNode kept = Backend.JSON.createArrayNode();
            for (JsonNode p : discounts(b)) {
                if (chosen.stream().noneMatch(id -> promotion(b, id).path("exclusive_with").toString().contains("\"" + p.path("id").asText() + "\""))) kept.add(p);
            }
            ((ObjectNode) reply).set("result", kept);
            return new Backend.Reply(200, reply);
        });
        b.on("GET", "promotions/promotions_available_time.json", r -> {
            JsonNode promotion = null;
            for (JsonNode c : b.read("stores/car_categories_and_price.json").path("result").path("car_categories")) {
                for (JsonNode p : c.path("promotions_list")) {
                    if (c.path("id").asText().equals(r.param("car_category_id")) && p.path("promotion_id").asText().equals(r.param("promotion_id"))) promotion = p;
                }
            }
            ObjectNode price = price(b, r.param("store_id"), r.param("car_category_id"), r.param("take_at"), r.param("return_at"), null, null, null);
            if (price == null || promotion == null) return Backend.error(404, "该车型无此活动");
            double off = promotion.path("amount").asDouble(), total = Math.max(0, price.path("amount").asDouble() - off);
            return Backend.ok(Backend.JSON.createObjectNode().put("take_at", r.param("take_at")).put("return_at", r.param("return_at"))
                    .put("rent_day", price.path("rent_day").asInt()).put("total_money", BigDecimal.valueOf(total).stripTrailingZeros().toPlainString())
                    .put("discount_money", BigDecimal.valueOf(off).stripTrailingZeros().toPlainString()));
        });
        b.on("POST", "orders.json", r -> {
            JsonNode body = Backend.JSON.readTree(r.body), o = body.path("order");
            ObjectNode price = price(b, o.path("store_id").asText(), o.path("car_category_id").asText(), o.path("expected_take_at").asText(),
                    o.path("expected_return_at").asText(), o.path("addition_ids").asText(null), o.path("promotion_ids").asText(null),
                    body.path("insurance_order").toString());
            JsonNode take = BookingRules.store(b, o.path("take_car_store_id").asText()), back = BookingRules.store(b, o.path("return_car_store_id").asText());
            if (price == null || take == null || back == null) return Backend.error(404, price == null ? "该车型暂无报价" : "门店不存在");
            synchronized (b) {
                ArrayNode all = (ArrayNode) b.read(ORDERS);
                String id = String.valueOf(10001 + all.size());
                ObjectNode order = all.get(0).deepCopy();
                order.put("id", id).put("order_no", "ZX2027" + id).put("order_status_code", 0).put("front_order_status", "待支付")
                        .put("pay_status", true).put("permit_relet", false).put("comment_id", "").put("qr_code_url", "")
                        .put("expected_take_at", o.path("expected_take_at").asText()).put("expected_return_at", o.path("expected_return_at").asText())
                        .put("rent_day", price.path("rent_day").asText()).put("renting_by", body.path("renter").path("name").asText())
                        .put("total_price", price.path("amount").asText()).put("user_remark", o.path("user_remark").asText());
                order.set("price_detail", price.get("price_detail"));
                order.set("store", take.deepCopy());
                order.set("return_car_store", back.deepCopy());
                JsonNode car = b.read("car_categories/" + o.path("car_category_id").asText() + ".json");
                if (car != null) order.set("car_category", car.get("result"));
                order.put("credit_auth_type", o.path("credit_auth_type").asText()).set("available_auth_types", price.get("available_auth_types"));
                ArrayNode bought = order.putArray("ota_insurance_order_info");
                for (JsonNode c : body.path("insurance_order")) {
                    for (JsonNode i : b.read("ota_insurances/recommand.json").path("result").path("data")) {
                        if (i.path("id").asText().equals(c.path("id").asText())) bought.addObject().put("insurance_type", i.path("id").asText())
                                .put("insurance_type_zh", i.path("attributes").path("insurance_type_zh").asText()).put("purchase_hint", "已购" + c.path("quantity").asInt(1) + "份");
                    }
                }
                order.putObject("order_group").put("amount", price.path("amount").asText()).put("due_payment", price.path("amount").asText());
                all.insert(0, order);
                return Backend.ok(Backend.JSON.createObjectNode().put("id", id));
            }
        });
        b.on("GET", "orders/pay.json", r -> {
            String type = r.param("pay_type");
            if ("zaltarix_pay".equals(type)) return Backend.error(422, "请输入支付密码");
            if ("alipay_app".equals(type)) return Backend.ok(Backend.JSON.createObjectNode().put("result", "app_id=2021000000000000&biz_content=" + r.param("id")));
            if ("wechat_app".equals(type)) return Backend.ok(Backend.JSON.createObjectNode().set("result", Backend.JSON.createObjectNode()
                    .put("appid", "wx0000000000000000").put("partnerid", "1900000109").put("prepayid", "wx2027" + r.param("id"))
                    .put("packageValue", "Sign=WXPay").put("noncestr", "5K8264ILTKCH16CQ").put("timestamp", "1798000000").put("sign", "C380BEC2BFD727A4B6845133519F3AD6")));
            return Backend.ok(Backend.JSON.createObjectNode().put("url", "{base}pay/" + type + "/" + r.param("id")));
        });
        b.on("PATCH", "payments/new_pay_response.json", r -> {
            synchronized (b) {
                ObjectNode order = order(b, Backend.JSON.readTree(String.valueOf(r.param("result"))).path("order_id").asText());
                ObjectNode member = Backend.member(b);
                ObjectNode answer = Backend.JSON.createObjectNode();
                if (order == null || !WalletRules.payPassword(b).equals(WalletRules.decrypt(r.param("pay_pwd")))) {
                    return Backend.ok(answer.put("success", false).put("response_message", "支付密码错误"));
                }
                double due = order.path("order_group").path("due_payment").asDouble(), balance = member.path("balance").asDouble();
                if (balance < due) return Backend.ok(answer.put("success", false).put("response_message", "余额不足"));
                member.put("balance", String.format("%.2f", balance - due));
                paid(order);
                return Backend.ok(answer.put("success", true).put("response_message", "支付成功"));
            }
        });
        b.on("GET", "orders/{id}/compute_relet_price.json", r -> Backend.ok(reletPrice(b, r)));
        b.on("POST", "orders/{id}/relet.json", r -> {
            synchronized (b) {
                ObjectNode order = order(b, r.vars.get("id")), answer = Backend.JSON.createObjectNode();
                if (order == null || !order.path("permit_relet").asBoolean()) return Backend.ok(answer.put("message", "该订单不可续租"));
                ObjectNode price = reletPrice(b, r);
                if (price == null) return Backend.ok(answer.put("message", "续租还车时间需晚于当前还车时间"));
                String total = price.path("total").asText();
                ((ArrayNode) order.withArray("relet_logs")).insertObject(0).put("relet_status", "waitting").put("relet_end_at", r.param("relet_end_at")).put("amount", total);
                ((ArrayNode) order.withArray("price_detail")).addObject().put("name", "续租" + price.path("relet_days").asInt() + "天").put("value", total);
                ObjectNode group = (ObjectNode) order.get("order_group");
                String amount = String.valueOf(group.path("amount").asDouble() + Double.parseDouble(total));
                order.put("pay_status", true).put("expected_return_at", r.param("relet_end_at")).put("total_price", amount);
                group.put("due_payment", total).put("amount", amount);
                return Backend.ok(answer.put("relet_status", true).put("message", "续租申请成功"));
            }
        });
        b.on("GET", "e_invoices/check_combine.json", r -> {
            double amount = 0;
            for (String id : ids(r.param("order_ids"))) if (order(b, id) != null) amount += order(b, id).path("order_group").path("amount").asDouble();
            return Backend.ok(Backend.JSON.createObjectNode().put("amount", String.valueOf(amount)));
        });
        b.on("GET", "e_invoices/order_list.json", r -> {
            ArrayNode list = Backend.JSON.createArrayNode();
            for (JsonNode o : b.read(ORDERS)) {
                int status = o.path("order_status_code").asInt();
                if (status == 4) continue;
                boolean can = o.path("can_issue_invoice").asBoolean();
                list.addObject().put("order_id", o.path("id").asText()).put("take_at", o.path("expected_take_at").asText())
                        .put("amount", o.path("order_group").path("amount").asText()).put("can_issue", can)
                        .put("issue_notice", can ? "" : status == 3 ? "该订单已开票" : "订单完成后才可开票");
            }
            List<JsonNode> sorted = new ArrayList<>();
            list.forEach(sorted::add);
            sorted.sort((x, y) -> y.path("take_at").asText().compareTo(x.path("take_at").asText()));
            return Backend.ok(Backend.JSON.createObjectNode().set("orders", Backend.JSON.createArrayNode().addAll(sorted)));
        });
        b.on("GET", "e_invoices/detail.json", r -> {
            for (JsonNode i : b.read("_e_invoices.json")) if (i.path("id").asText().equals(r.param("id"))) return Backend.ok(i);
            return Backend.error(404, "发票不存在");
        });
        b.on("POST", "e_invoices/issue.json", r -> {
            synchronized (b) {
                if (r.param("buyer") == null || r.param("buyer").isBlank()) return Backend.error(422, "发票抬头不能为空");
                ArrayNode issued = (ArrayNode) b.read("_e_invoices.json");
                String no = "e" + (1001 + issued.size());
                ObjectNode invoice = issued.addObject().put("id", no).put("buyer_name", r.param("buyer")).put("buyer_type", r.param("buyer_type"))
                        .put("email", r.param("email")).put("status", "已开具").put("pdf_url", "{base}e_invoices/" + no + ".pdf");
                double amount = 0;
                for (String id : ids(r.param("order_ids"))) {
                    ObjectNode order = order(b, id);
                    amount += order == null ? 0 : order.path("order_group").path("amount").asDouble();
                    if (order == null || !order.path("can_issue_invoice").asBoolean()) return Backend.error(422, "订单不可开票");
                    order.put("can_issue_invoice", false).putObject("invoice_info").put("id", invoice.path("id").asText()).put("type", "e_invoice").put("invoice_category", r.param("buyer_type"));
                }
                invoice.put("total_amount", String.valueOf(amount));
                ObjectNode result = Backend.JSON.createObjectNode().put("type", "e_invoice");
                result.set("e_invoice", invoice);
                return Backend.ok(result);
            }
        });
        b.on("PATCH", "orders/{id}/transfer_deposit_to_long_term_mortgage.json", r -> {
            synchronized (b) {
                ObjectNode order = order(b, r.vars.get("id")), answer = Backend.JSON.createObjectNode();
                double amount = Double.parseDouble(r.param("amount")), left = order == null ? 0 : order.path("remain_to_transact").asDouble();
                if (order == null || !order.path("can_transfer_to_long_term_mortgage").asBoolean() || amount > left) {
                    return Backend.ok(answer.put("success", false).put("message", "订单可转押金不足"));
                }
                order.put("remain_to_transact", left - amount).put("can_transfer_to_long_term_mortgage", left > amount);
                ObjectNode member = Backend.member(b);
                member.put("long_term_mortgage", String.format("%.2f", member.path("long_term_mortgage").asDouble() + amount));
                return Backend.ok(answer.put("success", true).put("message", "转入成功"));
            }
        });
        b.on("POST", "orders/{id}/comments.json", r -> {
            synchronized (b) {
                ObjectNode order = order(b, r.vars.get("id"));
                if (order == null) return Backend.error(404, "订单不存在");
                order.put("comment_id", "c" + order.path("id").asText());
                return Backend.ok();
            }
        });
    }

    /** A relet's price: the car's day rent for each day past the current return, less the chosen promotions (by code); null when the new end is not later. */
    private static ObjectNode reletPrice(Backend b, Backend.Request r) throws IOException {
        ObjectNode order = order(b, r.vars.get("id"));
        long extra;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            extra = format.parse(r.param("relet_end_at")).getTime() - format.parse(order.path("expected_return_at").asText()).getTime();
        } catch (ParseException | NullPointerException e) {
            return null;
        }
        if (extra <= 0) return null;
        int days = (int) Math.ceil(extra / 86_400_000.0);
        JsonNode dayRent = b.read("_car_prices.json").get(order.path("car_category").path("id").asText());
        if (dayRent == null) return null;
        double rent = dayRent.asDouble() * days, total = rent;
        for (String code : ids(r.param("promotion_codes"))) {
            for (JsonNode p : discounts(b)) if (p.path("code").asText().equals(code)) total -= off(p, rent);
        }
        return Backend.JSON.createObjectNode().put("total", String.valueOf(Math.max(0, total))).put("relet_days", days);
    }

    /** A paid order waits for its car; a paid relet marks its log paid and the order stays as it is (租赁中). */
    static void paid(ObjectNode order) {
        JsonNode relet = order.path("relet_logs").path(0);
        if ("waitting".equals(relet.path("relet_status").asText())) ((ObjectNode) relet).put("relet_status", "paid");
        else order.put("front_order_status", "待取车");
        order.put("pay_status", false);
        ((ObjectNode) order.get("order_group")).put("due_payment", "0");
    }

    static ObjectNode order(Backend b, String id) throws IOException {
        for (JsonNode o : b.read(ORDERS)) if (o.path("id").asText().equals(id)) return (ObjectNode) o;
        return null;
    }

    private static JsonNode promotion(Backend b, String id) {
        try {
            for (JsonNode p : discounts(b)) if (p.path("id").asText().equals(id)) return p;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Backend.JSON.createObjectNode();
    }

    /** The promotion the stand-in applies to a first price, as the app asks it to recommend one. */
    private static String recommended(Backend b) throws IOException {
        for (JsonNode p : b.read("promotions/available.json").get("result")) if (p.path("recommend").asBoolean()) return p.path("id").asText();
        return null;
    }

    /**
     * The promotions of promotions/available.json, then the member's unused coupons (members/discounts.json)
     * in the same shape: a coupon of category A takes off a share of the rent (its amount is the rate), any
     * other its amount.
     */
    private static ArrayNode discounts(Backend b) throws IOException {
        ArrayNode all = b.read("promotions/available.json").get("result").deepCopy();
        for (JsonNode c : b.read("members/discounts.json").path("result").path("discounts").path("discounts")) {
            if (!"未使用".equals(c.path("ticket_status").asText())) continue;
            ObjectNode type = Backend.JSON.createObjectNode().put("category", c.path("category").asText()).put("amount", c.path("amount").asText()).put("numbers", c.path("numbers").asInt());
            ObjectNode p = all.addObject().put("id", c.path("id").asText()).put("code", c.path("id").asText()).put("name", c.path("ticket_type_name").asText())
                    .put("promotion_type", "ticket").put("effective_end_at", c.path("expiry_date").asText()).put("ticket_type", type.toString())
                    .put("available", true).put("selectable", true);
            if ("A".equals(c.path("category").asText())) p.put("rate", c.path("amount").asDouble());
            else p.put("amount", c.path("amount").asDouble());
        }
        return all;
    }

    /** What a promotion or coupon takes off the rent: its share (rate) of it, or its amount. */
    private static double off(JsonNode p, double rent) {
        return p.has("rate") ? rent * (1 - p.path("rate").asDouble()) : p.path("amount").asDouble();
    }

    private static List<String> ids(String csv) {
        return csv == null || csv.isBlank() ? List.of() : Arrays.asList(csv.split(",\\s*"));
    }

    /**
     * The price in the app's shape: amount, discount, the price lines, the day rents (one a rented day,
     * from the take date on) and the pre-authorisation ways; null for a car that has no price.
     */
    static ObjectNode price(Backend b, String store, String car, String take, String ret, String additions, String promotions, String insurances) throws IOException {
        int days;
        LocalDate first;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            days = (int) Math.max(1, Math.ceil((format.parse(ret).getTime() - format.parse(take).getTime()) / 86_400_000.0));
            first = LocalDate.parse(take.substring(0, 10));
        } catch (ParseException | RuntimeException e) {
            throw new IOException("bad time", e);
        }
        JsonNode dayRent = b.read("_car_prices.json").get(car);
        if (dayRent == null) return null;
        ObjectNode result = Backend.JSON.createObjectNode();
        ArrayNode lines = result.putArray("price_detail");
        ObjectNode dayRents = result.putObject("day_rents");
        for (LocalDate d = first; d.isBefore(first.plusDays(days)); d = d.plusDays(1)) {
            boolean weekend = d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY;
            dayRents.putObject(d.toString()).put("priceOfCurrentPrice", dayRent.asInt()).put("cutOfDis", 0).put("day_type", weekend ? "weekend" : "weekday");
        }
        double rent = dayRent.asDouble() * days, sum = rent, discount = 0;
        lines.addObject().put("name", "车辆租金").put("value", String.valueOf(rent));
        JsonNode groups = b.read("addition_services/" + store + "/find.json");
        for (String id : ids(additions)) {
            for (JsonNode g : groups == null ? Backend.JSON.createArrayNode() : groups.get("result")) {
                for (JsonNode a : g.path("additions")) {
                    if (a.path("item_id").asText().equals(id)) {
                        sum += a.path("price").asDouble() * days;
                        lines.addObject().put("name", a.path("item_name").asText()).put("value", String.valueOf(a.path("price").asDouble() * days));
                    }
                }
            }
        }
        JsonNode chosen = insurances == null || insurances.isBlank() ? Backend.JSON.createArrayNode() : Backend.JSON.readTree(insurances);
        for (JsonNode c : chosen) {
            for (JsonNode i : b.read("ota_insurances/recommand.json").path("result").path("data")) {
                if (i.path("id").asText().equals(c.path("id").asText())) {
                    double value = i.path("attributes").path("price_per_day").asDouble() * c.path("quantity").asInt(1) * days;
                    sum += value;
                    lines.addObject().put("name", i.path("attributes").path("insurance_type_zh").asText()).put("value", String.valueOf(value));
                }
            }
        }
        for (String id : ids(promotions)) {
            JsonNode p = promotion(b, id);
            double cut = off(p, rent);
            discount += cut;
            lines.addObject().put("name", p.path("name").asText()).put("value", String.valueOf(-cut));
        }
        result.put("amount", String.valueOf(Math.max(0, sum - discount))).put("discount", String.valueOf(discount))
                .put("rent_day", String.valueOf(days)).put("pre_authorization_price", "3000");
        result.putArray("promotion_ids");
        ObjectNode auth = result.putObject("available_auth_types");
        auth.putObject("temporary").put("available", true).put("name", "到店预授权").put("desc", "取车时刷信用卡预授权3000元");
        auth.putObject("zmxy").put("available", true).put("name", "芝麻信用").put("desc", "芝麻分650以上免押金").put("take_car_pre_auth_status", "discounted");
        auth.putObject("xbxy").put("available", true).put("name", "小白信用").put("desc", "小白信用分达标免押金");
        boolean card = b.read("members/credit_cards.json").path("result").size() > 0;
        auth.putObject("credit_card").put("available", card).put("name", "信用卡预授权").put("desc", "取车时冻结信用卡额度3000元").put("reason", card ? "" : "请先绑定信用卡");
        return result;
    }
}
