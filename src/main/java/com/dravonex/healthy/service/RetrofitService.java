/*
 * Declares the main healthy backend API for Retrofit: accounts, coins and consumption, dimension
 * data, psychology tests, exercises, ads, AI questions, feedback and payment. Every method returns
 * an RxJava Observable of a BaseBean wrapper, and no request is sent until something subscribes.
 * @Query values are appended to the URL, while @Body objects are serialised by the converter that
 * NetManager configures. All paths start with a slash, so Retrofit resolves them against the host
 * of the base URL and drops any path segment the base carries.
 */
package com.dravonex.healthy.service;

import com.dravonex.base.BaseBean;
import com.dravonex.healthy.bean.AIQuestion;
import com.dravonex.healthy.bean.Ad;
import com.dravonex.healthy.bean.Exercise;
import com.dravonex.healthy.bean.ExerciseProject;
import com.dravonex.healthy.service.bean.Answer;
import com.dravonex.healthy.service.bean.ColorBlindNess;
import com.dravonex.healthy.service.bean.Dimension;
import com.dravonex.healthy.service.bean.FadeOption;
import com.dravonex.healthy.service.bean.LoginRequest;
import com.dravonex.healthy.service.bean.LoginRequestWithToken;
import com.dravonex.healthy.service.bean.LoginResponse;
import com.dravonex.healthy.service.bean.LoginResponseDetail;
import com.dravonex.healthy.service.bean.PGroup;
import com.dravonex.healthy.service.bean.POption;
import com.dravonex.healthy.service.bean.Question;
import com.dravonex.healthy.service.bean.RequestFadeback;
import com.dravonex.healthy.service.bean.SaveDimensionRequest;
import com.dravonex.pay.bean.PayResponse;
import com.dravonex.pay.bean.RequestPay;
import com.dravonex.pay.bean.RequestPayNotify;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetrofitService {
    /**
     * loginV2 sends its credentials and token in a request body. login instead places name and
     * password in the query string, so they become part of the request URL.
     */
    @POST("/healthy/loginV2")
    Observable<BaseBean<LoginResponse>> loginV2(@Body LoginRequestWithToken body);

    @GET("/healthy/login")
    Observable<BaseBean<LoginResponse>> login(@Query("name") String name, @Query("password") String password);

    /**
     * consume sends the id under the key id. consumeV2 sends it under userid and adds the isAdd
     * flag.
     */
    @GET("/healthy/consume")
    Observable<BaseBean<Boolean>> consume(@Query("id") String id);

    /**
     * @param id
     * @param isAdd true，充值；false，消费；
     * @return
     */
    @GET("/healthy/consumeV2")
    Observable<BaseBean<Boolean>> consumeV2(@Query("userid") String id, @Query("isAdd") boolean isAdd);

    @GET("/healthy/checkDimension")
    Observable<BaseBean<Boolean>> checkDimension(@Query("id") String id);

    @GET("/healthy/getDimension")
    Observable<BaseBean<Dimension>> getDimension(@Query("id") String id);

    /**
     * The V2 form adds a token query parameter next to the id. Both forms return the same
     * Dimension wrapper.
     */
    @GET("/healthy/getDimensionV2")
    Observable<BaseBean<Dimension>> getDimensionV2(@Query("id") String id, @Query("token") String token);

    @Deprecated
    @GET("/healthy/disagree")
    Observable<BaseBean<Boolean>> disagree(@Query("userid") String id, @Query("type") int type,
                                           @Query("value") String value, @Query("agree") boolean isAgree);

    @GET("/healthy/getUser")
    Observable<BaseBean<LoginResponseDetail>> getUser(@Query("id") String id);

    @GET("/healthy/oppose")
    Observable<BaseBean<Boolean>> oppose(@Query("userid") String id, @Query("type") int type,
                                         @Query("valueOne") float value1,
                                         @Query("valueTwo") float value2,@Query("oldOne") float old1,
                                         @Query("oldTwo") float old2,@Query("name") String name);

    /**
     * The method name and the path are spelled differently. Only the path string is sent, so it
     * must match the server route exactly.
     */
    @GET("/healthy/saveDimmensionSingle")
    Observable<BaseBean<Boolean>> saveDimensionSingle(@Query("id") String id, @Query("type") int type,
                                         @Query("value") float value,
                                         @Query("value2") float value2);

    @GET("/healthy/register")
    Observable<BaseBean<Boolean>> register(@Query("name") String name, @Query("password") String password);

    /**
     * unregister posts a LoginRequest body, while register passes name and password as query
     * parameters.
     */
    @POST("/healthy/unregister")
    Observable<BaseBean<Boolean>> unregister(@Body LoginRequest loginRequest);

    //提交反馈
    @POST("/healthy/fadeback")
    Observable<BaseBean<Boolean>> fadeback(@Body RequestFadeback requestFadeback);

    /**
     * sign returns an Integer, as getCoin does below, where most endpoints return a Boolean
     * success flag.
     */
    @GET("/healthy/sign")
    Observable<BaseBean<Integer>> sign(@Query("id") String id);

    //查询金币
    @GET("/healthy/getCoin")
    Observable<BaseBean<Integer>> getCoin(@Query("userid")String id);
    //查询心理学测试的问题
    @GET("/healthy/getPsyQuestion")
    Observable<BaseBean<List<Question>>> getPsyQuestion(@Query("groupid")int groupid);
    //心理学测试
    @GET("/healthy/getPsyGroup")
    Observable<BaseBean<List<PGroup>>> getGroup();
    //心理学问题选项
    @GET("/healthy/getPsyOption")
    Observable<BaseBean<List<POption>>> getPsyOption(@Query("groupid")int groupid);
    //心理学测试评语
    @GET("/healthy/getPsyAnswer")
    Observable<BaseBean<List<Answer>>> getPsyAnswer(@Query("groupid")int groupid);
    //点赞
    @GET("/healthy/starPsy")
    Observable<BaseBean<Boolean>> starPsy(@Query("groupid")int groupid);
    //运动
    @GET("/healthy/listExercise")
    Observable<BaseBean<List<Exercise>>> getExercise();
    //查询运动详情
    @GET("/healthy/listExerciseDetail")
    Observable<BaseBean<List<ExerciseProject>>> getExerciseDetail(@Query("eid")String eid);
    @GET("/healthy/checkPass")
    Observable<BaseBean<Boolean>> checkPass(@Query("id")String id);
    @GET("/healthy/reward")
    Observable<BaseBean<Boolean>> reward(@Query("id")String id);
     //获取广告列表
    @GET("/healthy/getAd")
    Observable<BaseBean<List<Ad>>> getAd();
    //给ai投递热点问题
    @GET("/healthy/hotAIQuestion")
    Observable<BaseBean<Boolean>> hotAIQuestion(@Query("id")String id);

    //ai预定问题
    @GET("/healthy/getAIQuestion")
    Observable<BaseBean<List<AIQuestion>>> getAIQuestion();
    //feedback问题详情
    @GET("/healthy/listFadeOption")
    Observable<BaseBean<List<FadeOption>>> getFadeOption();
    //获取服务时间
    @GET("/healthy/getServerTime")
    Observable<BaseBean<String>> getServerTime();
    //获取色盲类型
    @GET("/healthy/listColorBlindNess")
    Observable<BaseBean<List<ColorBlindNess>>> listColorBlindNess();
    /**
     * retroaction sends one int value with a name and code as query parameters, while fadeback
     * posts a whole RequestFadeback body.
     */
    @GET("/healthy/retroaction")
    Observable<BaseBean<Boolean>> retroaction(@Query("userid")String userid, @Query("value")int value,
                                              @Query("name")String name,@Query("code")String code );
    //保存用户数据
    @POST("/healthy/saveUser")
    Observable<BaseBean<Boolean>> saveUser(@Body RequestSaveUser requestSaveUser);
    //保存维度数据
    @POST("/healthy/saveDimension")
    Observable<BaseBean<Boolean>> saveDimension(@Body SaveDimensionRequest saveDimensionRequest);
    //支付下单
    @POST("/healthy/pay")
    Observable<BaseBean<PayResponse>> pay(@Body RequestPay requestPay);
    //支付回调
    @POST("/healthy/payNotify")
    Observable<BaseBean<Boolean>> payNotify(@Body RequestPayNotify requestPayNotify);

    /**
     * RELEASE_URL is NetManager's base while isOnline is true. DEBUG_URL is chosen only when
     * isOnline is false, and NetManager fixes isOnline to true.
     */
    public static final String RELEASE_URL = "http://203.0.113.20:8855/";
    /**
     * 开发联调动态
     */
    public static final String DEBUG_URL = "http://192.168.3.78:8855/";
}
