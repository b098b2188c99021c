/*
 * Subclass of FavoriteStoreActivity that supplies what its annotations ask for. It sets the
 * injected service and strings before the base onCreate runs, finds the annotated views once the
 * layout is set, attaches the click and long-click handlers, and then calls initToolbar and
 * afterViews. View binding is driven by an OnViewChangedNotifier: every setContentView overload
 * notifies it, and onViewChanged does the work. IntentBuilder_ starts the screen from a Context or
 * from a support Fragment, with or without a result.
 */
package com.zaltarix.zaltarix.activity.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.FavoriteStoreEntity;
import com.zaltarix.zaltarix.service.StoreService;
import com.zaltarix.zaltarix.service.StoreService_;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FavoriteStoreActivity_ extends FavoriteStoreActivity implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier; the setContentView overrides notify it so that onViewChanged runs
     * once views exist.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's notifier only around init_ and the
        // base onCreate, so the registration in init_ lands on this activity. The previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate, so the fields are already set while the base
        // class's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here goes through the overridden setContentView below, which triggers
        // onViewChanged, where the views are found and afterViews runs.
        setContentView(R.layout.activity_favorite_store);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a mismatched view type surfaces as a ClassCastException where the result
        // is assigned.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        // Registers this activity so that onViewChanged is called when the notifier reports a view
        // change.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills string fields inherited from the base activity from resources.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Set here, before the screen resumes, because the first load in onResume uses it.
        storeService = StoreService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout change runs onViewChanged again, so views and listeners are rebound for the
        // new content.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout yields null; the list and the add button get listeners
        // only when they are found.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
        listView = (ListView) hasViews.internalFindViewById(R.id.listView);
        empty = (TextView) hasViews.internalFindViewById(R.id.empty);
        if (listView != null) {
            // Returning true consumes the long press. The row object comes from the adapter by
            // position and is cast to the favourite store type.
            listView.setOnItemLongClickListener((parent, view, position, id) -> {
                FavoriteStoreActivity_.this.listView((FavoriteStoreEntity.ResultEntity) parent.getAdapter().getItem(position));
                return true;
            });
        }
        View view_add = hasViews.internalFindViewById(R.id.add);
        if (view_add != null) {
            view_add.setOnClickListener(view -> FavoriteStoreActivity_.this.add());
        }
        // initToolbar and afterViews run only after every view field has been assigned.
        initToolbar();
        afterViews();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FavoriteStoreActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), FavoriteStoreActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
