/*
 * Singleton service for hotel search and booking data. Each method builds an API call and applies
 * RxUtils.ioMainTransformer. Most then subscribe the caller's callback, with getActionThrowable()
 * handling errors, while others return the Observable for the caller to subscribe. Some calls drop
 * unsuccessful replies, so their callback may never run, and one pairs the detail and can-order
 * replies into a single object.
 */
package com.zaltarix.zaltarix.service;

import com.zaltarix.zaltarix.model.HasCityHotels;
import com.zaltarix.zaltarix.model.HotelCanOrderEntity;
import com.zaltarix.zaltarix.model.HotelDetailAndHotelCanOrderEntity;
import com.zaltarix.zaltarix.model.HotelDetailEntity;
import com.zaltarix.zaltarix.model.HotelListEntity;
import com.zaltarix.zaltarix.model.HotelOptimumListEntity;
import com.zaltarix.zaltarix.model.StoreBookingTime;
import com.zaltarix.zaltarix.utils.ListUtils;
import com.zaltarix.zaltarix.utils.RxUtils;

import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

@EBean(scope = EBean.Scope.Singleton)
public class HotelService extends BaseService
{


    /**
     * 酒店搜索
     *
     * @param cityId       城市id
     * @param startTime    出发
     * @param endTime      返还时间
     * @param hotel        搜索关键字
     * @param _case
     * @return
     */
    public Subscription getHotelList(String cityId,
                                     String startTime,
                                     String endTime,
                                     String hotel,
                                     Action1<HotelListEntity> _case)
    {

        // The reply reaches _case unfiltered, so any error code inside it is left for the callback
        // to check.
        return apiService.getHotelList(cityId, startTime, endTime, hotel)
                .compose(RxUtils.<HotelListEntity>ioMainTransformer())
                .subscribe(_case,getActionThrowable() );

    }

    /**
     * 酒店详情
     *
     * @param startTime 取车时间
     * @param endTime   还车时间
     * @param _case
     * @return
     */
    public Subscription getHotelDetail(String hotelId, String startTime, String endTime, Action1<HotelDetailEntity> _case)
    {
        // This is the same request as hotelDetailObeservable, but subscribed here with _case and
        // the shared error handler.
        return apiService.getHotelDetail(hotelId,startTime,endTime)
                .compose(RxUtils.<HotelDetailEntity>ioMainTransformer())
                .subscribe(_case,getActionThrowable() );
    }


    /**
     * 城市是否有优选酒店
     *
     * @param cityId
     * @param startTime
     * @param endTime
     * @param _case
     * @return
     */
    public Subscription getCityOptimumHotels(String cityId,
                                             String startTime,
                                             String endTime,
                                             Action1<Boolean> _case)
    {
        // Reduces the reply to yes or no. The result is TRUE only when the entity is non-null and
        // its result list is non-empty, so an empty list and a missing entity both give FALSE.
        return apiService.getCityOptimumHotels(cityId,startTime,endTime)
                .map(new Func1<HotelOptimumListEntity, Boolean>()
                {
                    @Override
                    public Boolean call(HotelOptimumListEntity hotelOptimumListEntity)
                    {
                        return hotelOptimumListEntity != null && ListUtils.isNotEmpty(hotelOptimumListEntity.getResult())?
                                Boolean.TRUE : Boolean.FALSE;
                    }
                })
                .compose(RxUtils.<Boolean>ioMainTransformer())
                .subscribe(_case,getActionThrowable() );

    }

     /**
     * 城市是否有酒店
     *
     * @param cityId
     * @param _case
     * @return
     */
    public Subscription hasCityHotels(String cityId, Action1<HasCityHotels> _case)
    {
        // Null or unsuccessful replies are dropped, so _case runs only for a successful reply and
        // stays silent otherwise.
        return apiService.hasCityHotels(cityId)
                .filter(new Func1<HasCityHotels, Boolean>()
                {
                    @Override
                    public Boolean call(HasCityHotels hasCityHotels)
                    {
                        return hasCityHotels != null && hasCityHotels.isSuccess();
                    }
                })
                .compose(RxUtils.<HasCityHotels>ioMainTransformer())
                .subscribe(_case,getActionThrowable() );

    }

    /**
     * 传城市id 过来返回 城市酒店可预订时间
     *
     * @param cityId
     * @param _case
     * @return
     */
    public Subscription getCityHotelBookingDays(String cityId, Action1<StoreBookingTime> _case)
    {
        // Filters like hasCityHotels but also requires a non-null result, so _case can read the
        // result without a null check.
        return apiService.getCityHotelBookingDays(cityId)
                .filter(new Func1<StoreBookingTime, Boolean>()
                {
                    @Override
                    public Boolean call(StoreBookingTime storebookingTime)
                    {
                        return storebookingTime != null && storebookingTime.isSuccess()
                                && storebookingTime.getResult() != null;
                    }
                })
                .compose(RxUtils.<StoreBookingTime>ioMainTransformer())
                .subscribe(_case,getActionThrowable() );
    }


    /**
     * 酒店可预订时间
     *
     * @param storeId
     * @return
     */
    public Subscription getHotelBookingTime(String storeId, Action1<StoreBookingTime> _case)
    {
        // Unlike getCityHotelBookingDays, no filter is applied here, so failed replies also reach
        // _case.
        return  apiService.getHotelBookingTime(storeId)
                .compose(RxUtils.<StoreBookingTime>ioMainTransformer())
                .subscribe(_case,getActionThrowable() );
    }


    /**
     * Returns the scheduled Observable without subscribing, so the caller chooses when to
     * subscribe. getHotelDetailAndHotelCanOrder uses it as one side of its zip.
     */
    public Observable<HotelDetailEntity> hotelDetailObeservable(String hotelId,String startTime,String endTime){
        return apiService.getHotelDetail(hotelId,startTime,endTime)
                .compose(RxUtils.<HotelDetailEntity>ioMainTransformer());

    }

    public Observable<HotelCanOrderEntity> hotelCanOrderObeservable(String hotelId,String startTime,String endTime){
        return apiService.isHotelCanOrder(hotelId,startTime,endTime)
                .compose(RxUtils.<HotelCanOrderEntity>ioMainTransformer());

    }

    /**
     * zip waits for one item from each source and pairs them, so the result arrives only after
     * both replies. If either call fails, the combined stream fails, and if either completes
     * empty, nothing is emitted. The caller must subscribe to start it.
     */
    public Observable<HotelDetailAndHotelCanOrderEntity> getHotelDetailAndHotelCanOrder(String hotelId,String startTime,String endTime)
    {
        return Observable.zip(hotelDetailObeservable(hotelId,startTime,endTime),
                hotelCanOrderObeservable(hotelId,startTime,endTime),
                new Func2<HotelDetailEntity, HotelCanOrderEntity, HotelDetailAndHotelCanOrderEntity>()
                {
                    @Override
                    public HotelDetailAndHotelCanOrderEntity call(HotelDetailEntity detailEntity, HotelCanOrderEntity orderEntity)
                    {
                        return new HotelDetailAndHotelCanOrderEntity(detailEntity,orderEntity);
                    }
                });

    }



}
