/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Each method names a path relative
 * to the base URL the Retrofit instance is built with, and returns an RxJava Observable that
 * yields the decoded reply. Every call but two is a POST whose map argument is the request body
 * and whose reply is wrapped in BaseBean. The two GET calls under sns/ send their map as query
 * parameters and decode a bare bean instead. Write calls mostly answer with BaseBean<String>, and
 * reads with a typed bean or list. Callers build the parameter maps, so the key names live at the
 * call sites.
 */
package network;

import com.welnevia.app.tzzyzsbd.bean.*;
import com.welnevia.app.tzzyzsbd.bean.base.BaseBean;
import com.welnevia.app.tzzyzsbd.bean.base.BuyCourseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiService {
    @POST("api/addCommunication")
    Observable<BaseBean<String>> addCommunication(@Body Map<String, Object> map);

    @POST("api/addFeedback")
    Observable<BaseBean<String>> addFeedback(@Body Map<String, Object> map);

    @POST("api/addInvite")
    Observable<BaseBean<String>> addInvite(@Body Map<String, Object> map);

    @POST("api/bindWechat")
    Observable<BaseBean<String>> bindWechat(@Body Map<String, Object> map);

    @POST("api/createHaibaoRecord")
    Observable<BaseBean<String>> createHaibaoRecord(@Body Map<String, Object> map);

    /**
     * createOrder and createPayOrder share the OrderIdInfo reply type, so either result can go
     * through the same handling.
     */
    @POST("api/createOrder")
    Observable<BaseBean<OrderIdInfo>> createOrder(@Body Map<String, Object> map);

    @POST("api/createPayOrder")
    Observable<BaseBean<OrderIdInfo>> createPayOrder(@Body Map<String, Object> map);

    @POST("api/deleteSubjects")
    Observable<BaseBean<String>> deleteSubjects(@Body Map<String, Object> map);

    @POST("api/deleteTeacher")
    Observable<BaseBean<String>> deleteTeacher(@Body Map<String, Object> map);

    @POST("api/editClue")
    Observable<BaseBean<String>> editClue(@Body Map<String, Object> map);

    @GET("sns/oauth2/access_token")
    Observable<AccessTokenBean> getAccessToken(@QueryMap Map<String, String> map);

    @POST("api/getAccountInfo")
    Observable<BaseBean<AccountInfo>> getAccountInfo(@Body Map<String, Object> map);

    /**
     * getBalance, getConfig and getShareInfo, like the write calls, carry a plain String in the
     * envelope, so callers receive that value as text rather than as a bean.
     */
    @POST("api/getBalance")
    Observable<BaseBean<String>> getBalance(@Body Map<String, Object> map);

    @POST("api/getBannerList")
    Observable<BaseBean<ArrayList<BannerBean>>> getBannerList(@Body Map<String, Object> map);

    @POST("api/getBanxingDetail")
    Observable<BaseBean<BanxingDetailBean>> getBanxingDetail(@Body Map<String, Object> map);

    @POST("api/getBuyClues")
    Observable<BaseBean<ArrayList<CluesBean>>> getBuyClues(@Body Map<String, Object> map);

    @POST("api/getClueDetail")
    Observable<BaseBean<CluesBean>> getClueDetail(@Body Map<String, Object> map);

    @POST("api/getConfig")
    Observable<BaseBean<String>> getConfig(@Body Map<String, Object> map);

    @POST("api/getContactWays")
    Observable<BaseBean<ArrayList<ContactWayBean>>> getContactWays(@Body Map<String, Object> map);

    @POST("api/getDuanziList")
    Observable<BaseBean<ArrayList<DuanziBean>>> getDuanziList(@Body Map<String, Object> map);

    @POST("api/getHaibaoList")
    Observable<BaseBean<ArrayList<HaibaoBean>>> getHaibaoList(@Body Map<String, Object> map);

    /**
     * getInvitList and getInvitRecordList decode to the same BuyCourseInfo element type, so one
     * row mapping can serve both lists.
     */
    @POST("api/getInvitList")
    Observable<BaseBean<List<BuyCourseInfo>>> getInvitList(@Body Map<String, Object> map);

    @POST("api/getInvitRecordList")
    Observable<BaseBean<List<BuyCourseInfo>>> getInvitRecordList(@Body Map<String, Object> map);

    @POST("api/getJinbiInfo")
    Observable<BaseBean<JinbiInfoBean>> getJinbiInfo(@Body Map<String, Object> map);

    @POST("api/getJingbiDetail")
    Observable<BaseBean<JingbiInfo>> getJingbiDetail(@Body Map<String, Object> map);

    @POST("api/getMyClues")
    Observable<BaseBean<ArrayList<CluesBean>>> getMyClues(@Body Map<String, Object> map);

    @POST("api/getNewUserGuideList")
    Observable<BaseBean<ArrayList<NewUserGuide>>> getNewUserGuideList(@Body Map<String, Object> map);

    @POST("api/getOrderList")
    Observable<BaseBean<ArrayList<OrderBean>>> getOrderList(@Body Map<String, Object> map);

    @POST("api/getPayJingdouDetail")
    Observable<BaseBean<PayJingdouDetailInfo>> getPayJingdouDetail(@Body Map<String, Object> map);

    @POST("api/getProfitDetail")
    Observable<BaseBean<TuiguangProfitDetailBean>> getProfitDetail(@Body Map<String, Object> map);

    /**
     * The only call without parameters, so the POST carries no body.
     */
    @POST("api/getQiNiuToken")
    Observable<BaseBean<QiNiuTokenBean>> getQiNiuToken();

    @POST("api/getSchoolDetail")
    Observable<BaseBean<SchoolDetailBean>> getSchoolDetail(@Body Map<String, Object> map);

    @POST("api/getSchoolUserInfo")
    Observable<BaseBean<SchoolUserInfoBean>> getSchoolUserInfo(@Body Map<String, Object> map);

    @POST("api/getShareInfo")
    Observable<BaseBean<String>> getShareInfo(@Body Map<String, Object> map);

    @POST("api/getStatistics")
    Observable<BaseBean<StatisticsBean>> getStatistics(@Body Map<String, Object> map);

    // Two reply shapes (subject tree when "appType" is sent, school classes otherwise): the raw
    // Observable lets both callers compile; ApiClient picks the element type per request.
    @POST("api/getSubjectList")
    Observable getSubjectList(@Body Map<String, Object> map);

    @POST("api/getTaskList")
    Observable<BaseBean<JinbiTaskBean>> getTaskList(@Body Map<String, Object> map);

    /**
     * Elements reuse SchoolDetailBean.TeachersDTO, the nested type of getSchoolDetail's reply, so
     * a teacher from either call has the same fields.
     */
    @POST("api/getTeacherList")
    Observable<BaseBean<ArrayList<SchoolDetailBean.TeachersDTO>>> getTeacherList(@Body Map<String, Object> map);

    @POST("api/getTixianRecord")
    Observable<BaseBean<List<TuiguangTixianRecordBean>>> getTixianRecord(@Body Map<String, Object> map);

    @POST("api/getTuiguangData")
    Observable<BaseBean<TuiguangDataInfo>> getTuiguangData(@Body Map<String, Object> map);

    @POST("api/getUserInfo")
    Observable<BaseBean<UserBean>> getUserInfo(@Body Map<String, Object> map);

    @POST("api/getVipData")
    Observable<BaseBean<VipDataInfo>> getVipData(@Body Map<String, Object> map);

    @POST("api/getWechatInfo")
    Observable<BaseBean<WechatUserInfo>> getWechatInfo(@Body Map<String, Object> map);

    /**
     * Like getAccessToken: a GET whose map becomes query parameters and whose reply is the bare
     * WXUserInfoBean.
     */
    @GET("sns/userinfo")
    Observable<WXUserInfoBean> getWxUserInfo(@QueryMap Map<String, String> map);

    @POST("api/getZhaoshengSet")
    Observable<BaseBean<ZhaoshengSetBean>> getZhaoshengSet(@Body Map<String, Object> map);

    @POST("api/getZhaoshengdouInfo")
    Observable<BaseBean<ZhaoshengdouInfo>> getZhaoshengdouInfo(@Body Map<String, Object> map);

    /**
     * The login helper in AppTest shows the order. The info returned by sendSmsCode goes here as
     * "key", alongside "phone" and the SMS code as "verCode". The envelope's data is the UserBean
     * that is then stored under user_info.
     */
    @POST("api/loginByPhone")
    Observable<BaseBean<UserBean>> loginByPhone(@Body Map<String, Object> map);

    @POST("api/modifyPhone")
    Observable<BaseBean<String>> modifyPhone(@Body Map<String, Object> map);

    @POST("api/recordGuideStudy")
    Observable<BaseBean<String>> recordGuideStudy(@Body Map<String, Object> map);

    @POST("api/saveBanxing")
    Observable<BaseBean<String>> saveBanxing(@Body Map<String, Object> map);

    @POST("api/saveIntroduce")
    Observable<BaseBean<String>> saveIntroduce(@Body Map<String, Object> map);

    @POST("api/saveSchoolUserInfo")
    Observable<BaseBean<String>> saveSchoolUserInfo(@Body Map<String, Object> map);

    @POST("api/saveTeacher")
    Observable<BaseBean<String>> saveTeacher(@Body Map<String, Object> map);

    @POST("api/saveZhaoshengSet")
    Observable<BaseBean<String>> saveZhaoshengSet(@Body Map<String, Object> map);

    /**
     * In the test login flow the map holds templateCode, phone, time and verCode, where verCode is
     * the image code registered under that time. The key that loginByPhone needs comes back in the
     * envelope's info, not its data.
     */
    @POST("api/sendSmsCode")
    Observable<BaseBean<String>> sendSmsCode(@Body Map<String, Object> map);

    @POST("api/setPayPassword")
    Observable<BaseBean<String>> setPayPassword(@Body Map<String, Object> map);

    @POST("api/sign")
    Observable<BaseBean<String>> sign(@Body Map<String, Object> map);

    /**
     * submitJiGouJoin and submitTeacherJoin take Map<String, String> unlike the other calls, so
     * their callers can put only string values in the body.
     */
    @POST("api/submitJiGouJoin")
    Observable<BaseBean<String>> submitJiGouJoin(@Body Map<String, String> map);

    @POST("api/submitLoginState")
    Observable<BaseBean<String>> submitLoginState(@Body Map<String, Object> map);

    @POST("api/submitTeacherJoin")
    Observable<BaseBean<String>> submitTeacherJoin(@Body Map<String, String> map);

    @POST("api/updateSchoolImages")
    Observable<BaseBean<String>> updateSchoolImages(@Body Map<String, Object> map);

    @POST("api/withdraw")
    Observable<BaseBean<String>> withdraw(@Body Map<String, Object> map);
}
