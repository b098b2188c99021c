/*
 * Shows the long-rent catalogue: a banner of ads filtered to the long-rent page and a list of car
 * categories with prices. It also offers an explanation dialog and a link to the long-rent request
 * screen. afterViews starts the ad request, using the cached city's id, and the content request;
 * each result arrives in its own callback. Only the content callback dismisses the progress
 * dialog. Tapping the explanation text fetches base data and shows its long-lease description in a
 * dialog.
 */
package com.zaltarix.zaltarix.activity.longrent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.model.LongRentContent;
import com.zaltarix.zaltarix.service.BaseDataService;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.service.CityService;
import com.zaltarix.zaltarix.service.GuangGaoService;
import com.zaltarix.zaltarix.service.LongRentService;
import com.zaltarix.zaltarix.utils.NumberUtils;
import com.zaltarix.zaltarix.widget.SimpleImageBanner;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.long_rent_list_view)
public class LongRentListActivity extends BaseActivity {

    @ViewById
    SimpleImageBanner banner;

    @Bean
    public GuangGaoService guangGaoService;

    @Bean
    LongRentService longRentService;

    @ViewById
    RecyclerView recyclerView;

    @Bean
    BaseService baseService;

    @Bean
    BaseDataService baseDataService;

    @Bean
    CityDao cityDao;

    @Bean
    CityService cityService;

    @AfterViews
    void afterViews() {
        // The local City named cityDao hides the field of the same name from here on, which is why
        // the field is read through this.
        City cityDao = baseService.getDataFromCache(this.cityDao);
        // With no cached city, the ad request gets an empty id.
        String cityId = cityDao != null ? cityDao.getId() : "";
        addSubscription(guangGaoService.getAll(cityId, this::initGuangGao));
        addSubscription(longRentService.getLongRentContent(this::initLongRentContent));
        showProgressDialog();
    }

    public void initGuangGao(final GuangGao guangGao) {
        // A null response or null result list leaves the banner as the layout declared it.
        if (guangGao != null && guangGao.getResult() != null) {
            final List<GuangGao.ResultEntity> list = new ArrayList<>();
            for (GuangGao.ResultEntity entity : guangGao.getResult()) {
                // Only entries whose page_type is long_rent are shown. For example, 4 ads with 1
                // long_rent entry give a one-slide banner.
                if ("long_rent".equals(entity.getPage_type())) {
                    list.add(entity);
                }
            }
            if (list.size() == 0) {
                banner.setVisibility(View.GONE);
                return;
            }
            banner.setVisibility(View.VISIBLE);
            // A single slide has nothing to scroll to, so auto-scroll is turned off before
            // startScroll.
            if (list.size() == 1) {
                banner.setAutoScrollEnable(false);
            }
            banner.setSource(list).startScroll();
            banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(int position) {
                    // position indexes the filtered list captured above, which is also the
                    // banner's source.
                    guangGaoService.onClick(activity, list.get(position));
                }
            });
        }
    }

    public void initLongRentContent(LongRentContent longRentContent) {
        // Closes the dialog shown in afterViews. initGuangGao never does, so only the content
        // response closes it.
        dismissProgressDialog();
        CommonAdapter<LongRentContent.ResultEntity> adapter = new CommonAdapter<LongRentContent.ResultEntity>(this, R.layout.item_long_rent_list, longRentContent.getResult()) {
            @Override
            public void convert(ViewHolder holder, final LongRentContent.ResultEntity resultEntity, int position) {
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.cover_iv);
                simpleDraweeView.setImageURI(resultEntity.getPreview_new_image_url());
                holder.setText(R.id.name_tv, resultEntity.getCategory_name());
                // Joins the fields into one line. For example, sedan A, displacement 1.5L, gear
                // auto and 5 seats give "A|1.5Lauto|乘坐5人"; displacement and gear have no
                // separator.
                holder.setText(R.id.memo_tv, resultEntity.getSedan_name() + "|" + resultEntity.getDisplacement() + resultEntity.getGear_name() + "|乘坐" + resultEntity.getSeat_qty() + "人");
                // Prices come from the first config only. With a null or empty config list, the
                // price views are not set in this call.
                if (resultEntity.getConfigs() != null && resultEntity.getConfigs().size() > 0) {
                    LongRentContent.ResultEntity.ConfigsEntity configsEntity = resultEntity.getConfigs().get(0);
                    holder.setText(R.id.day_price_tv, NumberUtils.trimNumber(configsEntity.getDay_price()));
                    holder.setText(R.id.sum_price_tv, NumberUtils.trimNumber(configsEntity.getSum_price()));
                }
                holder.getView(R.id.more_price_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped row's entity is handed to LongRentPackageDialog, shown under
                        // the tag LongRentPackageDialog.
                        LongRentPackageDialog_.builder()
                                .model(resultEntity)
                                .build()
                                .show(getSupportFragmentManager(), "LongRentPackageDialog");
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Click
    void explain_tv() {
        // The matching dismiss is the first statement in initBaseData.
        showProgressDialog();
        addSubscription(baseDataService.getBaseData(this::initBaseData));
    }

    public void initBaseData(BaseData baseData) {
        // Any exception in the block, such as a null link in the getResult() description chain, is
        // printed and no dialog appears. The progress dialog is already closed because that call
        // comes first.
        try {
            dismissProgressDialog();
            SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
                // Both overrides only delegate to SimpleDialog.Builder's own handling.
                @Override
                public void onPositiveActionClicked(DialogFragment fragment) {
                    super.onPositiveActionClicked(fragment);
                }

                @Override
                public void onNegativeActionClicked(DialogFragment fragment) {
                    super.onNegativeActionClicked(fragment);
                }
            };
            builder.message(baseData.getResult().getLong_lease_description().getDescription())
                    .title("提示")
                    .positiveAction("确定")
                    .negativeAction("取消");

            DialogFragment fragment = DialogFragment.newInstance(builder);
            fragment.show(activity.getSupportFragmentManager(), null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Click
    void request_long_rent() {
        // Opens the request screen through RequestLongRentActivity_, the injecting subclass.
        startActivity(RequestLongRentActivity_.class);
    }
}
