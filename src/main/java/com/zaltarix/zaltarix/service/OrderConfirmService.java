/*
 * Supplies the order-confirmation screen with its network calls and UI helpers. The calls cover a
 * traffic-restriction lookup, one zipped fetch of base data, store add-on services, recommended
 * insurance and lease goods, a discount lookup and order creation. Each call is composed with
 * RxUtils.transformer and bound to a lifecycle owner, so subscriptions end with that owner. Static
 * helpers chain up to two traffic-restriction dialogs and drive insurance quantity steppers that
 * stay between a minimum and a maximum. They also turn checked insurance choices into
 * order-request entries, and order tips are assembled into HTML and opened in a web activity.
 */
package com.zaltarix.zaltarix.service;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.PlainTextOrUrlWebAcitivty;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.InsuranceRecommandEntity;
import com.zaltarix.zaltarix.model.LeaseGoodsEntity;
import com.zaltarix.zaltarix.model.OrderConfirmZipRequestEntity;
import com.zaltarix.zaltarix.model.OrderCreateEntity;
import com.zaltarix.zaltarix.model.OrderCreateRequestEntity;
import com.zaltarix.zaltarix.model.OrderDiscountEntity;
import com.zaltarix.zaltarix.model.OrderTipsEntity;
import com.zaltarix.zaltarix.model.StoreAdditionServicesGroupEntity;
import com.zaltarix.zaltarix.model.TrafficRestrictionEntity;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.functions.Function4;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class OrderConfirmService extends BaseService {

    @Bean
    OrderService orderService;

    @Bean
    BaseDataService baseDataService;

    /**
     * Forwards the arguments unchanged; nothing is sent until the caller subscribes to the
     * returned proxy, and the subscription is disposed when the owner's lifecycle ends.
     */
    public ObservableSubscribeProxy<TrafficRestrictionEntity> getTrafficRestriction(LifecycleOwner owner, String city_ids, String take_car_time, String return_car_time, String vehicle_id, String lease_scenes) {
        return apiService.getTrafficRestriction(city_ids, take_car_time, return_car_time, vehicle_id, lease_scenes)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * Each of the four sources falls back to an empty entity on error, so one failed request still
     * yields a combined result instead of failing the whole zip; callers must therefore expect
     * empty sub-entities.
     */
    public ObservableSubscribeProxy<OrderConfirmZipRequestEntity> zipAllRequest(LifecycleOwner owner, String vehicle_id, String pick_cities, String take_car_time, String return_car_time, String lease_scenes) {
        Observable<StoreAdditionServicesGroupEntity> storeAdditionObservable = orderService.getStoreAdditionServicesGroup(vehicle_id, null, null, true, take_car_time, return_car_time, pick_cities, lease_scenes)
                .onErrorReturnItem(new StoreAdditionServicesGroupEntity());

        Observable<InsuranceRecommandEntity> insuranceObservable = orderService.getRecommedInsuranceObservable(null, take_car_time, return_car_time, null)
                .onErrorReturnItem(new InsuranceRecommandEntity());

        Observable<LeaseGoodsEntity> leaseGoodsEntityObservable = apiService.getLeaseGoods(vehicle_id, take_car_time, return_car_time, pick_cities, lease_scenes)
                .onErrorReturnItem(new LeaseGoodsEntity());

        // zip pairs the first emission of every source, so the combined entity appears only after
        // all four have emitted, and nothing is emitted if any source completes without an item.
        Observable<OrderConfirmZipRequestEntity> zipedObservable = Observable.zip(baseDataService.getBaseDataObservableRx2().onErrorReturnItem(new BaseData()),
                storeAdditionObservable,
                insuranceObservable,
                leaseGoodsEntityObservable,
                new Function4<BaseData, StoreAdditionServicesGroupEntity, InsuranceRecommandEntity, LeaseGoodsEntity, OrderConfirmZipRequestEntity>() {
                    @Override
                    public OrderConfirmZipRequestEntity apply(BaseData baseDataEntity,
                                                              StoreAdditionServicesGroupEntity additionServicesEntity,
                                                              InsuranceRecommandEntity insuranceEntity,
                                                              LeaseGoodsEntity leaseGoodsEntity) throws Exception {
                        OrderConfirmZipRequestEntity entity = new OrderConfirmZipRequestEntity();
                        // The setters chain, so each returns the same entity being filled.
                        entity.setBaseDataEntity(baseDataEntity)
                                .setAdditionServicesEntity(additionServicesEntity)
                                .setInsuranceEntity(insuranceEntity)
                                .setLeaseGoodsEntity(leaseGoodsEntity);
                        return entity;
                    }
                });

        return zipedObservable.compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * Uses RxUtils.bindLifecycle through to() rather than AutoDispose directly, but it returns the
     * same proxy type as the other calls; the fifth argument and the trailing constant are passed
     * exactly as written.
     */
    public ObservableSubscribeProxy<OrderDiscountEntity> getOrderDiscount(LifecycleOwner owner, String vehicle_id, String take_car_time, String return_car_time, String pick_place, String groupon_id, String lease_scenes) {
        return apiService.getOrderConfirmDiscount(
                vehicle_id,
                take_car_time,
                return_car_time,
                pick_place,
                null,
                lease_scenes,
                groupon_id,
                "confirm_order")
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }

    public ObservableSubscribeProxy<OrderCreateEntity> createOrder(LifecycleOwner owner, String jsonStr) {
        // The JSON string is sent as is with a UTF-8 JSON content type; nothing here parses or
        // checks it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        return apiService.createOrders(body)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * Called after a stepper click has changed a purchase quantity, so the caller can recompute
     * totals.
     */
    public interface InsuranceQuantityChangedListener {
        void onInsuranceQuantityChanged();
    }

    public void goInsuranceRules(LifecycleOwner owner, String key) {
        // Opens the help-center URL for the given key in a web view under a fixed title.
        CommonService.goWebView(owner, apiService.getHelpCenter(key), "意外险投保须知");
    }

    /**
     * The context is cast to LifecycleOwner to bind the request, so callers must pass a context
     * that implements it or the cast throws.
     */
    public void showOrderRulesDialog(final Context context,
                                     String startCityId,
                                     String endCityId,
                                     String leaseType,
                                     String take_car_auth_price) {
        apiService.getOrderTips(startCityId, endCityId, leaseType)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle((LifecycleOwner) context))
                .subscribe(new BaseRx2Observer<OrderTipsEntity>() {
                    @Override
                    public void onNext(OrderTipsEntity orderTipsEntity) {
                        StringBuilder sb = new StringBuilder();
                        List<Map<String, List<String>>> mapList = orderTipsEntity.getResult();
                        // An empty or missing result only shows a toast and opens nothing.
                        if (ListUtils.isEmpty(mapList)) {
                            ToastUtils.showShort("请稍后再试");
                            return;
                        }
                        // Each map entry becomes a centered title followed by its lines joined
                        // with no separator, then a line break; for example, key A with lines x
                        // and y gives "<center>A</center>xy<br>".
                        for (Map<String, List<String>> stringListMap : mapList) {
                            for (Map.Entry<String, List<String>> entry : stringListMap.entrySet()) {
                                String title = entry.getKey();
                                sb.append("<center>").append(title).append("</center>");
                                for (String s : entry.getValue()) {
                                    sb.append(s);
                                }
                                sb.append("<br>");
                            }
                        }
                        PlainTextOrUrlWebAcitivty.startActivity(context, "订单退改规则", sb.toString().replace("{pre_authorization_price}", take_car_auth_price));
                    }
                });
    }

    /**
     * The list must hold at least one entry, because entry 0 is read before the size is checked.
     * With one entry, a dialog appears only when it needs confirmation. With two entries, the
     * dialogs that need confirmation are shown in order, and the second is opened from the first
     * one's button. Every other case, including more than two entries, skips straight to
     * lastListener. For example, two entries where only the second needs confirming show just that
     * one dialog.
     */
    public static void showTrafficRestrictionConfirmDialog(Context context, List<TrafficRestrictionEntity.ResultEntity> list, DialogInterface.OnClickListener lastListener) {
        int size = list.size();
        final TrafficRestrictionEntity.ResultEntity entity0 = list.get(0);

        if (size == 1 && entity0.isNeed_confirm()) {
            showTrafficRestrictionDialog(context, entity0.getCity_name() + "限行：\n" + entity0.getRule(), lastListener);
        } else if (size == 2) {
            final TrafficRestrictionEntity.ResultEntity entity1 = list.get(1);
            if (entity0.isNeed_confirm()) {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (entity1.isNeed_confirm()) {
                            showTrafficRestrictionDialog(context, entity1.getCity_name() + "限行：\n" + entity1.getRule(), lastListener);
                        } else {
                            // lastListener is invoked with a null dialog and 0 here, so it must
                            // not depend on its dialog argument.
                            lastListener.onClick(null, 0);
                        }
                    }
                };
                showTrafficRestrictionDialog(context, entity0.getCity_name() + "限行：\n" + entity0.getRule(), listener);
            } else {
                if (entity1.isNeed_confirm()) {
                    showTrafficRestrictionDialog(context, entity1.getCity_name() + "限行：\n" + entity1.getRule(), lastListener);
                } else {
                    lastListener.onClick(null, 0);
                }
            }
        } else {
            lastListener.onClick(null, 0);
        }
    }

    /**
     * The message view is looked up after show() because it is only available once the dialog is
     * shown; it is shrunk to 12 and made scrollable so long rules stay readable.
     */
    public static void showTrafficRestrictionDialog(Context context, String info, DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("限行规则")
                .setMessage(info)
                .setPositiveButton("我知道了", listener)
                .show();
        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        textView.setTextSize(12);
        textView.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * Without a quantity limit no stepper behaviour is wired. The text is initialised to the
     * minimum, but the entity's purchase quantity is not set here, so both must already agree.
     */
    public static void setInsuranceQuantityLogic(ViewHolder holder, InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity entity, InsuranceQuantityChangedListener quantityChangedListener) {
        final InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity.QuantityLimitEntity quantityLimitEntity = entity.getQuantity_limit();
        if (quantityLimitEntity == null) {
            return;
        }
        // A minimum of 0 is treated as 1; for example, limits 0 and 5 give a stepper range of 1 to
        // 5.
        final int min = quantityLimitEntity.getQuantity_min() == 0 ? 1 : quantityLimitEntity.getQuantity_min();
        holder.setText(R.id.quantity_tv, String.valueOf(min));
        final int max = quantityLimitEntity.getQuantity_max();
        holder.setOnClickListener(R.id.add_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing unless the insurance is checked.
                if (entity.isCheck()) {
                    int previousQuantity = entity.getQuantity_purchase();
                    previousQuantity = previousQuantity + 1;
                    // When the next value would exceed the maximum, a toast names the limit and
                    // the quantity is held at max, with no text or listener update; for example,
                    // max 3 with current 3 stays 3.
                    if (previousQuantity > max) {
                        ToastUtils.showShort("最大购买数量不能高于" + max + "份");
                        entity.setQuantity_purchase(max);
                    } else {
                        // Reaching the maximum swaps the add icon to its _nor drawable, and any
                        // increase restores the normal reduce icon.
                        if (previousQuantity == max) {
                            holder.setImageResource(R.id.add_iv, R.drawable.add_nor);
                        }
                        holder.setImageResource(R.id.reduce_iv, R.drawable.reduce);
                        entity.setQuantity_purchase(previousQuantity);
                        holder.setText(R.id.quantity_tv, String.valueOf(entity.getQuantity_purchase()));
                        setInsuranceNote(holder, entity);
                        if (quantityChangedListener != null) {
                            quantityChangedListener.onInsuranceQuantityChanged();
                        }
                    }
                }
            }
        });
        holder.setOnClickListener(R.id.reduce_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.isCheck()) {
                    int previousQuantity = entity.getQuantity_purchase();
                    previousQuantity = previousQuantity - 1;
                    // Mirrors the add click: going below the minimum shows a toast and holds the
                    // quantity at min, and reaching min swaps the reduce icon to its _nor
                    // drawable.
                    if (previousQuantity < min) {
                        ToastUtils.showShort("最小购买数量不能低于" + min + "份");
                        entity.setQuantity_purchase(min);
                    } else {
                        if (previousQuantity == min) {
                            holder.setImageResource(R.id.reduce_iv, R.drawable.reduce_nor);
                        }
                        holder.setImageResource(R.id.add_iv, R.drawable.add);
                        entity.setQuantity_purchase(previousQuantity);
                        holder.setText(R.id.quantity_tv, String.valueOf(entity.getQuantity_purchase()));
                        setInsuranceNote(holder, entity);
                        if (quantityChangedListener != null) {
                            quantityChangedListener.onInsuranceQuantityChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the note as name, value and unit per insured item, joined with "+". A countable value
     * is multiplied by the purchase quantity; for example, value 10 and quantity 3 give 30, while
     * an uncountable value stays 10.
     */
    private static void setInsuranceNote(ViewHolder holder, InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity entity) {
        List<InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity.InsuredInfoEntity> list = entity.getInsured_info();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity.InsuredInfoEntity infoEntity = list.get(i);
            sb.append(infoEntity.getName())
                    .append(infoEntity.isCountable() ? infoEntity.getValue() * entity.getQuantity_purchase() : infoEntity.getValue())
                    .append(infoEntity.getUnit());
            if (i != list.size() - 1) {
                sb.append("+");
            }
        }
        holder.setText(R.id.note_tv, sb.toString());
    }


    /**
     * Only checked entries are included, each with its id and its quantity as a string. A null or
     * empty input gives a new empty list, and every entry's attributes must be non-null.
     */
    public static List<OrderCreateRequestEntity.InsuranceOrderEntity> getInsuranceOrder(List<InsuranceRecommandEntity.ResultEntity.DataEntity> list) {
        if (ListUtils.isNotEmpty(list)) {
            List<OrderCreateRequestEntity.InsuranceOrderEntity> entityList = new ArrayList<>();
            for (InsuranceRecommandEntity.ResultEntity.DataEntity dataEntity : list) {
                InsuranceRecommandEntity.ResultEntity.DataEntity.AttributesEntity attributesEntity = dataEntity.getAttributes();
                if (!attributesEntity.isCheck()) {
                    continue;
                }
                int quantity = attributesEntity.getQuantity_purchase();
                String id = dataEntity.getId();
                OrderCreateRequestEntity.InsuranceOrderEntity entity = new OrderCreateRequestEntity.InsuranceOrderEntity();
                entity.setId(id).setQuantity(String.valueOf(quantity));
                entityList.add(entity);
            }
            return entityList;
        }
        return new ArrayList<>();
    }
}
