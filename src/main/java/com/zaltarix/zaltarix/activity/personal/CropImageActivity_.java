/*
 * Wires up CropImageActivity before use. initInjections fills the dialog strings and gets the
 * AvatarService_ instance. Then setContentView inflates the layout, and each overload notifies
 * viewNotifier, whose listener is this activity. onViewChanged binds toolbar and cropImageView,
 * then calls setupToolbar and setupCropView. Binding must come first, because loadImage uses
 * cropImageView directly.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.isseiaoki.simplecropview.CropImageView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.AvatarService_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CropImageActivity_ extends CropImageActivity
    implements HasViews, OnViewChangedListener {

    /**
     * The notifier belongs to this instance and is made current only during injection, so this
     * activity registers on its own notifier.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    private void initInjections(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, which onCreate has just set to
        // viewNotifier.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        Resources resources_ = this.getResources();
        dialogTitle = resources_.getString(2131165271);
        dialogMessage = resources_.getString(2131165226);
        uploader = AvatarService_.getInstance_(this);
    }
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong type argument fails with ClassCastException at the
        // caller's assignment.
        return (T) findViewById(id);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are assigned before the setup calls that read them.
        toolbar = ((Toolbar) hasViews.internalFindViewById(2131624210));
        cropImageView = ((CropImageView) hasViews.internalFindViewById(R.id.crop_image_view));
        setupToolbar();
        setupCropView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initInjections runs before super.onCreate, so uploader and the dialog strings are set
        // when the base onCreate runs. The notifier returned by replaceNotifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, so crop setup and image loading happen at the
        // end of onCreate.
        setContentView(R.layout.activity_crop_image);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification fires after the content is set, so findViewById can reach the layout's
        // views.
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(((HasViews) this));
    }

}
