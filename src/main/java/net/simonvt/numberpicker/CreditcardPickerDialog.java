/*
 * Dialog for picking a card's expiry year and month with two NumberPickers. The years run from the
 * current year through the next 19, and the months run 1 to 12. Each picker shows its value with
 * an appended suffix. Change listeners copy the picked values into the year and month fields.
 * Submit passes those fields to the listener and then dismisses, while cancel, back or an outside
 * touch dismiss with no callback.
 */
package net.simonvt.numberpicker;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.zaltarix.zaltarix.R;

import java.util.Calendar;

public class CreditcardPickerDialog extends Dialog {

    private OnDateTimeSetListener mOnDateTimeSetListener;

    /**
     * Both start at the pickers' minimums (year is set in the constructor), so an untouched picker
     * submits its starting value.
     */
    private int year,month=1;

    public CreditcardPickerDialog(Context context) {
        super(context, R.style.SampleTheme_Light);
        setContentView(R.layout.creaditcard_dialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Converts 50dp to pixels, rounding to nearest: at density 2.0 this gives 100px, so a
        // 1080px-wide screen yields a 980px dialog.
        int margings = (int) (50*metrics.density+0.5f);

        getWindow().setLayout(metrics.widthPixels-margings, ViewGroup.LayoutParams.WRAP_CONTENT);

        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog dismisses whether or not a listener is set.
                if (mOnDateTimeSetListener !=null){
                    mOnDateTimeSetListener.OnDateTimeSet(CreditcardPickerDialog.this, year, month);
                }
                dismiss();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
        NumberPicker date = (NumberPicker) findViewById(R.id.np_date);
        year = Calendar.getInstance().get(Calendar.YEAR);
        date.setMinValue(year);
        // 20 selectable years: the current year plus the 19 that follow it.
        date.setMaxValue(year+19);
        date.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value +"年";
            }
        });
        date.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int old, int now) {
                year = now;
            }
        });

        // The np_hour picker holds the month, 1 to 12.
        NumberPicker hour = (NumberPicker) findViewById(R.id.np_hour);
        hour.setMinValue(1);
        hour.setMaxValue(12);
        hour.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value +"月";
            }
        });
        hour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int old, int now) {
                month = now;
            }
        });
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener listener){
        mOnDateTimeSetListener = listener;
    }
    public interface OnDateTimeSetListener{
        void OnDateTimeSet(Dialog dialog, int year, int month);
    }
}
