package com.zaltarix.zaltarix.activity.base;

import com.zaltarix.zaltarix.utils.ToastUtils;

/** BaseDialogFragment with a toast, for the support-library dialogs of the order screens. */
public class BaseSupportDialogFragment extends BaseDialogFragment {

    public void toast(String message) {
        ToastUtils.showShort(message);
    }
}
