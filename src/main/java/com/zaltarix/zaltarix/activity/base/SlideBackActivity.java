package com.zaltarix.zaltarix.activity.base;

/** A BaseActivity that may be left by sliding; there is no slide gesture here, back works as usual. */
public class SlideBackActivity extends BaseActivity {
}
