/*
 * Binds GalleryActivity to its layout and supplies the starting image index from the launching
 * intent's "position" extra. The index is read in init_, before the superclass onCreate runs, and
 * read again whenever setIntent replaces the intent, so position follows the latest intent. As in
 * the other screens, every setContentView call fires onViewChanged. That callback assigns the
 * toolbar, done button, selection marker and pager, wires the two click handlers, and then calls
 * initToolbar and initViews. Callers build the launch intent through newIntentBuilder.
 */
package com.zaltarix.zaltarix.activity.personal.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaltarix.zaltarix.R;
import com.rey.material.widget.Button;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GalleryActivity_ extends GalleryActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * When there are no extras or no "position" key, position keeps whatever value it already had.
     */
    private void readPositionExtra() {
        Bundle _extrasBundle = this.getIntent().getExtras();
        if (_extrasBundle!= null) {
            if (_extrasBundle.containsKey("position")) {
                position = _extrasBundle.getInt("position");
            }
        }
    }

    /**
     * Returns a fresh builder bound to the given context on each call.
     */
    public static GalleryActivityIntentBuilder newIntentBuilder(Context context) {
        return new GalleryActivityIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes the registration in init_ target it; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView((int) 2130968647);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    /**
     * A replacement intent changes only the field; nothing here redraws the pager to the new
     * position.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readPositionExtra();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = this.getResources();
        cancelText = resources_.getString(R.string.cancel);
        doneText = resources_.getString(R.string.done);
        // Read before super.onCreate, so position is already set when the superclass's creation
        // code runs.
        readPositionExtra();
    }
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        doneButton = ((Button) hasViews.internalFindViewById(R.id.doneButton));
        photoSelectedView = ((ImageView) hasViews.internalFindViewById(R.id.photoSelected));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.viewPager));
        {
            // The frame is not kept in a field; it only serves as the click target for toggling
            // the selection.
            View view = hasViews.internalFindViewById(R.id.frameSelect);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        GalleryActivity_.this.onFrameSelectClick();
                    }
                }
                );
            }
        }
        // The listener is attached only when the layout has this id.
        if (doneButton!= null) {
            doneButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GalleryActivity_.this.onDoneClick();
                }
            }
            );
        }
        // initViews runs after viewPager and the other fields have been assigned, so it can use
        // them.
        initToolbar();
        initViews();
    }

}
