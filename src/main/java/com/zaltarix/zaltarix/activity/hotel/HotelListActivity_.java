/*
 * Subclass of HotelListActivity that performs the injection its annotations declare and offers a
 * builder for launching it. onCreate installs its own OnViewChangedNotifier, runs init_ to load
 * string resources, obtain the service and DAO instances and copy the Intent extras into fields,
 * then calls the parent onCreate and restores the previous notifier. When the parent calls
 * setContentView, the overrides notify listeners, and onViewChanged looks up toolbar and
 * recyclerView and calls initToolbar. IntentBuilder_ writes extras under the same keys that
 * injectExtras_ reads, and routes startForResult through whichever fragment or context it was
 * built from.
 */
package com.zaltarix.zaltarix.activity.hotel;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.HotelService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotelListActivity_ extends HotelListActivity
    implements HasViews, OnViewChangedListener {

  /**
   * These keys must match the literal names used by the builder methods below, since injectExtras_
   * reads with the constants and the builder writes with literals.
   */
  public final static String HOTEL_NAME_EXTRA = "hotel_name";
  public final static String IS_NEED_CAR_INFO_EXTRA = "isNeedCarInfo";
  public final static String CHECK_IN_EXTRA = "check_in";
  public final static String PRODUCT_ID_EXTRA = "productId";
  public final static String CHECK_OUT_EXTRA = "check_out";
  public final static String QUANTITY_EXTRA = "quantity";
  public final static String HOTEL_ID_EXTRA = "hotel_id";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Making onViewChangedNotifier_ the current notifier means registerOnViewChangedListener in
    // init_ adds this activity to it; the old one is put back once onCreate finishes.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ must run before super.onCreate, because the parent's onCreate immediately uses
    // hotelService, baseService, cityDao and the check_in, check_out and hotel_name extras.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    Resources resources_ = this.getResources();
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // invalidToken and comRequestError are fields of a superclass, filled here from string
    // resources.
    invalidToken = resources_.getString(R.string.invalidToken);
    comRequestError = resources_.getString(R.string.comRequestError);
    hotelService = HotelService_.getInstance_(this);
    baseService = BaseService_.getInstance_(this);
    cityDao = CityDao_.getInstance_(this);
    injectExtras_();
  }

  /**
   * Each setContentView overload notifies only after the content is set, so onViewChanged's
   * lookups find views in the new layout.
   */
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

  public static HotelListActivity_.IntentBuilder_ intent(Context context) {
    return new HotelListActivity_.IntentBuilder_(context);
  }

  public static HotelListActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new HotelListActivity_.IntentBuilder_(fragment);
  }

  public static HotelListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new HotelListActivity_.IntentBuilder_(supportFragment);
  }

  /**
   * Runs from the parent's setContentView, so toolbar and recyclerView are assigned before the
   * list request is made and before initToolbar uses toolbar.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbar = (Toolbar) hasViews.internalFindViewById(R.id.toolbar);
    recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerView);
    initToolbar();
  }

  /**
   * Only keys present in the bundle overwrite fields; a missing key keeps the field's default, so
   * isNeedCarInfo stays true, and a null bundle changes nothing.
   */
  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(CHECK_IN_EXTRA)) {
        check_in = extras_.getString(CHECK_IN_EXTRA);
      }
      if (extras_.containsKey(CHECK_OUT_EXTRA)) {
        check_out = extras_.getString(CHECK_OUT_EXTRA);
      }
      if (extras_.containsKey(PRODUCT_ID_EXTRA)) {
        productId = extras_.getString(PRODUCT_ID_EXTRA);
      }
      if (extras_.containsKey(QUANTITY_EXTRA)) {
        quantity = extras_.getString(QUANTITY_EXTRA);
      }
      if (extras_.containsKey(HOTEL_ID_EXTRA)) {
        hotel_id = extras_.getString(HOTEL_ID_EXTRA);
      }
      if (extras_.containsKey(HOTEL_NAME_EXTRA)) {
        hotel_name = extras_.getString(HOTEL_NAME_EXTRA);
      }
      if (extras_.containsKey(IS_NEED_CAR_INFO_EXTRA)) {
        isNeedCarInfo = extras_.getBoolean(IS_NEED_CAR_INFO_EXTRA);
      }
    }
  }

  /**
   * Re-reads extras from a replaced Intent; the list request in onCreate is not repeated by this.
   */
  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    injectExtras_();
  }

  /**
   * Keeps at most one of the two fragment types, set by the constructor used, so startForResult
   * knows where to route the call.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<HotelListActivity_.IntentBuilder_> {

    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, HotelListActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The context given to the base builder is the fragment's activity; the fragment itself is
      // kept to start for a result from it.
      super(fragment.getActivity(), HotelListActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), HotelListActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Tries the support fragment first, then the platform fragment (passing options only on
     * JELLY_BEAN and later), then an Activity context through ActivityCompat; a plain Context
     * cannot receive results, so requestCode is dropped there.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment_.startActivityForResult(intent, requestCode, lastOptions);
          } else {
            fragment_.startActivityForResult(intent, requestCode);
          }
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
              context.startActivity(intent, lastOptions);
            } else {
              context.startActivity(intent);
            }
          }
        }
      }
      // Returned so the caller can chain post-start actions on the same context.
      return new PostActivityStarter(context);
    }

    public HotelListActivity_.IntentBuilder_ check_in(String check_in) {
      return super.extra("check_in", check_in);
    }

    public HotelListActivity_.IntentBuilder_ check_out(String check_out) {
      return super.extra("check_out", check_out);
    }

    public HotelListActivity_.IntentBuilder_ productId(String productId) {
      return super.extra("productId", productId);
    }

    public HotelListActivity_.IntentBuilder_ quantity(String quantity) {
      return super.extra("quantity", quantity);
    }

    public HotelListActivity_.IntentBuilder_ hotel_id(String hotel_id) {
      return super.extra("hotel_id", hotel_id);
    }

    public HotelListActivity_.IntentBuilder_ hotel_name(String hotel_name) {
      return super.extra("hotel_name", hotel_name);
    }

    /**
     * Stored as a boolean extra, matching the getBoolean call in injectExtras_.
     */
    public HotelListActivity_.IntentBuilder_ isNeedCarInfo(boolean isNeedCarInfo) {
      return super.extra("isNeedCarInfo", isNeedCarInfo);
    }

  }

}
