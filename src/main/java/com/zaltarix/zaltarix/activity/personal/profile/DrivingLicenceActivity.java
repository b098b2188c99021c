/*
 * Edits the user's driving licence number and three licence dates, starting from a PersonalCenter
 * passed as an intent extra. After the views are bound, today's date is recorded and the fields
 * are filled from that extra. Each of the three date views opens a date picker seeded from its
 * last chosen string or from today. The picked date is written back to both the view and its
 * string field. Submit reads the views and sends them through EditProfileService, and editSuccess
 * reports the outcome.
 */
package com.zaltarix.zaltarix.activity.personal.profile;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.EditProfile;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.service.EditProfileService;
import com.zaltarix.zaltarix.service.LoginService;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.DialogFragment;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EActivity(R.layout.activity_driving_licence)
public class DrivingLicenceActivity extends BaseActivity {

    @Bean
    EditProfileService editProfileService;

    @Bean
    LoginService loginService;

    @ViewById
    EditText driver_license_et;

    @ViewById
    TextView first_et, start_et, end_et;

    /**
     * One Calendar is reused by all three pickers, only to split a stored date string into day,
     * month and year.
     */
    Calendar editCal = Calendar.getInstance();

    @Extra
    PersonalCenter mPersonalCenter;

    /**
     * Holds the last value shown in each date view, in TimeUtils.dfYearMonthDay format. A blank
     * value makes its picker start at today.
     */
    String mFirstStr;
    String mStartStr;
    String mEndStr;

    /**
     * Today's date is captured once in afterViews. It is used as the default selection and as the
     * day and month of the pickers' upper bound.
     */
    int mCurYear;
    int mCurMonth;
    int mCurDay;
    /**
     * Scratch selection shared by the three pickers, overwritten on every click before the dialog
     * is built.
     */
    int mYear;
    int mMonth;
    int mDay;

    @AfterViews
    void afterViews() {
        Calendar cal = Calendar.getInstance();
        mCurDay = cal.get(Calendar.DAY_OF_MONTH);
        mCurMonth = cal.get(Calendar.MONTH);
        mCurYear = cal.get(Calendar.YEAR);
        initPersonalCenter(mPersonalCenter);
    }

    public void initPersonalCenter(PersonalCenter personalCenter) {
        // Returns early for a null argument, so the screen then opens with empty fields. Otherwise
        // each date view and its string field get the same server value.
        if (personalCenter == null)
            return;
        PersonalCenter.ResultEntity result = personalCenter.getResult();
        driver_license_et.setText(result.getDriver_lience());

        mFirstStr = result.getDriving_license_first_get_at();
        first_et.setText(mFirstStr);

        mStartStr = result.getDriving_license_start_at();
        start_et.setText(mStartStr);

        mEndStr = result.getDriver_license_end_at();
        end_et.setText(mEndStr);
    }

    @Click
    void first_et() {
        try {
            if (StringUtils.isNotBlank(mFirstStr)) {
                // A date that fails to parse throws into the catch below, so no picker opens for
                // that click.
                editCal.setTime(TimeUtils.dfYearMonthDay.parse(mFirstStr));
                mDay = editCal.get(Calendar.DAY_OF_MONTH);
                mMonth = editCal.get(Calendar.MONTH);
                mYear = editCal.get(Calendar.YEAR);
            }else{
                mDay = mCurDay;
                mMonth = mCurMonth;
                mYear = mCurYear;
            }
            // The builder arguments give a lower bound of day 1, month 1, 1949, an upper bound of
            // today's day and month in 2049, and the initial selection.
            DialogFragment.newInstance(new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light, 1, 1,
                    1949, mCurDay, mCurMonth, 2049, mDay, mMonth, mYear) {
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
                    String selectDate = dialog.getFormattedDate(TimeUtils.dfYearMonthDay);
                    first_et.setText(selectDate);
                    // Storing the picked string means the next click on this view reopens the
                    // picker at this date.
                    mFirstStr = selectDate;
                    super.onPositiveActionClicked(fragment);
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                }
            }.positiveAction("OK").negativeAction("CANCEL")).show(getSupportFragmentManager(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click
    void start_et() {
        try {
            // Same flow as first_et, but for the licence start date.
            if (StringUtils.isNotBlank(mStartStr)) {
                editCal.setTime(TimeUtils.dfYearMonthDay.parse(mStartStr));
                mDay = editCal.get(Calendar.DAY_OF_MONTH);
                mMonth = editCal.get(Calendar.MONTH);
                mYear = editCal.get(Calendar.YEAR);
            }else{
                mDay = mCurDay;
                mMonth = mCurMonth;
                mYear = mCurYear;
            }
            DialogFragment.newInstance(new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light, 1, 1,
                    1949, mCurDay, mCurMonth, 2049, mDay, mMonth, mYear) {
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
                    String selectDate = dialog.getFormattedDate(TimeUtils.dfYearMonthDay);
                    start_et.setText(selectDate);
                    mStartStr = selectDate;
                    super.onPositiveActionClicked(fragment);
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                }
            }.positiveAction("OK").negativeAction("CANCEL")).show(getSupportFragmentManager(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click
    void end_et() {
        try {
            // Same flow as first_et, for the licence end date.
            if (StringUtils.isNotBlank(mEndStr)) {
                editCal.setTime(TimeUtils.dfYearMonthDay.parse(mEndStr));
                mDay = editCal.get(Calendar.DAY_OF_MONTH);
                mMonth = editCal.get(Calendar.MONTH);
                mYear = editCal.get(Calendar.YEAR);
            }else{
                mDay = mCurDay;
                mMonth = mCurMonth;
                mYear = mCurYear;
            }
            DialogFragment.newInstance(new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light, 1, 1,
                    1949, mCurDay, mCurMonth, 2049, mDay, mMonth, mYear) {
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
                    String selectDate = dialog.getFormattedDate(TimeUtils.dfYearMonthDay);
                    end_et.setText(selectDate);
                    mEndStr = selectDate;
                    super.onPositiveActionClicked(fragment);
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                }
            }.positiveAction("OK").negativeAction("CANCEL")).show(getSupportFragmentManager(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click
    void submit() {
        showProgressDialog();
        String licence = driver_license_et.getText().toString().trim();
        // These locals shadow the fields, so the submitted dates come from the views' trimmed text
        // rather than from mFirstStr and its siblings.
        String mFirstStr = first_et.getText().toString().trim();
        String mStartStr = start_et.getText().toString().trim();
        String mEndStr = end_et.getText().toString().trim();
        // The first four and the last two arguments are null. The result is delivered to
        // editSuccess, and the subscription is tracked by addSubscription.
        addSubscription(editProfileService.edit(null,null,null,null,licence,mFirstStr,mStartStr,mEndStr,null,null, this::editSuccess));
    }

    public void editSuccess(EditProfile editProfile) {
        // The progress dialog shown by submit is dismissed first, whatever the outcome.
        dismissProgressDialog();
        if (editProfile.isSuccess()) {
            ToastUtils.showShort("保存成功");
        } else {
            ToastUtils.showShort(editProfile.getError_msg());
        }
    }


    /**
     * Opens this screen with the given PersonalCenter stored as the mPersonalCenter extra, which
     * is read back into the field before afterViews runs.
     */
    public static void startActivity(Context context, PersonalCenter personalCenter) {
        DrivingLicenceActivity_.intent(context).mPersonalCenter(personalCenter).start();
    }
}
