/*
 * Reads the order id, type and price from the arguments and gets three service beans when the
 * fragment is created. It inflates fragment_dialog_deposit_to_easyrent if the superclass returns
 * no view. Once the view exists, it binds seven views, wires four click targets and calls
 * afterViews. onCreate swaps in this fragment's notifier for init_'s registration, and
 * onViewCreated then fires it into onViewChanged.
 */
package com.zaltarix.zaltarix.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.EasyRentService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/** Injects DepositToEasyRentDialogFragment's arguments and beans, binds its views and routes its clicks; create it through builder(). */
public final class DepositToEasyRentDialogFragment_ extends DepositToEasyRentDialogFragment implements HasViews, OnViewChangedListener {
    /**
     * Argument keys; each must match between its builder setter and init_, and each is read with
     * the matching Bundle type: string, int or float.
     */
    public static final String ORDER_DEPOSIT_TO_EASYRENT_ORDER_ID_ARG = "order_deposit_to_easyrent_order_id";
    public static final String TYPE_ARG = "type";
    public static final String PRICE_ARG = "price";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this fragment while its own notifier is installed and before
        // super.onCreate; the previous notifier returns afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null when no view is held, which leaves the fields unbound and the handlers unwired.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated here only if the superclass produced no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_dialog_deposit_to_easyrent, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Only the seven bound fields are cleared; the click-only views were held in locals and
        // need no reset.
        super.onDestroyView();
        contentView_ = null;
        recommand_user_ll = null;
        parent_ll = null;
        recommand_user_et = null;
        expected_term_end_msg = null;
        agreement_check_iv = null;
        agreement_tv = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args_ = getArguments();
        // Each key is read only if present, so a missing one leaves its field at its prior value;
        // for example, type stays as initialized when the builder skipped type(...).
        if (args_ != null) {
            if (args_.containsKey(ORDER_DEPOSIT_TO_EASYRENT_ORDER_ID_ARG)) {
                order_deposit_to_easyrent_order_id = args_.getString(ORDER_DEPOSIT_TO_EASYRENT_ORDER_ID_ARG);
            }
            if (args_.containsKey(TYPE_ARG)) {
                type = args_.getInt(TYPE_ARG);
            }
            if (args_.containsKey(PRICE_ARG)) {
                price = args_.getFloat(PRICE_ARG);
            }
        }
        // The beans are obtained with the hosting activity as context, which is attached by the
        // time onCreate runs.
        baseDataService = BaseDataService_.getInstance_(getActivity());
        easyRentService = EasyRentService_.getInstance_(getActivity());
        personalCenterService = PersonalCenterService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These two lookups have no cast, so the result type is inferred from the field they are
        // assigned to.
        recommand_user_ll = hasViews.internalFindViewById(R.id.recommand_user_ll);
        parent_ll = hasViews.internalFindViewById(R.id.parent_ll);
        recommand_user_et = (EditText) hasViews.internalFindViewById(R.id.recommand_user_et);
        expected_term_end_msg = (TextView) hasViews.internalFindViewById(R.id.expected_term_end_msg);
        agreement_check_iv = (ImageView) hasViews.internalFindViewById(R.id.agreement_check_iv);
        agreement_tv = (TextView) hasViews.internalFindViewById(R.id.agreement_tv);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerView);
        // need_recommand_user_tv's handler receives the clicked view; the other three handlers
        // take none.
        View view_0 = hasViews.internalFindViewById(R.id.need_recommand_user_tv);
        if (view_0 != null) {
            view_0.setOnClickListener(view -> DepositToEasyRentDialogFragment_.this.need_recommand_user_tv(view));
        }
        View view_1 = hasViews.internalFindViewById(R.id.agreement_ll);
        if (view_1 != null) {
            view_1.setOnClickListener(view -> DepositToEasyRentDialogFragment_.this.agreement_ll());
        }
        // agreement_tv is looked up a second time to wire its click, so it is both a bound field
        // and a click target.
        View view_2 = hasViews.internalFindViewById(R.id.agreement_tv);
        if (view_2 != null) {
            view_2.setOnClickListener(view -> DepositToEasyRentDialogFragment_.this.agreement_tv());
        }
        View view_3 = hasViews.internalFindViewById(R.id.submit_btn);
        if (view_3 != null) {
            view_3.setOnClickListener(view -> DepositToEasyRentDialogFragment_.this.submit_btn());
        }
        // afterViews follows all bindings and listener setup, so it can rely on the fields being
        // set and the clicks being wired.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, DepositToEasyRentDialogFragment> {
        @Override
        public DepositToEasyRentDialogFragment build() {
            // The builder's args bundle becomes the fragment's arguments, which init_ reads back
            // in onCreate.
            DepositToEasyRentDialogFragment_ fragment_ = new DepositToEasyRentDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ order_deposit_to_easyrent_order_id(String order_deposit_to_easyrent_order_id) {
            args.putString(ORDER_DEPOSIT_TO_EASYRENT_ORDER_ID_ARG, order_deposit_to_easyrent_order_id);
            return this;
        }

        /**
         * Stored as an int, and price as a float, to match getInt and getFloat in init_.
         */
        public FragmentBuilder_ type(int type) {
            args.putInt(TYPE_ARG, type);
            return this;
        }

        public FragmentBuilder_ price(float price) {
            args.putFloat(PRICE_ARG, price);
            return this;
        }
    }
}
