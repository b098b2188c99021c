/*
 * Binds IntegralStoreActivity to its layout and dependencies. init_ loads the strings, the goods
 * and integral managers, and the personal-center and integral services before the superclass
 * onCreate runs. Setting the layout then fires onViewChanged. That callback assigns the toolbar,
 * the integral text and the list, then wires three click targets: history opens openHistory, rule
 * opens openRule, and the exchange text calls exchange_tv. Finally it calls initToolbar and
 * initViews.
 */
package com.zaltarix.zaltarix.activity.personal.integral;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.manager.GoodsManager;
import com.zaltarix.zaltarix.manager.IntegralManager;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegralStoreActivity_ extends IntegralStoreActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this activity's notifier first makes the registration in init_ target it; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView((int) 2130968626);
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
        // Assigned before super.onCreate, so these are available to creation code and to initViews
        // later.
        goodsManager = GoodsManager.getInstance(this);
        integralManager = IntegralManager.getInstance(this);
        personalCenterService = com.zaltarix.zaltarix.service.PersonalCenterService_.getInstance_(this);
        integralService = com.zaltarix.zaltarix.service.IntegralService_.getInstance_(this);
    }
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        // Stored as fields for initViews; the history and rule buttons below are not stored, only
        // given listeners.
        myIntegralView = ((TextView) hasViews.internalFindViewById(R.id.tv_my_integral));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.list));
        {
            // Each click target is wired only when its id exists in the current layout.
            View view = hasViews.internalFindViewById(R.id.btn_history);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        IntegralStoreActivity_.this.openHistory();
                    }
                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.btn_rule);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        IntegralStoreActivity_.this.openRule();
                    }
                }
                );
            }
        }
        View exchangeTv = hasViews.internalFindViewById(R.id.exchange_tv);
        // The lambda does the same job as the anonymous listeners above, with the same null guard.
        if (exchangeTv != null) exchangeTv.setOnClickListener(view -> IntegralStoreActivity_.this.exchange_tv());
        // Runs after every field and listener is in place.
        initToolbar();
        initViews();
    }

}
