/*
 * Wires the register fragment's string and colour resources, service beans, the optional
 * channel-id argument, its views and click handlers before the fragment's own logic runs. onCreate
 * routes the init_ work through this fragment's own OnViewChangedNotifier. onCreateView keeps the
 * layout in contentView_, and onViewCreated then fires onViewChanged, which looks views up in that
 * layout, attaches the two click handlers and finally calls afterViews. onDestroyView clears every
 * view reference, and the nested builder is how callers create the fragment with a channelId
 * argument.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.service.RegisterForgetPasswordService_;
import com.zaltarix.zaltarix.service.UpdateChannelService_;
import com.zaltarix.zaltarix.talkingdata.TalkingDataEvent_;
import com.zaltarix.zaltarix.utils.permissions.PermissionsChecker_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterFragment_
    extends RegisterFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key written by FragmentBuilder_.channelId and read back by injectFragmentArguments_;
     * both must use the same string.
     */
    public final static String CHANNEL_ID_ARG = "channelId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier first makes the registerOnViewChangedListener call
        // inside init_ attach this fragment to its own notifier; the previous notifier is put back
        // after super.onCreate so other components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, so every lookup in
        // onViewChanged can come back null and is guarded there.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence; only a null result causes the register
        // layout to be inflated, with attachToRoot false so the fragment manager does the
        // attaching.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
                contentView_ = inflater.inflate(R.layout.fragment_register_forgetpassword, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping each bound view once the hierarchy is destroyed keeps the fragment from holding
        // a dead layout; onViewChanged binds fresh ones when a new view is created.
        contentView_ = null;
        phone = null;
        smsCode = null;
        getSMSCode = null;
        password = null;
        confirmPassword = null;
        confirm = null;
        referrerPhoneLayout = null;
        referrerPhone = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Relies on getActivity being non-null, which holds during onCreate because the fragment
        // is attached by then.
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        countDown = resources_.getString(R.string.countDown);
        smsFailed = resources_.getString(R.string.smsFailed);
                registerFailed = resources_.getString(R.string.registerFailed);
                comRequestError = resources_.getString(R.string.comRequestError);
                registerPasswordHint = resources_.getString(R.string.registerPasswordHint);
                registerPasswordConfirmHint = resources_.getString(R.string.registerPasswordConfirmHint);
                smsCodePressed = ContextCompat.getColor(getActivity(), R.color.smsCodePressed);
                smsCodeNormal = ContextCompat.getColor(getActivity(), R.color.smsCodeNormal);
                // Arguments are injected before super.onCreate, so channelId is already set when
                // the superclass's onCreate runs.
                injectFragmentArguments_();
        service = RegisterForgetPasswordService_.getInstance_(getActivity());
        loginService = LoginService_.getInstance_(getActivity());
        updateChannelService = UpdateChannelService_.getInstance_(getActivity());
        talkingDataEvent = TalkingDataEvent_.getInstance_(getActivity());
        permissionsChecker = PermissionsChecker_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing this fragment as the view source makes onViewChanged resolve ids through
        // contentView_ rather than the activity.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        phone = ((EditText) hasViews.internalFindViewById(R.id.phone));
                smsCode = ((EditText) hasViews.internalFindViewById(R.id.smsCode));
                getSMSCode = ((TextView) hasViews.internalFindViewById(R.id.getSMSCode));
                password = ((EditText) hasViews.internalFindViewById(R.id.password));
                confirmPassword = ((EditText) hasViews.internalFindViewById(R.id.confirmPassword));
                confirm = ((Button) hasViews.internalFindViewById(R.id.confirm));
                referrerPhoneLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.referrerPhoneLayout));
                referrerPhone = ((EditText) hasViews.internalFindViewById(R.id.referrerPhone));
                // A layout without the getSMSCode id leaves the field null and simply gets no
                // click handler.
                if (getSMSCode!= null) {
                    getSMSCode.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            RegisterFragment_.this.getSMSCode();
                        }

                    }
                    );
                }
                if (confirm!= null) {
                    confirm.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            RegisterFragment_.this.confirm();
                        }

                    }
                    );
                }
        // Runs last, so afterViews sees every field bound and both click handlers in place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no bundle or no key, channelId keeps its current value; a fragment built without
        // calling channelId(...) therefore leaves it untouched.
        if (args_!= null) {
            if (args_.containsKey(CHANNEL_ID_ARG)) {
                channelId = args_.getString(CHANNEL_ID_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, RegisterFragment>
    {


        @Override
        public RegisterFragment build() {
            // The builder always produces this subclass, so the wiring above runs; its args bundle
            // becomes the fragment's arguments.
            RegisterFragment_ fragment_ = new RegisterFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ channelId(String channelId) {
            // Returns the builder for chaining, e.g. builder().channelId(id).build() yields a
            // fragment whose channelId equals id after onCreate.
            args.putString(CHANNEL_ID_ARG, channelId);
            return this;
        }

    }

}
