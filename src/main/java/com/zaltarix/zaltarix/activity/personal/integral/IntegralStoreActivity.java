/*
 * Shows the user's current points and a list of point tasks, each with an action button. initViews
 * starts two independent loads: the personal info fills myIntegralView and ends the progress
 * dialog, and the task list becomes the adapter. The button on a wait_receive task claims it and,
 * on success, reloads the tasks and opens the task's target screen. A normal task opens its target
 * directly, and a completed task does nothing on click. An IntegralExchange event on the main
 * thread reloads the points, and the two remaining clicks open the history and exchange screens.
 */
package com.zaltarix.zaltarix.activity.personal.integral;

import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.SwipeBackActivity;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.IntegralExchange;
import com.zaltarix.zaltarix.model.IntegralTask;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.service.IntegralService;
import com.zaltarix.zaltarix.service.PersonalCenterService;
import com.zaltarix.zaltarix.utils.ArgUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@EActivity(R.layout.activity_integral_store)
public class IntegralStoreActivity extends IntegralBaseActivity {
    @Bean
    PersonalCenterService personalCenterService;
    @Bean
    IntegralService integralService;
    @ViewById
    TextView myIntegralView;
    @ViewById
    RecyclerView recyclerView;

    /**
     * Status values compared against each task's status. Any other value shows the button name but
     * does nothing on click.
     */
    public static final String STATUS_COMPLETED = "completed";
    public static final String STATUS_WAIT_RECEIVE = "wait_receive";
    public static final String STATUS_NORMAL = "normal";

    @AfterViews
    void initViews() {
        getPersonalInfo();
        getIntegralTask();
    }

    private void getPersonalInfo() {
        showProgressDialog();
        // The progress dialog shown here is dismissed in setPersonalData, even when the result is
        // null.
        addSubscription(personalCenterService.getPersonalInfo(this::setPersonalData));
    }

    private void getIntegralTask() {
        addSubscription(integralService.getIntegralTask(this::setTask));
    }

    private void setTask(IntegralTask integralTask) {
        // Each call installs a fresh adapter, which is how a successful claim refreshes the list.
        recyclerView.setAdapter(new CommonAdapter<IntegralTask.ResultEntity>(this, R.layout.item_integral_task, integralTask.getResult()) {
            @Override
            public void convert(ViewHolder holder, final IntegralTask.ResultEntity resultEntity, int position) {
                holder.setText(R.id.name_tv, resultEntity.getName());
                holder.setText(R.id.score_tv, "+" + resultEntity.getScore() + "积分");
                // Completed tasks get a fixed grey label; every other status shows the server's
                // button name in blue.
                if (STATUS_COMPLETED.equals(resultEntity.getStatus())) {
                    holder.setText(R.id.name_btn, "已完成");
                    holder.setTextColor(R.id.name_btn, Color.parseColor("#FFB4B4B4"));
                    holder.setBackgroundRes(R.id.name_btn, R.mipmap.integral_task_bg);
                } else {
                    holder.setText(R.id.name_btn, resultEntity.getButton_name());
                    holder.setTextColor(R.id.name_btn, Color.parseColor("#FF2491EE"));
                    holder.setBackgroundRes(R.id.name_btn, R.mipmap.order_operation_bg1);
                }
                holder.setOnClickListener(R.id.name_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (STATUS_WAIT_RECEIVE.equals(resultEntity.getStatus())) {
                            receiveIntegralTask(resultEntity);
                        } else if (STATUS_NORMAL.equals(resultEntity.getStatus())) {
                            goActivity(resultEntity);
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        });
    }

    private void receiveIntegralTask(final IntegralTask.ResultEntity resultEntity) {
        addSubscription(integralService.receiveIntegralTask(resultEntity.getId(), new Action1<BaseEntity>() {
            @Override
            public void call(BaseEntity entity) {
                // A null response shows a generic retry toast. Otherwise the server's message is
                // shown whether or not the claim succeeded.
                if (entity == null) {
                    toast("请稍后再试");
                } else {
                    toast(entity.getError_msg());
                    if (entity.isSuccess()) {
                        // The reload fetches the task statuses again so the claimed task shows its
                        // new state. The target screen opens at once without waiting for that
                        // reload.
                        getIntegralTask();
                        goActivity(resultEntity);
                    }
                }
            }
        }));
    }

    public void setPersonalData(PersonalCenter result) {
        dismissProgressDialog();
        // Keeps the previous points text when either the response or its result is null.
        if (result != null && result.getResult() != null) {
            myIntegralView.setText(String.valueOf(result.getResult().getCurrent_score()));
        }
    }

    private void goActivity(IntegralTask.ResultEntity resultEntity) {
        Intent intent = ArgUtils.getIntent(this, resultEntity);
        // ArgUtils can return no intent for a task; in that case a toast is shown and nothing is
        // started.
        if (intent == null) {
            toast("跳转失败，请稍后再试");
        } else {
            startActivity(intent);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IntegralExchange result) {
        getPersonalInfo();
    }

    @Click
    void openHistory() {
        startActivity(IntegralDetailActivity_.class);
    }

    @Click
    void exchange_tv() {
        startActivity(IntegralExchangeActivity_.class);
    }
}
