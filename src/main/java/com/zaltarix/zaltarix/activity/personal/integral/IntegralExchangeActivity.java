/*
 * Shows the goods that can be bought with points in a two-column grid, with an optional full-width
 * ad banner as the first row. initViews inflates the banner view and adds dividers. getBanner then
 * chains three steps: load ads for the cached current city, filter them through IntegralService,
 * then load the goods and set the adapter. initBanner sets isADEmpty, and the span lookup, view
 * type, item count and item index all read that flag. It must therefore be settled before the
 * adapter is set, which the chain ensures. Tapping a banner page passes its ad to GuangGaoService,
 * and tapping a good opens IntegralExchangeDetailActivity_ for it.
 */
package com.zaltarix.zaltarix.activity.personal.integral;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.SwipeBackActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.model.IntegralExchangeGood;
import com.zaltarix.zaltarix.service.GuangGaoService;
import com.zaltarix.zaltarix.service.IntegralService;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.widget.DividerItemDecoration;
import com.zaltarix.zaltarix.widget.SimpleImageBanner;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import rx.functions.Action1;

@EActivity(R.layout.activity_integral_exchange)
public class IntegralExchangeActivity extends IntegralBaseActivity {
    @Bean
    IntegralService integralService;
    @Bean
    GuangGaoService guangGaoService;
    @Bean
    CityDao cityDao;
    @ViewById
    RecyclerView recyclerView;
    SimpleImageBanner banner;
    /**
     * True once the filtered ad list turns out null or empty. In that case no header row exists
     * and grid positions map straight onto goods.
     */
    private boolean isADEmpty = false;

    @AfterViews
    void initViews() {
        // Inflated once without a parent; this same view becomes the header row when ads exist.
        banner = (SimpleImageBanner) getLayoutInflater().inflate(R.layout.header_integral_exchange, null);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 0));
        getBanner();
    }

    private void getBanner() {
        City myCurCity = guangGaoService.getDataFromCache(cityDao, cityDao.MY_CUR_KEY, City.class);
        // With no cached city the id stays null, and trimToEmpty sends an empty string instead.
        String cityId = null;
        if (myCurCity != null)
            cityId = myCurCity.getId();
        addSubscription(guangGaoService.getAll(StringUtils.trimToEmpty(cityId), new Action1<GuangGao>() {
            @Override
            public void call(GuangGao guangGao) {
                integralService.filterIntegralBanner(guangGao, new Action1<List<GuangGao.ResultEntity>>() {
                    @Override
                    public void call(final List<GuangGao.ResultEntity> resultEntities) {
                        initBanner(resultEntities);

                        GridLayoutManager gridLayoutManager = new GridLayoutManager(IntegralExchangeActivity.this, 2);//构造GridLayoutManager
                        // Example: with ads, position 0 spans both columns and goods start at
                        // position 1, one column each. Without ads, every position spans one
                        // column.
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                //判断是头布局,设置占2
                                boolean isHeader = (position == 0 && !isADEmpty);
                                return isHeader ? 2 : 1;
                            }
                        });
                        recyclerView.setLayoutManager(gridLayoutManager);
                        // Goods are requested only after initBanner has run, so the adapter's
                        // header logic never sees an unsettled isADEmpty.
                        addSubscription(integralService.getIntegralExchangeGoods(new Action1<IntegralExchangeGood>() {
                            @Override
                            public void call(final IntegralExchangeGood integralExchange) {
                                recyclerView.setAdapter(new IntegralAdapter(integralExchange.getResult().getGoods()));
                            }
                        }));
                    }
                });
            }
        }));
    }

    private void initBanner(final List<GuangGao.ResultEntity> resultEntities) {
        if (ListUtils.isEmpty(resultEntities)) {
            isADEmpty = true;
        } else {
            banner.setSource(resultEntities).startScroll();
            // A single ad would only cycle to itself, so auto-scroll is turned off when there are
            // fewer than two.
            if (resultEntities.size() < 2)
                banner.setAutoScrollEnable(false);
            banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(int position) {
                    // position indexes resultEntities, the same list that was given to setSource.
                    guangGaoService.onClick(activity, resultEntities.get(position));
                }
            });
        }
    }

    /**
     * Row 0 is the banner header when ads exist; every other row is one good, shifted by the
     * header count.
     */
    class IntegralAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TYPE_HEADER = 1;  //说明是带有Header的
        public static final int TYPE_ITEM = 0;  //说明是不带有header和footer的
        List<IntegralExchangeGood.ResultEntity.GoodsEntity> datas;

        public IntegralAdapter(List<IntegralExchangeGood.ResultEntity.GoodsEntity> datas) {
            this.datas = datas;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == TYPE_ITEM) {
                holder = new NormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_exchange, parent, false));
            } else {//TYPE_HEADER
                // There is only ever one header row, so the shared banner view is wrapped
                // directly.
                holder = new HeaderViewHolder(banner);
            }
            return holder;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Header holders get nothing bound here, because the banner was already filled in
            // initBanner.
            if (holder instanceof NormalViewHolder) {
                ((NormalViewHolder) holder).mTitle.setText(getItem(position).getName());
                ((NormalViewHolder) holder).mPrice.setImageURI(getItem(position).getPic_url());
                ((NormalViewHolder) holder).mPoint.setText(getItem(position).getScore() + "");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // position is the adapter position captured at bind time, and getItem maps
                        // it to the tapped good.
                        IntegralExchangeDetailActivity_.newIntentBuilder(IntegralExchangeActivity.this).entity(getItem(position)).start();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        }

        //返回要渲染的Item的数据
        private IntegralExchangeGood.ResultEntity.GoodsEntity getItem(int position) {
            // Example: with a header and 5 goods, adapter position 3 reads datas[2]; with no
            // header it reads datas[3].
            return datas.get(isADEmpty ? position : position - 1);
        }


        //这里需要判断一下，否则加入头布局后就不能显示了
        @Override
        public int getItemViewType(int position) {
            boolean isHeader = (position == 0 && !isADEmpty);
            if (isHeader) {
                return TYPE_HEADER;
            }
            return TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            // Example: 5 goods plus a header gives 6 rows; 5 goods with no ads gives 5.
            int header = isADEmpty ? 0 : 1;
            return datas.size() + header;
        }


        class NormalViewHolder extends RecyclerView.ViewHolder {
            public TextView mTitle;
            public SimpleDraweeView mPrice;
            public TextView mPoint;

            public NormalViewHolder(View v) {
                super(v);
                mTitle = (TextView) v.findViewById(R.id.title_tv);
                mPrice = (SimpleDraweeView) v.findViewById(R.id.price_sdr);
                mPoint = (TextView) v.findViewById(R.id.point_tv);
            }
        }

        class HeaderViewHolder extends RecyclerView.ViewHolder {
            public HeaderViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

}
