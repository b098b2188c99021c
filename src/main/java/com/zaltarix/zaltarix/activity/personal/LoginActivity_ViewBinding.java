/*
 * Binds LoginActivity's views with ButterKnife. The constructor looks up each required view in the
 * given root and casts it to the field's type. It attaches one text watcher to the phone field,
 * another to the code field and a long-click listener to the code field, each forwarding to a
 * method on the activity. The two edit-text views and their watchers are kept so that unbind can
 * detach exactly those instances. unbind clears every field and listener and may run only once.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltarix.zaltarix.R;

/**
 * Binds LoginActivity's views, the code and phone text watchers and the code field's long click.
 * unbind() reverses them.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and then treats null as the sign that the
   * bindings are already cleared.
   */
  private LoginActivity target;

  /**
   * Kept together with its watcher because removeTextChangedListener needs the very instance that
   * was added.
   */
  private View codeEtView;
  private TextWatcher codeEtTextWatcher;
  private View phoneEtView;
  private TextWatcher phoneEtTextWatcher;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.noteTv = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'noteTv'", TextView.class);
    target.codeFl = Utils.findRequiredViewAsType(source, R.id.code_fl, "field 'codeFl'", FrameLayout.class);
    target.phoneLl = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phoneLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.phone_et, "field 'phoneEt' and method 'onTextChangedPhone'");
    target.phoneEt = Utils.castView(view, R.id.phone_et, "field 'phoneEt'", EditText.class);
    // Stored so that unbind can remove the watcher from this exact view.
    phoneEtView = view;
    phoneEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Forwards the text, the start and the before count; the final count argument is dropped.
        target.onTextChangedPhone(p0, p1, p2);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneEtTextWatcher);
    target.phoneV = Utils.findRequiredView(source, R.id.phone_v, "field 'phoneV'");
    target.clearPhoneIv = Utils.findRequiredViewAsType(source, R.id.clear_phone_iv, "field 'clearPhoneIv'", ImageView.class);
    target.codeTv1 = Utils.findRequiredViewAsType(source, R.id.code_tv_1, "field 'codeTv1'", TextView.class);
    target.codeTv2 = Utils.findRequiredViewAsType(source, R.id.code_tv_2, "field 'codeTv2'", TextView.class);
    target.codeTv3 = Utils.findRequiredViewAsType(source, R.id.code_tv_3, "field 'codeTv3'", TextView.class);
    target.codeTv4 = Utils.findRequiredViewAsType(source, R.id.code_tv_4, "field 'codeTv4'", TextView.class);
    target.codeTv5 = Utils.findRequiredViewAsType(source, R.id.code_tv_5, "field 'codeTv5'", TextView.class);
    target.codeTv6 = Utils.findRequiredViewAsType(source, R.id.code_tv_6, "field 'codeTv6'", TextView.class);
    // One lookup serves the field, the text watcher and the long-click listener, as the
    // description string lists.
    view = Utils.findRequiredView(source, R.id.code_et, "field 'codeEt', method 'onTextChangedCode', and method 'onItemLongClick'");
    target.codeEt = Utils.castView(view, R.id.code_et, "field 'codeEt'", EditText.class);
    codeEtView = view;
    codeEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the new text is forwarded; the positions are ignored.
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
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // Returning true marks the long press as consumed, so the view does no further long-click
        // handling.
        return target.onItemLongClick();
      }
    });
    target.loginWxTv = Utils.findRequiredViewAsType(source, R.id.login_wx_tv, "field 'loginWxTv'", TextView.class);
    target.loginUsingPasswordTv = Utils.findRequiredViewAsType(source, R.id.login_using_password_tv, "field 'loginUsingPasswordTv'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    // Here the id names and field names differ (tv_referrer_info goes to referrerInfoTv), so match
    // them by id when renaming.
    target.referrerInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_referrer_info, "field 'referrerInfoTv'", TextView.class);
    target.referrerGetTv = Utils.findRequiredViewAsType(source, R.id.tv_get_referrer, "field 'referrerGetTv'", TextView.class);
    target.checkRulesIv = Utils.findRequiredViewAsType(source, R.id.check_rules_iv, "field 'checkRulesIv'", ImageView.class);
    target.getSmsCodeTv = Utils.findRequiredViewAsType(source, R.id.get_sms_code_tv, "field 'getSmsCodeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here rather than working on a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no views after unbinding.
    target.titleTv = null;
    target.noteTv = null;
    target.codeFl = null;
    target.phoneLl = null;
    target.phoneEt = null;
    target.phoneV = null;
    target.clearPhoneIv = null;
    target.codeTv1 = null;
    target.codeTv2 = null;
    target.codeTv3 = null;
    target.codeTv4 = null;
    target.codeTv5 = null;
    target.codeTv6 = null;
    target.codeEt = null;
    target.loginWxTv = null;
    target.loginUsingPasswordTv = null;
    target.submitBtn = null;
    target.referrerInfoTv = null;
    target.referrerGetTv = null;
    target.checkRulesIv = null;
    target.getSmsCodeTv = null;

    ((TextView) phoneEtView).removeTextChangedListener(phoneEtTextWatcher);
    // The watcher removed just before this line is the same instance the constructor added.
    phoneEtTextWatcher = null;
    phoneEtView = null;
    ((TextView) codeEtView).removeTextChangedListener(codeEtTextWatcher);
    codeEtTextWatcher = null;
    // The long-click listener is removed by setting null, since no reference to it was kept.
    codeEtView.setOnLongClickListener(null);
    codeEtView = null;
  }
}
