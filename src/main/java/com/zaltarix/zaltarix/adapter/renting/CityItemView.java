/*
 * Renders one row of a city picker list and handles taps on it. The adapter calls bind for each
 * position, which stores the City and a mode number in fields; the click handler later reads both.
 * Mode 2 only toggles a follow flag on the City in place. In other modes, a City flagged by
 * is_shou_qi opens a dialog that launches or downloads an external app. Any other City is posted
 * on EventBus and returned as the activity result, and then the host activity finishes.
 */
package com.zaltarix.zaltarix.adapter.renting;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.BaseDataDao;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao;
import com.zaltarix.zaltarix.event.HitchhikingListReturnCityEvent;
import com.zaltarix.zaltarix.event.HitchhikingListTakeCityEvent;
import com.zaltarix.zaltarix.event.LongRentCityEvent;
import com.zaltarix.zaltarix.event.ReturnCityEvent;
import com.zaltarix.zaltarix.event.SearchStoreCityEvent;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.OperationLogEntity;
import com.zaltarix.zaltarix.service.BaseService;
import com.zaltarix.zaltarix.utils.DownLoadAppUtils;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.permissions.PermissionsActivity;
import com.zaltarix.zaltarix.utils.permissions.PermissionsChecker;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.SimpleDialog;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

@EViewGroup(R.layout.select_city_item)
public class CityItemView extends RelativeLayout {
    /**
     * Host activity, used for the dialog, the package lookup, the result and finishing; the
     * constructor's cast means this view must be built with a BaseActivity context or it throws
     * ClassCastException.
     */
    BaseActivity context;
    @Bean
    BaseDataDao baseDataDao;
    @Bean
    CityDao cityDao;
    @Bean
    BaseService baseService;
    @ViewById
    public TextView city_tv;
    @ViewById
    TextView catalog_tv;
    @ViewById
    ImageView follow_iv;
    /**
     * Written only by bind and read by the click handler, so a tap acts on the latest bind of this
     * possibly recycled view.
     */
    City model;
    int type;
    @Bean
    PermissionsChecker permissionsChecker;
    final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    public CityItemView(Context context) {
        super(context);
        this.context = (BaseActivity) context;
    }

    public static final String ARG_CITY = "ARG_CITY";

