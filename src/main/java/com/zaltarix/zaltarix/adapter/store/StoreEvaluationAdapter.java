package com.zaltarix.zaltarix.adapter.store;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.utils.StringUtils;

/**
 * A store's comments, one row each: avatar, rating, masked phone, text and date.
 */
public class StoreEvaluationAdapter extends BaseQuickAdapter<Store.AllComment.CommentsEntity, BaseViewHolder> {

    public StoreEvaluationAdapter() {
        super(R.layout.item_store_evaluation);
    }

    @Override
    protected void convert(BaseViewHolder helper, Store.AllComment.CommentsEntity item) {
        if (StringUtils.isNotBlank(item.getMember_avatar())) {
            ((SimpleDraweeView) helper.getView(R.id.sdv_avatar)).setImageURI(item.getMember_avatar());
        } else {
            ((SimpleDraweeView) helper.getView(R.id.sdv_avatar)).setImageURI((String) null);
        }
        ((RatingBar) helper.getView(R.id.rbar_normal)).setRating(item.getOverall_rating());
        helper.setText(R.id.tv_phone, StringUtils.replacePhoneNumber(item.getPhone()))
                .setText(R.id.tv_describe, StringUtils.trimToEmpty(item.getDesc()))
                .setText(R.id.tv_date, StringUtils.trimToEmpty(item.getCreated_at()));
    }

    /** A page failed to load: the next scroll to the end asks for it again. */
    public void loadMoreFail() {
        loadMoreComplete();
    }
}
