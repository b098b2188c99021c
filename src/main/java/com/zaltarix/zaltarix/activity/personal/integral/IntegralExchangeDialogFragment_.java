/*
 * Subclass that fills in the dialog's annotated fields and binds its views. During onCreate it
 * copies the arguments into sale_id, addressBean and exchangeNum and fetches the IntegralService
 * instance. After the view is created, the notifier calls onViewChanged, which looks up the four
 * views and routes their clicks to submit_tv() and cancel_tv(). onDestroyView clears those view
 * references. FragmentBuilder_ creates this subclass and stores arguments under the same keys that
 * onCreate reads back.
 */
package com.zaltarix.zaltarix.activity.personal.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.ReceiverAddressListEntity;
import com.zaltarix.zaltarix.service.IntegralService_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegralExchangeDialogFragment_ extends IntegralExchangeDialogFragment implements HasViews, OnViewChangedListener {

    public static final String SALE_ID_ARG = "sale_id";
    public static final String ADDRESS_BEAN_ARG = "addressBean";
    public static final String EXCHANGE_NUM_ARG = "exchangeNum";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is installed only around init_ and super.onCreate, so the
        // registration in init_ lands on this fragment's own notifier; the previous notifier is
        // then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView or after onDestroyView, when no content view is held.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the superclass view if it returns one, otherwise inflates the dialog layout without
        // attaching it, leaving attachment to the framework.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_dialog_integral_exchange, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping the view references lets the destroyed view be reclaimed while the fragment
        // lives on; the next onViewChanged assigns them again.
        super.onDestroyView();
        contentView_ = null;
        cancel_tv = null;
        submit_tv = null;
        icon_iv = null;
        content_tv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read before super.onCreate runs; keys that are absent leave the field
        // defaults of null, null and 0.
        injectFragmentArguments_();
        integralService = IntegralService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only once the content view exists, so the lookups can find the
        // views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        cancel_tv = hasViews.internalFindViewById(R.id.cancel_tv);
        submit_tv = (TextView) hasViews.internalFindViewById(R.id.submit_tv);
        icon_iv = (ImageView) hasViews.internalFindViewById(R.id.icon_iv);
        content_tv = (TextView) hasViews.internalFindViewById(R.id.content_tv);
        // If the layout lacks this id, the button gets no handler instead of causing a crash.
        if (submit_tv != null) {
            submit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submit_tv();
                }
            });
        }
        if (cancel_tv != null) {
            cancel_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancel_tv();
                }
            });
        }
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Each field is assigned only when its key is present, so a builder call that was
            // skipped leaves that field untouched.
            if (args_.containsKey(SALE_ID_ARG)) {
                sale_id = args_.getString(SALE_ID_ARG);
            }
            if (args_.containsKey(ADDRESS_BEAN_ARG)) {
                addressBean = (ReceiverAddressListEntity.ResultBean) args_.getSerializable(ADDRESS_BEAN_ARG);
            }
            if (args_.containsKey(EXCHANGE_NUM_ARG)) {
                exchangeNum = args_.getInt(EXCHANGE_NUM_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, IntegralExchangeDialogFragment> {

        @Override
        public IntegralExchangeDialogFragment build() {
            IntegralExchangeDialogFragment_ fragment_ = new IntegralExchangeDialogFragment_();
            // The args bundle filled by the setters below becomes the new fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ sale_id(String sale_id) {
            args.putString(SALE_ID_ARG, sale_id);
            return this;
        }

        public FragmentBuilder_ addressBean(ReceiverAddressListEntity.ResultBean addressBean) {
            // Stored as Serializable; injectFragmentArguments_ reads it back with getSerializable
            // and a cast.
            args.putSerializable(ADDRESS_BEAN_ARG, addressBean);
            return this;
        }

        public FragmentBuilder_ exchangeNum(int exchangeNum) {
            args.putInt(EXCHANGE_NUM_ARG, exchangeNum);
            return this;
        }
    }
}
