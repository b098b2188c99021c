/*
 * Shows a store's comments as a vertical list. setupRecycler gives the recycler a linear layout
 * and, when allComment is set, an adapter that fills one cell_store_evaluation row for each entry
 * of allComment.getComments(). Both fields must be assigned before setupRecycler runs, and
 * StoreEvaluation_ assigns them before it calls the method.
 */
package com.zaltarix.zaltarix.activity.store;

import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RatingBar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.utils.StringUtils;

public class StoreEvaluation extends BaseActivity {

    /**
     * Must already be bound to R.id.recyclerView when setupRecycler runs; a null value would throw
     * at setLayoutManager.
     */
    RecyclerView recyclerView;
    /**
     * Comment data read from the "entity" extra. When it is null the list still gets its layout
     * manager but no adapter, so it stays empty.
     */
    Store.AllComment allComment;


    void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (allComment != null) {
            recyclerView.setAdapter(new com.zhy.a.a.a.a.a_2<Store.AllComment.CommentsEntity>(
                    this,
                    R.layout.cell_store_evaluation,
                    allComment.getComments(),
                    new com.zhy.a.a.a.a.b_2<Store.AllComment.CommentsEntity>() {
                        @Override
                        public int a() {
                            return R.layout.cell_store_evaluation2;
                        }

                        @Override
                        public String a(Store.AllComment.CommentsEntity entity) {
                            // Takes the count from the enclosing allComment, not from the entity
                            // passed in, so with a count of 12 every call returns "(12条)".
                            return "(" + allComment.getComment_count() + "条)";
                        }

                        @Override
                        public int b() {
                            return 2131624381;
                        }
                    }) {
                @Override
                public void a(com.zhy.a.a.a_2 holder, Store.AllComment.CommentsEntity entity) {
                    SimpleDraweeView view = (SimpleDraweeView) holder.a(R.id.sdv_avatar);
                    // Skips a null or empty avatar so that no Uri is parsed from it.
                    if (StringUtils.isNotEmpty(entity.getMember_avatar())) {
                        view.setImageURI(Uri.parse(entity.getMember_avatar()));
                    }
                    ((RatingBar) holder.a(R.id.rbar_normal)).setRating(entity.getOverall_rating());
                    holder.a(R.id.tv_read_time, StringUtils.maskPhone(entity.getPhone()));
                    holder.a(R.id.tv_describe, entity.getDesc());
                    holder.a(R.id.tv_address, entity.getCreated_at());
                    // Labels the row by its adapter position, so the first row reads "0楼" and the
                    // third reads "2楼".
                    holder.a(R.id.tv_building, holder.getAdapterPosition() + "楼");

                }
            });
        }
    }
}
