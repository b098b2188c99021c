/*
 * Exposes the violation-record, licence-appointment and photo-upload requests of apiService as
 * lifecycle-bound RxJava 2 streams. Each stream is piped through an RxUtils transformer and then
 * AutoDispose, so its subscription ends with the given LifecycleOwner. The four download methods
 * share one flow: drop unsuccessful HTTP responses, then either save a PDF or PNG body to a
 * timestamp-named file under FileUtils.getPdfPath() and emit its path, or emit the error_msg
 * parsed from a JSON body. The appointment-time response feeds
 * generateDataLicenceAppointmentsCalendar, which lays the offered dates out as a Sunday-first
 * month grid of header, blank and day cells.
 */
package com.zaltarix.zaltarix.service;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.zaltarix.zaltarix.adapter.base.BaseTimeSelectSection;
import com.zaltarix.zaltarix.model.BaseEntity;
import com.zaltarix.zaltarix.model.BaseTimeSelectEntity;
import com.zaltarix.zaltarix.model.LicenceAppointmentsTimeEntity;
import com.zaltarix.zaltarix.model.Peccancy;
import com.zaltarix.zaltarix.model.PeccancyDetail;
import com.zaltarix.zaltarix.model.UploadPeccancy;
import com.zaltarix.zaltarix.utils.FileUtils;
import com.zaltarix.zaltarix.utils.RxUtils;
import com.zaltarix.zaltarix.utils.TimeUtils;
import com.zaltarix.zaltarix.utils.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.androidannotations.annotations.EBean;

import retrofit2.Response;

/**
 * Singleton bean scope means one shared instance serves every caller, so any field added here is
 * shared by all screens.
 */
@EBean(scope = EBean.Scope.Singleton)
public class PeccancyService extends BaseService {

