/*
 * Binds a MainFragment to its services, views and click handlers by hooking the fragment lifecycle
 * in a fixed order. onCreate makes this fragment's own notifier current, registers the fragment as
 * a view-change listener, fetches the service and DAO instances for the host activity, then
 * restores the previous notifier. onCreateView keeps the root view so that internalFindViewById
 * can search it. onViewCreated fires onViewChanged, which fills the view fields, attaches click
 * listeners that call MainFragment's handlers and then report to AspectJListener, and finally
 * calls initViews. onDestroyView clears the root and every view field, and builder() is the way to
 * create instances with arguments.
 */
package com.zaltarix.zaltarix.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.PersonalCenterDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.PreferenceDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.StoreDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.CityService_;
import com.zaltarix.zaltarix.service.GuangGaoService_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.service.NearbyStoreService_;
import com.zaltarix.zaltarix.service.PreferenceService_;
import com.zaltarix.zaltarix.service.StoreBookingTimeService_;
import com.zaltarix.zaltarix.utils.AspectJListener;
import com.zaltarix.zaltarix.widget.HeadlineView;
import com.zaltarix.zaltarix.widget.SimpleImageBanner;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class MainFragment_ extends MainFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_; onViewCreated notifies it, so a listener registered
     * anywhere else would never be told about this fragment's views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the fragment's view hierarchy, set in onCreateView and cleared in onDestroyView;
     * while it is null every internalFindViewById lookup returns null.
     */
    private View contentView_;

    public MainFragment_() {
    }

    public void onCreate(Bundle bundle) {
        // replaceNotifier hands back the notifier that was current before, which is kept so it can
        // be restored once init_ has registered this fragment on its own notifier.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the service and DAO fields are already set when
        // MainFragment's own onCreate code runs.
        init_(bundle);
        super.onCreate(bundle);
        // Restoring the previous notifier keeps registrations made later by other components out
        // of this fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

	public <T extends View> T internalFindViewById(int id) {
        // Returning null rather than throwing lets onViewChanged treat a missing root or a missing
        // id the same way: the field stays null and its listener is skipped.
        return this.contentView_ == null?(T) null:(T) contentView_.findViewById(id);
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // A view returned by the superclass wins; main_fragment is inflated only when the
        // superclass returns null, with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if (contentView_ == null) {
            contentView_ = layoutinflater.inflate(R.layout.main_fragment, viewgroup, false);
        }
        return contentView_;
    }



    public void onDestroyView() {
        // super runs first, then every view reference is dropped so the fragment no longer holds
        // the destroyed hierarchy; onViewChanged finds them again when a new view is created.
        super.onDestroyView();
        contentView_ = null;

        nestedScrollView = null;
        topbar_fl = null;
        title_tv = null;
        banner = null;
        city_tv = null;
        warningCl = null;
        diff_store_notice_tv = null;
        night_service_fee_tv = null;
        latestOrderCl = null;
        latestOrderTitleTv = null;
        latestOrderDescTv = null;
        latestOrderStoreAndTimeTv = null;
        latestOrderBtn = null;
        take_city_tv = null;
        return_city_tv = null;
        take_store_tv = null;
        return_store_tv = null;
        take_day = null;
        take_hour = null;
        duration = null;
        return_day = null;
        return_hour = null;
        btn_ll = null;
        headline = null;
        activities_section_ll = null;
        activities_section_rv = null;
        goLoginCl = null;
        goLoginTitleTv = null;
        goLoginSubTitleTv = null;
        goLoginPageTv = null;
        fangcheLl = null;
        easy_rent_fl = null;
    }

    /**
     * android组件实例
     */
    private void init_(Bundle bundle) {
        // Must run while onViewChangedNotifier_ is the current notifier, which onCreate arranges;
        // called from anywhere else, the registration would land on whichever notifier is current
        // at that moment.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        //service组件
        this.cityService = CityService_.getInstance_(getActivity());
        // Each getInstance_ call is given the host activity; getActivity() is available here
        // because onCreate only runs after the fragment is attached.
        this.preferenceService = PreferenceService_.getInstance_(getActivity());
        this.locStoreService = NearbyStoreService_.getInstance_(getActivity());
        this.cityDao = CityDao_.getInstance_(getActivity());
        this.baseService = BaseService_.getInstance_(getActivity());
        this.preferenceDao = PreferenceDao_.getInstance_(getActivity());
        this.guangGaoService = GuangGaoService_.getInstance_(getActivity());
        this.storeDao = StoreDao_.getInstance_(getActivity());
        this.personalCenterDao = PersonalCenterDao_.getInstance_(getActivity());
        this.loginService = LoginService_.getInstance_(getActivity());
        this.nearbyStoreService = NearbyStoreService_.getInstance_(getActivity());
        this.userDao = UserDao_.getInstance_(getActivity());
        this.storeBookingTimeService = StoreBookingTimeService_.getInstance_(getActivity());
    }

    public void onViewCreated(View view, Bundle bundle) {
        // MainFragment's onViewCreated runs before the view fields are bound, so at that point it
        // still sees the values left by onDestroyView or the initial nulls.
        super.onViewCreated(view, bundle);
        // Calls onViewChanged with this fragment as the HasViews source, which binds every field
        // and then calls initViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }


    public static FragmentBuilder_ builder() {
        // build() on the returned builder creates a MainFragment_ rather than a plain
        // MainFragment, so the lifecycle wiring in this class runs.
        return new FragmentBuilder_();
    }

    /**
     * 在调用{@code onViewCreated}方法的时候，会调用该方法。
     * 注意，{@code fragment}里的view的查找和view的点击监听器在这里，并非在{@code onViewCreated}中
     */
    public void onViewChanged(HasViews hasviews) {
        /**
         * 初始化view
         */
        this.nestedScrollView = (NestedScrollView)hasviews.internalFindViewById(R.id.nestedScrollView);
        // Fields assigned without a cast take their type from the generic return of
        // internalFindViewById; if the layout holds a view of another type under this id, the
        // assignment throws ClassCastException here.
        this.topbar_fl =  hasviews.internalFindViewById(R.id.topbar_fl);
        this.title_tv = (TextView)hasviews.internalFindViewById(R.id.title_tv);
        this.banner = (SimpleImageBanner)hasviews.internalFindViewById(R.id.banner);
        this.city_tv = (TextView)hasviews.internalFindViewById(R.id.city_tv);
        this.warningCl =  hasviews.internalFindViewById(R.id.warningCl);
        this.diff_store_notice_tv = (TextView)hasviews.internalFindViewById(R.id.diff_store_notice_tv);
        this.night_service_fee_tv = (TextView)hasviews.internalFindViewById(R.id.night_service_fee_tv);
        this.latestOrderCl =  hasviews.internalFindViewById(R.id.latestOrderCl);
        this.latestOrderTitleTv = (TextView)hasviews.internalFindViewById(R.id.latestOrderTitleTv);
        this.latestOrderDescTv = (TextView)hasviews.internalFindViewById(R.id.latestOrderDescTv);
        this.latestOrderStoreAndTimeTv = (TextView)hasviews.internalFindViewById(R.id.latestOrderStoreAndTimeTv);
        this.latestOrderBtn = (TextView)hasviews.internalFindViewById(R.id.latestOrderBtn);
        this.take_city_tv = (TextView)hasviews.internalFindViewById(R.id.take_city_tv);
        this.return_city_tv = (TextView)hasviews.internalFindViewById(R.id.return_city_tv);
        this.take_store_tv = (TextView)hasviews.internalFindViewById(R.id.take_store_tv);
        this.return_store_tv = (TextView)hasviews.internalFindViewById(R.id.return_store_tv);
        this.take_day = (TextView)hasviews.internalFindViewById(R.id.take_day);
        this.take_hour = (TextView)hasviews.internalFindViewById(R.id.take_hour);
        this.duration = (TextView)hasviews.internalFindViewById(R.id.duration);
        this.return_day = (TextView)hasviews.internalFindViewById(R.id.return_day);
        this.return_hour = (TextView)hasviews.internalFindViewById(R.id.return_hour);
        this.btn_ll =  hasviews.internalFindViewById(R.id.btn_ll);
        this.headline = (HeadlineView)hasviews.internalFindViewById(R.id.headline);
        this.activities_section_ll =  hasviews.internalFindViewById(R.id.activities_section_ll);
        this.activities_section_rv = (RecyclerView)hasviews.internalFindViewById(R.id.activities_section_rv);
        this.goLoginCl =  hasviews.internalFindViewById(R.id.goLoginCl);
        this.goLoginTitleTv = (TextView)hasviews.internalFindViewById(R.id.goLoginTitleTv);
        this.goLoginSubTitleTv = (TextView)hasviews.internalFindViewById(R.id.goLoginSubTitleTv);
        this.goLoginPageTv = (TextView)hasviews.internalFindViewById(R.id.goLoginPageTv);
        this.fangcheLl =  hasviews.internalFindViewById(R.id.fangcheLl);
        this.easy_rent_fl =  hasviews.internalFindViewById(R.id.easy_rent_fl);

        // These views are needed only to attach listeners, so they stay local variables rather
        // than fields and onDestroyView has nothing to clear for them.
        View share_iv = hasviews.internalFindViewById(R.id.share_iv);
        View selectDateTimeLayout = hasviews.internalFindViewById(R.id.selectDateTimeLayout);
        View select_car_type_btn = hasviews.internalFindViewById(R.id.select_car_type_btn);

        View searchStoreFl = hasviews.internalFindViewById(R.id.searchStoreFl);
        View longRentFl = hasviews.internalFindViewById(R.id.longRentFl);
        View guideLl = hasviews.internalFindViewById(R.id.guideLl);

        // 每个点击监听器都会在点击结束后通知AspectJListener切面
        if (this.city_tv != null) {
            // Each listener below follows the same pattern: a join-point description built once
            // per listener, a JoinPoint made on each click, the MainFragment handler called inside
            // try, and afterOnClick called in finally, so the aspect is notified even when the
            // handler throws and the exception is still rethrown afterwards.
            this.city_tv.setOnClickListener(new View.OnClickListener() {
                // Built once in the instance initializer, so each click only creates the per-call
                // JoinPoint.
                private final JoinPoint.StaticPart clickPart;

                {
                    // The Factory is given this file name and the listener's own class, and the
                    // method signature names that same anonymous class, which differs in each
                    // listener below.
                    Factory factory = new Factory("MainFragment_.java", getClass());
                    clickPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.main.MainFragment_$1",
                            "android.view.View", "view", "", "void"), 177);
                }

                public void onClick(View view) {
                    // The listener is both the this and the target of the join point, and the
                    // clicked view is its only argument.
                    JoinPoint point = Factory.makeJP(clickPart, this, this, view);
                    try {
                        // This handler takes no argument, so the clicked view is not passed on.
                        MainFragment_.this.city_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }

        if (share_iv != null) {
            share_iv.setOnClickListener(new View.OnClickListener() {
                private final JoinPoint.StaticPart clickPart;

                {
                    Factory factory = new Factory("MainFragment_.java", getClass());
                    clickPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.main.MainFragment_$2",
                            "android.view.View", "view", "", "void"), 187);
                }

                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(clickPart, this, this, view);
                    try {
                        MainFragment_.this.share_iv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }

        if (this.take_city_tv != null) {
            this.take_city_tv.setOnClickListener(new View.OnClickListener() {
                private final JoinPoint.StaticPart clickPart;

                {
                    Factory factory = new Factory("MainFragment_.java", getClass());
                    clickPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.main.MainFragment_$3",
                            "android.view.View", "view", "", "void"), 197);
                }

                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(clickPart, this, this, view);
                    try {
                        MainFragment_.this.take_city_tv();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        if (this.return_city_tv != null) {
            this.return_city_tv.setOnClickListener(new View.OnClickListener() {
                private final JoinPoint.StaticPart clickPart;

                {
                    Factory factory = new Factory("MainFragment_.java", getClass());
                    clickPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.main.MainFragment_$4",
                            "android.view.View", "view", "", "void"), 207);
                }

                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(clickPart, this, this, view);
                    try {
                        // The cast cannot fail because this listener is attached only to the
                        // return_city_tv field, which is a TextView.
                        MainFragment_.this.return_city_tv((TextView)view);
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        if (this.take_store_tv != null) {
            this.take_store_tv.setOnClickListener(new View.OnClickListener() {
                private final JoinPoint.StaticPart clickPart;

                {
                    Factory factory = new Factory("MainFragment_.java", getClass());
                    clickPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.main.MainFragment_$5",
                            "android.view.View", "view", "", "void"), 217);
                }

                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(clickPart, this, this, view);
                    try {
                        // Same as above: the listener sits only on the take_store_tv TextView, so
                        // the cast always holds.
                        MainFragment_.this.take_store_tv((TextView)view);
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        if (this.return_store_tv != null) {
            this.return_store_tv.setOnClickListener(new View.OnClickListener() {
                private final JoinPoint.StaticPart clickPart;

                {
                    Factory factory = new Factory("MainFragment_.java", getClass());
                    clickPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.main.MainFragment_$6",
                            "android.view.View", "view", "", "void"), 227);
                }

                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(clickPart, this, this, view);
                    try {
                        // The listener sits only on the return_store_tv TextView, so the cast
                        // always holds.
                        MainFragment_.this.return_store_tv((TextView)view);
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        // If the layout has no view with this id, the local is null, no listener is attached, and
        // selectDateTimeLayout() can never be reached by a click.
        if (selectDateTimeLayout != null) {
            selectDateTimeLayout.setOnClickListener(new View.OnClickListener() {
                private final JoinPoint.StaticPart clickPart;

                {
                    Factory factory = new Factory("MainFragment_.java", getClass());
                    clickPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.main.MainFragment_$7",
                            "android.view.View", "view", "", "void"), 237);
                }

                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(clickPart, this, this, view);
                    try {
                        MainFragment_.this.selectDateTimeLayout();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        if (select_car_type_btn != null) {
            select_car_type_btn.setOnClickListener(new View.OnClickListener() {
                private final JoinPoint.StaticPart clickPart;

                {
                    Factory factory = new Factory("MainFragment_.java", getClass());
                    clickPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.main.MainFragment_$8",
                            "android.view.View", "view", "", "void"), 247);
                }

                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(clickPart, this, this, view);
                    try {
                        MainFragment_.this.select_car_type_btn();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }

        // This is the same easy_rent_fl field bound above; it is checked here without the this
        // prefix.
        if (easy_rent_fl != null) {
            easy_rent_fl.setOnClickListener(new View.OnClickListener() {
                private final JoinPoint.StaticPart clickPart;

                {
                    Factory factory = new Factory("MainFragment_.java", getClass());
                    clickPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.main.MainFragment_$9",
                            "android.view.View", "view", "", "void"), 257);
                }

                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(clickPart, this, this, view);
                    try {
                        MainFragment_.this.easy_rent_fl();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        // searchStoreFl, longRentFl and guideLl below are locals, so their handlers are reachable
        // only through these listeners.
        if (searchStoreFl != null) {
            searchStoreFl.setOnClickListener(new View.OnClickListener() {
                private final JoinPoint.StaticPart clickPart;

                {
                    Factory factory = new Factory("MainFragment_.java", getClass());
                    clickPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.main.MainFragment_$10",
                            "android.view.View", "view", "", "void"), 267);
                }

                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(clickPart, this, this, view);
                    try {
                        MainFragment_.this.searchStoreFl();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        if (longRentFl != null) {
            longRentFl.setOnClickListener(new View.OnClickListener() {
                private final JoinPoint.StaticPart clickPart;

                {
                    Factory factory = new Factory("MainFragment_.java", getClass());
                    clickPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.main.MainFragment_$11",
                            "android.view.View", "view", "", "void"), 277);
                }

                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(clickPart, this, this, view);
                    try {
                        MainFragment_.this.longRentFl();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        if (fangcheLl != null) {
            fangcheLl.setOnClickListener(new View.OnClickListener() {
                private final JoinPoint.StaticPart clickPart;

                {
                    Factory factory = new Factory("MainFragment_.java", getClass());
                    clickPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.main.MainFragment_$12",
                            "android.view.View", "view", "", "void"), 287);
                }

                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(clickPart, this, this, view);
                    try {
                        MainFragment_.this.fangcheLl();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        if (guideLl != null) {
            guideLl.setOnClickListener(new View.OnClickListener() {
                private final JoinPoint.StaticPart clickPart;

                {
                    Factory factory = new Factory("MainFragment_.java", getClass());
                    clickPart = factory.makeSJP("method-execution",
                            factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.main.MainFragment_$13",
                            "android.view.View", "view", "", "void"), 297);
                }

                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(clickPart, this, this, view);
                    try {
                        MainFragment_.this.guideLl();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }

        // Called last, after every field is bound and every listener is attached, so initViews can
        // use them; any field whose id is missing from the layout is still null at this point.
        this.initViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MainFragment>
    {

        public MainFragment build() {
            // The instance is the MainFragment_ subclass, and args, gathered by the
            // FragmentBuilder base class, become the fragment arguments before it is returned.
            MainFragment mainfragment_ = new MainFragment_();
            mainfragment_.setArguments(args);
            return mainfragment_;
        }
    }
}
