/*
 * Runs the splash screen: it shows the rule dialog or goes straight on, then briefly shows a
 * welcome ad before opening MainActivity. onCreate checks the stored agreement. Without it,
 * initRule fetches base data and shows RuleDialogFragment only when the protocol instructions are
 * enabled for Android, and onAgree stores consent and continues. toMainPage starts analytics, the
 * welcome flow and the first-launch device upload. A three-second timer opens MainActivity; its
 * disposable lets an ad tap or onDestroy cancel it.
 */
package com.zaltarix.zaltarix.activity.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zaltarix.zaltarix.ApplicationZaltarix_;
import com.zaltarix.zaltarix.R;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.db.snappydb.dao.CityDao_;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.City;
import com.zaltarix.zaltarix.model.GuangGao;
import com.zaltarix.zaltarix.service.BaseDataService_;
import com.zaltarix.zaltarix.service.BaseService_;
import com.zaltarix.zaltarix.service.GuangGaoService_;
import com.zaltarix.zaltarix.service.PersonalCenterService_;
import com.zaltarix.zaltarix.service.PreferenceService_;
import com.zaltarix.zaltarix.utils.BaseRx2Observer;
import com.zaltarix.zaltarix.utils.DeviceInfoUtil;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class LoadingActivity extends BaseActivity implements RuleDialogFragment.AgreenListener {
    private SimpleDraweeView simpleDraweeView;
    private View skip_btn;
    /**
     * Handle of the three-second timer, set in onSubscribe; null until getWelcomeImage starts it.
     */
    private Disposable disposable;
    /**
     * Ad picked at random for the welcome image; while null, onClickImage does nothing.
     */
    private GuangGao.ResultEntity entity;
    /**
     * Agreement flag read once in onCreate; onAgree stores consent in preferences but does not
     * change this field.
     */
    private boolean agreeRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        simpleDraweeView = findViewById(R.id.simpleDraweeView);
        skip_btn = findViewById(R.id.skip_btn);
        agreeRule = PreferenceService_.getInstance_(this).isAgreeRule();
        if (agreeRule) {
            toMainPage();
        }else {
            initRule();
        }

    }

    private void initRule() {
        // A missing result, a disabled flag or a failed request all fall through to toMainPage, so
        // the splash never waits on the rules.
        BaseDataService_.getInstance_(this).getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData baseData) {
                BaseData.ResultEntity result = baseData.getResult();
                if (result != null) {
                    BaseData.ResultEntity.ProtocolProtectionInstructionsEntity protocol_protection_instructions = result.getProtocol_protection_instructions();
                    if (protocol_protection_instructions != null && protocol_protection_instructions.isAndroid_enable()) {
                        RuleDialogFragment.showDialog(getSupportFragmentManager(), protocol_protection_instructions);
                        return;
                    }
                }
                toMainPage();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toMainPage();
            }
        });
    }

    private void toMainPage() {
        // Reached only after stored consent, after onAgree, or when no rule dialog is shown, so
        // these steps always follow the consent check.
        ApplicationZaltarix_.getInstance().initMobClickAgent();
        getWelcomeImage();
        uploadDeviceInfo();
    }

    private void getWelcomeImage() {
        City city = BaseService_.getInstance_(this).getDataFromCache(CityDao_.getInstance_(this));
        // Without a cached city id there is nothing to request ads for, so MainActivity opens at
        // once.
        if (city != null && !TextUtils.isEmpty(city.getId())) {
            // The timer starts before the ad request and does not wait for it, so MainActivity
            // opens after three seconds whether or not an image arrived.
            Observable.timer(3, TimeUnit.SECONDS).subscribe(new BaseRx2Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    disposable = d;
                }

                @Override
                public void onNext(Long aLong) {
                    MainActivity.startActivity(LoadingActivity.this);
                    finish();
                }
            });
            GuangGaoService_.getInstance_(this).getWelcomeImage(this, city.getId(), new BaseRx2Observer<GuangGao>() {
                @Override
                public void onNext(GuangGao guangGao) {
                    if (guangGao != null && !ListUtils.isEmpty(guangGao.getResult())) {
                        skip_btn.setVisibility(View.VISIBLE);
                        List<GuangGao.ResultEntity> result = guangGao.getResult();
                        // nextInt(size) yields 0 to size-1, e.g. three ads give index 0, 1 or 2.
                        entity = result.get(new Random().nextInt(result.size()));
                        simpleDraweeView.setImageURI(entity.getShow_cover_pic_url());
                    }
                }
            });
        } else {
            MainActivity.startActivity(this);
            finish();
        }

    }

    private void uploadDeviceInfo() {
        DeviceInfoUtil deviceInfoUtil = DeviceInfoUtil.getInstance();
        // Runs only while the first-open flag is set; the flag is cleared only after a successful
        // upload, so a failed request is sent again on the next launch.
        if (deviceInfoUtil.getFirstOpenAPP(this)) {
            String imei = deviceInfoUtil.getIMEI(this);
            // A blank first IMEI falls back to the second one.
            if (StringUtils.isBlank(imei)) {
                imei = deviceInfoUtil.getIMEI2(this);
            }
            String androidId = deviceInfoUtil.getAndroidId(this);
            PersonalCenterService_.getInstance_(this).startUpDetails(this, imei, null, androidId).subscribe(new BaseRx2Observer<BaseEntity>() {
                @Override
                public void onNext(BaseEntity baseEntity) {
                    DeviceInfoUtil.getInstance().saveFirstOpenAPP(LoadingActivity.this, false);
                }
            });
        }
    }

    /**
     * Back presses are swallowed, so the back key cannot close this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Asks for external storage write access, request code 1, when the activity returns to the
        // foreground, only if consent was already stored at onCreate.
        if (agreeRule) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    public void onClickImage(View view) {
        // Taps before an ad is chosen, or on an ad without an outer URL, do nothing.
        if (entity == null) return;
        if (!TextUtils.isEmpty(entity.getOuter_url())) {
            // Cancels the pending timer first so it cannot also open MainActivity after this tap.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            // startActivities puts the last intent on top, so the ad page shows first and back
            // returns to MainActivity.
            Intent[] intents = new Intent[2];
            intents[0] = MainActivity.getIntent(this, -1);
            intents[1] = ADWebViewActivity.getIntent(this, entity.getOuter_url());
            startActivities(intents);
            finish();
        }
    }

    @Override
    public void onAgree() {
        PreferenceService_.getInstance_(this).agreeRule();
        toMainPage();
    }

    @Override
    protected void onDestroy() {
        // Disposing here keeps the timer from starting MainActivity after the splash is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
