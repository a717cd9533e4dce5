/*
 * Declares the endpoints that Retrofit turns into an ApiService for whatever base address
 * Api.getDefault picks. Each method returns an RxJava Observable, and the request is made only
 * when it is subscribed to. The reply body is parsed into BaseDataListBean or BaseWordListBean by
 * the Gson converter that Api registers. Every method takes the Cache-Control value as a header,
 * which callers get from Api.getCacheControl, plus a map of parameters. Paths have no leading
 * slash, so they resolve under the base address, which Api always ends with "/". Only the hostType
 * a caller passes to Api.getDefault decides which server a call goes to; the interface does not
 * check it.
 */
package com.draderix.pdfedit.api;

import com.draderix.pdfedit.bean.BaseDataListBean;
import com.draderix.pdfedit.bean.BaseWordListBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Every endpoint the models call. Reads are GET with the parameters in the query, writes are
 * form-encoded POST. Host index (Api.getDefault) in brackets.
 */
public interface ApiService {

    /* ---------------- settings, adverts, office lists (host 1) ---------------- */

    @GET("app/setting/common")
    Observable<BaseDataListBean> getCommonUpdateInfo(@Header("Cache-Control") String cacheControl,
                                                     @QueryMap Map<String, Object> param);

    /**
     * Same shape as every GET here: Retrofit appends each map entry to the query string, and a
     * null value in the map makes Retrofit throw instead of sending the request.
     */
    @GET("app/setting/splashAdvert")
    Observable<BaseDataListBean> getSplashAdvert(@Header("Cache-Control") String cacheControl,
                                                 @QueryMap Map<String, Object> param);

    /**
     * Both office lists reply with BaseWordListBean, so callers read the entries through
     * getData().
     */
    @GET("app/office/homeList")
    Observable<BaseWordListBean> getOfficeHomeList(@Header("Cache-Control") String cacheControl,
                                                   @QueryMap Map<String, Object> param);

    @GET("app/office/moreList")
    Observable<BaseWordListBean> getOfficeMoreList(@Header("Cache-Control") String cacheControl,
                                                   @QueryMap Map<String, Object> param);

    @GET("app/setting/question")
    Observable<BaseDataListBean> getQuestionInfo(@Header("Cache-Control") String cacheControl,
                                                 @QueryMap Map<String, Object> param);

    @GET("app/setting/contact")
    Observable<BaseDataListBean> getContactInfo(@Header("Cache-Control") String cacheControl,
                                                @QueryMap Map<String, Object> param);

    /* ---------------- account (host 1) ---------------- */

    @GET("app/user/info")
    Observable<BaseDataListBean> getUserInformationInfo(@Header("Cache-Control") String cacheControl,
                                                        @QueryMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("app/user/login")
    Observable<BaseDataListBean> getLoginInfo(@Header("Cache-Control") String cacheControl,
                                              @FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("app/user/register")
    Observable<BaseDataListBean> getRegisterInfo(@Header("Cache-Control") String cacheControl,
                                                 @FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("app/user/logoff")
    Observable<BaseDataListBean> getLoginOffMemberInfo(@Header("Cache-Control") String cacheControl,
                                                       @FieldMap Map<String, Object> param);

    /* ---------------- pay and application (host 3) ---------------- */

    @GET("app/pay/status")
    Observable<BaseDataListBean> getPayStatusInfo(@Header("Cache-Control") String cacheControl,
                                                  @QueryMap Map<String, Object> param);

    /**
     * Replies with a list of plans, each an OfficeDataBean with planId, planName and the two
     * prices.
     */
    @GET("app/pay/meals")
    Observable<BaseWordListBean> getPayMealsInfo(@Header("Cache-Control") String cacheControl,
                                                 @QueryMap Map<String, Object> param);

    @GET("app/pay/vipJurisdiction")
    Observable<BaseWordListBean> getVipJurisdictionInfo(@Header("Cache-Control") String cacheControl,
                                                        @QueryMap Map<String, Object> param);

    /**
     * On success the reply's DataBean carries the Alipay order string in payBody.
     */
    @FormUrlEncoded
    @POST("app/pay/aliOrder")
    Observable<BaseDataListBean> getPayForAliInfo(@Header("Cache-Control") String cacheControl,
                                                  @FieldMap Map<String, Object> param);

    /**
     * On success the reply's DataBean fills appid, partnerid, prepayid, noncestr, timestamp and
     * sign for the WeChat pay call.
     */
    @FormUrlEncoded
    @POST("app/pay/wxOrder")
    Observable<BaseDataListBean> getPayForWxInfo(@Header("Cache-Control") String cacheControl,
                                                 @FieldMap Map<String, Object> param);

    /**
     * A form POST whose reply is parsed as a list, not as a single data object.
     */
    @FormUrlEncoded
    @POST("app/application/info")
    Observable<BaseWordListBean> putApplicationInfo(@Header("Cache-Control") String cacheControl,
                                                    @FieldMap Map<String, Object> param);

    /**
     * The reply's DataBean carries appVersionCode, appVersionName, appDescription and
     * appDownloadUrl.
     */
    @GET("app/application/update")
    Observable<BaseDataListBean> getAppUpdateInfo(@Header("Cache-Control") String cacheControl,
                                                  @QueryMap Map<String, Object> param);
}
