/*
 * Lists a city's stores grouped by district, with district names in one RecyclerView and the
 * selected district's stores in another; both are rebuilt with fresh adapters. onCreate reads
 * type, city, order id and an initial keyword from the arguments, and onCreateView fetches every
 * district with its stores, keeps them in areas and shows the first district. The hosting activity
 * calls onSearchKeywordChanged to refilter and onCityChanged to reload. Tapping a store acts by
 * type: nothing, store detail, posting events and going back, changing an order's store, or
 * returning the store as an activity result.
 */
package com.zaltarix.zaltarix.activity.store;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseV4Fragment;
import com.zaltarix.zaltarix.activity.order.ShowOrderDetailActivity_;
import com.zaltarix.zaltarix.model.Area;
import com.zaltarix.zaltarix.model.AreaStoreEntity;
import com.zaltarix.zaltarix.model.ChangeStore;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.service.AreaStoreService;
import com.zaltarix.zaltarix.service.AreaStoreService_;
import com.zaltarix.zaltarix.service.OrderService;
import com.zaltarix.zaltarix.service.OrderService_;
import com.zaltarix.zaltarix.service.SearchStoreService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zaltarix.zaltarix.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchStoreFragment extends BaseV4Fragment {

    private int type = -1; //type为-1时点击store item不做处理;type不属于指定类型时,点击store item后直接返回store给上一级页面
    private String order_id;

    private City city;

    private static final String ARG_KEY_WORD = "ARG_KEY_WORD";
    private String searchKeyword;

    private RecyclerView district_rv;

    private RecyclerView store_rv;
    /**
     * Full district list from the last getAllStore response. Filtering always starts from it
     * because the filter callback's own parameter shadows this field and never overwrites it.
     */
    private List<Area> areas;
    /**
     * Index of the highlighted district, reset to 0 whenever a new district list is set.
     */
    private int disctrictSelectedPosistion;

    private AreaStoreService areaStoreService;
    private OrderService orderService;

    /**
     * Packs the arguments that onCreate reads back; searchKeyword may be null when nothing was
     * typed before the list first appeared.
     */
    public static SearchStoreFragment newInstance(int type, City city, String order_id, String searchKeyword) {
        SearchStoreFragment searchStoreFragment = new SearchStoreFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_TYPE", type);
        args.putSerializable("ARG_CITY",city);
        args.putString("ARG_ORDER_ID",order_id);
        args.putString(ARG_KEY_WORD,searchKeyword);
        searchStoreFragment.setArguments(args);
        return searchStoreFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("ARG_TYPE");
            order_id = args.getString("ARG_ORDER_ID");
            city = (City) args.getSerializable("ARG_CITY");
            searchKeyword = args.getString(ARG_KEY_WORD);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_store, container, false);
        district_rv = (RecyclerView) view.findViewById(R.id.district_rv);
        store_rv = (RecyclerView) view.findViewById(R.id.store_rv);
        district_rv.addItemDecoration(new MyDividerItemDecoration(getContext()));
        store_rv.addItemDecoration(new MyDividerItemDecoration(getContext()));

        // Runs on every view creation, so the stores are fetched again whenever the view is
        // rebuilt; the services must be set before getAllStore uses areaStoreService.
        initService();
        getAllStore();
        return view;
    }

    private void initService() {
        areaStoreService = AreaStoreService_.getInstance_(getContext());
        orderService = OrderService_.getInstance_(getContext());
    }

    /**
     * Filtering is done by SearchStoreService_ on the full areas list, and the callback gets the
     * matching districts. An empty result clears both lists; otherwise the districts show with the
     * first one's stores, matching the highlight reset to 0.
     */
    void onSearchKeywordChanged(String keyword) {
        SearchStoreService_.getInstance_(getActivity()).onSearchKeywordChanged(this, areas, keyword, new Consumer<List<Area>>() {
            @Override
            public void accept(List<Area> areas) throws Exception {
                if (ListUtils.isEmpty(areas)) {
                    setDisctrictRecyclerView(new ArrayList<>());
                    setStoreRecyclerView(new ArrayList<>());
                    return;
                }
                setDisctrictRecyclerView(areas);
                setStoreRecyclerView(areas.get(0).getStores());
            }
        });
    }

    /**
     * Each call installs a new adapter and resets the highlight to the first row. A bound row is
     * opaque black on white when selected and grey on light grey otherwise, and a click moves the
     * highlight and rebinds every row so the old highlight is cleared.
     */
    private void setDisctrictRecyclerView(List<Area> list) {
        disctrictSelectedPosistion = 0;
        district_rv.setAdapter(new CommonAdapter<Area>(getContext(), R.layout.item_search_store_disctrict, list) {
            @Override
            protected void convert(ViewHolder holder, final Area item, final int position) {
                TextView textView = holder.getView(R.id.district_tv);
                holder.setText(R.id.district_tv, item.getArea_name());
                if (position == disctrictSelectedPosistion) {
                    textView.setTextColor(0xff000000);
                    textView.setBackgroundColor(0xffFFFFFF);
                } else {
                    textView.setTextColor(0xff969696);
                    textView.setBackgroundColor(0xffE8E8E8);
                }

                // 点击区域后切换门店列表
                holder.itemView.setOnClickListener(v -> {
                    setStoreRecyclerView(item.getStores());
                    disctrictSelectedPosistion = position;
                    notifyDataSetChanged();
                });
            }
        });
    }

    /**
     * A distance of 0 shows a "more" icon that opens the store's detail page, with blank text; any
     * other distance shows the formatted value with no icon. The 24h badge shows only when
     * store_tag contains "24h", and a row tap goes to listClick.
     */
    private void setStoreRecyclerView(final List<Store> storeList) {
        store_rv.setAdapter(new CommonAdapter<Store>(getContext(), R.layout.item_search_store_store, storeList) {
            @Override
            protected void convert(ViewHolder holder, final Store item, int position) {
                holder.setText(R.id.shop_name_tv, item.getName());
                holder.setText(R.id.address_tv, item.getAddress());

                TextView distance_tv = (TextView) holder.getView(R.id.distance_tv);
                if (item.getDistance() == 0) {
                    distance_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.search_store_more, 0);
                    distance_tv.setOnClickListener(v -> StoreDetailActivity_.intent(getActivity()).store_id(item.getId()).start());
                    distance_tv.setText("");
                } else {
                    distance_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    distance_tv.setText(StringUtils.formatDistance(item.getDistance()));
                }

                // 24H 门店
                if (ListUtils.containsString(item.getStore_tag(), "24h")) holder.setVisible(R.id.store_tag_24h_iv, true);
                else holder.setVisible(R.id.store_tag_24h_iv, false);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listClick(item);
                    }
                });
            }
        });
    }

    /**
     * Loads every district with its stores for city.getId(). A null result or an empty district
     * list leaves the views untouched; if the first district has no stores, the district list is
     * set but the store list and keyword filter are skipped.
     */
    private void getAllStore() {
        areaStoreService.getAllAreaStore(this, city.getId()).subscribe(new BaseRx2Observer<AreaStoreEntity>(getContext(), true) {
            @Override
            public void onNext(AreaStoreEntity areaStoreEntity) {
                if (areaStoreEntity.getResult() == null) {
                    return;
                }
                areas = areaStoreEntity.getResult().getAreas();
                if (ListUtils.isEmpty(areas)) {
                    return;
                }
                setDisctrictRecyclerView(areas);

                Area area = areas.get(0);
                if (ListUtils.isEmpty(area.getStores())) {
                    return;
                }
                setStoreRecyclerView(area.getStores());

                // The keyword is applied only now that areas is filled. It is the value from the
                // arguments, so a reload after onCityChanged reapplies that first keyword, not
                // later typing.
                if (StringUtils.isNotBlank(searchKeyword)) onSearchKeywordChanged(searchKeyword);
            }
        });
    }

    private void listClick(Store item) {
        // Stores with a null or empty id are ignored, and so is every tap while type is -1.
        if (item == null || TextUtils.isEmpty(item.getId())) return;

        if (type == -1) {
            return;
        }

        switch (type) {
            case 2:
                StoreDetailActivity_.intent(this).store_id(item.getId()).start();
                break;

            // The store's city name is compared with the city in the arguments, not with a city
            // set later by onCityChanged. On a mismatch a City event with the store's city id and
            // name is posted first, then the store itself, and the screen goes back.
            case 1:
            case 5:
                if (!(item.getCity_name()).equals(((City) getArguments().getSerializable("ARG_CITY")).getArea())) {
                    City city = new City().setId(item.getCity_id()).setArea(item.getCity_name());
                    EventBus.getDefault().post(city);
                }
                EventBus.getDefault().post(item);
                getActivity().onBackPressed();
                break;

            case 4:
                changeStore(item);
                break;

            // Any type not listed, for example 3, returns the tapped store under ARG_STORE as
            // RESULT_OK and finishes the host activity.
            default:
                Intent intent = new Intent();
                intent.putExtra("ARG_STORE", (java.io.Serializable) item);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
                break;
        }
    }

    /**
     * Asks for confirmation with the store name. On confirm it changes the order's store, passing
     * the same store id for both store arguments, toasts the server message, and opens the order's
     * detail only when the result code is 0; cancel just dismisses.
     */
    private void changeStore(Store item) {
        new AlertDialog.Builder(getActivity())
                .setTitle("修改取还车门店")
                .setMessage(item.getName())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        orderService.changeOrderStore(SearchStoreFragment.this, order_id, item.getId(), item.getId())
                                .subscribe(new BaseRx2Observer<ChangeStore>(getActivity(), true) {
                                    @Override
                                    public void onNext(ChangeStore changeStore) {
                                        ToastUtils.showShort(changeStore.getResult().getMsg());
                                        if (changeStore.getResult().getCode() == 0) {
                                            // 修改门店成功,调转到订单详情页
                                            ShowOrderDetailActivity_.intent(getActivity()).mOrderId(order_id).start();
                                        }
                                    }
                                });
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Replaces the city and fetches again; the old lists stay on screen until a non-empty response
     * rebuilds them.
     */
    void onCityChanged(City city) {
        this.city = city;
        getAllStore();
    }
}
