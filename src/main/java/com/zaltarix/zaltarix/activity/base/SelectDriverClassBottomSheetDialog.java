/*
 * Shows a bottom sheet with a snapping list of driver licence classes and reports the one the user
 * settles on. onCreate inflates the layout and runs init, which wires the submit and cancel
 * buttons, builds the padded list and attaches the adapter and snap helper. On submit, the row
 * just before the last visible one is taken as the choice, given to the listener if one is set,
 * and the sheet is dismissed.
 */
package com.zaltarix.zaltarix.activity.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltarix.zaltarix.R;
import com.rey.material.app.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectDriverClassBottomSheetDialog extends BottomSheetDialog {

    private final String[] driver_class = {"A1", "A2", "A3", "B1", "B2", "C1", "C2", "C3", "C4", "D", "E", "F", "M", "N", "P"};
    /**
     * Built in initDatas as null, the 15 codes, then null, so 17 entries, with the two nulls shown
     * as blank rows at the ends.
     */
    private List<String> driver_classes;

    RecyclerView driver_class_rv;

    public interface OnSubmitListener {
        void onSumbit(String driver_class);
    }

    private OnSubmitListener onSubmitListener;

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    public SelectDriverClassBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_driver_class_bottom_sheet);

        init();
    }

    private void init() {
        driver_class_rv = findViewById(R.id.driver_class_rv);

        findViewById(R.id.submit_tv).setOnClickListener(view -> {
            submit();
        });

        findViewById(R.id.cancel_tv).setOnClickListener(view -> {
            dismiss();
        });

        initDatas();

        setRecyclerView(driver_class_rv, driver_classes, "");
    }

    private void initDatas() {
        List<String> datas = Arrays.asList(this.driver_class);
        driver_classes = new ArrayList<>();
        //第一个空
        driver_classes.add(null);
        driver_classes.addAll(datas);
        //最后一个空
        driver_classes.add(null);
    }

    void submit() {
        // The cast requires a LinearLayoutManager on the list. Example: if the last visible row is
        // index 2, position is 1 and the choice is "A1". If it is the trailing null at index 16,
        // the choice is index 15, "P". If no row is visible, the call returns -1 and get(-2)
        // throws.
        int position = ((LinearLayoutManager) driver_class_rv.getLayoutManager()).findLastVisibleItemPosition() - 1;
        // Is null when position is 0, and that null reaches the listener.
        String driver = driver_classes.get(position);
        if (onSubmitListener != null) {
            onSubmitListener.onSumbit(driver);
        }
        dismiss();
    }

    private void setRecyclerView(RecyclerView recyclerView, List<String> datas, String selectedCertificationType) {
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_real_name_dialog,
                datas) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.certification_type_tv, null == item ? "" : item);
            }
        };
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        // Each fling stops with the nearest row centred in the list.
        linearSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }
}
