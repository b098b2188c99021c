/*
 * Progress dialog with its own style and layout that the user can dismiss with back.
 */
package com.zaltarix.zaltarix.widget;

import android.app.Dialog;
import android.content.Context;

import com.zaltarix.zaltarix.R;

public class ComProgressDialog extends Dialog {

	public ComProgressDialog(Context context) {
		super(context, R.style.comProgressDialog);

		setContentView(R.layout.com_progress_dialog_view);

		setCancelable(true);
	}

}
