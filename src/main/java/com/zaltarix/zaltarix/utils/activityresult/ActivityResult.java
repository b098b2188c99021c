/*
 * An immutable pair of the result code and the returned Intent, which is null when the finished
 * activity sent no data.
 */
package com.zaltarix.zaltarix.utils.activityresult;

import android.content.Intent;

/** One onActivityResult call (see RxUtils.activityResult). */
public class ActivityResult {
    private final int resultCode;
    private final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
