/*
 * Drives the screen for picking a car type for a rental at a chosen store and city over a pick-up
 * and return date range. initData reads the stored city, store and dates. loadDates then shows the
 * dates, requests promotions and the lease length, and starts the car type search. Results come
 * back through callbacks and EventBus handlers that fill the two adapters and hide the loading
 * indicator. Picking a promotion, deselecting it or entering a promotion code rewrites the current
 * dates in dateKeys storage and re-runs the search. savedPickUpDate and savedReturnDate keep the
 * dates to restore when a promotion is deselected.
 */
package com.zaltarix.zaltarix.activity.renting;

import org.apache.commons.lang.StringUtils;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.SessionCache;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.personal.LoginActivity_;
import com.zaltarix.zaltarix.activity.personal.profile.EditProfileActivity_;
import com.zaltarix.zaltarix.adapter.renting.PromotionAdapter;
import com.zaltarix.zaltarix.adapter.renting.SmallCarTypeAdapter;
import com.zaltarix.zaltarix.data.local.prefs.BookingStorage;
import com.zaltarix.zaltarix.data.local.prefs.CarTypeStorage;
import com.zaltarix.zaltarix.data.local.prefs.DateStorage;
import com.zaltarix.zaltarix.data.local.prefs.IntegralApi;
import com.zaltarix.zaltarix.data.local.prefs.StoreStorage;
import com.zaltarix.zaltarix.event.CarTypeSortedEvent;
import com.zaltarix.zaltarix.event.PromotionCodeEvent;
import com.zaltarix.zaltarix.model.CheckConsistentDate;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.ComputeReturnTime;
import com.zaltarix.zaltarix.model.HuoDong;
import com.zaltarix.zaltarix.model.PromotionAvailableTime;
import com.zaltarix.zaltarix.model.SmallCarTypeList;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.DataStore;
import com.zaltarix.zaltarix.service.PromotionService;
import com.zaltarix.zaltarix.service.PromotionTimeService;
import com.zaltarix.zaltarix.service.ReturnTimeService;
import com.zaltarix.zaltarix.service.SmallCarTypeService;
import com.zaltarix.zaltarix.service.UserService;
import com.zaltarix.zaltarix.utils.DateUtil;
import com.zaltarix.zaltarix.utils.NumberUtil;
import com.zaltarix.zaltarix.utils.ToastUtil;
import com.zaltarix.zaltarix.widget.GridViewForScrollView;
import com.zaltarix.zaltarix.widget.ListViewForScrollView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class SelectSmallCarTypeActivity extends BaseActivity {

	LinearLayout filterLayout;

	TextView pickUpDateText;

	TextView pickUpWeekText;

	TextView leaseDaysText;

	TextView returnDateText;

	TextView returnWeekText;

	LinearLayout recommendLayout;

	GridViewForScrollView carGrid;

	LinearLayout moreLayout;

	TextView moreText;

	TextView titleText;

	TextView toggleText;

	ImageView toggleIcon;

	ListViewForScrollView carList;

	CarTypeStorage carTypeService;

	StoreStorage storeSelector;

	DataStore dataStore;

	SessionCache navigator;

	IntegralApi cityProvider;

	SmallCarTypeService searchService;

	DateStorage dateKeys;

	SmallCarTypeAdapter carTypeAdapter;

	PromotionAdapter recommendAdapter;

	PromotionService priceService;

	ReturnTimeService computeService;

	UserService loginChecker;

	BookingStorage bookingHelper;

	PromotionTimeService recommendService;

	Store store;

	String pickUpDate;

	String returnDate;

	City city;

	HuoDong.ResultEntity selectedEntity;

	List<HuoDong.ResultEntity> recommendedShown = new ArrayList<HuoDong.ResultEntity>();

	List<HuoDong.ResultEntity> recommendedAll = new ArrayList<HuoDong.ResultEntity>();

	/**
	 * Sort direction passed to sortCarTypes and used as the refresh argument on reloads; it starts
	 * false.
	 */
	Boolean selectFlag = false;

	/**
	 * Dates from the last setDates call; selecting a recommended promotion leaves these alone so
	 * deselecting can restore them.
	 */
	String savedPickUpDate;

	String savedReturnDate;

	/**
	 * Needs the views and services bound first. With no stored store it only shows a toast, so no
	 * adapter is attached and no query runs.
	 */
	void initData() {
		city = dataStore.getCity(cityProvider);
		store = dataStore.getStore(storeSelector);

		if (store == null) {
			ToastUtil.show("请重新选择门店");
		} else {
			this.setDates(dataStore.get(dateKeys, dateKeys.takeAtKey, String.class),
					dataStore.get(dateKeys, dateKeys.returnAtKey, String.class));

			carGrid.setAdapter(recommendAdapter);
			carList.setAdapter(carTypeAdapter);

			this.loadDates(null);

		}
	}

	/**
	 * Each date is parsed from FULL_FORMAT and shown as a date plus a weekday and time. An
	 * exception in any step is caught here and skips the rest, including showLoading and the car
	 * type search.
	 */
	private void loadDates(Boolean refresh) {
		try {
			pickUpDateText.setText(DateUtil.convert(pickUpDate,
					DateUtil.FULL_FORMAT, DateUtil.DATE_FORMAT));
			pickUpWeekText.setText(DateUtil.getWeekday(DateUtil.FULL_FORMAT
					.parse(pickUpDate))
					+ " "
					+ DateUtil.convert(pickUpDate, DateUtil.FULL_FORMAT,
							DateUtil.TIME_FORMAT));

			// Asynchronous; showRecommendations runs when the promotion list arrives.
			addSubscription(priceService.queryPromotions(store.getId(),
					pickUpDate, returnDate, this::showRecommendations));

			returnDateText.setText(DateUtil.convert(returnDate,
					DateUtil.FULL_FORMAT, DateUtil.DATE_FORMAT));
			returnWeekText.setText(DateUtil.getWeekday(DateUtil.FULL_FORMAT
					.parse(returnDate))
					+ " "
					+ DateUtil.convert(returnDate, DateUtil.FULL_FORMAT,
							DateUtil.TIME_FORMAT));

			addSubscription(computeService.computeReturnTime(store.getId(),
					pickUpDate, returnDate,
					this::showLeaseDays));

			// The SmallCarTypeList handler hides this indicator once the car type result arrives.
			showLoading();

			queryCarTypes(refresh, null);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The moreLayout tag holds the expanded state as a Boolean. A null tag counts as collapsed, so
	 * the first click expands to the full list.
	 */
	void toggleMoreRecommendations() {
		if (moreLayout.getTag() != null
				&& Boolean.valueOf(moreLayout.getTag().toString())) {
			moreText.setText("查看更多");
			moreLayout.setTag(false);

			recommendAdapter.setItems(recommendedShown);
		} else {
			moreText.setText("收起");
			moreLayout.setTag(true);

			recommendAdapter.setItems(recommendedAll);
		}
	}

	void toggleSelectFlag() {
		selectFlag = !selectFlag;
		// The CarTypeSortedEvent handler refreshes the list and the toggle icon from this new flag
		// value.
		searchService.sortCarTypes(carTypeAdapter.getItems(), selectFlag);
	}

	/**
	 * Sets both the working and the saved dates and persists them, so later reads from dateKeys
	 * storage match the screen.
	 */
	private void setDates(String start, String end) {
		this.pickUpDate = start;
		this.returnDate = end;

		this.savedPickUpDate = start;
		this.savedReturnDate = end;

		dataStore.put(dateKeys, dateKeys.takeAtKey, start);
		dataStore.put(dateKeys, dateKeys.returnAtKey, end);
	}

	public void showLeaseDays(ComputeReturnTime computeResult) {

		try {
			// The lease value is also stored under leaseDaysKey; an exception from a missing
			// result is caught and leaves the text unchanged.
			String lease = NumberUtil
					.format(computeResult.getResult().getLease());
			leaseDaysText.setText(lease + "天");

			dataStore.put(dateKeys, dateKeys.leaseDaysKey, lease);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null or empty result hides the whole recommendation block.
	 */
	public void showRecommendations(HuoDong model) {

		if (model.getResult() != null && model.getResult().size() > 0) {
			recommendLayout.setVisibility(View.VISIBLE);
			// 推荐的数据集合小于最大数量
			if (model.getResult().size() <= 4) {
				moreLayout.setVisibility(View.GONE);
				recommendAdapter.setItems(model.getResult());
			} else {
				// Example: 6 results show the first 4 with the collapsed "more" label, and
				// recommendedAll keeps all 6 for toggleMoreRecommendations.
				moreLayout.setVisibility(View.VISIBLE);
				moreText.setText("查看更多");
				moreLayout.setTag(false);

				// This holds the model's own list, while recommendedShown is a separate list
				// refilled here.
				recommendedAll = model.getResult();

				recommendedShown.clear();
				recommendedShown.addAll(model.getResult().subList(0, 4));
				recommendAdapter.setItems(recommendedShown);
			}
		} else {
			recommendLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Dates change only when both take_at and return_at pass StringUtils.isNotEmpty; otherwise the
	 * current dates and list stay.
	 */
	public void applyPromotion(PromotionAvailableTime model) {
		if (StringUtils.isNotEmpty(model
				.getResult().getTake_at())
				&& StringUtils
						.isNotEmpty(model.getResult().getReturn_at())) {
			this.setDates(model.getResult().getTake_at(),
					model.getResult().getReturn_at());
			// Reloads with the current sort flag as the refresh argument.
			this.loadDates(selectFlag);
		} else {
			this.hideLoading();
		}
	}

	/**
	 * The fifth search argument is always null here; results arrive through the SmallCarTypeList
	 * event handler.
	 */
	public void queryCarTypes(Boolean refresh, String carCodeTag) {
		searchService.searchCarTypes(refresh, store.getId(),
				pickUpDate, returnDate, null, city.getId(), carCodeTag);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Clears the promotion remembered in navigator so it does not carry over after leaving the
		// screen.
		navigator.remove(dateKeys.promotionKey);
	}

	@Override
	public void onRefreshNavigation() {
		navigator.remove(dateKeys.promotionKey);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CheckConsistentDate event) {
		Intent intent = new Intent(this, OrderDetailActivity_.class);
		if (loginChecker.isLoggedIn()) {
			if (loginChecker.isProfileComplete()) {
				startActivity(intent);
			} else {
				ToastUtil.show(2131165329, 3000);
				openActivity(EditProfileActivity_.class);
			}
		} else {
			ToastUtil.show(2131165222);
			LoginActivity_.start(this, false);
		}
		this.hideLoading();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(HuoDong.ResultEntity model) {
		try {
			showLoading();

			// Deselecting the current promotion restores the dates saved before it was picked
			if (selectedEntity == model && !model.isSelect()) {
				// pickUpDate and returnDate take the value returned by dataStore.put, cast to
				// String.
				pickUpDate = (String) dataStore.put(dateKeys,
						dateKeys.takeAtKey, savedPickUpDate);
				returnDate = (String) dataStore.put(dateKeys,
						dateKeys.returnAtKey, savedReturnDate);

				pickUpDateText.setText(DateUtil
						.convert(pickUpDate, DateUtil.FULL_FORMAT,
								DateUtil.DATE_FORMAT));
				pickUpWeekText.setText(DateUtil.getWeekday(DateUtil.FULL_FORMAT
						.parse(pickUpDate))
						+ " "
						+ DateUtil.convert(pickUpDate, DateUtil.FULL_FORMAT,
								DateUtil.TIME_FORMAT));

				returnDateText.setText(DateUtil.convert(
						returnDate, DateUtil.FULL_FORMAT,
						DateUtil.DATE_FORMAT));
				returnWeekText.setText(DateUtil.getWeekday(DateUtil.FULL_FORMAT
						.parse(returnDate))
						+ " "
						+ DateUtil.convert(returnDate, DateUtil.FULL_FORMAT,
								DateUtil.TIME_FORMAT));

				addSubscription(priceService.queryPromotions(
						store.getId(), pickUpDate, returnDate,
						this::showRecommendations));

				// Removing the promotion and searching with a null code drops the promotion filter
				// from the car type query.
				navigator.remove(dateKeys.promotionKey);

				queryCarTypes(selectFlag, null);

			} else {
				// savedPickUpDate and savedReturnDate are left untouched here, so a later deselect
				// returns to the dates from before any promotion.
				this.selectedEntity = model;
				pickUpDate = (String) dataStore.put(dateKeys,
						dateKeys.takeAtKey,
						model.getRecommand_date().getBegin_day());
				returnDate = (String) dataStore.put(dateKeys,
						dateKeys.returnAtKey,
						model.getRecommand_date().getEnd_day());

				pickUpDateText.setText(DateUtil
						.convert(pickUpDate, DateUtil.FULL_FORMAT,
								DateUtil.DATE_FORMAT));
				pickUpWeekText.setText(DateUtil.getWeekday(DateUtil.FULL_FORMAT
						.parse(pickUpDate))
						+ " "
						+ DateUtil.convert(pickUpDate, DateUtil.FULL_FORMAT,
								DateUtil.TIME_FORMAT));

				returnDateText.setText(DateUtil.convert(
						returnDate, DateUtil.FULL_FORMAT,
						DateUtil.DATE_FORMAT));
				returnWeekText.setText(DateUtil.getWeekday(DateUtil.FULL_FORMAT
						.parse(returnDate))
						+ " "
						+ DateUtil.convert(returnDate, DateUtil.FULL_FORMAT,
								DateUtil.TIME_FORMAT));

				addSubscription(priceService.queryPromotions(
						store.getId(), pickUpDate, returnDate,
						this::showRecommendations));

				// The selected promotion is kept in navigator and its code filters the car type
				// search.
				navigator.put(dateKeys.promotionKey, model);

				queryCarTypes(selectFlag, model.getCode());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(CarTypeSortedEvent event) {
		carTypeAdapter.notifyDataSetChanged();

		if (selectFlag) {
			toggleIcon.setImageResource(2130903213);
			toggleText.setText(2131165400);
		} else {
			toggleIcon.setImageResource(2130903214);
			toggleText.setText(2131165401);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PromotionCodeEvent event) {
		showLoading();

		// Loading shown here is hidden by the car type list handler, which runs after
		// applyPromotion accepts the dates and reloads, or by applyPromotion when it rejects them.
		recommendService.queryAvailableTime(store.getId(), pickUpDate,
				returnDate, event.getCode(), this::applyPromotion);

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SmallCarTypeList model) {
		if ("0".equals(model.getError_code())) {
			if (model.getResult() != null && model.getResult().getCar_categories() != null)
			{
				carTypeAdapter.setItems(model.getResult()
						.getCar_categories());
			}
		}

		this.hideLoading();
	}

}
