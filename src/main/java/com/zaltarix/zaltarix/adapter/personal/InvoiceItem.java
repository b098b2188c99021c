/*
 * A list-row view for one invoice title. The generated subclass inflates item_invoice and wires
 * the two text views; a caller then uses one of the two bind methods. Both write the entry's title
 * into name and hide the title header unless their rule asks for it. A null argument leaves the
 * view unchanged.
 */
package com.zaltarix.zaltarix.adapter.personal;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.InvoicesList;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EViewGroup(R.layout.item_invoice)
public class InvoiceItem extends LinearLayout {
    @ViewById
    TextView name;
    @ViewById
    TextView title;

    public InvoiceItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(InvoicesList.ResultEntity entity, int position) {
        if (entity != null) {
            name.setText(StringUtils.trimToEmpty(entity.getTitle()));
            // Hidden before the checks so that a reused row does not keep a header shown by an
            // earlier bind.
            title.setVisibility(GONE);
            // Only the row at position 0 gets a header. Its text depends on that entry's default
            // flag: position 0 with is_default true shows the first label, and position 2 shows no
            // header.
            if (position == 0) {
                title.setVisibility(VISIBLE);
                if (entity.getIs_default()) {
                    title.setText("默认发票");
                } else {
                    title.setText("其他发票");
                }
            }
        }
    }

    /**
     * The header depends on topEntity, not on this entry. If topEntity is default, the header
     * shows the second label; otherwise it stays hidden.
     */
    public void bind(final InvoicesList.ResultEntity topEntity, final InvoicesList.ResultEntity entity) {
        if (topEntity != null && entity != null) {
            name.setText(StringUtils.trimToEmpty(entity.getTitle()));
            title.setVisibility(GONE);
            if (topEntity.getIs_default()) {
                title.setVisibility(VISIBLE);
                title.setText("其他发票");
            }
        }
    }

}
