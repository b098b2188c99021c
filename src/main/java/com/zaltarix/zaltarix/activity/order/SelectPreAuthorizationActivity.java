/*
 * Reads the server's offered auth types and the order's current choice from its intent. It then
 * runs bind once per row, so each of the four rows reflects whether its type is offered, available
 * and currently selected. Only an available row gets a click listener, which sends the chosen
 * AuthType constant back to the caller and finishes. The credit card link leads to the card screen
 * instead.
 */
package com.zaltarix.zaltarix.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.personal.creditcard.CreditcardActivity_;
import com.zaltarix.zaltarix.model.ComputeOrderParams;
import com.zaltarix.zaltarix.model.ComputePriceResult;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lists the pre-authorization ways of an order (easy rent, zhima credit, xiaobai credit, credit
 * card) with the server's description of each; an available one is picked and returned as
 * "authType".
 */
public class SelectPreAuthorizationActivity extends BaseActivity {
    private static final String ARG_AUTH_TYPES = "ARG_AUTH_TYPES";
    private static final String ARG_PARAMS = "ARG_PARAMS";

    /** A pre-authorization way: authType is the server's key, authName the label shown. */
    public enum AuthType {
        /**
         * Of these constants, only the four after AUTH_TYPE_NON get a row on this screen.
         */
        AUTH_TYPE_TEMPORARY("temporary", "到店预授权"),
        AUTH_TYPE_NON("", "请选择预授权方式"),
        AUTH_TYPE_EASY_RENT("easy_rent", "轻松租"),
        AUTH_TYPE_ZMXY("zmxy", "芝麻信用"),
        AUTH_TYPE_XBXY("xbxy", "小白信用"),
        AUTH_TYPE_CREDIT_CARD("credit_card", "信用卡预授权");

        public final String authType;
        /**
         * Not final: setAuthNames overwrites it, and because each constant is one shared instance,
         * a new label holds for every later reader in the process.
         */
        public String authName;

        AuthType(String authType, String authName) {
            this.authType = authType;
            this.authName = authName;
        }

        /** Takes the labels the server gives for its auth types. */
        public static void setAuthNames(Map<String, ComputePriceResult.AvailableAuthTypes> types) {
            if (types == null) return;
            for (AuthType type : values()) {
                // A missing entry or a null or empty name keeps the current label; for example, a
                // map whose only entry is zmxy with a non-empty name relabels AUTH_TYPE_ZMXY
                // alone.
                ComputePriceResult.AvailableAuthTypes available = types.get(type.authType);
                if (available != null && available.getName() != null && !available.getName().isEmpty()) {
                    type.authName = available.getName();
                }
            }
        }
    }

    /**
     * Bound by ButterKnife.bind in onCreate. Each of the four ways has a row, divider line, name,
     * description, reason, check arrow and image, and all but zmxy also have a link to open that
     * way.
     */
    @BindView(R.id.tv_to_easy_rent) TextView tvToEasyRent;
    @BindView(R.id.lly_easy_rent) LinearLayout llyEasyRent;
    @BindView(R.id.tv_easy_rent_name) TextView tvEasyRentName;
    @BindView(R.id.tv_easy_rent_desc) TextView tvEasyRentDesc;
    @BindView(R.id.sdv_easy_rent) SimpleDraweeView sdvEasyRent;
    @BindView(R.id.tv_easy_rent_need_auth_reason) TextView tvEasyRentNeedAuthReason;
    @BindView(R.id.lly_zmxy) LinearLayout llyZmxy;
    @BindView(R.id.tv_zmxy_name) TextView tvZmxyName;
    @BindView(R.id.tv_zmxy_desc) TextView tvZmxyDesc;
    @BindView(R.id.sdv_zmxy) SimpleDraweeView sdvZmxy;
    @BindView(R.id.tv_zmxy_need_auth_reason) TextView tvZmxyNeedAuthReason;
    @BindView(R.id.tv_to_xbxy) TextView tvToXbxy;
    @BindView(R.id.lly_xbxy) LinearLayout llyXbxy;
    @BindView(R.id.tv_xbxy_name) TextView tvXbxyName;
    @BindView(R.id.tv_xbxy_desc) TextView tvXbxyDesc;
    @BindView(R.id.sdv_xbxy) SimpleDraweeView sdvXbxy;
    @BindView(R.id.tv_xbxy_need_auth_reason) TextView tvXbxyNeedAuthReason;
    @BindView(R.id.tv_to_credit_card) TextView tvToCreditCard;
    @BindView(R.id.lly_credit_card) LinearLayout llyCreditCard;
    @BindView(R.id.tv_credit_card_name) TextView tvCreditCardName;
    @BindView(R.id.tv_credit_card_desc) TextView tvCreditCardDesc;
    @BindView(R.id.sdv_credit_card) SimpleDraweeView sdvCreditCard;
    @BindView(R.id.tv_credit_card_need_auth_reason) TextView tvCreditCardNeedAuthReason;
    @BindView(R.id.arrow_credit_card_iv) ImageView arrowCreditCardIv;
    @BindView(R.id.arrow_easy_rent_iv) ImageView arrowEasyRentIv;
    @BindView(R.id.arrow_xbxy_iv) ImageView arrowXbxyIv;
    @BindView(R.id.arrow_zmxy_iv) ImageView arrowZmxyIv;
    @BindView(R.id.easyRentLineV) View easyRentLineV;
    @BindView(R.id.creditCardLineV) View creditCardLineV;
    @BindView(R.id.zmxyLineV) View zmxyLineV;
    @BindView(R.id.xbxyLineV) View xbxyLineV;