    /**
     * Returns before touching any view when model is null. The header letter shows only on the
     * first row of its group: for sort letters [A, A, B], positions 0 and 2 show "A" and "B" and
     * position 1 hides it, which assumes equal letters sit together in models.
     */
    public void bind(City model, int position, List<City> models, String highLightKeyword, int type) {
        if (model == null) return;
        this.model = model;
        this.type = type;
        // Only mode 2 touches the icon's visibility; its image is set in every mode from the
        // follow flag.
        if (type == 2) {
            follow_iv.setVisibility(VISIBLE);
        }
        follow_iv.setImageResource(model.isHitchhikingFollow() ? R.mipmap.select_city_checked : R.mipmap.select_city_uncheck);
        if (position == getFirstSortLetterPosition(models, model.getSortLetter())) {
            catalog_tv.setVisibility(VISIBLE);
            catalog_tv.setText(model.getSortLetter());
        } else {
            catalog_tv.setVisibility(GONE);
        }
        // Only the first match is coloured: for a five-character area with a two-character keyword
        // found at index 1, the span covers indexes 1 to 3, end exclusive.
        if (StringUtils.isNotBlank(highLightKeyword) && model.getArea().contains(highLightKeyword)) {
            int start = model.getArea().indexOf(highLightKeyword);
            int end = start + highLightKeyword.length();
            Spannable style = new SpannableString(model.getArea());
            style.setSpan(new ForegroundColorSpan(0xffed710d), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            city_tv.setText(style);
        } else {
            city_tv.setText(model.getArea());
        }
    }

    /**
     * Linear scan that returns the index of the first City with an equal sort letter, or -1 when
     * the list is empty or nothing matches; bind calls it once per row.
     */
    public static int getFirstSortLetterPosition(List<City> models, String sortLetter) {
        int position = -1;
        if (ListUtils.isEmpty(models)) return position;
        int length = models.size();
        for (int i = 0; i < length; i++) {
            if (models.get(i).getSortLetter().equals(sortLetter)) {
                return i;
            }
        }
        return position;
    }

    @Click
    void parent_ll() {
        // A City with a blank id ignores taps entirely.
        if (StringUtils.isBlank(model.getId())) return;
        // Flips the flag on the shared City object and redraws the icon, without posting anything
        // or closing the screen.
        if (type == 2) {
            model.setHitchhikingFollow(!model.isHitchhikingFollow());
            follow_iv.setImageResource(model.isHitchhikingFollow() ? R.mipmap.select_city_checked : R.mipmap.select_city_uncheck);
        } else {
            if (model.is_shou_qi()) {
                SimpleDialog.Builder builder = new SimpleDialog.Builder(R.style.SimpleDialogLight) {
                    @Override
                    public void onPositiveActionClicked(DialogFragment fragment) {
                        super.onPositiveActionClicked(fragment);
                        // 判断是否安装了首汽租车
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.example.rentalcarapp");
                        if (intent == null) {// 安装首汽
                            //提示并提供下载页面
                            BaseData baseData = baseService.getDataFromCache(baseDataDao, baseDataDao.CUR_KEY, BaseData.class);
                            if (baseData != null && baseData.getResult() != null && StringUtils.isNotBlank(baseData.getResult().getAndroidShouQiDowload())) {
                                //进行下载前的权限检测
                                if (permissionsChecker.lacksPermissions(PERMISSIONS)) {
                                    // When the permission is missing, this tap only opens the
                                    // permission request with request code 0, and this branch does
                                    // not start the download.
                                    PermissionsActivity.startActivityForResult(context, 0, "[文件存储]",
                                            PERMISSIONS);
                                } else {
                                    String address = baseData.getResult().getAndroidShouQiDowload();
                                    DownLoadAppUtils.downloadSQZCApk(context, address);
                                }
                            }
                        } else {
                            //跳转首汽租车
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            // The other app is started in its own task, and the extra under key
                            // zaltarixTOrentalcar goes along with the launch.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            intent.putExtra("zaltarixTOrentalcar", "200");
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onNegativeActionClicked(DialogFragment fragment) {
                        super.onNegativeActionClicked(fragment);
                    }
                };
                builder.message("该城市瑞卡暂未提供租车服务，推荐您前往首汽租车下单").title("提示").positiveAction("前往首汽租车").negativeAction("取消");
                DialogFragment.newInstance(builder).show(context.getSupportFragmentManager(), null);
            } else {
                // Each type posts its own event. Cases 6 to 8 post the City itself, so their
                // subscribers must take City. Any other type posts nothing but still sets the
                // result and finishes.
                switch (type) {
                    case 1:
                        EventBus.getDefault().post(new ReturnCityEvent().setCity(model));
                        break;
                    case 3:
                        EventBus.getDefault().post(new SearchStoreCityEvent().setCity(model));
                        break;
                    case 4:
                        EventBus.getDefault().post(new HitchhikingListTakeCityEvent(model));
                        break;
                    case 5:
                        EventBus.getDefault().post(new HitchhikingListReturnCityEvent(model));
                        break;
                    case 6:
                    case 7:
                    case 8:
                        EventBus.getDefault().post(model);
                        break;
                    case 9:
                        EventBus.getDefault().post(new LongRentCityEvent().setCity(model));
                        break;
                    default:
                        break;
                }
                // Runs after the switch for every unflagged City: it records the area in a static
                // field and puts the City in the result intent. putExtra accepts it only because
                // City is Parcelable or Serializable. The activity then finishes, so any event is
                // posted before the screen closes.
                OperationLogEntity.static_location_city = model.getArea();
                Intent intent = new Intent();
                intent.putExtra(ARG_CITY, model);
                context.setResult(Activity.RESULT_OK, intent);
                context.finish();
            }
        }
    }
}