    /**
     * Always asks for 5 records per page. Unlike the other methods, it names ON_DESTROY
     * explicitly, so the request survives pause and stop and is disposed only when the owner is
     * destroyed.
     */
    public ObservableSubscribeProxy<Peccancy> getPeccancyList(LifecycleOwner owner, String licence_number, int page) {
        return apiService.getPeccanciesList(licence_number, page, 5)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)));

    }

    /**
     * AndroidLifecycleScopeProvider.from(owner) without an event disposes at the event that
     * mirrors the owner's state at subscription time. For example, a stream subscribed while
     * resumed is disposed at ON_PAUSE.
     */
    public ObservableSubscribeProxy<PeccancyDetail> getPeccancyDetail(LifecycleOwner owner, String illegal_info_id) {
        return apiService.getPeccancyDetail(illegal_info_id)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }


    /**
     * Because of the filter, an unsuccessful HTTP status emits nothing and the stream just
     * completes. The Content-Type must equal "application/pdf" exactly; any other value, including
     * one with parameters appended, takes the JSON branch.
     */
    public ObservableSubscribeProxy<String> downloadLicenceImagesPdf(LifecycleOwner owner, String driving_license_id, String type) {
        return apiService.downloadLicenceImagesPdf(driving_license_id, type)
                .filter(Response::isSuccessful)
                .map(response -> {
                    if ("application/pdf".equals(response.headers().get("Content-Type"))) {
                        String filePdfFilePath = FileUtils.getPdfPath() + System.currentTimeMillis() + ".pdf";
                        FileUtils.writeResponseBodyToDisk(response.body(), filePdfFilePath);
                        return filePdfFilePath;
                    } else {// 可能是 { "error_msg": "..." }
                        try {
                            // string() reads the whole body. If it is not JSON or parses to null,
                            // the exception is caught and "" is emitted. Callers therefore receive
                            // a file path, a server message or "" and must tell these apart
                            // themselves.
                            String json = response.body().string();
                            return new Gson().fromJson(json, BaseEntity.class).getError_msg();

                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                })
                .compose(RxUtils.rx2IOMainTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * Same flow as downloadLicenceImagesPdf, keyed by a sign id. The fallback "" is returned after
     * the catch rather than inside it, with the same result.
     */
    public ObservableSubscribeProxy<String> downloadSignPdf(LifecycleOwner owner, String sign_id) {
        return apiService.downloadSignPdf(sign_id)
                .filter(Response::isSuccessful)
                .map(response -> {
                    if ("application/pdf".equals(response.headers().get("Content-Type"))) {
                        String filePdfFilePath = FileUtils.getPdfPath() + System.currentTimeMillis() + ".pdf";
                        FileUtils.writeResponseBodyToDisk(response.body(), filePdfFilePath);
                        return filePdfFilePath;
                    } else {// 可能是 { "error_msg": "..." }
                        try {
                            String json = response.body().string();
                            return new Gson().fromJson(json, BaseEntity.class).getError_msg();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return "";
                    }
                })
                .compose(RxUtils.rx2IOMainTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }


    public ObservableSubscribeProxy<String> downloadPeccancyProxyPdf(LifecycleOwner owner, String illegal_info_id) {
        return apiService.downloadPeccancyProxyPdf(illegal_info_id)
                .filter(Response::isSuccessful)
                .map(response -> {
                    if ("application/pdf".equals(response.headers().get("Content-Type"))) {
                        String filePdfFilePath = FileUtils.getPdfPath() + System.currentTimeMillis() + ".pdf";
                        FileUtils.writeResponseBodyToDisk(response.body(), filePdfFilePath);
                        return filePdfFilePath;
                    } else {// 可能是 { "error_msg": "..." }
                        try {
                            String json = response.body().string();
                            return new Gson().fromJson(json, BaseEntity.class).getError_msg();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return "";
                    }
                })
                .compose(RxUtils.rx2IOMainTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * Same download flow, but only a Content-Type of exactly "image/png" is saved, under a .png
     * name in the same directory the PDFs use.
     */
    public ObservableSubscribeProxy<String> downloadPeccancyBusinessImages(LifecycleOwner owner, String illegal_info_id) {
        return apiService.downloadPeccancyBusinessLicenseImages(illegal_info_id)
                .filter(Response::isSuccessful)
                .map(response -> {
                    if ("image/png".equals(response.headers().get("Content-Type"))) {
                        String filePdfFilePath = FileUtils.getPdfPath() + System.currentTimeMillis() + ".png";
                        FileUtils.writeResponseBodyToDisk(response.body(), filePdfFilePath);
                        return filePdfFilePath;
                    } else {// 可能是 { "error_msg": "..." }
                        try {
                            String json = response.body().string();
                            return new Gson().fromJson(json, BaseEntity.class).getError_msg();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return "";
                    }
                })
                .compose(RxUtils.rx2IOMainTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }


    public ObservableSubscribeProxy<LicenceAppointmentsTimeEntity> getLicenceAppointmentsTime(LifecycleOwner owner, String name) {
        return apiService.getLicenceAppointmentsTime(name)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));

    }

    /**
     * Returns null when the input is null or when from_day cannot be parsed; in the second case a
     * toast is also shown. Otherwise returns the grid cells in display order.
     */
    public List<BaseTimeSelectSection> generateDataLicenceAppointmentsCalendar(LicenceAppointmentsTimeEntity.ResultEntity availableTimeEntity) {
        if (availableTimeEntity == null) return null;

        Map<String, List<LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity>> store_and_date = availableTimeEntity.getStore_and_date();
        // The first key is taken as the start and the last as the end, so the map's key order must
        // be ascending by date. An empty map gives an empty grid.
        Object[] dateStrs = store_and_date.keySet().toArray();
        if (dateStrs.length == 0) return new ArrayList<>();

        // Keys are read as dates. Each day is later looked up by formatting it with
        // TimeUtils.dfYearMonthDay, so the keys must use that same format or every day counts as
        // unavailable.
        String from_day = dateStrs[0].toString();
        String end_day = dateStrs[dateStrs.length - 1].toString();
        Calendar calendar = TimeUtils.getFirstDayCalendarFromYearMonthDay(from_day);
        if (calendar == null) {
            ToastUtils.showShort("from_day is not valid");
            return null;
        }
        List<BaseTimeSelectSection> datas = new ArrayList<>();

        // Walks one day per pass for at most 99 days; the usual exit is the break at the end of
        // the month containing end_day. Example: if the start calendar is 1 March and end_day
        // falls in April of the same year, March and April are laid out in full (61 days) before
        // the break.
        for (int i = 1; i < 100; i++)//多循环几次,靠 break 跳出
        {
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            System.out.println("dayOfMonth = " + dayOfMonth);
            // Each month opens with a header cell holding the 1-based month number, then
            // DAY_OF_WEEK - 1 blanks, since Calendar counts Sunday as 1. A month starting on
            // Wednesday (4) gets three leading blanks.
            if (dayOfMonth == 1) {
                int month = calendar.get(Calendar.MONTH) + 1;
                BaseTimeSelectSection daySection = new BaseTimeSelectSection(true, month + "月");
                datas.add(daySection);
                int weekIndex = calendar.get(Calendar.DAY_OF_WEEK);
                for (int j = 1; j < weekIndex; j++)//填充一周前置空白单元格
                {
                    datas.add(new BaseTimeSelectSection(null));
                }
            }
            BaseTimeSelectEntity daySection = new BaseTimeSelectEntity();
            // Days outside from_day..end_day are disabled with no description. Inside the range,
            // past days are disabled. Any other day is enabled only when the map holds an entry
            // for it; a missing key disables the day and gives it the other description.
            if (TimeUtils.isDayInTwodays(calendar.getTime(), from_day, end_day)) {
                if (TimeUtils.isBeforeToday(calendar)) {
                    daySection.setEnable(false);
                } else {
                    List<LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity> storeAndDateEntities = store_and_date.get(TimeUtils.dfYearMonthDay.format(calendar.getTime()));
                    if (storeAndDateEntities != null) {
                        daySection.setEnable(true);
                        daySection.setDesc("可预约");
                        daySection.setStoreAndDateEntities(storeAndDateEntities);
                    } else {
                        daySection.setEnable(false);
                        daySection.setDesc("已出租");
                    }

                }
            } else {
                daySection.setEnable(false);
            }
            // The loop advances the same Calendar in place, so each cell gets its own clone.
            // Storing calendar itself would leave every cell pointing at the final date.
            daySection.setCalendar((Calendar) calendar.clone());
            datas.add(new BaseTimeSelectSection(daySection));

            // On the last day of a month, 7 - DAY_OF_WEEK blanks complete the week row. A month
            // ending on Thursday (5) gets two; one ending on Saturday (7) gets none.
            if (dayOfMonth == calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                int weekIndex = calendar.get(Calendar.DAY_OF_WEEK);
                for (int j = 0; j < 7 - weekIndex; j++)//填充一周后置空白单元格
                {
                    datas.add(new BaseTimeSelectSection(null));
                }
                // This is the current month, 1-based: current 0-based MONTH plus one.
                int month = calendar.get(Calendar.MONTH) + 1;
                // Only the month number is compared, not the year, so the walk stops at the first
                // month-end whose month equals end_day's month.
                if (month == TimeUtils.getMonthFromYearMonthDay(end_day)) {
                    break;
                }
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return datas;
    }

    public ObservableSubscribeProxy<BaseEntity> submitLicenceAppointments(LifecycleOwner owner, String id, String appointments_at, String hour, String order_id) {
        return apiService.submitLicenceAppointments(id, appointments_at, hour, order_id)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    public ObservableSubscribeProxy<BaseEntity> cancelLicenceAppointments(LifecycleOwner owner, String id) {
        return apiService.cancelLicenceAppointments(id)
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * defer builds the multipart parts at subscription time rather than call time. Each
     * subscription therefore re-reads the paths and creates fresh request bodies.
     */
    public ObservableSubscribeProxy<UploadPeccancy> uploadFiles(LifecycleOwner owner, String illegal_info_id, ArrayList<String> paths, int startIndex) {
        return Observable.defer(() ->
                apiService.uploadPeccancyPhoto(illegal_info_id, generateMultipartBodies(paths, startIndex)))
                .compose(RxUtils.transformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner)));
    }

    /**
     * Produces one part per path, so the array length equals paths.size(). An empty path leaves a
     * null entry at its position.
     */
    private MultipartBody.Part[] generateMultipartBodies(ArrayList<String> paths, int startIndex) {
        MultipartBody.Part[] parts = new MultipartBody.Part[paths.size()];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = generateImageBody(paths.get(i), i + startIndex);
        }
        return parts;
    }

    private MultipartBody.Part generateImageBody(String path, int index) {
        if (TextUtils.isEmpty(path))
            return null;
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // Field names are numbered from startIndex + 1: with startIndex 2 and three paths, the
        // parts are violation_pic_3, violation_pic_4 and violation_pic_5. Every file is labelled
        // image/jpeg whatever its real format.
        return MultipartBody.Part.createFormData("violation_pic_" + (index + 1), file.getName(), requestBody);
    }
}
