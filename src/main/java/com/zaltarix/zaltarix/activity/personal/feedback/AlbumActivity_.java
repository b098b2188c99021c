/*
 * Binds AlbumActivity to its layout. onCreate registers this activity for view-change callbacks
 * and loads the cancel and done strings, then sets the content view. Each setContentView overload
 * fires the callback, which looks up the views, attaches the preview and done click handlers, and
 * finally runs initToolbar and setupAlbum. This order guarantees that the album loads only after
 * doneButton and gridView have been assigned.
 */
package com.zaltarix.zaltarix.activity.personal.feedback;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlbumActivity_ extends AlbumActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with whichever notifier is current, so this activity's own notifier is
        // swapped in first; the previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate fires onViewChanged, which is where the album
        // gets loaded.
        setContentView((int) 2130968670);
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

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Resources resources_ = this.getResources();
        cancelText = resources_.getString(R.string.cancel);
        doneText = resources_.getString(R.string.done);
    }
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) findViewById(id);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id. The click handlers below are
        // attached only when a view is found, but setupAlbum uses doneButton and gridView without
        // any check.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        previewButton = ((Button) hasViews.internalFindViewById(R.id.preview));
        doneButton = ((Button) hasViews.internalFindViewById(R.id.confirm));
        emptyView = ((TextView) hasViews.internalFindViewById(R.id.empty_view));
        gridView = ((GridView) hasViews.internalFindViewById(R.id.gridview));
        if (previewButton != null) {
            previewButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AlbumActivity_.this.openPreview();
                }
            }
            );
        }
        if (doneButton != null) {
            doneButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    AlbumActivity_.this.returnToFeedback();
                }
            }
            );
        }
        // Runs last, once every field above has been assigned.
        initToolbar();
        setupAlbum();
    }
}
