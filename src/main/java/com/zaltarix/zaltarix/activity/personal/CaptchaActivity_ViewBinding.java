/*
 * Binds CaptchaActivity's views by id and forwards text changes of code_et to onTextChangedCode;
 * unbind reverses all of it. All ten views are required, so a layout missing any of these ids
 * fails during binding instead of leaving a null field. The watcher and its view are kept so that
 * unbind removes exactly the listener that was added.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltarix.zaltarix.R;

public class CaptchaActivity_ViewBinding implements Unbinder {
  private CaptchaActivity target;

  private View codeEtView;
  private TextWatcher codeEtTextWatcher;

  @UiThread
  public CaptchaActivity_ViewBinding(CaptchaActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptchaActivity_ViewBinding(final CaptchaActivity target, View source) {
    this.target = target;

    View view;
    target.codeTv1 = Utils.findRequiredViewAsType(source, R.id.code_tv_1, "field 'codeTv1'", TextView.class);
    target.codeTv2 = Utils.findRequiredViewAsType(source, R.id.code_tv_2, "field 'codeTv2'", TextView.class);
    target.codeTv3 = Utils.findRequiredViewAsType(source, R.id.code_tv_3, "field 'codeTv3'", TextView.class);
    target.codeTv4 = Utils.findRequiredViewAsType(source, R.id.code_tv_4, "field 'codeTv4'", TextView.class);
    target.codeTv5 = Utils.findRequiredViewAsType(source, R.id.code_tv_5, "field 'codeTv5'", TextView.class);
    target.codeTv6 = Utils.findRequiredViewAsType(source, R.id.code_tv_6, "field 'codeTv6'", TextView.class);
    // code_et is looked up once and serves both as the field and as the host of the text watcher.
    view = Utils.findRequiredView(source, R.id.code_et, "field 'codeEt' and method 'onTextChangedCode'");
    target.codeEt = Utils.castView(view, R.id.code_et, "field 'codeEt'", EditText.class);
    codeEtView = view;
    codeEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the new text is forwarded; start, before and count are dropped, and the other two
        // callbacks do nothing.
        target.onTextChangedCode(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(codeEtTextWatcher);

    target.getSmsCodeTv = Utils.findRequiredViewAsType(source, R.id.get_sms_code_tv, "field 'getSmsCodeTv'", TextView.class);
    target.codeFl = Utils.findRequiredViewAsType(source, R.id.code_fl, "field 'codeFl'", FrameLayout.class);
    target.noteTv = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'noteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptchaActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeTv1 = null;
    target.codeTv2 = null;
    target.codeTv3 = null;
    target.codeTv4 = null;
    target.codeTv5 = null;
    target.codeTv6 = null;
    target.codeEt = null;
    target.getSmsCodeTv = null;
    target.codeFl = null;
    target.noteTv = null;

    ((TextView) codeEtView).removeTextChangedListener(codeEtTextWatcher);
    codeEtTextWatcher = null;
    codeEtView = null;
  }
}