    /**
     * LinkedHashMap is Serializable, so the whole map travels in one extra and onCreate reads it
     * back as a Map; the pick comes back to the caller under requestCode.
     */
    public static void startActivityWithExtrasForResult(Activity activity, LinkedHashMap<String, ComputePriceResult.AvailableAuthTypes> authTypes,
                                                        ComputeOrderParams params, int requestCode) {
        // Starts this class itself, since it binds its views with ButterKnife rather than through
        // an AndroidAnnotations subclass.
        Intent intent = new Intent(activity, SelectPreAuthorizationActivity.class);
        intent.putExtra(ARG_AUTH_TYPES, authTypes);
        intent.putExtra(ARG_PARAMS, params);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pre_authorization);
        ButterKnife.bind(this);
        initToolbar();
        Map<String, ComputePriceResult.AvailableAuthTypes> types = (Map<String, ComputePriceResult.AvailableAuthTypes>) getIntent().getSerializableExtra(ARG_AUTH_TYPES);
        ComputeOrderParams params = (ComputeOrderParams) getIntent().getSerializableExtra(ARG_PARAMS);
        // With no params the current type is null, so no row shows as checked.
        String current = params == null ? null : params.getCredit_auth_type();
        // A missing map becomes empty, so bind hides every row rather than failing on null.
        if (types == null) types = new LinkedHashMap<>();
        bind(AuthType.AUTH_TYPE_EASY_RENT, types, current, llyEasyRent, easyRentLineV, tvEasyRentName, tvEasyRentDesc, tvEasyRentNeedAuthReason, tvToEasyRent, arrowEasyRentIv);
        // Zmxy has no link to open it, so bind gets null here and skips that view.
        bind(AuthType.AUTH_TYPE_ZMXY, types, current, llyZmxy, zmxyLineV, tvZmxyName, tvZmxyDesc, tvZmxyNeedAuthReason, null, arrowZmxyIv);
        bind(AuthType.AUTH_TYPE_XBXY, types, current, llyXbxy, xbxyLineV, tvXbxyName, tvXbxyDesc, tvXbxyNeedAuthReason, tvToXbxy, arrowXbxyIv);
        bind(AuthType.AUTH_TYPE_CREDIT_CARD, types, current, llyCreditCard, creditCardLineV, tvCreditCardName, tvCreditCardDesc, tvCreditCardNeedAuthReason, tvToCreditCard, arrowCreditCardIv);
        // Set outside bind, so the link opens the card screen whatever the row's state; bind shows
        // the link only when the way is offered but unavailable.
        tvToCreditCard.setOnClickListener(v -> startActivity(CreditcardActivity_.class));
    }

    /** One row: hidden when the server offers no such way; an unavailable way shows its reason and cannot be picked. */
    private void bind(AuthType type, Map<String, ComputePriceResult.AvailableAuthTypes> types, String current, View row, View line,
                      TextView name, TextView desc, TextView reason, TextView toOpen, ImageView arrow) {
        ComputePriceResult.AvailableAuthTypes available = types.get(type.authType);
        if (available == null) {
            row.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            return;
        }
        name.setText(type.authName);
        desc.setText(available.getDesc());
        // If current is null, equals returns false and the row shows unchecked; for example,
        // current "zmxy" checks only the zmxy row.
        arrow.setImageResource(type.authType.equals(current) ? R.drawable.btn_checked : R.drawable.btn_uncheck);
        if (available.isAvailable()) {
            reason.setVisibility(View.GONE);
            if (toOpen != null) toOpen.setVisibility(View.GONE);
            // The whole row is the tap target, and the result carries the enum constant itself,
            // which is Serializable like every enum, under the key authType.
            row.setOnClickListener(v -> {
                setResult(RESULT_OK, new Intent().putExtra("authType", type));
                finish();
            });
        } else {
            // The reason text comes from the server, and the row's link to open the way, where it
            // has one, is shown in place of a pick.
            reason.setVisibility(View.VISIBLE);
            reason.setText(available.getReason());
            if (toOpen != null) toOpen.setVisibility(View.VISIBLE);
        }
    }
}
