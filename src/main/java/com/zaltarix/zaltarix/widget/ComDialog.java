/*
 * Confirmation dialog with a title, a message and submit and cancel buttons, sized to the screen
 * width less 50dp as converted by DisplayUtils. It cannot be closed with the back key or an
 * outside touch, so the two buttons are the way out. Each button calls its listener, whose default
 * cancels the dialog. A replacement listener takes over that duty, so it must close the dialog
 * itself. A null listener leaves the button doing nothing.
 */
package com.zaltarix.zaltarix.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.utils.DisplayUtils;

public class ComDialog extends Dialog {
    private TextView title,message;
    private Button submit,cancel;
    /**
     * Default behaviour: submit just cancels the dialog; replacing it also removes that cancel.
     */
    private OnSubmitListener mOnSubmitListener = new OnSubmitListener() {
        @Override
        public void OnSubmit(Dialog dialog) {
            dialog.cancel();
        }
    };
    private OnCancelListener mOnCancelListener = new OnCancelListener() {
        @Override
        public void OnCancel(Dialog dialog) {
            dialog.cancel();
        }
    };
    public ComDialog(Context context) {
        super(context, R.style.comDialogStyle);
        setContentView(R.layout.com_dialog_view);
        // Back key and outside touches are ignored, so only the button listeners can close the
        // dialog.
        setCancelable(false);
        // The width is set after setContentView, so it applies to the inflated layout; height
        // follows the content.
        getWindow().setLayout(DisplayUtils.getWidthPx()-DisplayUtils.dip2px(50.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        title = (TextView) findViewById(R.id.title);
        message = (TextView) findViewById(R.id.message);
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSubmitListener != null){
                    mOnSubmitListener.OnSubmit(ComDialog.this);
                }
            }
        });
        cancel = (Button) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnCancelListener!=null){
                    mOnCancelListener.OnCancel(ComDialog.this);
                }
            }
        });

    }

    public void setOnSubmitListener(OnSubmitListener listener){
        mOnSubmitListener =listener;
    }
    public void setOnCancelListener(OnCancelListener listener){
        mOnCancelListener = listener;
    }
    public void setTitle(String titleString){
        title.setText(titleString);
    }

    @Override
    public void setTitle(int stringId) {
        title.setText(stringId);
    }

    public void setMessage(String msg){
        message.setText(msg);
    }

    public void setSubmitTest(String text){
        submit.setText(text);
    }
    public void setSubmitTest(int text){
        submit.setText(text);
    }

    public void setCancelTest(String text){
        cancel.setText(text);
    }
    public void setCancelTest(int text){
        cancel.setText(text);
    }
    public interface OnSubmitListener{
        void OnSubmit(Dialog dialog);
    }
    public interface OnCancelListener{
        void OnCancel(Dialog dialog);
    }


}
