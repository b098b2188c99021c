package com.zaltarix.zaltarix.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.databind.JsonNode;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.Settle;
import com.zaltarix.zaltarix.activity.personal.LoginUsingPasswordActivity;
import com.zaltarix.zaltarix.model.CarTypeEntity;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.utils.JacksonMapper;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** Test support for the order screens: a sign-in through the password screen (each test class has its own stand-in), the booking's hand-over, view look-ups. */
public final class Orders {
    private Orders() {
    }

    public static void signIn() {
        Context app = RuntimeEnvironment.getApplication();
        String before = LoginService_.getInstance_(app).getAuthToken();
        LoginUsingPasswordActivity login = Robolectric.buildActivity(LoginUsingPasswordActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText("13800138000");
        ((EditText) login.findViewById(R.id.password_et)).setText("zx123456");
        login.findViewById(R.id.submit_btn).performClick();
        Settle.until(() -> LoginService_.getInstance_(app).isLogin() && !LoginService_.getInstance_(app).getAuthToken().equals(before));
    }

    /** The intent as SelectCarCategoriesActivity.goOrderDetail builds it. */
    public static Intent confirmIntent(String channelId) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Store take = JacksonMapper.getInstance().readValue("{\"id\":\"101\",\"name\":\"北京朝阳门店\",\"city_id\":\"1\",\"store_type\":\"直营店\"}", Store.class);
        Store ret = JacksonMapper.getInstance().readValue("{\"id\":\"102\",\"name\":\"北京首都机场门店\",\"city_id\":\"1\",\"store_type\":\"加盟店\"}", Store.class);
        CarTypeEntity car = JacksonMapper.getInstance().readValue("{\"id\":\"31\",\"category_name\":\"大众朗逸\",\"vehicle_name\":\"朗逸\",\"displacement\":\"1.5L\",\"gear_name\":\"自动\",\"seat_qty\":\"5\"}", CarTypeEntity.class);
        return new OrderConfirmActivity.IntentBuilder(app).car_type(car).take_store(take).return_store(ret)
                .take_at("2027-01-10 10:00").return_at("2027-01-12 10:00").order_channel_id(channelId).getIntent();
    }

    /** Presses the given button of the dialog on top. */
    public static void pressDialog(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(which).performClick();
        Settle.until(() -> true);
    }

    /** The first view under root (itself included) that shows the text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of a list that shows the text. */
    public static View row(View list, String text) {
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (withText(group.getChildAt(i), text) != null) return group.getChildAt(i);
        }
        return null;
    }

    /** The order as the stand-in keeps it. */
    public static JsonNode order(Backend backend, String id) throws IOException {
        for (JsonNode o : backend.read("_orders.json")) if (o.path("id").asText().equals(id)) return o;
        return null;
    }
}
