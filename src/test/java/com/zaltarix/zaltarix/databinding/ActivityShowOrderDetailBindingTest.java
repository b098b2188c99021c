/*
 * Checks that the activity_show_order_detail binding shows an order's relet count: a plain
 * FragmentActivity gets the layout through DataBindingUtil, the order is set, and
 * executePendingBindings applies it at once.
 */
package com.zaltarix.zaltarix.databinding;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.OrderDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A binding layout set through DataBindingUtil: the order it is given shows in its views. */
@RunWith(RobolectricTestRunner.class)
public class ActivityShowOrderDetailBindingTest {

    @Test
    public void orderDetailLayoutShowsTheReletCount() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityShowOrderDetailBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_show_order_detail);

        OrderDetail.ResultEntity order = new OrderDetail.ResultEntity();
        order.setReletCount("2次");
        binding.setOrder(order);
        // Without this call the binding would apply the order only on a later frame, and the text
        // would still be empty.
        binding.executePendingBindings();
        FrameLayout reletTitle = binding.reletTitleTV;
        // The count is the second child of the reletTitleTV frame.
        assertEquals("2次", ((TextView) reletTitle.getChildAt(1)).getText().toString());
    }
}
