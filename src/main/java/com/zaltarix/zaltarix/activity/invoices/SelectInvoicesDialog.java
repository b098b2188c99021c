/*
 * Lets the user pick one of their saved invoice titles for an order, check it and pass it on to a
 * confirmation dialog. Each resume shows a progress dialog and reloads the list from
 * InvoicesService. initInvoicesList then chooses mInvoice, shows it in title_tv and fills the
 * drop-down list, and a click in that list replaces mInvoice. Tapping title_tv shows or hides the
 * list, and submit_tv either sends the user to the invoice editor or opens InvoiceConfirmDialog
 * with mOrderId, the typed email and mInvoice. mInvoice is the one piece of state that all these
 * steps share.
 */
package com.zaltarix.zaltarix.activity.invoices;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseDialogFragment;
import com.zaltarix.zaltarix.model.InvoicesList;
import com.zaltarix.zaltarix.service.InvoicesService;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EFragment
public class SelectInvoicesDialog extends BaseDialogFragment {
    @ViewById
    RecyclerView recyclerView;
    @ViewById
    TextView title_tv;
    @ViewById
    EditText email_et;
    @Bean
    InvoicesService invoicesService;

    /**
     * Order id read from the fragment arguments; it is passed unchanged to InvoiceConfirmDialog on
     * submit.
     */
    @FragmentArg
    String mOrderId;

    /**
     * Current selection. It stays null until the first non-empty load, and submit_tv treats null
     * as meaning no title can be chosen yet.
     */
    InvoicesList.ResultEntity mInvoice;
    /**
     * Guards the empty-list redirect so it happens once per dialog instance. Without it, every
     * resume after coming back from the editor with still no titles would launch the editor again.
     */
    private boolean isOnce = true;
    private CommonAdapter<InvoicesList.ResultEntity> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.dialog_select_invoices, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        showProgressDialog();
        addSubscription(invoicesService.getInvoicesList(this::initInvoicesList));
    }

    public void initInvoicesList(InvoicesList result) {
        dismissProgressDialog();
        // An empty result goes to the isOnce branch and leaves title_tv, the list, the adapter and
        // mInvoice as they were.
        if (result.getResult().size() > 0) {
            // If several entries are marked default, the last one wins. A reload without any
            // default keeps the earlier selection, taken afresh from the reloaded list by its id,
            // because mInvoice is only replaced here or when it is still null.
            if (mInvoice != null) {
                for (InvoicesList.ResultEntity entity : result.getResult()) {
                    if (entity.getId() != null && entity.getId().equals(mInvoice.getId())) {
                        mInvoice = entity;
                    }
                }
            }
            // This pass runs after the id lookup, so a default entry replaces the earlier
            // selection on every reload. Example: B was selected and the reload returns A
            // (default) and B, so mInvoice becomes A.
            for (InvoicesList.ResultEntity entity : result.getResult()) {
                if (entity.getIs_default()) {
                    mInvoice = entity;
                }
            }
            // Falls back to the first entry only when there was no earlier selection and no entry
            // is marked default.
            if (mInvoice == null) {
                mInvoice = result.getResult().get(0);
            }
            title_tv.setText(mInvoice.getTitle());
            // A new adapter is built on each non-empty load, so the click handler below reads the
            // list from the latest load.
            mAdapter = new CommonAdapter<InvoicesList.ResultEntity>(getActivity(), R.layout.item_make_invoices, result.getResult()) {
                @Override
                public void convert(ViewHolder holder, InvoicesList.ResultEntity resultEntity, int position) {
                    holder.setText(R.id.title_tv, resultEntity.getTitle());
                }
            };
            mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // position indexes the current adapter's own data list, which is the same list
                    // that was just displayed.
                    mInvoice = mAdapter.getDatas().get(position);
                    title_tv.setText(mInvoice.getTitle());
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            recyclerView.setAdapter(mAdapter);
        } else if (isOnce) {
            isOnce = false;
            ToastUtils.showShort("请添加发票抬头");
            AddEditInvoiceActivity.startActivity(getActivity(), null);
        }
    }

    @Click
    void title_tv() {
        // recyclerView's visibility is the only record of whether the list is open; the trailing
        // arrow icon is swapped to match it.
        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
            title_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.select_invoices_icon1, 0);
        } else {
            recyclerView.setVisibility(View.GONE);
            title_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.select_invoices_icon0, 0);
        }
    }

    @Click
    void cancel_tv() {
        // Dismisses without throwing even if the host's state has already been saved.
        dismissAllowingStateLoss();
    }

    @Click
    void submit_tv() {
        // With no selection, a prompt is shown, and its positive action opens the editor with null
        // instead of an entry.
        if (mInvoice == null) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    AddEditInvoiceActivity.startActivity(SelectInvoicesDialog.this.getActivity(), null);
                    super.onPositiveActionClicked(fragment);
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                }
            };
            builder.message("请添加发票抬头？")
                    .title("提示")
                    .positiveAction("确定")
                    .negativeAction("取消");
            DialogFragment fragment = DialogFragment.newInstance(builder);
            fragment.show(getActivity().getSupportFragmentManager(), null);
        } else {
            // An entry without a buyer type is opened in the editor for completion instead of
            // being submitted.
            if (StringUtils.isBlank(mInvoice.getBuyer_type())) {
                ToastUtils.showShort("请完善该发票信息");
                AddEditInvoiceActivity.startActivity(getActivity(), mInvoice);
                return;
            }
            String email = email_et.getText().toString();
            // The email is optional: an empty field passes, and only a non-empty value has to
            // satisfy isEmail.
            if (!TextUtils.isEmpty(email) && !com.zaltarix.zaltarix.utils.StringUtils.isEmail(email)) {
                ToastUtils.showShort("邮箱格式不正确，请修改后重试");
                return;
            }
            InvoiceConfirmDialog dialogFragment = InvoiceConfirmDialog.getDialog(mOrderId, email, mInvoice);
            dialogFragment.show(getActivity().getSupportFragmentManager(), "InvoiceConfirmDialog");
        }
    }
}
