/*
 * Makes the personal-center screen work by subclassing PersonalFragment, filling its service and
 * view fields, and routing taps to its handler methods. onCreate briefly installs this fragment's
 * own OnViewChangedNotifier while init_ fetches service and DAO instances and registers the
 * fragment as a view listener. onCreateView keeps the root view, and onViewCreated then fires the
 * notifier. That calls onViewChanged, which looks up views through internalFindViewById, attaches
 * click listeners that also report each click to AspectJListener, and ends with afterViews.
 * onDestroyView drops every view reference so the cycle can repeat, and builder() creates
 * instances with arguments attached.
 */
package com.zaltarix.zaltarix.activity.main;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.db.snappydb.dao.UserDao_;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.CommonService_;
import com.zaltarix.zaltarix.service.LoginService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.utils.AspectJListener;
import com.zaltarix.zaltarix.widget.SimpleImageBanner;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implements both HasViews and OnViewChangedListener, so onViewChanged receives this same object
 * and resolves every id against contentView_.
 */
public final class PersonalFragment_ extends PersonalFragment implements HasViews, OnViewChangedListener {

	/**
	 * Root view returned by onCreateView; it is null before that call and after onDestroyView, and
	 * every lookup then returns null.
	 */
	private View contentView_;

	/**
	 * Owned by each instance so that listeners registered during init_ belong to this fragment
	 * alone and are notified only by its onViewCreated.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier makes this instance's notifier the current one and returns the previous
		// one, so the registration inside init_ goes to onViewChangedNotifier_.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// init_ runs before super.onCreate, so the services and the string resource are already
		// assigned when the parent's onCreate code runs.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Restores whatever notifier was current before, so registrations made elsewhere after
		// this point do not land on this fragment's notifier.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		// The cast is unchecked: if the caller's target type does not match the real view class,
		// the ClassCastException surfaces at the caller's assignment, not here.
		return (contentView_==null)?null:(T) contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A view returned by the parent takes priority, and fragment_personal is inflated only
		// when the parent returns null; attachToRoot is false because the fragment manager adds
		// the returned view to the container itself.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_personal, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		contentView_ = null;
		rv_services = null;
		avatar = null;
		personal_info_ll = null;
		login_tv = null;
		username_tv = null;
		username_ll = null;
		more_iv = null;
		integralText = null;
		creditCardNumText = null;
		couponText = null;
		balance_tv = null;
		needPayText = null;
		needTakeCarText = null;
		needReturnCarText = null;
		needCommentText = null;
		easy_rent_fl = null;
		easy_rent_share_account_fl = null;
		easy_rent_member_quota_tv = null;
		bank_card_ll = null;
		banner = null;
		real_name_line_1_v = null;
		real_name_ll = null;
		driving_licence_ll = null;
		real_name_cv = null;
		term_duration_cn_tv = null;
		memberships_type_tv = null;
		draverLicenseStatusTv = null;
		idNumberStatusTv = null;
		tv_respect_doctor_status = null;
		respect_doctor_cv = null;
	}

	private void init_(Bundle savedInstanceState) {
		// getActivity() must be non-null here, which holds because init_ is called only from
		// onCreate, after the fragment is attached.
		Resources resources_ = getActivity().getResources();
		// Registers with whichever notifier is current, which is onViewChangedNotifier_ only
		// because onCreate swapped it in first; calling init_ from anywhere else would register
		// this fragment on a different notifier.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		sharedElement1 = resources_.getString(R.string.sharedElement1);
		// Each getInstance_ call receives the activity as its context; the fields being assigned
		// are declared in PersonalFragment.
		comService = CommonService_.getInstance_(getActivity());
		loginService = LoginService_.getInstance_(getActivity());
		personalCenterService = PersonalCenterService_.getInstance_(getActivity());
		baseService = BaseService_.getInstance_(getActivity());
		userDao = UserDao_.getInstance_(getActivity());
		baseDataService = BaseDataService_.getInstance_(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after super.onViewCreated and after onCreateView has stored contentView_, so the
		// onViewChanged call it triggers finds the views; before this point all view fields are
		// still null.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	/**
	 * Entry point for creating the fragment with arguments, so callers get this subclass with its
	 * wiring rather than a bare PersonalFragment.
	 */
	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	// Builds the "method-execution" join point static part of a click listener's onClick(View).
	private static JoinPoint.StaticPart makeClickStaticPart(Class<?> listenerClass, String listenerName, int line) {
		// The file name and the listener class become the source location of the join point; the
		// signature describes onClick taking one View named view, returning void, with no declared
		// exceptions, declared in the type named by listenerName.
		Factory factory = new Factory("PersonalFragment_.java", listenerClass);
		// Called from each listener's field initializer, so one static part is built per listener
		// object, while a fresh JoinPoint is made on every click.
		return factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", listenerName, "android.view.View", "view", "", "void"), line);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Typed casts fail with ClassCastException if the layout puts a different view class under
		// that id; fields assigned without a cast take their type from internalFindViewById's
		// generic parameter.
		rv_services = (RecyclerView) hasViews.internalFindViewById(R.id.rv_services);
		avatar = (SimpleDraweeView) hasViews.internalFindViewById(R.id.avatar);
		personal_info_ll = hasViews.internalFindViewById(R.id.personal_info_ll);
		login_tv = (TextView) hasViews.internalFindViewById(R.id.login_tv);
		username_tv = (TextView) hasViews.internalFindViewById(R.id.username_tv);
		username_ll = (LinearLayout) hasViews.internalFindViewById(R.id.username_ll);
		more_iv = hasViews.internalFindViewById(R.id.more_iv);
		integralText = (TextView) hasViews.internalFindViewById(R.id.integralText);
		creditCardNumText = (TextView) hasViews.internalFindViewById(R.id.creditCardNumText);
		couponText = (TextView) hasViews.internalFindViewById(R.id.couponText);
		balance_tv = (TextView) hasViews.internalFindViewById(R.id.balance_tv);
		needPayText = (TextView) hasViews.internalFindViewById(R.id.needPayText);
		needTakeCarText = (TextView) hasViews.internalFindViewById(R.id.needTakeCarText);
		needReturnCarText = (TextView) hasViews.internalFindViewById(R.id.needReturnCarText);
		needCommentText = (TextView) hasViews.internalFindViewById(R.id.needCommentText);
		easy_rent_fl = hasViews.internalFindViewById(R.id.easy_rent_fl);
		easy_rent_share_account_fl = hasViews.internalFindViewById(R.id.easy_rent_share_account_fl);
		easy_rent_member_quota_tv = (TextView) hasViews.internalFindViewById(R.id.easy_rent_member_quota_tv);
		bank_card_ll = hasViews.internalFindViewById(R.id.bank_card_ll);
		banner = (SimpleImageBanner) hasViews.internalFindViewById(R.id.banner);
		real_name_line_1_v = hasViews.internalFindViewById(R.id.real_name_line_1_v);
		real_name_ll = hasViews.internalFindViewById(R.id.real_name_ll);
		driving_licence_ll = hasViews.internalFindViewById(R.id.driving_licence_ll);
		real_name_cv = hasViews.internalFindViewById(R.id.real_name_cv);
		term_duration_cn_tv = (TextView) hasViews.internalFindViewById(R.id.term_duration_cn_tv);
		memberships_type_tv = (TextView) hasViews.internalFindViewById(R.id.memberships_type_tv);
		draverLicenseStatusTv = (TextView) hasViews.internalFindViewById(R.id.draverLicenseStatusTv);
		idNumberStatusTv = (TextView) hasViews.internalFindViewById(R.id.idNumberStatusTv);
		tv_respect_doctor_status = (TextView) hasViews.internalFindViewById(R.id.tv_respect_doctor_status);
		respect_doctor_cv = hasViews.internalFindViewById(R.id.respect_doctor_cv);
		// These views are needed only to attach click listeners, so they stay local and
		// onDestroyView has nothing of theirs to clear.
		View view_16 = hasViews.internalFindViewById(R.id.setting_tv);
		View view_17 = hasViews.internalFindViewById(R.id.balance_ll);
		View view_18 = hasViews.internalFindViewById(R.id.integralLayout);
		View view_19 = hasViews.internalFindViewById(R.id.couponLayout);
		View view_20 = hasViews.internalFindViewById(R.id.myOrderLayout);
		View view_21 = hasViews.internalFindViewById(R.id.needPayLayout);
		View view_22 = hasViews.internalFindViewById(R.id.needTakeCarLayout);
		View view_23 = hasViews.internalFindViewById(R.id.needReturnCarLayout);
		View view_24 = hasViews.internalFindViewById(R.id.needCommentLayout);
		View view_25 = hasViews.internalFindViewById(R.id.privacy_protection_statement_tv);
		View view_26 = hasViews.internalFindViewById(R.id.easy_rent_level_name_tv);
		View view_27 = hasViews.internalFindViewById(R.id.refundLayout);
		// Each listener is attached only when the id was found; an id missing from the layout, or
		// a null contentView_, skips the listener without an error.
		if (view_16 != null) {
			view_16.setOnClickListener(new View.OnClickListener() {
				// getClass() here is the anonymous listener's class, and the quoted name
				// identifies that same listener within the join point signature.
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$1", 166);

				@Override
				public void onClick(View view) {

					// Builds the runtime join point with the listener as both this and target and
					// the clicked view as the only argument.
					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    // The finally block makes afterOnClick run even when the handler throws; the
                    // exception still propagates after the aspect call returns.
                    try {
						PersonalFragment_.this.setting_tv();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		// Uses the avatar field assigned by the lookup above, so listener setup must stay after
		// all the lookups.
		if (avatar != null) {
			avatar.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$2", 176);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.avatar();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		// Same pattern as above: the click calls the PersonalFragment handler of the same name and
		// then reports the join point to AspectJListener.
		if (personal_info_ll != null) {
			personal_info_ll.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$3", 186);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.personal_info_ll();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		if (real_name_ll != null) {
			real_name_ll.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$4", 196);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.real_name_ll();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		if (driving_licence_ll != null) {
			driving_licence_ll.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$5", 206);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.driving_licence_ll();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		if (respect_doctor_cv != null) {
			respect_doctor_cv.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$6", 216);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.respect_doctor_cv();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		// The login view gets a listener whenever it exists in the layout; any check of login
		// state is left to the parent's login_tv handler.
		if (login_tv != null) {
			login_tv.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$7", 226);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.login_tv();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		// The balance row is found only as a local view, while balance_tv is kept as a field, so
		// text updates and click handling go through different views.
		if (view_17 != null) {
			view_17.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$8", 236);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.balance_ll();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		if (bank_card_ll != null) {
			bank_card_ll.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$9", 246);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.bank_card_ll();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		// The points, coupon and order rows below follow the same pattern, each looked up locally
		// and wired to its own handler.
		if (view_18 != null) {
			view_18.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$10", 256);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.integralLayout();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		if (view_19 != null) {
			view_19.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$11", 266);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.couponLayout();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		if (view_20 != null) {
			view_20.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$12", 276);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.myOrderLayout();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		if (view_21 != null) {
			view_21.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$13", 286);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.needPayLayout();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		if (view_22 != null) {
			view_22.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$14", 296);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.needTakeCarLayout();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		if (view_23 != null) {
			view_23.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$15", 306);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.needReturnCarLayout();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		if (view_24 != null) {
			view_24.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$16", 316);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.needCommentLayout();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		if (view_25 != null) {
			view_25.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$17", 326);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.privacy_protection_statement_tv();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		// Both rental frames are kept as fields, so the parent can change them later as well as
		// receive their clicks.
		if (easy_rent_fl != null) {
			easy_rent_fl.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$18", 336);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.easy_rent_fl();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		if (easy_rent_share_account_fl != null) {
			easy_rent_share_account_fl.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$19", 346);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.easy_rent_share_account_fl();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		// The level-name view is wired only for clicks, so it is held in a local rather than a
		// field.
		if (view_26 != null) {
			view_26.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$20", 356);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.easy_rent_level_name_tv();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		if (view_27 != null) {
			view_27.setOnClickListener(new View.OnClickListener() {
				private final JoinPoint.StaticPart ajc$tjp_0 = makeClickStaticPart(getClass(),
						"com.zaltarix.zaltarix.activity.main.PersonalFragment_$21", 366);

				@Override
				public void onClick(View view) {

					JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

                    try {
						PersonalFragment_.this.refundLayout();
					} finally {
						AspectJListener.aspectOf().afterOnClick(joinPoint);
					}

				}
			});
		}
		// Called last, after every field and listener is set, so code in afterViews can rely on
		// them; it still runs when views were missing, with those fields left null.
		afterViews();
	}


    public static class FragmentBuilder_
			extends FragmentBuilder<FragmentBuilder_, PersonalFragment> {

		@Override
		public PersonalFragment build() {
			PersonalFragment_ fragment_ = new PersonalFragment_();
			// args holds the values collected on the builder; they are set here, before the
			// fragment is attached, which setArguments requires.
			fragment_.setArguments(args);
			return fragment_;
		}
    }

}
