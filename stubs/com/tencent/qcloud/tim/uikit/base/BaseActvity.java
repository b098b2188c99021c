// Stand-in for the TUIKit base activity (TUIKit not available here): a plain AppCompatActivity.
package com.tencent.qcloud.tim.uikit.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActvity extends AppCompatActivity {
}
