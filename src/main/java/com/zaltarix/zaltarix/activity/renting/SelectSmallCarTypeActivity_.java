/*
 * Subclass that builds the screen's dependencies and views before SelectSmallCarTypeActivity's
 * logic runs. onCreate installs this activity's OnViewChangedNotifier, fills the string and
 * service fields in initInjections, then restores the previous notifier. Each setContentView
 * variant fires notifyViewChanged. onViewChanged then binds the views by id, attaches the two
 * click handlers, and finally calls initListeners and initData. initData must come last because it
 * uses both the views and the injected services.
 */
package com.zaltarix.zaltarix.activity.renting;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.SessionCache_;
import com.zaltarix.zaltarix.adapter.renting.PromotionAdapter_;
import com.zaltarix.zaltarix.adapter.renting.SmallCarTypeAdapter_;
import com.zaltarix.zaltarix.data.local.prefs.BookingStorage_;
import com.zaltarix.zaltarix.data.local.prefs.CarTypeStorage_;
import com.zaltarix.zaltarix.data.local.prefs.DateStorage_;
import com.zaltarix.zaltarix.data.local.prefs.IntegralApi_;
import com.zaltarix.zaltarix.data.local.prefs.StoreStorage_;
import com.zaltarix.zaltarix.service.DataStore_;
import com.zaltarix.zaltarix.service.PromotionService_;
import com.zaltarix.zaltarix.service.PromotionTimeService_;
import com.zaltarix.zaltarix.service.ReturnTimeService_;
import com.zaltarix.zaltarix.service.SmallCarTypeService_;
import com.zaltarix.zaltarix.service.UserService_;
import com.zaltarix.zaltarix.widget.GridViewForScrollView;
import com.zaltarix.zaltarix.widget.ListViewForScrollView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectSmallCarTypeActivity_ extends SelectSmallCarTypeActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injectionState = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Swapping in this notifier makes registerOnViewChangedListener in initInjections attach to
    // this activity. Restoring the previous one afterwards leaves other components' notifier as it
    // was.
    OnViewChangedNotifier previousContext = OnViewChangedNotifier.replaceNotifier(this.injectionState);
    initInjections(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousContext);
    // Set after super.onCreate; the override below fires notifyViewChanged, which drives view
    // binding and initData.
    setContentView(2130968756);
  }

  @Override
  public void setContentView(int layoutResID) {
    // Every setContentView form notifies listeners, so views are rebound whichever form is used.
    super.setContentView(layoutResID);
    this.injectionState.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    this.injectionState.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.injectionState.notifyViewChanged(this);
  }

  /**
   * Each service and adapter is taken from its getInstance_ factory with this activity as context;
   * the two labels come from string resources.
   */
  private void initInjections(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    Resources resources_ = getResources();
    this.cityLabel = resources_.getString(2131165271);
    this.storeLabel = resources_.getString(2131165226);
    this.priceService = PromotionService_.getInstance_(this);
    this.carTypeService = CarTypeStorage_.getInstance_(this);
    this.storeSelector = StoreStorage_.getInstance_(this);
    this.dataStore = DataStore_.getInstance_(this);
    this.navigator = SessionCache_.getInstance_(this);
    this.cityProvider = IntegralApi_.getInstance_(this);
    this.searchService = SmallCarTypeService_.getInstance_(this);
    this.dateKeys = DateStorage_.getInstance_(this);
    this.carTypeAdapter = SmallCarTypeAdapter_.getInstance_(this);
    this.recommendAdapter = PromotionAdapter_.getInstance_(this);
    this.computeService = ReturnTimeService_.getInstance_(this);
    this.loginChecker = UserService_.getInstance_(this);
    this.bookingHelper = BookingStorage_.getInstance_(this);
    this.recommendService = PromotionTimeService_.getInstance_(this);
  }
  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast to the caller's view type; findViewById returns null for an id missing from
    // the layout.
    return (T) findViewById(id);
  }


  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Views are looked up by resource id and cast to their expected widget types; an id absent
    // from the layout leaves the field null.
    this.toolbar = ((Toolbar)hasViews.internalFindViewById(2131624210));
    this.pickUpDateText = ((TextView)hasViews.internalFindViewById(2131624559));
    this.pickUpWeekText = ((TextView)hasViews.internalFindViewById(2131624560));
    this.leaseDaysText = ((TextView)hasViews.internalFindViewById(2131624241));
    this.returnDateText = ((TextView)hasViews.internalFindViewById(2131624561));
    this.returnWeekText = ((TextView)hasViews.internalFindViewById(2131624562));
    this.recommendLayout = ((LinearLayout)hasViews.internalFindViewById(2131624563));
    this.carGrid = ((GridViewForScrollView)hasViews.internalFindViewById(2131624565));
    this.moreLayout = ((LinearLayout)hasViews.internalFindViewById(2131624566));
    this.moreText = ((TextView)hasViews.internalFindViewById(2131624567));
    this.filterLayout = ((LinearLayout)hasViews.internalFindViewById(2131624558));
    this.toggleText = ((TextView)hasViews.internalFindViewById(2131624569));
    this.titleText = ((TextView)hasViews.internalFindViewById(2131624261));
    this.toggleIcon = ((ImageView)hasViews.internalFindViewById(2131624568));
    this.carList = ((ListViewForScrollView)hasViews.internalFindViewById(2131624123));

    // Click handlers are attached only when the layout contains these views. They route to the
    // expand/collapse toggle and to the sort toggle.
    if (this.moreLayout != null) {
      this.moreLayout.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          SelectSmallCarTypeActivity_.this.toggleMoreRecommendations();
        }
      });
    }
    if (this.filterLayout != null)
      this.filterLayout.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          SelectSmallCarTypeActivity_.this.toggleSelectFlag();
        }
      });
    // Runs after every view field is assigned, so initData can attach adapters and write text
    // safely.
    initListeners();
    initData();
  }
}
