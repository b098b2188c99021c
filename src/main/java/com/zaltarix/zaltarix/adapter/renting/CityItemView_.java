/*
 * Subclass that wires CityItemView at run time. The constructor fetches the four bean instances.
 * The first onFinishInflate inflates select_city_item into the view, and the view-changed callback
 * then assigns the three view fields and attaches the parent_ll click listener. Each click runs
 * parent_ll() and then reports an AspectJ join point to an aspect, using a static part prepared
 * once when the class loads.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.BaseDataDao_;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.utils.AspectJListener;
import com.zaltarix.zaltarix.utils.permissions.PermissionsChecker_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CityItemView_
        extends CityItemView
        implements HasViews, OnViewChangedListener {

    // AspectJ join point describing the click listener's onClick execution
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticParts();
    }

    /**
     * Builds the static part once; makeJP pairs it with the listener and the clicked view at each
     * click.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("CityItemView_.java", CityItemView_.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zaltarix.zaltarix.adapter.renting.CityItemView_$1",
                        "android.view.View", "view", "", "void"), 91);
    }

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();
    /**
     * Prevents a second inflation when onFinishInflate runs more than once, first from build and
     * possibly again from the framework.
     */
    private boolean alreadyInflated_ = false;

    public CityItemView_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view created in code is not inflated by the framework, so onFinishInflate is called here
     * to inflate the layout and fill the view fields before bind uses them.
     */
    public static CityItemView build(Context context) {
        CityItemView_ instance = new CityItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.select_city_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in so registerOnViewChangedListener attaches this view to its
        // own notifier. The previous notifier is then restored so later registrations are not
        // routed here.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        baseDataDao = BaseDataDao_.getInstance_(getContext());
        cityDao = CityDao_.getInstance_(getContext());
        baseService = BaseService_.getInstance_(getContext());
        permissionsChecker = PermissionsChecker_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        city_tv = (TextView) hasViews.internalFindViewById(R.id.city_tv);
        catalog_tv = (TextView) hasViews.internalFindViewById(R.id.catalog_tv);
        follow_iv = (ImageView) hasViews.internalFindViewById(R.id.follow_iv);
        View view_parent_ll = hasViews.internalFindViewById(R.id.parent_ll);
        // A layout without parent_ll leaves taps unhandled.
        if (view_parent_ll != null) {
            view_parent_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
                    // The finally block runs the aspect's afterOnClick even when parent_ll()
                    // throws.
                    try {
                        CityItemView_.this.parent_ll();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
    }

}
