/*
 * Fills each page of the base banner from the entity at that position in mDatas, inflating a new
 * main_ad_item view every time. An entity with no cover URL leaves the picture view empty.
 */
package com.zaltarix.zaltarix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.GuangGao;

import org.apache.commons.lang.StringUtils;

/**
 * Banner of ads; each page inflates main_ad_item and loads the ad's cover picture.
 */
public class SimpleImageBanner extends BaseIndicatorBanner<GuangGao.ResultEntity, SimpleImageBanner> {

	public SimpleImageBanner(Context context) {
		this(context, null, 0);
	}

	public SimpleImageBanner(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public View onCreateItemView(int position) {
		View inflate = View.inflate(mContext, R.layout.main_ad_item, null);
		SimpleDraweeView imageView = (SimpleDraweeView) inflate.findViewById(R.id.imageView);
		GuangGao.ResultEntity entity = mDatas.get(position);
		// The placeholder entry that callers add when there are no ads has no picture.
		if (entity != null && StringUtils.isNotBlank(entity.getShow_cover_pic_url())) {
			imageView.setImageURI(entity.getShow_cover_pic_url());
		}
		return inflate;
	}

	/**
	 * Left empty, so no page title text is set.
	 */
	@Override
	public void onTitleSlect(TextView tv, int position) {
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the automatic page turning when the banner leaves the window, before the base
		// class detaches it.
		pauseScroll();
		super.onDetachedFromWindow();
	}
}
