/*
 * Shows one store's details for store_id. afterViews requests the store and saves it in the store
 * field. It then binds the store to the layout, fills a car-category list and a phone list, and
 * fetches base config to decide whether the chat button appears. The click handlers more, address,
 * submit and server all read the store field, so until a detail response with a result arrives,
 * more does nothing, submit shows a toast, and address fails quietly. afterViews is reached from
 * inside the setContentView call in onCreate, so binding is touched only inside the response
 * callbacks.
 */
package com.zaltarix.zaltarix.activity.store;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.main.MainActivity;
import com.zaltarix.zaltarix.databinding.ActivityStoreDetailBinding;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.ImInfoEntity;
import com.zaltarix.zaltarix.model.Store;
import com.zaltarix.zaltarix.model.StoreDetail;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.service.StoreService;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.StringUtils;
import com.zaltarix.zaltarix.utils.TUIUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.zaltarix.zaltarix.widget.ExpandedLinearLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity
public class StoreDetailActivity extends BaseMapNaviActivity {

    /**
     * Filled from the "store_id" intent extra and passed on to the detail request, the evaluation
     * screen and the car detail screen.
     */
    @Extra
    String store_id;

    @Bean
    StoreService storeService;
    /**
     * Stays null until a detail response carrying a non-null result arrives; more and submit check
     * it before use.
     */
    private Store store;

    private ActivityStoreDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_detail);
        // Car categories scroll horizontally; the adapter is set later in setCarData, once the
        // store has loaded.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Click
    public void more() {
        if (null != store) {
            StoreEvaluationActivity.startActivity(activity, store_id);
        }
    }

    @Click
    void address() {
        try {
            // The coordinate text is split on commas, and index 1 is passed first and index 0
            // second, e.g. "116.4,39.9" gives openNaviList(39.9, 116.4, name). A null store, a
            // missing part or an unparsable number throws, and the catch below only prints it.
            String[] coordinate = store.getCoordinate().split(",");
            openNaviList(Double.valueOf(coordinate[1]), Double.valueOf(coordinate[0]), store.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click
    public void submit() {
        if (null != this.store) {
            // Builds a City from the store's city id and name and hands it to MainActivity
            // together with the store.
            City city = new City();
            city.setId(store.getCity_id());
            city.setArea(store.getCity_name());
            MainActivity.startActivity(activity, city, store, city, store);
        }else{
            ToastUtils.showShort("请稍后再试");
        }
    }

    @Click
    public void server() {
        if(isNotLogin()) return;
        PersonalCenterService_.getInstance_(this).getIMInfo(this).subscribe(new BaseRx2Observer<ImInfoEntity>() {
            @Override
            public void onNext(ImInfoEntity imInfoEntity) {
                // 如果没有im信息，提示重新登录
                String imUserId = imInfoEntity.getResult().getIm_user_id();
                String userSig = imInfoEntity.getResult().getUser_sig();
                // The notice shows when either value is blank.
                if(StringUtils.isBlank(imUserId, userSig)){
                    toast("若要使用该功能，请重新登录");
                }else{
                    // Passes the user's IM id and signature together with the store's IM id and
                    // name, so the chat opens with this store.
                    TUIUtils.getInstance().chatCheckLogin(StoreDetailActivity.this, imUserId, userSig,
                            store.getIm_user_id(), store.getIm_user_name());
                }
            }
        });
    }

    @AfterViews
    void afterViews() {
        // A response whose result is null is ignored, leaving the layout hidden and store null.
        storeService.getStoreDetail(this, store_id).subscribe(new BaseRx2Observer<StoreDetail>(this, true) {
            @Override
            public void onNext(StoreDetail storeDetail) {
                if (null == storeDetail.getResult()) {
                    return;
                }
                binding.layout.setVisibility(View.VISIBLE);
                store = storeDetail.getResult();
                binding.setStore(store);
                setCarData(store);
                // Base config is requested only after a store has loaded. The chat button is shown
                // only when the IM config exists, its Android switch is on, and the store supports
                // IM; nothing here hides it again.
                BaseDataService_.getInstance_(StoreDetailActivity.this).getBaseData(StoreDetailActivity.this).subscribe(new BaseRx2Observer<BaseData>() {
                    @Override
                    public void onNext(BaseData baseData) {
                        if (baseData.getResult().getImAppConfig() != null
                                && baseData.getResult().getImAppConfig().isAndroid_im_switch()
                                && storeDetail.getResult().isSupportIM()) {
                            binding.server.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Each car tile shows its category name and preview image, and a tap opens CarDetailActivity
     * with the category id and this store's id.
     */
    private void setCarData(Store store) {
        binding.recyclerView.setAdapter(new CommonAdapter<Store.CarCategoryEntity>(this, R.layout.item_store_detail_car
                , store.getCar_category()) {
            @Override
            public void convert(ViewHolder holder, Store.CarCategoryEntity carCategoryEntity, int position) {
                holder.setText(R.id.name, carCategoryEntity.getCategory_name());
                SimpleDraweeView simpleDraweeView = holder.getView(R.id.image);
                simpleDraweeView.setImageURI(carCategoryEntity.getPreview_new_image_url());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CarDetailActivity.startActivity(activity, carCategoryEntity.getId(), store_id);
                    }
                });
            }
        });

        // The phone list is vertical, takes no focus and has nested scrolling turned off.
        ExpandedLinearLayoutManager layoutManager = new ExpandedLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.phoneRecyclerView.setLayoutManager(layoutManager);
        binding.phoneRecyclerView.setFocusable(false);
        binding.phoneRecyclerView.setNestedScrollingEnabled(false);
        // When the store has no tel list, no adapter is set, so the phone list stays empty.
        if (null != store.getMultiple_tel()) {
            binding.phoneRecyclerView.setAdapter(new CommonAdapter<String>(this, R.layout.item_store_detail_phone
                    , store.getMultiple_tel()) {
                @Override
                public void convert(ViewHolder holder, String s, int position) {
                    holder.setText(R.id.phone_tv, s);
                }
            });
        }
    }

    /**
     * Single entry point; the id travels as the store_id extra that StoreDetailActivity_ reads
     * back.
     */
    public static void startActivity(Context context, String id) {
        StoreDetailActivity_.intent(context).store_id(id).start();
    }
}
