/*
 * Lists a member's traffic violations, one row per PeccancyEntity, and turns taps on a row into
 * screens or service calls. convert paints each row's status label and shows only the action
 * buttons that the entity's flags allow. The two click callbacks read the same flags to decide
 * what a tap does. Taps that open another screen are pushed into PublishSubjects that are wired
 * once in the constructor; each is mapped to an Intent and run through RxUtils.activityResult on
 * the hosting fragment, and the result then refreshes the fragment and, in some cases, the host
 * list activity. Download and cancel taps call PeccancyService_ directly and react to its reply.
 */
package com.zaltarix.zaltarix.adapter.personal;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.personal.peccancy.LicenceAppointmentsActivity;
import com.zaltarix.zaltarix.activity.personal.peccancy.PeccancyDetailActivity;
import com.zaltarix.zaltarix.activity.personal.peccancy.PeccancyFragment;
import com.zaltarix.zaltarix.activity.personal.peccancy.PeccancyListActivity;
import com.zaltarix.zaltarix.activity.personal.peccancy.PeccancyListActivity_;
import com.zaltarix.zaltarix.activity.personal.peccancy.PeccancyUploadViolationPicActivity;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.Peccancy;
import com.zaltarix.zaltarix.service.PeccancyService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.DialogUtils;
import com.zaltarix.zaltarix.utils.OpenFileUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zaltarix.zaltarix.utils.activityresult.ActivityResult;

import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.io.File;

