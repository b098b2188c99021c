/*
 * Shows alert dialogs with Chinese button labels and offers to call a service number.
 * getPhoneAndShowDialog looks for a number in the text and opens either a call prompt, through the
 * private showServicePhoneDialog, or a plain message. Both are built with the nested Builder,
 * which lets buttons take View.OnClickListener. The one-argument overload opens
 * ServicePhoneDialogFragment instead.
 */
package com.zaltarix.zaltarix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.zaltarix.zaltarix.activity.base.ServicePhoneDialogFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogUtils {
    /** A phone number inside a text: 7 or more digits, dashes allowed between them. */
    private static final Pattern PHONE = Pattern.compile("\\d[\\d-]{5,}\\d");

    /** Shows the text; when it holds a phone number, offers to call it. */
    public static void getPhoneAndShowDialog(Activity activity, String text) {
        // A null text is searched as empty, so it falls through to the plain message dialog.
        Matcher m = PHONE.matcher(text == null ? "" : text);
        // Only the first match is dialled, dashes included, while the whole text stays as the
        // message.
        if (m.find()) showServicePhoneDialog(activity, text, m.group());
        else new Builder(activity).setMessage(text).setPositiveButton("确定", null).show();
    }

    /** The customer service sheet. */
    public static void showServicePhoneDialog(Activity activity) {
        // The cast requires a FragmentActivity; any other Activity throws ClassCastException here.
        ServicePhoneDialogFragment.showFragment(((FragmentActivity) activity).getSupportFragmentManager(), null);
    }

    /** Offers to call the number. */
    public static void showServicePhoneDialog(Activity activity, String phone) {
        showServicePhoneDialog(activity, phone, phone);
    }

    private static void showServicePhoneDialog(final Activity activity, String message, final String phone) {
        new Builder(activity).setMessage(message).setNegativeButton("取消", null)
                .setPositiveButton("拨打电话", v -> activity.startActivity(ActivityUtils.getServicePhoneIntent(phone))).show();
    }

    /** An alert dialog whose buttons take view click listeners; a null listener only closes it. */
    public static class Builder {
        private final AlertDialog.Builder builder;
        private View.OnClickListener positive, negative;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            positive = listener;
            // AlertDialog closes itself after a button press, so a null listener just closes it; a
            // second call replaces the stored listener.
            builder.setPositiveButton(text, this::onClick);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            negative = listener;
            builder.setNegativeButton(text, this::onClick);
            return this;
        }

        private void onClick(DialogInterface dialog, int which) {
            View.OnClickListener listener = which == DialogInterface.BUTTON_POSITIVE ? positive : negative;
            if (listener != null) listener.onClick(((AlertDialog) dialog).getButton(which));
        }

        public AlertDialog show() {
            return builder.show();
        }
    }
}
