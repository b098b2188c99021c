/*
 * Dialog listing three ID types. Tapping one posts an IdTypeEvent with a fixed code ("0", "1" or
 * "2") and its label on the default EventBus, then closes. EditProfileActivity handles that event
 * on the main thread to update its type labels and keep the choice.
 */
package com.zaltarix.zaltarix.activity.personal.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.event.IdTypeEvent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class IdTypeDialog extends BaseDialogFragment {

    @ViewById
    TextView type0_tv, type1_tv,type2_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the type list layout that holds the three tappable labels.
        return inflater.inflate(R.layout.dialog_id_type, container);
    }

    @AfterViews
    void afterViews() {

    }

    @Click
    void type0_tv() {
        IdTypeEvent event = new IdTypeEvent();
        event.setIdCode("0");
        event.setIdName("身份证");
        EventBus.getDefault().post(event);
        // Closes without the state-saved check, so a tap that lands after the host has saved its
        // state does not throw.
        dismissAllowingStateLoss();
    }

    @Click
    void type1_tv() {
        IdTypeEvent event = new IdTypeEvent();
        event.setIdCode("1");
        event.setIdName("护照");
        EventBus.getDefault().post(event);
        dismissAllowingStateLoss();
    }

    @Click
    void type2_tv() {
        IdTypeEvent event = new IdTypeEvent();
        event.setIdCode("2");
        event.setIdName("回乡证");
        EventBus.getDefault().post(event);
        dismissAllowingStateLoss();
    }
}
