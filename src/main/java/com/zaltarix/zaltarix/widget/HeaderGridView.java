/*
 * Grid view that shows header views ahead of the adapter's items by wrapping the adapter in a
 * HeaderGridAdapter whenever headers exist at setAdapter time. Headers must be added before a
 * plain adapter is set; headers added after a wrapping adapter is set are reported to it. The
 * column count is fixed at seven and pushed to the wrapper on each measure.
 */
package com.zaltarix.zaltarix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

public class HeaderGridView extends GridView {

	private ArrayList<HeaderInfo> headerViews;

	public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HeaderGridView(Context context) {
		super(context);
		init();
	}

	private void init() {
		headerViews = new ArrayList<HeaderInfo>();
		
		// Calls the superclass directly because the override below ignores all callers, so
		// children are never clipped.
		super.setClipChildren(false);
	}
	
	@Override
	public void setClipChildren(boolean clipChildren) {
		
	}

	public void addHeaderView(View v) {
		addHeaderView(v, null, true);
	}

	public void addHeaderView(View v, Object data, boolean isSelectable) {

		ListAdapter adapter = this.getAdapter();
		// A plain adapter already set cannot be wrapped afterwards, so adding a header then is
		// refused.
		if (adapter != null && !(adapter instanceof HeaderGridAdapter)) {
			throw new IllegalStateException(
					"Cannot add header view to grid -- setAdapter has already been called.");
		}

		HeaderInfo info = new HeaderInfo();
		FrameLayout fl = new HeaderFrameLayout(this, getContext());
		fl.addView(v);
		info.view = v;
		info.layout = fl;
		info.data = data;
		info.selectable = isSelectable;
		headerViews.add(info);

		if (adapter != null) {

			((HeaderGridAdapter) adapter).notifyHeaderAdded();
		}
	}

	public int getHeaderViewCount() {

		return headerViews.size();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		ListAdapter adapter = getAdapter();
		if (adapter != null && adapter instanceof HeaderGridAdapter) {
			// 手动设置列数
			((HeaderGridAdapter) adapter).setNumColumns(getNumColumns());
		}

		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		// AT_MOST with a very large size lets a wrap_content grid take the height of all its rows.
		if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT)
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (headerViews.size() > 0) {
			HeaderGridAdapter hadapter = new HeaderGridAdapter(headerViews, adapter);

			int numColumns = getNumColumns();
			// getNumColumns always returns 7, so this branch is always taken.
			if (numColumns > 1)
				hadapter.setNumColumns(numColumns);

			super.setAdapter(hadapter);

		} else {

			super.setAdapter(adapter);
		}
	}

	@Override
	public int getNumColumns() {

		return 7;
	}
	
}
