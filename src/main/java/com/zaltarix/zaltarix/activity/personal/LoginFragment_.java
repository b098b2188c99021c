/*
 * Subclass that wires LoginFragment's annotated fields and handlers. In onCreate, init_ loads
 * string and color resources, reads the isNeedLoginCarrier argument and obtains the service and
 * analytics singletons. onCreateView inflates fragment_login, and onViewCreated fires the
 * notifier, which calls onViewChanged. onViewChanged looks up the views, attaches the click
 * handlers and finally calls afterViews. onDestroyView clears every view reference, and builder()
 * creates instances that carry their arguments.
 */
package com.zaltarix.zaltarix.activity.personal;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.service.UpdateChannelService_;
import com.zaltarix.zaltarix.talkingdata.TalkingDataEvent_;
import com.zaltarix.zaltarix.umeng.CountEvent_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginFragment_ extends LoginFragment implements HasViews, OnViewChangedListener {

    /**
     * The Bundle key written by the builder and read by injectFragmentArguments_.
     */
    public static final String IS_NEED_LOGIN_CARRIER_ARG = "isNeedLoginCarrier";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed before init_ so that registerOnViewChangedListener
        // in init_ registers with it. The previous notifier is restored afterwards so other
        // components keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so resources, arguments and beans are already set when
        // the base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no content view exists, for example after onDestroyView, so lookups
        // fail quietly instead of throwing.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the layout only when the superclass supplied no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_login, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references lets the detached view hierarchy be collected while the
        // fragment instance lives on.
        contentView_ = null;
        phoneLayout = null;
        phone = null;
        passwordLayout = null;
        password = null;
        fastLogin = null;
        getSMSCode = null;
    }

    private void init_(Bundle savedInstanceState) {
        // getActivity() is used without a null check, so this must run while the fragment is
        // attached, as it is during onCreate.
        Resources resources_ = this.getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loginFailed = resources_.getString(R.string.loginFailed);
        loginTitle = resources_.getString(R.string.loginTitle);
        countDown = resources_.getString(R.string.countDown);
        smsCodePressed = ContextCompat.getColor(getActivity(), R.color.smsCodePressed);
        smsCodeNormal = ContextCompat.getColor(getActivity(), R.color.smsCodeNormal);
        injectFragmentArguments_();
        loginService = LoginService_.getInstance_(getActivity());
        countEvent = CountEvent_.getInstance_(getActivity());
        talkingDataEvent = TalkingDataEvent_.getInstance_(getActivity());
        updateChannelService = UpdateChannelService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so view fields, click listeners and afterViews are all handled
        // once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        phoneLayout = (LinearLayout) hasViews.internalFindViewById(R.id.phoneLayout);
        phone = (AutoCompleteTextView) hasViews.internalFindViewById(R.id.phone);
        passwordLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.passwordLayout);
        password = (EditText) hasViews.internalFindViewById(R.id.password);
        fastLogin = (TextView) hasViews.internalFindViewById(R.id.fastLogin);
        getSMSCode = (TextView) hasViews.internalFindViewById(R.id.getSMSCode);
        View view_loginConfirm = hasViews.internalFindViewById(R.id.loginConfirm);
        View view_forgotPassword = hasViews.internalFindViewById(R.id.forgotPassword);
        // Each listener is attached only if its view was found; a layout without that id simply
        // loses the handler.
        if (view_loginConfirm != null) {
            view_loginConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginFragment_.this.loginConfirm();
                }
            });
        }
        if (fastLogin != null) {
            fastLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginFragment_.this.fastLogin();
                }
            });
        }
        if (getSMSCode != null) {
            getSMSCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginFragment_.this.getSMSCode();
                }
            });
        }
        if (view_forgotPassword != null) {
            view_forgotPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginFragment_.this.forgotPassword();
                }
            });
        }
        // Called last so afterViews sees every view field already bound.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // If there is no Bundle or no key, isNeedLoginCarrier keeps its default of false.
        if (args_ != null) {
            if (args_.containsKey(IS_NEED_LOGIN_CARRIER_ARG)) {
                isNeedLoginCarrier = args_.getBoolean(IS_NEED_LOGIN_CARRIER_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LoginFragment> {

        @Override
        public LoginFragment build() {
            // Builds the subclass rather than LoginFragment itself, so the wiring above is
            // applied.
            LoginFragment_ fragment_ = new LoginFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ isNeedLoginCarrier(boolean isNeedLoginCarrier) {
            // Stored under the key that injectFragmentArguments_ reads in onCreate.
            args.putBoolean(IS_NEED_LOGIN_CARRIER_ARG, isNeedLoginCarrier);
            return this;
        }

    }
}
