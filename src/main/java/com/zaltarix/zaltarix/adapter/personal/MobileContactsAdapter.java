/*
 * Binds header and contact rows for a sectioned RecyclerView list. Contact rows show the name, the
 * number or a count of numbers, and an invite control. A click on that control goes through
 * invite, which either calls the shared listener directly or shows a selection dialog that is
 * given that listener.
 */
package com.zaltarix.zaltarix.adapter.personal;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.personal.recommend.MobileContactSection;
import com.zaltarix.zaltarix.activity.personal.recommend.MutliMobileSelectDialogFragment;
import com.zaltarix.zaltarix.utils.mobilecontacts.ContactInfo;

import java.util.List;

/**
 * The phone's contacts under their initials. Inviting a contact hands its number to the listener as
 * the clicked view's tag; a contact with several numbers first lets the user pick one.
 */
public class MobileContactsAdapter extends BaseSectionQuickAdapter<MobileContactSection, BaseViewHolder> {
    private final View.OnClickListener onInviteListener;

    public MobileContactsAdapter(List<MobileContactSection> data, View.OnClickListener onInviteListener) {
        // The first layout is used for contact rows, the second for header rows.
        super(R.layout.item_mobile_contact, R.layout.item_mobile_contact_header, data);
        this.onInviteListener = onInviteListener;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MobileContactSection item) {
        helper.setText(R.id.tv_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MobileContactSection item) {
        ContactInfo contact = item.t;
        // Example: one phone shows the number itself, three phones show 3个号码, and an empty list
        // shows 0个号码.
        helper.setText(R.id.tv_name, contact.name)
                .setText(R.id.tv_phone, contact.phones.size() == 1 ? contact.phones.get(0) : contact.phones.size() + "个号码")
                .setOnClickListener(R.id.tv_invite, v -> invite(contact, v));
    }

    private void invite(ContactInfo contact, View view) {
        // With zero phones neither branch runs, so tapping invite does nothing.
        if (contact.phones.size() > 1) {
            MutliMobileSelectDialogFragment dialog = new MutliMobileSelectDialogFragment();
            dialog.setContactInfos(contact);
            dialog.setOnSelectClickListener(onInviteListener);
            // Requires the adapter's context to be a FragmentActivity; any other context makes
            // this cast throw.
            dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "MutliMobileSelect");
        } else if (contact.phones.size() == 1) {
            view.setTag(contact.phones.get(0));
            onInviteListener.onClick(view);
        }
    }
}
