/*
 * Dialog that lists every phone number of one contact, with a check mark on the selected one, and
 * passes the chosen number back through a click listener. Callers set contactInfo and the listener
 * before the view is created, because onCreateView reads contactInfo.phones directly. selectIndex
 * tracks the pick, and the confirm button hands the number over as the tag of the clicked view.
 */
package com.zaltarix.zaltarix.activity.personal.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.utils.mobilecontacts.ContactInfo;
import com.zaltarix.zaltarix.widget.MyDividerItemDecoration;

public class MutliMobileSelectDialogFragment extends DialogFragment {
    ContactInfo contactInfo;

    public void setContactInfos(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setOnSelectClickListener(View.OnClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    BaseQuickAdapter adapter;
    View.OnClickListener onSelectClickListener;

    /**
     * Starts at 0, so the first number is preselected.
     */
    int selectIndex = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mutli_mobile_select, null, false);
        RecyclerView rvPhones = view.findViewById(R.id.rv_phones);
        rvPhones.addItemDecoration(new MyDividerItemDecoration(getContext()));
        final BaseQuickAdapter mutliPhoneAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mutli_phone, contactInfo.phones) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_phone, item);

                // Rows are rebound on each selection change, so only the row at selectIndex shows
                // the checked icon.
                if (helper.getLayoutPosition() == selectIndex) {
                    helper.setImageResource(R.id.iv_selected, R.drawable.btn_checked);
                } else {
                    helper.setImageResource(R.id.iv_selected, R.drawable.btn_check_disable);
                }
            }
        };
        adapter = mutliPhoneAdapter;
        mutliPhoneAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // A full refresh repaints both the previously checked row and the newly checked one.
            selectIndex = position;
            adapter.notifyDataSetChanged();
        });
        rvPhones.setAdapter(adapter);

        view.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // Guards an empty phone list: with no numbers, index 0 is out of range and confirm
            // does nothing.
            if (selectIndex >= 0 && selectIndex < contactInfo.phones.size()) {
                // Without a listener, the dialog stays open on confirm.
                if (onSelectClickListener != null) {
                    dismiss();
                    // The number travels on the view's tag, so the listener reads it back with
                    // getTag().
                    v.setTag(contactInfo.phones.get(selectIndex));
                    onSelectClickListener.onClick(v);
                }
            }
        });
        return view;
    }
}
