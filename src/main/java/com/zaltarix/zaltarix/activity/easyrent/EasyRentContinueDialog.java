/*
 * A dialog fragment that shows the continue texts from the base data and, on its button, calls
 * continueEasyRent. show() packs the texts into the fragment arguments and onCreateView reads them
 * back. After a successful continuation it shows a toast, reloads the host through load(0) when
 * the host is an EasyRentActivity, and dismisses itself.
 */
package com.zaltarix.zaltarix.activity.easyrent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.databinding.FragmentDialogEasyRentContinueDialogBinding;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.CommonResponseEntity;
import com.zaltarix.zaltarix.service.EasyRentService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ToastUtils;

/** The base data's continue texts and the continuation of the member's term; the page reloads after it. */
public class EasyRentContinueDialog extends BaseDialogFragment {
    /**
     * These are the argument keys; show() writes them and onCreateView reads them, so the two must
     * stay the same.
     */
    private static final String TITLE = "title", CONTENT = "content", BUTTON = "button";

    public static void show(FragmentManager manager, BaseData.ResultEntity.NewEasyRentDialogsEntity.ContinueEntity texts) {
        Bundle args = new Bundle();
        // With null texts the bundle stays empty, each getString returns null, and setText leaves
        // the layout's own texts in place.
        if (texts != null) {
            args.putString(TITLE, texts.getTitle());
            args.putString(CONTENT, texts.getContent());
            args.putString(BUTTON, texts.getButton());
        }
        EasyRentContinueDialog dialog = new EasyRentContinueDialog();
        dialog.setArguments(args);
        dialog.show(manager, "easyRentContinueDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = FragmentDialogEasyRentContinueDialogBinding.inflate(inflater, container, false).getRoot();
        // The arguments are expected to come from show(); the dialog reads them without a null
        // check.
        Bundle args = getArguments();
        setText(root.findViewById(com.zaltarix.zaltarix.R.id.continue_title_tv), args.getString(TITLE));
        setText(root.findViewById(com.zaltarix.zaltarix.R.id.continue_content_tv), args.getString(CONTENT));
        setText(root.findViewById(com.zaltarix.zaltarix.R.id.continue_btn), args.getString(BUTTON));
        // continueEasyRent is called with two null arguments; the observer is built with the host
        // activity and true.
        root.findViewById(com.zaltarix.zaltarix.R.id.continue_btn).setOnClickListener(v -> EasyRentService_.getInstance_(getActivity())
                .continueEasyRent(getActivity(), null, null).subscribe(new BaseRx2Observer<CommonResponseEntity>(getActivity(), true) {
                    @Override
                    public void onNext(CommonResponseEntity entity) {
                        ToastUtils.showShort("续费成功");
                        // The reload happens only when the host is an EasyRentActivity; under any
                        // other host the dialog only toasts and dismisses.
                        if (getActivity() instanceof EasyRentActivity) ((EasyRentActivity) getActivity()).load(0);
                        dismiss();
                    }
                }));
        return root;
    }

    private static void setText(TextView view, String text) {
        // A null or empty text keeps whatever the layout already shows.
        if (!TextUtils.isEmpty(text)) view.setText(text);
    }
}
