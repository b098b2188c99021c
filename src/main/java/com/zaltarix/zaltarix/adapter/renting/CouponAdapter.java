/*
 * Displays coupon rows and handles taps on their buttons. convert colours each row by its status
 * string, shows or hides the use and transfer buttons, and joins the notice text. At most one row
 * has its notices expanded; it is tracked by notice_show_pos and read back in convert after a
 * refresh. The adapter is its own child click listener: a tap leaves the screen, toggles notices
 * or opens the transfer dialog. The static helpers turn a ticket category, amount and day count
 * into display text with the number at full size.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.main.MainActivity;
import com.zaltarix.zaltarix.model.CouponEntity;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.widget.CouponTransferDialog;

public class CouponAdapter extends BaseQuickAdapter<CouponEntity.ResultEntity.DiscountsEntity
        .DiscountsEntity2, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    private static final String USED = "已使用";
    private static final String BEYOND_LIMIT = "已过期";
    /**
     * Adapter position of the one row whose notices are expanded, or -1 when none is.
     */
    private int notice_show_pos = -1;
    /**
     * A value of 2 makes "use now" finish the current activity, so the context must then be an
     * Activity; any other value, including the default -1, opens the main page.
     */
    private int useNowFrom = -1;

    public void setUseNowFrom(int useNowFrom) {
        this.useNowFrom = useNowFrom;
    }

    public CouponAdapter() {
        super(R.layout.item_coupon);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity.ResultEntity.DiscountsEntity
            .DiscountsEntity2 item) {
        TextView discount_tv = (TextView) helper.getView(R.id.discount_tv);
        TextView expiry_date_tv = (TextView) helper.getView(R.id.expiry_date_tv);
        TextView name_tv = (TextView) helper.getView(R.id.name_tv);
        TextView notices_tv = (TextView) helper.getView(R.id.notices_tv);
        View use_now_tv = helper.getView(R.id.use_now_tv);
        TextView show_notices_tv = (TextView) helper.getView(R.id.show_notices_tv);
        // Child click listeners are attached before the null check, so even a row with a null item
        // forwards taps.
        helper.addOnClickListener(R.id.use_now_tv).addOnClickListener(R.id.show_notices_tv);
        if (item == null) return;
        // The defaults describe a usable coupon; the used and expired statuses turn both texts
        // grey, add a status badge and hide the use button.
        int compoundDrawable = 0;
        boolean use_now_tv_visible = true;
        int discountColor = Color.parseColor("#24A9FA");
        int titleColor = Color.BLACK;
        if (USED.equals(item.getTicket_status())) {//已使用
            discountColor = titleColor = Color.parseColor("#969696");
            compoundDrawable = R.drawable.coupon_status_used;
            use_now_tv_visible = false;
        } else if (BEYOND_LIMIT.equals(item.getTicket_status())) {//已过期
            discountColor = titleColor = Color.parseColor("#969696");
            compoundDrawable = R.drawable.coupon_status_overdue;
            use_now_tv_visible = false;
        }
        // The transfer info view is shown only when a transfer mobile is present, and the transfer
        // button only when the coupon can be transferred.
        helper.setGone(R.id.transfer_info_tv, StringUtils.isNotBlank(item.getTransfer_mobile()));
        helper.setGone(R.id.transfer_tv, item.isCan_transfer());
        helper.addOnClickListener(R.id.transfer_tv);// 设置转赠的点击事件
        helper.addOnClickListener(R.id.transfer_info_tv);// 设置转赠的点击事件
        use_now_tv.setVisibility(use_now_tv_visible ? View.VISIBLE : View.GONE);
        name_tv.setText(org.apache.commons.lang.StringUtils.trimToEmpty(item.getTicket_type_name()));
        name_tv.setTextColor(titleColor);
        name_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, compoundDrawable, 0);
        expiry_date_tv.setText("有效期至 " + org.apache.commons.lang.StringUtils.trimToEmpty(item.getExpiry_date()));
        discount_tv.setText(getTicketTypeSpannale(item.getCategory(), item.getAmount(),
                item.getNumbers()));
        discount_tv.setTextColor(discountColor);
        // The expanded state is rebuilt from notice_show_pos on each bind, so recycled holders
        // follow the stored position.
        if (helper.getAdapterPosition() == notice_show_pos) {// 显示notices
            notices_tv.setVisibility(View.VISIBLE);
            show_notices_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
        } else {// 隐藏notices
            notices_tv.setVisibility(View.GONE);
            show_notices_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
        }
        if (org.apache.commons.lang.StringUtils.isNotBlank(item.getNotice())) {
            // Splits on ASCII or full-width semicolons and puts one part per line; "a;b；c" becomes
            // "a\nb\nc" once substringBeforeLast cuts the trailing newline.
            String[] arr = item.getNotice().split("[;；]");
            StringBuilder sb = new StringBuilder();
            for (String s : arr) {
                sb.append(s).append("\n");
            }
            notices_tv.setText(org.apache.commons.lang.StringUtils.substringBeforeLast(sb.toString
                    (), "\n"));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.use_now_tv:// 立即使用
                if (useNowFrom == 2) {// 关闭当前页面
                    ((Activity) mContext).finish();
                } else {// 跳转主页面
                    MainActivity.startActivityForMain(mContext);
                }
                break;
            case R.id.show_notices_tv:// 显示说明
                View notices_tv = adapter.getViewByPosition(position, R.id.notices_tv);
                if (notices_tv == null) break;
                // Collapsing changes only this row's views. Expanding stores the position and
                // refreshes every row, so a previously expanded row is rebound collapsed.
                if (notices_tv.getVisibility() == View.VISIBLE) {
                    notice_show_pos = -1;
                    notices_tv.setVisibility(View.GONE);
                    TextView tv = (TextView) view;
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
                } else {
                    notice_show_pos = position;
                    notifyDataSetChanged();
                }
                break;
            case R.id.transfer_tv:
            case R.id.transfer_info_tv:
                // The view's context must be an AppCompatActivity; the dialog receives the coupon
                // at the clicked position.
                CouponTransferDialog.showDialog((AppCompatActivity) view.getContext(), getData()
                        .get(position));
                break;
            default:
                break;
        }
    }

    /**
     * Splits the text into its number (digits and dots) and the text before and after it. For
     * example, "免3天" gives "免", "3" and "天": "天" alone stays full size and any other part is
     * scaled to 0.625.
     */
    public static CharSequence getTicketTypeSpannale(String ticketType, String ticketAmount, int countDays) {
        String str = getTicketTypeString(ticketType, ticketAmount, countDays);
        // 取数字
        String number = str.replaceAll("[^.0123456789]", "");
        // 取不包含数字的前几个字符
        String before = org.apache.commons.lang.StringUtils.substringBefore(str, number);
        // 取不包含数字的后几个字符
        String after = org.apache.commons.lang.StringUtils.substringAfter(str, number);
        return TextUtils.concat(getRelativeSizeSpan(before), number, getRelativeSizeSpan(after));
    }

    /**
     * 相对原字体缩放倍数
     */
    private static CharSequence getRelativeSizeSpan(String str) {
        return StringUtils.getRelativeSizeSpan(str, "天".equals(str) ? 1f : 0.625f);
    }

    /**
     * An empty or unknown category yields an empty string. Category "C" with amount "50" gives
     * "50元". For "A" the amount is parsed as a float and multiplied by 10 before
     * NumberUtils.keepTwoDigit formats it, so a non-numeric amount throws NumberFormatException.
     */
    public static String getTicketTypeString(String ticketType, String amount, int countDays) {
        String s = "";
        if (TextUtils.isEmpty(ticketType)) return s;
        switch (ticketType) {
            case "C":// 满减活动
                s = amount + "元";
                break;
            case "A":// 折扣
                float discount = Float.parseFloat(amount) * 10;
                s = NumberUtils.keepTwoDigit(discount) + "折";
                break;
            case "F":// 扣减
                s = "免" + countDays + "天";
                break;
            case "P":// 扣减
                s = "当天" + amount + "元";
                break;
        }
        return s;
    }

}
