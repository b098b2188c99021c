/*
 * Hosts the map screen: it sets up MapActivity's services, text resources and extras before the
 * parent's onCreate runs, then finds the views and wires click handlers once a layout is set.
 * Setting activity_map calls setContentView, which fires the notifier. That calls onViewChanged,
 * which stores the views, binds clicks to operation(), navi() and btnLoc(), then runs
 * initToolbar() and afterViews(). Callers start the screen through intent(...), which returns an
 * IntentBuilder_ whose store() and type() write the same extra keys that injectExtras_ reads back.
 */
package com.zaltarix.zaltarix.activity.store;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.AreaDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao_;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.AreaService_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.PreferenceService_;
import com.zaltarix.zaltarix.service.StoreBookingTimeService_;
import com.zaltarix.zaltarix.service.StoreService_;
import com.zaltarix.zaltarix.utils.permissions.PermissionsChecker_;
import com.rey.material.widget.Button;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MapActivity_
    extends MapActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key for the Parcelable Store extra; IntentBuilder_.store writes it and injectExtras_ reads
     * it, so both sides must keep using this constant.
     */
    public final static String STORE_EXTRA = "store";
    /**
     * Key for the int type extra, written by IntentBuilder_.type and read by injectExtras_.
     */
    public final static String TYPE_EXTRA = "type";
    /**
     * Per-activity notifier that collects this activity as a view-changed listener and is fired
     * from each setContentView override.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so that the registration done inside init_ lands on
        // it, and keeps the previous one to put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so services, strings and extras are already set when
        // MapActivity's own onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the notifier that was current before, so registrations made elsewhere later do
        // not reach this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged, which runs onViewChanged; views, click
        // handlers, initToolbar and afterViews therefore only exist from this point on.
        setContentView(R.layout.activity_map);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong view type shows up as a ClassCastException where
        // onViewChanged assigns the result.
        return ((T) findViewById(id));
    }

    /**
     * Fills the inherited fields: two error strings from resources, service and DAO singletons
     * obtained for this context, and the extras from the launching intent.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        storeBookingTimeService = StoreBookingTimeService_.getInstance_(this);
        baseService = BaseService_.getInstance_(this);
        storeDao = StoreDao_.getInstance_(this);
        storeService = StoreService_.getInstance_(this);
        areaDao = AreaDao_.getInstance_(this);
        areaService = AreaService_.getInstance_(this);
        cityDao = CityDao_.getInstance_(this);
        preferenceService = PreferenceService_.getInstance_(this);
        permissionsChecker = PermissionsChecker_.getInstance_(this);
        // Read last, after every service is set; a missing bundle or key leaves store and type at
        // their inherited values.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant re-runs onViewChanged, so views and click listeners are
        // looked up again against the new layout.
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
     * Entry point for launching from a Context; chain store()/type() on the builder and then start
     * it.
     */
    public static MapActivity_.IntentBuilder_ intent(Context context) {
        return new MapActivity_.IntentBuilder_(context);
    }

    public static MapActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MapActivity_.IntentBuilder_(fragment);
    }

    public static MapActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new MapActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup may return null when the current layout lacks that id; the click bindings
        // below check for that.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        map = ((MapView) hasViews.internalFindViewById(R.id.map));
        name = ((TextView) hasViews.internalFindViewById(R.id.name));
        address = ((TextView) hasViews.internalFindViewById(R.id.address));
        busLine = ((TextView) hasViews.internalFindViewById(R.id.busLine));
        navi = ((ImageView) hasViews.internalFindViewById(R.id.navi));
        operation = ((Button) hasViews.internalFindViewById(R.id.operation));
        // The location button is only used for its click, so it is kept in a local and not in a
        // field.
        View view_btnLoc = hasViews.internalFindViewById(R.id.btnLoc);
        // Listeners are attached only to views that were found, so a layout without one of these
        // ids still loads without error.
        if (operation!= null) {
            operation.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MapActivity_.this.operation();
                }

            }
            );
        }
        if (navi!= null) {
            navi.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MapActivity_.this.navi();
                }

            }
            );
        }
        if (view_btnLoc!= null) {
            view_btnLoc.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MapActivity_.this.btnLoc();
                }

            }
            );
        }
        // The toolbar is set up before afterViews, so afterViews can rely on it and on every view
        // field assigned above.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        // The bundle is null when the intent carries no extras, and then neither field is touched.
        Bundle extras_ = this.getIntent().getExtras();
        // containsKey checks keep earlier values when only one of the two extras was supplied.
        if (extras_!= null) {
            if (extras_.containsKey(STORE_EXTRA)) {
                this.store = ((Store) extras_.getParcelable(STORE_EXTRA));
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
                this.type = extras_.getInt(TYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent replaces the extras, so store and type are read again from it.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Builds the launch intent and picks how to start it: from a support fragment, a platform
     * fragment or a plain Context.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<MapActivity_.IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, depending on which constructor was used;
         * startForResult checks the support one first.
         */
        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, MapActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MapActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MapActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The result goes back to the fragment when one was given; otherwise to the Context if it
         * is an Activity. On API levels below Jelly Bean a platform fragment starts without
         * lastOptions.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A Context that is not an Activity cannot receive a result, so the
                        // request code is dropped and a plain start is used.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // Returned so callers can chain follow-up calls on the same context once the start has
            // been requested.
            return new PostActivityStarter(context);
        }

        public MapActivity_.IntentBuilder_ store(Store store) {
            // Store is passed as a Parcelable, matching the getParcelable read in injectExtras_.
            return super.extra(STORE_EXTRA, ((Parcelable) store));
        }

        public MapActivity_.IntentBuilder_ type(int type) {
            return super.extra(TYPE_EXTRA, type);
        }

    }

}
