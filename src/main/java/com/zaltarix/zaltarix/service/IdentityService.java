/*
 * Wraps the identity-verification requests: licence and ID card uploads, contact edits, identity
 * checks, phone number change and face matching, plus a cached marker of which flow started an
 * identity check. Each method builds an RxJava 2 observable, applies RxUtils.transformer and binds
 * it through AutoDispose to the given activity or lifecycle owner. The caller subscribes, and
 * disposal follows that lifecycle. Image uploads build their request inside Observable.defer, so
 * compression and body building happen on subscription rather than on the call.
 * getPersonalBaseDataInfo joins base data and personal info into one request entity.
 */
package com.zaltarix.zaltarix.service;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.zaltarix.zaltarix.activity.base.BaseActivity;
import com.zaltarix.zaltarix.model.AppAuthUrlBean;
import com.zaltarix.zaltarix.model.BaseData;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.ChangeMobileWaysEntity;
import com.zaltarix.zaltarix.model.CheckCertificatesEntity;
import com.zaltarix.zaltarix.model.CheckPhoneCaptchaEntity;
import com.zaltarix.zaltarix.model.IdCardCheckBean;
import com.zaltarix.zaltarix.model.InfoValidationStatus;
import com.zaltarix.zaltarix.model.LicenseAuthBean;
import com.zaltarix.zaltarix.model.PersonalCenter;
import com.zaltarix.zaltarix.model.RealNameAuthPersonalRequestEntity;
import com.zaltarix.zaltarix.model.ZhimaIdentityResult;
import com.zaltarix.zaltarix.utils.AesCBCUtils;
import com.zaltarix.zaltarix.utils.BitmapUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class IdentityService extends BaseService {
    @Bean
    BaseDataService baseDataService;

    @Bean
    PersonalCenterService personalCenterService;

    private static final String VALIDATE_TYPE_DRIVER = "driver_license";

    /**
     * Every field is read from licenseAuthBean.getResult(), which therefore must be non-null, and
     * is sent with type "driver_license".
     */
    public ObservableSubscribeProxy<BaseEntity> editLicense(final BaseActivity baseActivity, final LicenseAuthBean licenseAuthBean) {
        return apiService.editLicense("driver_license", licenseAuthBean.getResult().getDriver_license(),
                licenseAuthBean.getResult().getDriving_class(), licenseAuthBean.getResult().getArchives_number(),
                licenseAuthBean.getResult().getDriving_license_first_get_at(), licenseAuthBean.getResult().getDriving_license_start_at(),
                licenseAuthBean.getResult().getDriver_license_end_at())
                .compose(RxUtils.<BaseEntity>transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    public ObservableSubscribeProxy<BaseEntity> editAuthContact(final BaseActivity baseActivity, final String name, final String phone) {
        return apiService.editAuthContact(name, phone)
                .compose(RxUtils.<BaseEntity>transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    /**
     * The status is always queried for scene "take_car"; only the type varies.
     */
    public ObservableSubscribeProxy<InfoValidationStatus> getInfoValidationStatus(final BaseActivity baseActivity, String type) {
        return apiService.getInfoValidationStatus("take_car", type)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    /**
     * frontValue and backValue are forwarded as given. A blank path or a failed compression leaves
     * a null entry in the parts array, because generateImageBody returns null.
     */
    public ObservableSubscribeProxy<IdCardCheckBean> uploadCertification(final BaseActivity baseActivity, final String front, final String back, boolean frontValue, boolean backValue) {

        return Observable.defer(new Callable<Observable<IdCardCheckBean>>() {
            @Override
            public Observable<IdCardCheckBean> call() {
                return apiService.uploadCertification("id_card", frontValue, backValue,
                        generateMultipartBodies("id_card_front", front, "id_card_back", back));
            }
        })
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    /**
     * Unlike the image parts, the JSON payload is built and encrypted on the calling thread as
     * soon as this method runs, not at subscription.
     */
    public ObservableSubscribeProxy<IdCardCheckBean> uploadCertificationIdCardOrc(final BaseActivity baseActivity, final String front, final String back, IdCardCheckBean i) {
        String iJson;

        // Gson consults this for every field it serialises, nested ones included, so any field
        // named "validate_result" is left out of the JSON.
        ExclusionStrategy exclusionStrategy = new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                return "validate_result".equals(fieldAttributes.getName());
            }

            @Override
            public boolean shouldSkipClass(Class<?> aClass) {
                return false;
            }
        };

        iJson = new GsonBuilder().setExclusionStrategies(exclusionStrategy).create().toJson(i.getResult());

        // The encrypted JSON is sent together with the images, and the accompanying flag is always
        // true.
        String c = AesCBCUtils.getInstance().encrypt(iJson);

        return Observable.defer(new Callable<Observable<IdCardCheckBean>>() {
            @Override
            public Observable<IdCardCheckBean> call() {
                return apiService.uploadCertificationOrc("id_card",c, true,
                        generateMultipartBodies("id_card_front", front, "id_card_back", back));
            }
        })
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    /**
     * Sends the same front and back ID card parts as uploadCertification, with no extra flags.
     */
    public ObservableSubscribeProxy<IdCardCheckBean> uploadCertificationValidation(final BaseActivity baseActivity, final String front, final String back) {

        return Observable.defer(new Callable<Observable<IdCardCheckBean>>() {
            @Override
            public Observable<IdCardCheckBean> call() {
                return apiService.uploadCertificationValidation("id_card",
                        generateMultipartBodies("id_card_front", front, "id_card_back", back));
            }
        })
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    /**
     * Main and secondary licence photos go under the fields "driver_license_main" and
     * "driver_license_vice".
     */
    public ObservableSubscribeProxy<LicenseAuthBean> uploadLicense(final BaseActivity baseActivity, final String main, final String vice) {
        return Observable.defer(new Callable<Observable<LicenseAuthBean>>() {
            @Override
            public Observable<LicenseAuthBean> call() {
                return apiService.uploadLicense("driver_license",
                        generateMultipartBodies("driver_license_main", main, "driver_license_vice", vice));
            }
        })
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    public ObservableSubscribeProxy<AppAuthUrlBean> getAppAuthUrl(final BaseActivity baseActivity, String[] type) {
        return apiService.getAppAuthUrl(type)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    public ObservableSubscribeProxy<ZhimaIdentityResult> zhimaIdentity(final BaseActivity baseActivity, final String name, final String idNo, String scene_code) {
        return apiService.zhimaIdentity(name, idNo, scene_code)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    public ObservableSubscribeProxy<ZhimaIdentityResult> zhimaIdentityQuick(final BaseActivity baseActivity, final String name, final String idNo) {
        // A quick identity check is simply zhimaIdentity with the scene code fixed to "quick".
        return zhimaIdentity(baseActivity, name, idNo, "quick");
    }

    public ObservableSubscribeProxy<CheckCertificatesEntity> checkCertificates(final BaseActivity baseActivity, final String scene) {
        return apiService.checkCertificates(scene)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    public ObservableSubscribeProxy<RealNameAuthPersonalRequestEntity> getPersonalBaseDataInfo(LifecycleOwner lifecycleOwner) {
        // zip waits for both sources and emits one combined entity. If either fails, the whole
        // stream fails; if either completes without a value, nothing is emitted.
        return Observable.zip(baseDataService.getBaseDataObservableRx2(), apiService.getPersonalInfoRx2(), new BiFunction<BaseData, PersonalCenter, RealNameAuthPersonalRequestEntity>() {
            @Override
            public RealNameAuthPersonalRequestEntity apply(BaseData baseData, PersonalCenter personalCenter) throws Exception {
                return new RealNameAuthPersonalRequestEntity(baseData, personalCenter);
            }
        })
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)));
    }

    public ObservableSubscribeProxy<BaseEntity> uploadJobCertificationValidation(final BaseActivity baseActivity, final String imageFilepathUrl) {
        return Observable.defer(new Callable<Observable<BaseEntity>>() {
            @Override
            public Observable<BaseEntity> call() {
                // One compressed image is sent under the form field "job_credential_doctor".
                return apiService.uploadJobCredentialImages(generateImageBody(imageFilepathUrl, "job_credential_doctor"));

            }
        })
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    /**
     * Parts stay in front-then-back order. Note that generateImageBody takes the path first and
     * the field name second, the reverse of this method's parameter pairs.
     */
    private MultipartBody.Part[] generateMultipartBodies(String front, String frontPath, String back, String backPath) {
        return new MultipartBody.Part[]{
                generateImageBody(frontPath, front),
                generateImageBody(backPath, back)
        };
    }

    //for upload
    public static MultipartBody.Part createFormDataFromFileName(String fileName) {
        // The form field name is the file name without its extension: "/x/face1.jpg" gives field
        // "face1" and file name "face1.jpg". A name with no dot makes lastIndexOf return -1, and
        // substring throws. The file is sent uncompressed.
        File file = new File(fileName);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpeg"), file);
        String commonName = file.getName().substring(0, file.getName().lastIndexOf("."));
        return MultipartBody.Part.createFormData(commonName, file.getName(), requestFile);
    }

    private MultipartBody.Part generateImageBody(String frontPath, String front) {

        // Returns null for an empty path or when compression yields no file; callers pass that
        // null straight into the parts array.
        if (TextUtils.isEmpty(frontPath)) {
            return null;
        }
        // The upload uses the compressed copy from BitmapUtils.compressImageBySize (called with
        // 512), not the original file, and names it after that copy.
        File compressFile = BitmapUtils.compressImageBySize(frontPath, 512);
        if (compressFile == null) {
            return null;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), compressFile);
        return MultipartBody.Part.createFormData(front, compressFile.getName(), requestBody);
    }

    /* 以下更换手机号相关 */
    public ObservableSubscribeProxy<ChangeMobileWaysEntity> changeMobileWays(final BaseActivity baseActivity) {
        // Fetches the ways the user may change their phone number; the three calls after it carry
        // out the change.
        return apiService.change_mobile_ways()
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    public ObservableSubscribeProxy<BaseEntity> changeMobile(final BaseActivity baseActivity, String mobile, final String sms_captcha, final String voice_captcha) {
        // The SMS and voice captchas are both forwarded as given, so the server decides which one
        // applies.
        return apiService.changeMobile(mobile, sms_captcha, voice_captcha)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    public ObservableSubscribeProxy<CheckPhoneCaptchaEntity> checkPhoneCaptcha(final BaseActivity baseActivity, String captchaKey) {
        // The captcha is checked in the "change_mobile" scene, matching faceMatch below.
        return apiService.checkExchangeCaptcha("change_mobile", captchaKey)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
    }

    public ObservableSubscribeProxy<BaseEntity> faceMatch(final BaseActivity baseActivity, List<String> faceList) {

        // Parts are built eagerly when the method is called, one per path in list order; an empty
        // list sends an empty array.
        MultipartBody.Part[] parts = new MultipartBody.Part[faceList.size()];
        for (int i = 0; i < faceList.size(); i++) {
            parts[i] = createFormDataFromFileName(faceList.get(i));
        }

        return Observable.defer(new Callable<Observable<BaseEntity>>() {
            @Override
            public Observable<BaseEntity> call() {
                return apiService.faceMatch("change_mobile", parts);
            }
        })
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity)));
        
    }

    /**
     * Each flow that can start an identity check carries a fixed number, from 1 to 5.
     */
    public enum ZhimaAuthType {
        Identity(1),
        RealNameAuthEntrance(2),
        RealNameAuthStep(3),
        OrderConFirm(4),
        RespectDoctorEasyRent(5);
        int type;

        ZhimaAuthType(int type) {
            this.type = type;
        }
    }

    /**
     * The cache key under which the starting flow is stored between screens.
     */
    private final String CACHE_ZHIMA_AUTH_TYPE = "zhima_auth_type";

    public void saveZhimaAuthType(ZhimaAuthType type) {
        // Stores the flow that started the check so a later screen can read it back with
        // getZhimaAuthType.
        cache.put(CACHE_ZHIMA_AUTH_TYPE, type);
    }

    public ZhimaAuthType getZhimaAuthType() {
        // Reads the value stored under the same key and casts it to the enum.
        return (ZhimaAuthType) cache.get(CACHE_ZHIMA_AUTH_TYPE);
    }


}