public class PeccancyListAdapter extends BaseQuickAdapter<Peccancy.ResultEntity.PeccancyEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Status tab this list belongs to: statusNumber picks the label colour in convert, and title
     * is the label text.
     */
    private PeccancyListActivity.PeccancyType peccancyType;
    /**
     * Host fragment: launched screens report back to it, and it is refreshed after each action.
     */
    private PeccancyFragment fragment;
    /**
     * Intent extra key that the detail screen's result can set true so that the host activity's
     * list is reloaded as well as this fragment.
     */
    public static final String RESULT_REFRESH_FRAGMENT_VERIFY = "101";

    public PeccancyListAdapter(PeccancyFragment fragment, PeccancyListActivity.PeccancyType peccancyType) {
        super(R.layout.item_peccancy, null);
        // The adapter listens to itself for whole-row taps and child-view taps. Child taps only
        // arrive for views registered with addOnClickListener in convert.
        this.setOnItemChildClickListener(this);
        this.setOnItemClickListener(this);
        this.peccancyType = peccancyType;
        this.fragment = fragment;
        // Field initializers run before this body, so the three subjects already exist when
        // initClicks subscribes to them.
        initClicks();
    }

    /**
     * Subjects bridge the adapter callbacks into Rx chains. A PublishSubject drops emissions that
     * arrive before anything subscribes, which is why initClicks runs in the constructor.
     */
    private PublishSubject<Peccancy.ResultEntity.PeccancyEntity> itemUploadProofClick = PublishSubject.create();
    private PublishSubject<Peccancy.ResultEntity.PeccancyEntity> itemClick = PublishSubject.create();
    private PublishSubject<String> itemLicenceAppointmentClick = PublishSubject.create();

    private void initClicks() {
        // Row tap: opens the detail screen with the violation id under "id" and the car id under
        // "ARG_ID".
        itemClick.map(new Function<Peccancy.ResultEntity.PeccancyEntity, Intent>() {
            @Override
            public Intent apply(@io.reactivex.annotations.NonNull Peccancy.ResultEntity.PeccancyEntity peccancyEntity) throws Exception {
                Intent intent = new Intent(mContext, PeccancyDetailActivity.class);
                intent.putExtra("id", peccancyEntity.getId());
                intent.putExtra("ARG_ID", peccancyEntity.getCar_id());
                return intent;
            }
        }).compose(RxUtils.activityResult(fragment, 1)).
                subscribe(new BaseRx2Observer<ActivityResult>() {
            @Override
            public void onNext(ActivityResult activityResult) {
                // After the detail screen returns, the fragment is always refreshed. When the
                // returned data carries RESULT_REFRESH_FRAGMENT_VERIFY as true, the host
                // activity's list is reloaded first with refreshPeccancyList(1). With no data, or
                // with the flag false, only the fragment refreshes.
                Intent data = activityResult.getData();
                if (data != null && data.getBooleanExtra(RESULT_REFRESH_FRAGMENT_VERIFY,false)) {
                    // The cast requires the fragment to be hosted by a PeccancyListActivity_.
                    PeccancyListActivity_ activity = (PeccancyListActivity_) fragment.getActivity();
                    activity.refreshPeccancyList(1);
                }
                fragment.refresh();
            }
        });
        // Upload-proof tap: opens the upload screen with the violation id as ARG_ID. Whatever
        // comes back, both the fragment and the host activity's list are refreshed.
        itemUploadProofClick.map(new Function<Peccancy.ResultEntity.PeccancyEntity, Intent>() {
            @Override
            public Intent apply(@io.reactivex.annotations.NonNull Peccancy.ResultEntity.PeccancyEntity peccancyEntity) throws Exception {
                Intent intent = new Intent(fragment.getContext(),PeccancyUploadViolationPicActivity.class);
                intent.putExtra("ARG_ID",peccancyEntity.getId());
                return intent;
            }
        }).compose(RxUtils.activityResult(fragment, 2)).
                subscribe(new BaseRx2Observer<ActivityResult>() {
                    @Override
                    public void onNext(ActivityResult activityResult) {
                        fragment.refresh();
                        PeccancyListActivity_ activity = (PeccancyListActivity_) fragment.getActivity();
                        activity.refreshPeccancyList(1);
                    }
                });
        // Appointment tap: this stream carries the car id string, not the entity, and passes it as
        // ARG_ID. On return only the fragment refreshes.
        itemLicenceAppointmentClick.map(new Function<String, Intent>() {
            @Override
            public Intent apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                Intent intent = new Intent(fragment.getContext(),LicenceAppointmentsActivity.class);
                intent.putExtra("ARG_ID",s);
                return intent;
            }
        }).compose(RxUtils.activityResult(fragment, 3)).
                subscribe(new BaseRx2Observer<ActivityResult>() {
                    @Override
                    public void onNext(ActivityResult activityResult) {
                        fragment.refresh();
                    }
                });
    }

    @Override
    protected void convert(BaseViewHolder helper, Peccancy.ResultEntity.PeccancyEntity item) {
        // The fine is shown with a yuan sign in front. The deduct points are appended to "" to
        // turn the number into text.
        helper.setText(R.id.peccancy_time_tv, item.getHappen_time_formatted());
        helper.setText(R.id.peccancy_address_tv, item.getAddress());
        helper.setText(R.id.shop_name_tv, item.getShop_name());
        helper.setText(R.id.find_tv, "￥" + item.getFine());
        helper.setText(R.id.deduct_tv, item.getDeduct_points() + "");
        //违章处理状态
        switch (peccancyType.statusNumber) {
            case 0:
                if (item.isCan_new_licence_appointment()) {
                    helper.setText(R.id.peccancy_type_tv, peccancyType.title);
                    helper.setTextColor(R.id.peccancy_type_tv, Color.parseColor("#FB8800"));
                } else {
                    helper.setText(R.id.peccancy_type_tv, "已预约");
                    helper.setTextColor(R.id.peccancy_type_tv, Color.parseColor("#24A9FA"));
                }
                break;
            case 1:
                helper.setText(R.id.peccancy_type_tv, peccancyType.title);
                helper.setTextColor(R.id.peccancy_type_tv, Color.parseColor("#FB8800"));
                break;
            case 2:
                helper.setText(R.id.peccancy_type_tv, peccancyType.title);
                helper.setTextColor(R.id.peccancy_type_tv, Color.parseColor("#76d332"));
                break;
            case 3:
                helper.setText(R.id.peccancy_type_tv, peccancyType.title);
                helper.setTextColor(R.id.peccancy_type_tv, Color.parseColor("#FB0000"));
                break;
            case 4:
                helper.setText(R.id.peccancy_type_tv, peccancyType.title);
                helper.setTextColor(R.id.peccancy_type_tv, Color.parseColor("#FB0000"));
                break;
        }

        //操作按钮
        helper.addOnClickListener(R.id.operationTv);
        // The buttons are registered on every bind; a button hidden below can't be tapped, so no
        // click comes from it.
        helper.addOnClickListener(R.id.download_license_tv);
        helper.addOnClickListener(R.id.upload_proof_tv);
        int currentStatusNumber = peccancyType.statusNumber;
        // can_cancel is checked before can_new_licence_appointment, in the same order as
        // onItemChildClick, so the label always matches the action. For example, with both flags
        // true the button reads as cancel and tapping it opens the cancel dialog. With neither
        // flag set the button is hidden.
        if (item.isCan_cancel()) {//取消预约
            helper.setText(R.id.operationTv, "取消行驶证预约");
            helper.setGone(R.id.operationTv, true);
            helper.setBackgroundRes(R.id.operationTv, R.drawable.btn_peccancy_item);
        } else if (item.isCan_new_licence_appointment()) {//立即预约
            helper.setText(R.id.operationTv, "预约行驶证");
            helper.setGone(R.id.operationTv, true);
            helper.setBackgroundRes(R.id.operationTv, R.drawable.btn_peccancy_item);
        } else {
            helper.setGone(R.id.operationTv, false);
        }
        // setGone's flag means visible: true shows the view, false makes it GONE.
        helper.setGone(R.id.download_license_tv, item.isCan_member_download_licence());
        helper.setGone(R.id.upload_proof_tv, item.isCan_member_upload_attachment());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final Peccancy.ResultEntity.PeccancyEntity item = (Peccancy.ResultEntity.PeccancyEntity) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.download_license_tv:
                PeccancyService_.getInstance_(mContext).
                        downloadLicenceImagesPdf(fragment,item.getOrder_id(), item.getCar_id()).
                        subscribe(new BaseRx2Observer<String>(mContext, true) {
                            @Override
                            public void onNext(String pdfUrl) {
                                // An empty reply shows a retry toast. A string ending in ".pdf" is
                                // treated as a local file path and opened, so "/x/a.pdf" opens
                                // that file. Any other text, such as a server message, is shown as
                                // a toast.
                                if (TextUtils.isEmpty(pdfUrl)) {
                                    ToastUtils.showShort("请稍后再试");
                                    return;
                                }
                                if (pdfUrl.endsWith(".pdf")) {
                                    OpenFileUtils.openFile(mContext, new File(pdfUrl));
                                } else {
                                    ToastUtils.showShort(pdfUrl);
                                }
                            }

                            @Override
                            protected String handleHttpException(Throwable e) {
                                return null;
                            }
                        });
                break;
            case R.id.operationTv://取消预约或者立即预约

                // With neither flag set, a tap does nothing.
                if (item.isCan_cancel()) {//取消预约
                    showCancelDialog(item);
                } else if (item.isCan_new_licence_appointment()) {//立即预约
                    // Emits the car id, which the appointment stream puts in its launch intent.
                    itemLicenceAppointmentClick.onNext(item.getCar_id());
                }
                break;
            case R.id.upload_proof_tv://上传凭证
                itemUploadProofClick.onNext(item);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation using the entity's cancel_msg, passed through
     * StringUtils.isBlankShowSecond with a default text. Confirming cancels by licence appointment
     * id and then refreshes the fragment. The negative button gets a null listener and only closes
     * the dialog.
     */
    private void showCancelDialog(final Peccancy.ResultEntity.PeccancyEntity peccancyEntity) {
        new DialogUtils.Builder(mContext)
                .setMessage(StringUtils.isBlankShowSecond(peccancyEntity.getCancel_msg(), "取消行驶证预约"))
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PeccancyService_.getInstance_(mContext).
                                cancelLicenceAppointments(fragment, peccancyEntity.getLicence_appointment_id()).
                                subscribe(new BaseRx2Observer<BaseEntity>(mContext, true) {
                                    @Override
                                    public void onNext(@io.reactivex.annotations.NonNull BaseEntity baseEntity) {
                                        fragment.refresh();
                                    }
                                });
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position indexes the adapter's data list directly.
        Peccancy.ResultEntity.PeccancyEntity peccancyEntity = getData().get(position);
        itemClick.onNext(peccancyEntity);
    }
}
