/*
 * Prepares the credit card screen by fetching LoginService and CreditcardSerivce and two error
 * strings, then setting the layout. Because every setContentView overload fires this activity's
 * notifier, setting the layout at the end of onCreate triggers onViewChanged. That method binds
 * the views, attaches the add click and the card long-press handlers, and calls initToolbar and
 * then afterViews, which starts the first list load. IntentBuilder_ opens the screen from a
 * Context, a platform Fragment or an androidx Fragment.
 */
package com.zaltarix.zaltarix.activity.personal.creditcard;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.service.CreditcardSerivce_;
import com.zaltarix.zaltarix.service.LoginService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreditcardActivity_
    extends CreditcardActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes init_'s listener registration land on it; the
        // earlier notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so view binding, initToolbar and afterViews all run after the
        // superclass's onCreate has finished.
        setContentView(R.layout.activity_creditcard);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Resolves ids in the activity window; returns null for ids missing from the current
        // layout.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Services are in place before super.onCreate and before afterViews issues the first list
        // request through them.
        mLoginService = LoginService_.getInstance_(this);
        mCreditcardSerivce = CreditcardSerivce_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    public static CreditcardActivity_ .IntentBuilder_ intent(Context context) {
        return new CreditcardActivity_ .IntentBuilder_(context);
    }

    public static CreditcardActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new CreditcardActivity_ .IntentBuilder_(fragment);
    }

    public static CreditcardActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new CreditcardActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.toolbar));
        holder_card_no_tv = ((TextView) hasViews.internalFindViewById(R.id.holder_card_no_tv));
        bank_name_tv = ((TextView) hasViews.internalFindViewById(R.id.bank_name_tv));
        // content, empty_tv and add are plain Views; only their visibility and listeners are used.
        content = hasViews.internalFindViewById(R.id.content);
        empty_tv = hasViews.internalFindViewById(R.id.empty_tv);
        add = hasViews.internalFindViewById(R.id.add);
        // Each listener is attached only if its view exists, so a layout lacking an id just loses
        // that action.
        if (add!= null) {
            add.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CreditcardActivity_.this.add();
                }

            }
            );
        }
        if (content!= null) {
            content.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    CreditcardActivity_ .this.content();
                    // Returning true consumes the long press, so no ordinary click follows it on
                    // the card view.
                    return true;
                }

            }
            );
        }
        // The toolbar is set up before afterViews shows the progress dialog and requests the card
        // list.
        initToolbar();
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CreditcardActivity_ .IntentBuilder_>
    {

        /**
         * The constructor used sets at most one of these, and startForResult uses it to pick the
         * starter.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CreditcardActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CreditcardActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CreditcardActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // androidx fragment first, then platform fragment, then the context, so the result
            // reaches the object that built the intent.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // Without an Activity no result can come back; the request code is dropped and
                    // a plain start is used.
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

    }

}
