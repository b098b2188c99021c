/*
 * Shows a dialog for an invoice PDF whose URL arrives as a fragment argument set through
 * getDialog. Tapping view_tv checks the storage write permission and requests it if missing;
 * otherwise it downloads the file through InvoicesService, opens the saved file and closes the
 * dialog.
 */
package com.zaltarix.zaltarix.activity.invoices;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.service.InvoicesService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.OpenFileUtils;
import com.zaltarix.zaltarix.utils.permissions.PermissionsActivity;
import com.zaltarix.zaltarix.utils.permissions.PermissionsChecker;

import java.io.File;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment
public class ViewInvoicesDialog extends BaseDialogFragment {

    @Bean
    InvoicesService invoicesService;
    @Bean
    PermissionsChecker permissionsChecker;
    @FragmentArg
    String mPdfUrl;

    @ViewById
    TextView title_lv;

    final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is discarded, so this dialog always inflates its own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_view_invoices, container, false);
    }

    public static ViewInvoicesDialog getDialog(String pdfUrl) {
        // Goes through the annotated subclass's builder so that mPdfUrl is stored as a fragment
        // argument and survives recreation.
        return ViewInvoicesDialog_.builder().mPdfUrl(pdfUrl).build();
    }

    @Click
    void view_tv() {
        if (permissionsChecker.lacksPermissions(PERMISSIONS)) {
            // Without the permission no download starts, and the user must tap again after
            // granting it; request code 0 identifies this request in the activity's result.
            PermissionsActivity.startActivityForResult(getActivity(), 0, "[文件存储]", PERMISSIONS);
            return;
        }
        invoicesService.downloadFile(this, mPdfUrl)
                .subscribe(new BaseRx2Observer<String>(getActivity(), true) {
                    @Override
                    public void onNext(String address) {
                        OpenFileUtils.openFile(ViewInvoicesDialog.this.getActivity(), new File(address));
                        ViewInvoicesDialog.this.dismissAllowingStateLoss();
                    }
                });
    }

}
