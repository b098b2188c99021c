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

    private View.OnClickListener positiveListener;

    public static CommonAlertDialogFragment newInstance(String message, View.OnClickListener positiveListener) {
        return newInstance(message, "确定", positiveListener);
    }

    public static CommonAlertDialogFragment newInstance(String message, String positiveText, View.OnClickListener positiveListener) {
        CommonAlertDialogFragment fragment = new CommonAlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_POSITIVE, positiveText);
        fragment.setArguments(args);
        fragment.positiveListener = positiveListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.base_alert_dialog, container, false);
        ((TextView) root.findViewById(R.id.message_tv)).setText(getArguments().getString(ARG_MESSAGE));
        TextView positive = root.findViewById(R.id.confirm_tv);
        positive.setText(getArguments().getString(ARG_POSITIVE));
        positive.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (positiveListener != null) positiveListener.onClick(v);
        });
        root.findViewById(R.id.cancel_tv).setOnClickListener(v -> dismissAllowingStateLoss());
        return root;
    }
}
