/*
 * afterViews fills the version label and applies the force flag. update_btn hands the model to
 * DownLoadAppUtils, whose callback then drives the button, the progress bar and dismissal. The
 * dialog closes itself when the model or its result is missing.
 */
package com.zaltarix.zaltarix.activity.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.model.UpdateInfo;
import com.zaltarix.zaltarix.utils.DownLoadAppUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * Offers a new version: "update" downloads and installs it with progress; a forced update can't
 * be put off.
 */
@EFragment(R.layout.dialog_fragment_update)
public class UpdateDialogFragment extends BaseDialogFragment {
    @FragmentArg
    UpdateInfo model;
    @ViewById
    TextView version_tv, update_btn, cancel_btn;
    @ViewById
    ProgressBar progressBar;

    @AfterViews
    void afterViews() {
        if (model == null || model.getResult() == null) {
            dismissAllowingStateLoss();
            return;
        }
        version_tv.setText("发现新版本 V" + model.getResult().getVersion());
        boolean force = model.getResult().isForce_update();
        // When forced, back presses and outside taps can no longer dismiss it and the cancel
        // button is gone, so the dialog offers no way to close it.
        setCancelable(!force);
        cancel_btn.setVisibility(force ? View.GONE : View.VISIBLE);
    }

    @Click
    void update_btn() {
        // Disabling the button stops a second download from starting while one runs; error
        // re-enables it.
        update_btn.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        DownLoadAppUtils.downloadApkAndInstall(getActivity(), model, new DownLoadAppUtils.CallBack() {
            @Override
            public void error() {
                ToastUtils.showShort("下载失败，请稍后再试");
                // Callbacks may arrive after the view is destroyed, when the bound fields are
                // null, so the view updates are skipped then.
                if (getView() == null) return;
                update_btn.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void completed() {
                // An optional update closes on completion; a forced one stays open and re-enables
                // the button so the download can be run again.
                if (!model.getResult().isForce_update()) dismissAllowingStateLoss();
                else if (getView() != null) {
                    update_btn.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void progress(int soFarBytes, int totalBytes) {
                if (getView() == null) return;
                // The maximum is reset on every tick from the reported total; for example, 512 of
                // 2048 bytes fills a quarter of the bar.
                progressBar.setMax(totalBytes);
                progressBar.setProgress(soFarBytes);
            }
        });
    }

    @Click
    void cancel_btn() {
        dismissAllowingStateLoss();
    }
}
