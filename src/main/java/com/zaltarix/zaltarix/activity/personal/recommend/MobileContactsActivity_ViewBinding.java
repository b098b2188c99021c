/*
 * Connects MobileContactsActivity's rvMobileContacts and banner fields to their views, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches a given source view.
 */
package com.zaltarix.zaltarix.activity.personal.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.widget.SimpleImageBanner;

public class MobileContactsActivity_ViewBinding implements Unbinder {
    private MobileContactsActivity target;

    @UiThread
    public MobileContactsActivity_ViewBinding(MobileContactsActivity target) {
        // The decor view spans the whole window, so views from setContentView are reachable; the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MobileContactsActivity_ViewBinding(MobileContactsActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the stated type.
        target.rvMobileContacts = Utils.findRequiredViewAsType(source, R.id.rv_mobile_contacts, "field 'rvMobileContacts'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SimpleImageBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MobileContactsActivity target = this.target;
        // A second unbind fails fast instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMobileContacts = null;
        target.banner = null;
    }
}
