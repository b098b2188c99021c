/*
 * Subclass of CropImageActivity that fills its two strings and avatarService before the parent
 * onCreate runs, so the parent may use avatarService but not the views. The notifier swap in
 * onCreate makes init_ register this activity on this instance's notifier. Every setContentView
 * overload then fires it, and onViewChanged binds toolbar and cropImageView before calling
 * initToolbar and afterViews.
 */
package com.zaltarix.zaltarix.activity.personal.profile;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.isseiaoki.simplecropview.CropImageView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.AvatarService_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects the avatar service and strings and binds the views of CropImageActivity; intents must target this class. */
public final class CropImageActivity_
    extends CropImageActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored; this call is what triggers the view binding and
        // afterViews.
        setContentView(R.layout.activity_crop_image);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type decides the view type, and the explicit casts
        // in onViewChanged are where a wrong view type would fail.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        avatarService = AvatarService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Calling setContentView again binds both views anew and runs afterViews again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        cropImageView = ((CropImageView) hasViews.internalFindViewById(R.id.cropImageView));
        initToolbar();
        afterViews();
    }
}
