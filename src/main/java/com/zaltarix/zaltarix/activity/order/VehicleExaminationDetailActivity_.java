/*
 * Wires up VehicleExaminationDetailActivity at runtime. Before the base onCreate runs, it loads
 * two string resources, the OrderService_ instance and the orderId extra into inherited fields.
 * Once a layout is set, it binds the RecyclerView and calls initToolbar and afterViews. The
 * notifier swap in onCreate makes init_ register this activity on its own notifier, and each
 * setContentView overload fires that notifier, which is what triggers onViewChanged. The nested
 * IntentBuilder_ builds the launching Intent with the orderId extra and starts the screen from a
 * Context, a platform Fragment or an androidx Fragment.
 */
package com.zaltarix.zaltarix.activity.order;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.OrderService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VehicleExaminationDetailActivity_ extends VehicleExaminationDetailActivity
    implements HasViews, OnViewChangedListener {

  public static final String ORDER_ID_EXTRA = "orderId";
  /**
   * Holds the listeners registered during init_ and lives as long as the activity, so every later
   * setContentView call reaches onViewChanged again.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // init_ registers through the static current notifier, so this one must be current while it
    // runs. The previous notifier is put back afterwards so it is left as it was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate so the injected fields are already set when the base class and
    // later callbacks read them.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here fires onViewChanged, which is the point where the views first become
    // available.
    setContentView(R.layout.activity_vehicle_examination_detail);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    Resources resources_ = this.getResources();
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    invalidToken = resources_.getString(R.string.invalidToken);
    comRequestError = resources_.getString(R.string.comRequestError);
    orderService = OrderService_.getInstance_(this);
    injectExtras_();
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

  public static VehicleExaminationDetailActivity_.IntentBuilder_ intent(Context context) {
    return new VehicleExaminationDetailActivity_.IntentBuilder_(context);
  }

  public static VehicleExaminationDetailActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
    return new VehicleExaminationDetailActivity_.IntentBuilder_(fragment);
  }

  public static VehicleExaminationDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragmentSupport) {
    return new VehicleExaminationDetailActivity_.IntentBuilder_(fragmentSupport);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Looks the view up in whatever layout is current; if that layout has no view with this id,
    // the field becomes null.
    recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerView);
    initToolbar();
    afterViews();
  }

  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    // With no extras, or without the key, orderId keeps whatever value the field already had.
    if (extras_ != null) {
      if (extras_.containsKey(ORDER_ID_EXTRA)) {
        this.orderId = extras_.getString(ORDER_ID_EXTRA);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reads the extras so a replacement intent also updates orderId.
    injectExtras_();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<VehicleExaminationDetailActivity_.IntentBuilder_> {

    private Fragment fragment_;

    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, VehicleExaminationDetailActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), VehicleExaminationDetailActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), VehicleExaminationDetailActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Picks the starter in this order: androidx Fragment, platform Fragment, Activity. A plain
      // Context cannot receive a result, so in that case the intent is only started and
      // requestCode is dropped.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent,requestCode);
      } else {
        if (fragment_ != null) {
          fragment_.startActivityForResult(intent,requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context),intent,requestCode,lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

    public IntentBuilder_ orderId(String orderId) {
      // Stores the value under the same key that injectExtras_ reads back.
      return super.extra(ORDER_ID_EXTRA, orderId);
    }
  }
}
