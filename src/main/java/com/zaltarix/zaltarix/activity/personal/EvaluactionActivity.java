/*
 * Shows the user's evaluations in a vertical list. Once the views are bound, setupRecyclerView
 * sets the layout manager and item decoration and calls loadEvaluation. loadEvaluation requests
 * evaluations from repository, takes the Evaluation out of each ApiResponse, passes it to
 * showEvaluation and registers the chain through addSubscription. showEvaluation builds an adapter
 * over the my_comments list, with the list_header_evaluation_display layout and a count string.
 * Tapping an order number opens that order's detail screen.
 */
package com.zaltarix.zaltarix.activity.personal;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.zaltarix.zaltarix.ApiResponse;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.activity.order.ShowOrderDetailActivity_;
import com.zaltarix.zaltarix.model.Evaluation;
import com.zaltarix.zaltarix.service.EvaluationService;

public class EvaluactionActivity extends BaseActivity {

    EvaluationService repository;

    RecyclerView recyclerView;

    void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new com.zhy.a.a.a.b_2(this, LinearLayoutManager.VERTICAL));
        loadEvaluation();
    }

    private void loadEvaluation() {
        // Errors reach the second callback and are only printed to stdout, which leaves the list
        // without an adapter.
        addSubscription(repository.getEvaluations().
                d(new d.c.d_2<ApiResponse, Evaluation>() {
                    @Override
                    public Evaluation a(ApiResponse response) {
                        return response.getEvaluation();
                    }
                })
                .a(d.a.b.a_2.a())
                .a(new d.c.b_2<Evaluation>() {
                    @Override
                    public void a(Evaluation result) {
                        showEvaluation(result);
                    }
                }, new d.c.b_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) {
                        System.out.println(throwable.toString());
                    }
                }));
    }

    private void showEvaluation(final Evaluation evaluation) {
        // A null result leaves the list with no adapter, so nothing is shown.
        if (evaluation != null)
            recyclerView.setAdapter(new com.zhy.a.a.a.a.a_2<Evaluation.ResultEntity.MyCommentsEntity>(this,
                    R.layout.list_item_evaluation_display, evaluation.getResult().getMy_comments(),
                    new com.zhy.a.a.a.a.b_2<Evaluation.ResultEntity.MyCommentsEntity>() {
                        @Override
                        public int a() {
                            return R.layout.list_header_evaluation_display;
                        }

                        @Override
                        public String a(Evaluation.ResultEntity.MyCommentsEntity item) {
                            // The count is taken from the whole list, so five comments give
                            // "(5条)", and the item argument is not used.
                            return "(" + evaluation.getResult().getMy_comments().size() + "条)";
                        }

                        @Override
                        public int b() {
                            return R.id.evaluction_items_count;
                        }
                    }) {
                @Override
                public void a(com.zhy.a.a.a_2 holder, final Evaluation.ResultEntity.MyCommentsEntity entity) {
                    AppCompatRatingBar rating = holder.a(R.id.ratingBar);
                    rating.setRating(entity.getOverall_rating());
                    holder.a(R.id.store_name, entity.getStore_name());
                    holder.a(R.id.order_description, entity.getDescription());
                    holder.a(R.id.order_description_time, entity.getCreated_at());
                    holder.a(R.id.order_number, "订单号：" + entity.getOrder_no());
                    holder.a(R.id.order_number, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // entity is final and captured per row, so each listener opens the
                            // detail screen for its own order id.
                            ShowOrderDetailActivity_.intent(EvaluactionActivity.this).orderId(entity.getOrder_id()).start();
                        }
                    });
                }
            });
    }
}
