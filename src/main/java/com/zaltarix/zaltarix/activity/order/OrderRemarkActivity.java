/*
 * Lets the member edit a remark. The caller's current remark fills the field, and submitting
 * returns the trimmed text with RESULT_OK before closing.
 */
package com.zaltarix.zaltarix.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;

/** Edits the remark sent with a new order; the text comes back as "remark". */
public class OrderRemarkActivity extends BaseActivity {
    private EditText remarkEt;

    public static void startActivityWithRemarkForResult(Activity activity, String remark, int requestCode) {
        // The same "remark" key carries the text in and out, and requestCode lets the caller match
        // the result.
        activity.startActivityForResult(new Intent(activity, OrderRemarkActivity.class).putExtra("remark", remark), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_remark);
        initToolbar();
        remarkEt = findViewById(R.id.remark_et);
        remarkEt.setText(getIntent().getStringExtra("remark"));
    }

    public void onClickSubmit(View view) {
        // Leaving by back skips this, so no remark comes back.
        setResult(RESULT_OK, new Intent().putExtra("remark", remarkEt.getText().toString().trim()));
        finish();
    }
}
