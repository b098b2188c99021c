package com.zaltarix.zaltarix.activity.personal;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.isseiaoki.simplecropview.CropImageView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.AvatarService_;

import org.androidannotations.api.b.a_2;
import org.androidannotations.api.b.b_2;
import org.androidannotations.api.b.c_2;

public final class CropImageActivity_ extends CropImageActivity
    implements a_2, b_2 {

    private final c_2 viewNotifier = new c_2();

    private void initInjections(Bundle savedInstanceState) {
        c_2.a((b_2) this);
        Resources resources_ = this.getResources();
        dialogTitle = resources_.getString(2131165271);
        dialogMessage = resources_.getString(2131165226);
        uploader = AvatarService_.getInstance_(this);
    }

    @Override
    public void a(a_2 hasViews) {
        toolbar = ((Toolbar) hasViews.findViewById(2131624210));
        // Views are looked up before setupCropView, which reads cropImageView and may finish the
        // activity when the image file is missing.
        cropImageView = ((CropImageView) hasViews.findViewById(R.id.crop_image_view));
        setupToolbar();
        setupCropView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initInjections runs before super.onCreate, so uploader and the dialog strings are set
        // when the base onCreate runs. The notifier returned by c_2.a is restored right after.
        c_2 previousNotifier = c_2.a(viewNotifier);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousNotifier);
        setContentView(R.layout.activity_crop_image);
    }

    @Override
    public void setContentView(int layoutResID) {
        // viewNotifier is told only after the layout is installed. All three overloads do the
        // same.
        super.setContentView(layoutResID);
        viewNotifier.a(((a_2) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.a(((a_2) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.a(((a_2) this));
    }

}
