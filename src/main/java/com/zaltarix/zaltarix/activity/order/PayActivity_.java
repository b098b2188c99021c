/*
 * Subclass of `PayActivity` that fills its resources, services, extras and views, and wires its
 * clicks. In `onCreate`, `init_` runs before `super.onCreate`, with this activity's notifier
 * installed as the current one, so strings, services and intent extras are set before the base
 * class runs and this activity is registered for view callbacks. After `setContentView`, the
 * notifier calls `onViewChanged`, which looks up each view, attaches click handlers that call the
 * matching `PayActivity` methods, and then runs `initToolbar` and `afterViews`. `IntentBuilder_`
 * writes the extras under the same keys that `injectExtras_` reads back.
 */
package com.zaltarix.zaltarix.activity.order;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.Cache_;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.OrderDao_;
import com.zaltarix.zaltarix.service.BalanceService_;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.CreditcardSerivce_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.umeng.CountEvent_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayActivity_ extends PayActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by `IntentBuilder_` when writing and `injectExtras_` when reading;
     * changing one side alone breaks the handoff.
     */
    public final static String M_PAY_TYPE_EXTRA = "mPayType";
    public final static String ORDER_ID_EXTRA = "orderId";
    public final static String TYPE_EXTRA = "type";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be put back after `super.onCreate`, which keeps
        // this activity's notifier current only while it is initialising.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before `super.onCreate` so every field it sets is ready when the base class's own
        // creation code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored, and setting it triggers
        // `onViewChanged` through `onViewChangedNotifier_`.
        setContentView(R.layout.activity_pay);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        // Registers this activity with the notifier that `onCreate` installed, so `onViewChanged`
        // is called when the content view is set.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        myOrderTitle = resources_.getString(R.string.myOrderTitle);
        myOrderInfoTitle = resources_.getString(R.string.myOrderInfoTitle);
        myOrderInfoMessage = resources_.getString(R.string.myOrderInfoMessage);
        waitingPriceStr = resources_.getString(R.string.waitingPriceStr);
        comTitleBg = ContextCompat.getColor(this, R.color.comTitleBg);
        orderService = OrderService_.getInstance_(this);
        countEvent = CountEvent_.getInstance_(this);
        cache = Cache_.getInstance_(this);
        orderDao = OrderDao_.getInstance_(this);
        mCreditcardSerivce = CreditcardSerivce_.getInstance_(this);
        mLoginService = LoginService_.getInstance_(this);
        personalCenterService = PersonalCenterService_.getInstance_(this);
        baseDataService = BaseDataService_.getInstance_(this);
        balanceService = BalanceService_.getInstance_(this);
        // Extras are read last, after the services, and only keys present in the intent overwrite
        // field values.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every `setContentView` overload notifies, so replacing the layout looks up the views
        // again and re-attaches the listeners.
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
     * Starts an intent builder from a plain context; with a non-activity context, `startForResult`
     * can only start the activity without a result.
     */
    public static PayActivity_.IntentBuilder_ intent(Context context) {
        return new PayActivity_.IntentBuilder_(context);
    }

    public static PayActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PayActivity_.IntentBuilder_(fragment);
    }

    public static PayActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new PayActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        parentLayout = hasViews.internalFindViewById(R.id.parentLayout);
        alipay = ((TextView) hasViews.internalFindViewById(R.id.alipay));
        weixin = ((TextView) hasViews.internalFindViewById(R.id.weixin));
        jingdong = ((TextView) hasViews.internalFindViewById(R.id.jingdong));
        grc_bank = ((TextView) hasViews.internalFindViewById(R.id.grc_bank));
        abc = ((TextView) hasViews.internalFindViewById(R.id.abc));
        submit = ((TextView) hasViews.internalFindViewById(R.id.submit));
        remaining_time_tv = ((TextView) hasViews.internalFindViewById(R.id.remaining_time_tv));
        amount_tv = ((TextView) hasViews.internalFindViewById(R.id.amount_tv));
        warning_tv = ((TextView) hasViews.internalFindViewById(R.id.warning_tv));
        notification_tv = ((TextView) hasViews.internalFindViewById(R.id.notification_tv));
        success_tv = hasViews.internalFindViewById(R.id.success_tv);
        note_content_tv = ((TextView) hasViews.internalFindViewById(R.id.note_content_tv));
        online_pay_title_tv = ((TextView) hasViews.internalFindViewById(R.id.online_pay_title_tv));
        pay_ll = hasViews.internalFindViewById(R.id.pay_ll);
        finish_message_ll = ((LinearLayout) hasViews.internalFindViewById(R.id.finish_message_ll));
        prepay_rv = ((RecyclerView) hasViews.internalFindViewById(R.id.prepay_rv));
        balance_ll = hasViews.internalFindViewById(R.id.balance_ll);
        balance_tv = ((TextView) hasViews.internalFindViewById(R.id.balance_tv));
        balance_icon_iv = ((ImageView) hasViews.internalFindViewById(R.id.balance_icon_iv));
        // These two views are only click targets and are not kept in fields.
        View view_1 = hasViews.internalFindViewById(R.id.finish_message_tv);
        View view_2 = hasViews.internalFindViewById(R.id.note_title_tv);
        if (balance_ll!= null) {
            balance_ll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayActivity_.this.balance_ll();
                }

            }
            );
        }
        if (view_1 != null) {
            view_1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayActivity_.this.finish_message_tv();
                }

            }
            );
        }
        if (view_2 != null) {
            view_2.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Passes the tapped view itself, so `click` can tell which view was pressed.
                    PayActivity_.this.click(view);
                }

            }
            );
        }
        if (alipay!= null) {
            alipay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayActivity_.this.alipay();
                }

            }
            );
        }
        if (weixin!= null) {
            weixin.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayActivity_.this.weixin();
                }

            }
            );
        }
        if (jingdong!= null) {
            jingdong.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayActivity_.this.jingdong();
                }

            }
            );
        }
        if (grc_bank!= null) {
            grc_bank.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayActivity_.this.grc_bank();
                }

            }
            );
        }
        if (abc!= null) {
            abc.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayActivity_.this.abc();
                }

            }
            );
        }
        if (submit!= null) {
            submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PayActivity_.this.submit();
                }

            }
            );
        }
        // The toolbar setup and `afterViews` run only after all view fields and listeners are in
        // place.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        // With no extras at all, `orderId`, `type` and `mPayType` keep their current values.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ORDER_ID_EXTRA)) {
                orderId = extras_.getString(ORDER_ID_EXTRA);
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
            }
            if (extras_.containsKey(M_PAY_TYPE_EXTRA)) {
                mPayType = extras_.getInt(M_PAY_TYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent reads the extras again, so fields update only for keys the new
        // intent carries.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PayActivity_.IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, depending on which constructor was used;
         * both stay null for the context constructor.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PayActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PayActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PayActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Starts the activity from the most specific source available: support fragment, then
         * framework fragment, then an activity context, and finally a plain context, where no
         * result can be delivered.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // `lastOptions` is passed only on API 16 and above; older versions use the
                    // overload without options.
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
            return new PostActivityStarter(context);
        }

        public PayActivity_.IntentBuilder_ orderId(String orderId) {
            // Stored under the key that `injectExtras_` reads into `orderId`.
            return super.extra(ORDER_ID_EXTRA, orderId);
        }

        public PayActivity_.IntentBuilder_ type(int type) {
            return super.extra(TYPE_EXTRA, type);
        }

        public PayActivity_.IntentBuilder_ mPayType(int mPayType) {
            return super.extra(M_PAY_TYPE_EXTRA, mPayType);
        }

    }

}
