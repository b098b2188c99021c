/*
 * Extends the list screen with its setup. onCreate injects the service and DAO instances and two
 * resource strings, then sets the layout, and setting any content view notifies onViewChanged.
 * onViewChanged binds the five views, gives four click areas listeners that call the parent's
 * click methods inside a tracking join point, and then calls initToolbar and afterViews. As a
 * result, the parent's setup always sees bound views and injected services. IntentBuilder_ builds
 * the launch intent from a Context or either kind of Fragment and chooses how to start for a
 * result.
 */
package com.zaltarix.zaltarix.activity.hitchhiking;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.CommonService_;
import com.zaltarix.zaltarix.service.HitchhikingService_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.utils.AspectJListener;

import java.lang.invoke.MethodHandles;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class HitchhikingActivity_
    extends HitchhikingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; onCreate installs it briefly as the current one, so init_ registers
     * this activity with it rather than with whichever notifier was active.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and restored after super.onCreate; setContentView runs
        // after the restore but still notifies through this instance's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the injected fields already exist when the parent's
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_hitchhiking);
    }

    /**
     * Lets the notifier look up views through HasViews by delegating to the activity's
     * findViewById.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Fills inherited fields: two strings from resources and the five beans from their
     * getInstance_ methods, each given this activity as context.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        baseService = BaseService_.getInstance_(this);
        userDao = UserDao_.getInstance_(this);
        comService = CommonService_.getInstance_(this);
        hitchhikingService = HitchhikingService_.getInstance_(this);
        loginService = LoginService_.getInstance_(this);
    }

    /**
     * All three overloads notify after the layout is set, so calling any of them again reruns
     * onViewChanged, rebinding views and calling afterViews again, which starts another page-1
     * load.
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

    /**
     * Static entry points that wrap the three builder constructors.
     */
    public static HitchhikingActivity_.IntentBuilder_ intent(Context context) {
        return new HitchhikingActivity_.IntentBuilder_(context);
    }

    public static HitchhikingActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new HitchhikingActivity_.IntentBuilder_(fragment);
    }

    public static HitchhikingActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HitchhikingActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view missing from the layout comes back null; the five fields then stay null, while
        // each of the four click areas below is checked and is left without a listener.
        take_city_tv = ((TextView) hasViews.internalFindViewById(R.id.take_city_tv));
        return_city_tv = ((TextView) hasViews.internalFindViewById(R.id.return_city_tv));
        take_date_tv = ((TextView) hasViews.internalFindViewById(R.id.take_date_tv));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipeRefreshLayout));
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView));
        View view_take_city = hasViews.internalFindViewById(R.id.take_city_fl);
        View view_return_city = hasViews.internalFindViewById(R.id.return_city_fl);
        View view_take_date = hasViews.internalFindViewById(R.id.take_date_fl);
        View view_reset = hasViews.internalFindViewById(R.id.reset_tv);
        if (view_take_city!= null) {
            view_take_city.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view){
                    // Builds this click's join point and runs the handler; the finally block
                    // reports to the aspect even if the handler throws.
                    JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
                    try {
                        HitchhikingActivity_.this.take_city_fl();
                    }finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
                /** AspectJ join point for the click tracking aspect **/
                private JoinPoint.StaticPart onClickJoinPoint = null;

                // Runs once per listener, when it is created (instance initializer). The class name in the
                // signature follows the order of the anonymous classes in this file ($1 to $4), so
                // reordering the listeners would make the names disagree.
                private void initJoinPoint() {
                    Factory factory = new Factory("HitchhikingActivity_.java", MethodHandles.lookup().lookupClass());
                    // The static part is built once per listener and reused by every click, which
                    // only varies the view argument.
                    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.hitchhiking.HitchhikingActivity_$1", "android.view.View", "view", "", "void"), 110);
                }

                {
                    initJoinPoint();
                }
            });
        }
        // Same pattern for the return city area, ending in return_city_fl.
        if (view_return_city!= null) {
            view_return_city.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view){
                    JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
                    try {
                        HitchhikingActivity_.this.return_city_fl();
                    }finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
                /** AspectJ join point for the click tracking aspect **/
                private JoinPoint.StaticPart onClickJoinPoint = null;

                private void initJoinPoint() {
                    Factory factory = new Factory("HitchhikingActivity_.java", MethodHandles.lookup().lookupClass());
                    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.hitchhiking.HitchhikingActivity_$2", "android.view.View", "view", "", "void"), 120);
                }

                {
                    initJoinPoint();
                }
            });
        }
        // Same pattern for the date area, ending in take_date_fl.
        if (view_take_date!= null) {
            view_take_date.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view){
                    JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
                    try {
                        HitchhikingActivity_.this.take_date_fl();
                    }finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
                /** AspectJ join point for the click tracking aspect **/
                private JoinPoint.StaticPart onClickJoinPoint = null;

                private void initJoinPoint() {
                    Factory factory = new Factory("HitchhikingActivity_.java", MethodHandles.lookup().lookupClass());
                    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.hitchhiking.HitchhikingActivity_$3", "android.view.View", "view", "", "void"), 130);
                }

                {
                    initJoinPoint();
                }
            });
        }
        // Same pattern for the reset label, ending in reset_tv.
        if (view_reset!= null) {
            view_reset.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view){
                    JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
                    try {
                        HitchhikingActivity_.this.reset_tv();
                    }finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
                /** AspectJ join point for the click tracking aspect **/
                private JoinPoint.StaticPart onClickJoinPoint = null;

                private void initJoinPoint() {
                    Factory factory = new Factory("HitchhikingActivity_.java", MethodHandles.lookup().lookupClass());
                    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.activity.hitchhiking.HitchhikingActivity_$4", "android.view.View", "view", "", "void"), 140);
                }

                {
                    initJoinPoint();
                }
            });
        }
        // Runs after every field above is bound, with initToolbar before afterViews.
        initToolbar();
        afterViews();
    }

    /**
     * The fragment constructors use the fragment's host activity as context and keep the fragment
     * so that startForResult can start through it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HitchhikingActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), HitchhikingActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), HitchhikingActivity_.class);
            fragmentSupport_ = fragmentSupport;
        }

        /**
         * Prefers the support fragment, then the platform fragment, then an Activity context; a
         * context that is not an Activity falls back to startActivity, where requestCode is unused
         * and no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
            // Wraps the same context for the caller to chain on after launch.
            return new PostActivityStarter(context);
        }

    }

}
