/*
 * Centered message dialog with a title, a body and one button that only closes it; tapping outside
 * also closes it.
 */
package com.zaltarix.zaltarix.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;

public class ContentSingleBtnDialog extends Dialog {

	public ContentSingleBtnDialog(Activity context, String title, String content, String sureString) {
		super(context, R.style.comDialogStyle);

		setCanceledOnTouchOutside(true);
		setContentView(R.layout.dialog_content_single_btn);

		this.getWindow().getAttributes().gravity = Gravity.CENTER;

		// Width is 80% of the display width, truncated; a 1080-pixel display gives 864.
		int dialogWidth = context.getWindowManager().getDefaultDisplay().getWidth();
		double dialogFloatWidth = (double) dialogWidth;
		getWindow().getAttributes().width = (int) (dialogFloatWidth * 0.8);

		// The layout must contain these three views, or the setText calls fail.
		TextView titleTv = (TextView) findViewById(R.id.title_tv);
		TextView contentTv = (TextView) findViewById(R.id.content_tv);
		TextView sureTv = (TextView) findViewById(R.id.sure_tv);
		titleTv.setText(title);
		contentTv.setText(content);
		sureTv.setText(sureString);

		sureTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

}
