/*
 * Performs the injection declared on LongRentListActivity. Before super.onCreate it loads two
 * string resources and obtains the six service and DAO beans. Once the layout is set it binds the
 * banner and list, wires the two click handlers, runs initToolbar and then afterViews. Each
 * setContentView overload notifies this instance's OnViewChangedNotifier, which calls
 * onViewChanged. IntentBuilder_ only chooses how to launch and carries no extras.
 */
package com.zaltarix.zaltarix.activity.longrent;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.CityService_;
import com.zaltarix.zaltarix.service.GuangGaoService_;
import com.zaltarix.zaltarix.service.LongRentService_;
import com.zaltarix.zaltarix.widget.SimpleImageBanner;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LongRentListActivity_
    extends LongRentListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that receives the registration made in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous global notifier is saved and restored after super.onCreate, so the listener
        // registered in init_ ends up only on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Beans are assigned before super.onCreate, so they are all set before afterViews can use
        // them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, the only place afterViews is called, so both
        // network requests start here.
        setContentView(R.layout.long_rent_list_view);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast, whose target type is fixed by each cast in onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Each bean is obtained with this activity as its context.
        longRentService = LongRentService_.getInstance_(this);
        guangGaoService = GuangGaoService_.getInstance_(this);
        baseService = BaseService_.getInstance_(this);
        cityDao = CityDao_.getInstance_(this);
        cityService = CityService_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    /**
     * There are three entry points, one per launch source, and each picks the matching
     * IntentBuilder_ constructor.
     */
    public static LongRentListActivity_.IntentBuilder_ intent(android.content.Context context) {
        return new LongRentListActivity_.IntentBuilder_(context);
    }

    public static LongRentListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new LongRentListActivity_.IntentBuilder_(supportFragment);
    }

    public static LongRentListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new LongRentListActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        banner = ((SimpleImageBanner) hasViews.internalFindViewById(R.id.banner));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
        // The clickable views are looked up only to attach listeners; they are not kept in fields.
        View view_explain_tv = hasViews.internalFindViewById(R.id.explain_tv);
        View view_request_long_rent = hasViews.internalFindViewById(R.id.request_long_rent);
        // If the layout lacks explain_tv or request_long_rent, that view gets no handler instead
        // of causing a failure.
        if (view_explain_tv!= null) {
            view_explain_tv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view_explain_tv) {
                    explain_tv();
                }
            });
        }
        if (view_request_long_rent!= null) {
            view_request_long_rent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    request_long_rent();
                }

            });
        }
        // initToolbar runs before afterViews, and both run after every view field is assigned.
        initToolbar();
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<LongRentListActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        /**
         * With a plain context, startForResult falls through to the Activity or plain-start
         * branch.
         */
        public IntentBuilder_(Context context) {
            super(context, LongRentListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), LongRentListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LongRentListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch target is chosen in this order: support fragment, platform fragment,
            // Activity context, then any other context. Only the last branch ignores requestCode,
            // and the support-fragment call omits lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Every branch returns a PostActivityStarter built from the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
