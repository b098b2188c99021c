// Stand-in for the Wintone bank-card scanner (OCR not available here): returns no card (RESULT_CANCELED).
package com.wintone.smartvision_bankCard;

import android.app.Activity;
import android.os.Bundle;

public class ScanBankCardActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
