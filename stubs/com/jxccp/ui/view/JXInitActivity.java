// Stand-in for the JiaXin customer-service chat screen (JiaXin IM not available here): it closes at once.
package com.jxccp.ui.view;

import android.app.Activity;
import android.os.Bundle;

public class JXInitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
