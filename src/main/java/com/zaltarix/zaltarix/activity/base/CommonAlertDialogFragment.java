/*
 * Confirmation dialog whose message and button text travel in the arguments Bundle, while the
 * confirm listener lives only in a field. The ARG_HAS_LISTENER flag records whether a listener was
 * given, so onCreate can tell a recreated copy, which lost its listener, from one that never had
 * one.
 */
package com.zaltarix.zaltarix.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;

/** A message with 取消 and a confirm button; confirm runs the listener and closes the dialog. */
public class CommonAlertDialogFragment extends BaseDialogFragment {
    private static final String ARG_MESSAGE = "ARG_MESSAGE";
    private static final String ARG_POSITIVE = "ARG_POSITIVE";
    private static final String ARG_HAS_LISTENER = "ARG_HAS_LISTENER";

    private View.OnClickListener positiveListener;

    public static CommonAlertDialogFragment newInstance(String message, View.OnClickListener positiveListener) {
        // Uses 确定 as the default confirm text.
        return newInstance(message, "确定", positiveListener);
    }

    public static CommonAlertDialogFragment newInstance(String message, String positiveText, View.OnClickListener positiveListener) {
        CommonAlertDialogFragment fragment = new CommonAlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_POSITIVE, positiveText);
        // Keeps only whether a listener exists, since the listener itself cannot go into the
        // Bundle.
        args.putBoolean(ARG_HAS_LISTENER, positiveListener != null);
        fragment.setArguments(args);
        // Set straight on the field, so it is lost when the system recreates the fragment from its
        // arguments.
        fragment.positiveListener = positiveListener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance has lost its listener, so its confirm could not act; close it instead.
        if (positiveListener == null && getArguments() != null && getArguments().getBoolean(ARG_HAS_LISTENER)) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.base_alert_dialog, container, false);
        ((TextView) root.findViewById(R.id.message_tv)).setText(getArguments().getString(ARG_MESSAGE));
        TextView positive = root.findViewById(R.id.confirm_tv);
        positive.setText(getArguments().getString(ARG_POSITIVE));
        positive.setOnClickListener(v -> {
            // The dialog closes before the listener runs; with no listener, confirm only closes
            // it.
            dismissAllowingStateLoss();
            if (positiveListener != null) positiveListener.onClick(v);
        });
        // Cancel just closes the dialog without calling anything.
        root.findViewById(R.id.cancel_tv).setOnClickListener(v -> dismissAllowingStateLoss());
        return root;
    }
}
