/*
 * Finds the thirteen views that RealNameStepActivity uses under a root view and assigns them to
 * its fields: seven TextViews, three ImageViews and three LinearLayouts. unbind clears those
 * fields again. The constructor has to run before the activity touches any of these fields, and
 * unbind may run only once after that.
 */
package com.zaltarix.zaltarix.activity.realnameauth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltarix.zaltarix.R;

/**
 * The target reference is held only from construction until unbind, and a null target marks that
 * unbind has already run.
 */
public class RealNameStepActivity_ViewBinding implements Unbinder {
  private RealNameStepActivity target;

  @UiThread
  public RealNameStepActivity_ViewBinding(RealNameStepActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set
    // when this constructor runs, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameStepActivity_ViewBinding(RealNameStepActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent under source or the view
    // is not of the requested class. A layout that drops or retypes one of these views therefore
    // fails here, at bind time, rather than later with a null.
    target.credentials_no_tv = Utils.findRequiredViewAsType(source, R.id.credentials_no_tv, "field 'credentials_no_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.credentials_no_type = Utils.findRequiredViewAsType(source, R.id.credentials_no_type, "field 'credentials_no_type'", TextView.class);
    target.upload_images_finished_tv = Utils.findRequiredViewAsType(source, R.id.upload_images_finished_tv, "field 'upload_images_finished_tv'", TextView.class);
    target.update_info_finished_tv = Utils.findRequiredViewAsType(source, R.id.update_info_finished_tv, "field 'update_info_finished_tv'", TextView.class);
    target.upload_zhima_auth_finished_tv = Utils.findRequiredViewAsType(source, R.id.upload_zhima_auth_finished_tv, "field 'upload_zhima_auth_finished_tv'", TextView.class);
    target.auth_status_tv = Utils.findRequiredViewAsType(source, R.id.auth_status_tv, "field 'auth_status_tv'", TextView.class);
    target.arrow_update_info_finished_iv = Utils.findRequiredViewAsType(source, R.id.arrow_update_info_finished_iv, "field 'arrow_update_info_finished_iv'", ImageView.class);
    target.arrow_upload_images_finished_iv = Utils.findRequiredViewAsType(source, R.id.arrow_upload_images_finished_iv, "field 'arrow_upload_images_finished_iv'", ImageView.class);
    target.arrow_upload_zhima_auth_finished_iv = Utils.findRequiredViewAsType(source, R.id.arrow_upload_zhima_auth_finished_iv, "field 'arrow_upload_zhima_auth_finished_iv'", ImageView.class);
    target.real_name_auth_idcard_recognize_lly = Utils.findRequiredViewAsType(source, R.id.real_name_auth_idcard_recognize_lly, "field 'real_name_auth_idcard_recognize_lly'", LinearLayout.class);
    target.uplpad_zhima_auth_finish_lly = Utils.findRequiredViewAsType(source, R.id.uplpad_zhima_auth_finish_lly, "field 'uplpad_zhima_auth_finish_lly'", LinearLayout.class);
    target.real_name_auth_input_info_lly = Utils.findRequiredViewAsType(source, R.id.real_name_auth_input_info_lly, "field 'real_name_auth_input_info_lly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameStepActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity holds no references to these views, so any later read of these
    // fields in the activity sees null.
    target.credentials_no_tv = null;
    target.name_tv = null;
    target.credentials_no_type = null;
    target.upload_images_finished_tv = null;
    target.update_info_finished_tv = null;
    target.upload_zhima_auth_finished_tv = null;
    target.auth_status_tv = null;
    target.arrow_update_info_finished_iv = null;
    target.arrow_upload_images_finished_iv = null;
    target.arrow_upload_zhima_auth_finished_iv = null;
    target.real_name_auth_idcard_recognize_lly = null;
    target.uplpad_zhima_auth_finish_lly = null;
    target.real_name_auth_input_info_lly = null;
  }
}
