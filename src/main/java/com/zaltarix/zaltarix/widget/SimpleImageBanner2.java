/*
 * Image carousel for hotel detail images, built on BaseIndicatorBanner. Each page inflates the
 * main_ad_item layout and loads its entry's URL into a SimpleDraweeView. Page titles are not
 * shown. Detaching from the window pauses scrolling before the base detach runs.
 */
package com.zaltarix.zaltarix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.HotelDetailEntity;

import org.apache.commons.lang.StringUtils;

public class SimpleImageBanner2 extends BaseIndicatorBanner<HotelDetailEntity.ResultEntity.ImagesEntity, SimpleImageBanner2> {
	
	public SimpleImageBanner2(Context context) {
		this(context, null, 0);
	}
	
	public SimpleImageBanner2(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public SimpleImageBanner2(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	@Override
	public View onCreateItemView(int position) {
		View inflate = View.inflate(mContext, R.layout.main_ad_item, null);
		SimpleDraweeView imageView = (SimpleDraweeView) inflate.findViewById(R.id.imageView);
		// position indexes the base class's mDatas list of image entries.
		HotelDetailEntity.ResultEntity.ImagesEntity advEntity = mDatas.get(position);
		// A null entry or a blank URL leaves the image view without a URI instead of failing.
		if (advEntity!=null&& StringUtils.isNotBlank(advEntity.getUrl())){
			imageView.setImageURI(advEntity.getUrl());
		}
		return inflate;
	}

	@Override
	public void onTitleSlect(TextView tv, int position) {
	}

	@Override
	protected void onDetachedFromWindow() {
		// Scrolling is paused first, so the base class detaches with the carousel already stopped.
		pauseScroll();
		super.onDetachedFromWindow();
	}	
}
