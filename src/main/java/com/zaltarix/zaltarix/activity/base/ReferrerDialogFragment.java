package com.zaltarix.zaltarix.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zaltarix.zaltarix.R;

/** Asks for the referrer's mobile number; confirm hands it to the listener in the clicked view's tag. */
public class ReferrerDialogFragment extends BaseDialogFragment {

    private View.OnClickListener listener;

    public static ReferrerDialogFragment newInstance(View.OnClickListener listener) {
        ReferrerDialogFragment fragment = new ReferrerDialogFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance has lost its listener, so its confirm could not act; close it instead.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.base_referrer_dialog, container, false);
        EditText phone = root.findViewById(R.id.phone_et);
        root.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            v.setTag(phone.getText().toString().trim());
            dismissAllowingStateLoss();
            if (listener != null) listener.onClick(v);
        });
        root.findViewById(R.id.cancel_tv).setOnClickListener(v -> dismissAllowingStateLoss());
        return root;
    }
}
