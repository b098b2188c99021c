package com.zaltarix.zaltarix.activity.personal.invoice;

import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.utils.ToastUtil;

/**
 * Base of the invoice title screens: the texts their generated classes fill in, the toolbar, and
 * replies that never reached the server (see d.InvoiceApi).
 */
public abstract class InvoiceBaseActivity extends BaseActivity {
    String messageText;
    String errorText;
    private boolean failed;

    void setupToolbar() {
        initToolbar();
    }

    /**
     * True, after a toast, for a reply without the server's answer (no error code: the request
     * failed on the way); the screen then reloads when it is shown again.
     */
    protected boolean handleError(BaseEntity entity) {
        if (entity.isSuccess() || entity.getError_code() != null) return false;
        failed = true;
        ToastUtil.show(errorText);
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (failed) {
            failed = false;
            onReload();
        }
    }

    /** Loads the screen's data again after a failed request. */
    protected void onReload() {
    }
}
