/*
 * Declares the app's backend calls as a Retrofit interface whose implementation Retrofit
 * generates; each method targets one route picked by the r parameter of index.php, relative to the
 * Retrofit instance's base URL. GET methods send arguments as query parameters, @FormUrlEncoded
 * POSTs send them as form fields or a whole map, and the two @Multipart methods send part maps for
 * picture uploads. Each method returns an RxJava 1 Observable that emits the parsed body, as
 * HttpResult for plain acknowledgements or a model bean for lists and details. The request goes
 * out only on subscription, and each new subscription sends it again.
 */
package com.obbero.http;

import com.obbero.yidingds.model.AccountInfoBean;
import com.obbero.yidingds.model.ChatHeaderBean;
import com.obbero.yidingds.model.CommentsBean;
import com.obbero.yidingds.model.GoodsBean;
import com.obbero.yidingds.model.GreatMasterDetail;
import com.obbero.yidingds.model.GreatMastersBean;
import com.obbero.yidingds.model.IncomesBean;
import com.obbero.yidingds.model.LabelsBean;
import com.obbero.yidingds.model.ListBean;
import com.obbero.yidingds.model.LogisticsBean;
import com.obbero.yidingds.model.NeedDetailBean;
import com.obbero.yidingds.model.Order2Bean;
import com.obbero.yidingds.model.Order3Bean;
import com.obbero.yidingds.model.PicsBean;
import com.obbero.yidingds.model.ProductionOrderDetailBean;
import com.obbero.yidingds.model.SystemMessageBean;
import com.obbero.yidingds.model.TagsBean;
import com.obbero.yidingds.model.ZuoPinDetail;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

public interface HttpService {

    //获取验证码
    @GET("index.php?r=default/login/sendCode")
    Observable<HttpResult> sendCode(@Query("phone") String mobile,
                                    @Query("type") String type);

    //快速登录
    @GET("index.php?r=default/masterlogin/doLogin")
    Observable<AccountInfoBean> doLogin(@Query("account") String phone,
                                        @Query("password") String password);

    //查看是否有审核的订单
    @GET("index.php?r=default/mastermehome/judgment_address")
    Observable<HttpResult> judgment_address(@Query("order_id") String order_id,
                                            @Query("user_id") String user_id,
                                            @Query("token") String token);

    //修改订单状态
    @GET("index.php?r=default/mastermehome/order_type")
    Observable<HttpResult> order_type(@Query("order_id") String order_id);

    //获取名家列表
    @GET("index.php?r=default/homepage/ds_list")
    Observable<GreatMastersBean> ds_list(@Query("type") String type,
                                         @Query("page") String page);

    //获取大师的作品
    @GET("index.php?r=default/homepage/dszp_list")
    Observable<ListBean> dszp_list(@Query("ds_id") String ds_id,
                                   @Query("page") String page);

    //获取名师风采
    @GET("index.php?r=default/homepage/ds_photodetail")
    Observable<PicsBean> ds_photodetail(@Query("ds_id") String ds_id);

    //根据图片得到取图片里的原生考图和打印图
    @GET("index.php?r=default/homepage/ds_picdetail")
    Observable<ListBean> ds_picdetail(@Query("pic_id") String pic_id);

    //获取大师生活
    @GET("index.php?r=default/homepage/ds_lifedetail")
    Observable<ListBean> ds_lifedetail(@Query("ds_id") String ds_id);

    //获取作品的分类
    @GET("index.php?r=default/homepage/dsfl_list")
    Observable<ListBean> dsfl_list();

    //获取作品详情
    @GET("index.php?r=default/homepage/zp_detail")
    Observable<ZuoPinDetail> zp_detail(@Query("zp_id") String zp_id);

    //获取大师详情
    @GET("index.php?r=default/homepage/ds_detail")
    Observable<GreatMasterDetail> ds_detail(@Query("ds_id") String ds_id);


    //获取大师评论列表
    @GET("index.php?r=default/homepage/m_pl_list")
    Observable<CommentsBean> m_pl_list(@Query("ds_id") String ds_id);

    //大师评论作品回复
    @FormUrlEncoded
    @POST("index.php?r=default/mastermehome/reply")
    Observable<HttpResult> reply(@Field("ds_id") String ds_id,
                                 @Field("pl_id") String pl_id,
                                 @Field("content") String content);

    //订单时获取快递列表
    @GET("index.php?r=default/order/express_list")
    Observable<ListBean> express_list();

    //驳回订单
    @FormUrlEncoded
    @POST("index.php?r=default/masterorder/reject_order")
    Observable<HttpResult> reject_order(@Field("m_id") String m_id,
                                        @Field("token") String token,
                                        @Field("order_id") String order_id,
                                        @Field("content") String content);

    //接单。
    @FormUrlEncoded
    @POST("index.php?r=default/masterorder/accept_order")
    Observable<HttpResult> accept_order(@FieldMap Map<String, String> map);

    //删除用户订单
    @FormUrlEncoded
    @POST("index.php?r=default/order/order_user_del")
    Observable<HttpResult> delete_order(@Field("order_id") String order_id,
                                        @Field("user_id") String user_id);

    //晒物获取晒物标签列表
    @GET("index.php?r=default/hw/hw_tag_list")
    Observable<LabelsBean> hw_tag_list();

    //发布晒物
    @FormUrlEncoded
    @POST("index.php?r=default/hw/m_hw_fb")
    Observable<HttpResult> m_hw_fb(@FieldMap Map<String, String> map);

    //获取晒物列表
    @GET("index.php?r=default/hw/hw_list")
    Observable<GoodsBean> hw_list(@Query("m_id") String m_id,
                                  @Query("page") String page);

    //取消收藏或者收藏
    @FormUrlEncoded
    @POST("index.php?r=default/hw/m_hw_sc")
    Observable<HttpResult> hw_sc(@Field("hw_id") String hw_id,
                                 @Field("m_id") String m_id,
                                 @Field("token") String token);

    //取消收藏或者收藏
    @FormUrlEncoded
    @POST("index.php?r=default/hw/m_qx_hwsc")
    Observable<HttpResult> qx_hwsc(@Field("hw_id") String hw_id,
                                   @Field("m_id") String m_id,
                                   @Field("token") String token);

    //晒物详情
    @GET("index.php?r=default/hw/hw_detail")
    Observable<GoodsBean.GoodBean> hw_detail(@Query("m_id") String m_id,
                                             @Query("hw_id") String hw_id);

    //晒物发表评论
    @FormUrlEncoded
    @POST("index.php?r=default/hw/m_hw_pl")
    Observable<HttpResult> m_hw_pl(@Field("hw_id") String hw_id,
                                   @Field("content") String content,
                                   @Field("m_id") String m_id,
                                   @Field("token") String token);

    //晒评回复获取回复和回复列表
    @GET("index.php?r=default/hw/hwpl_list")
    Observable<CommentsBean> hwpl_list(@Query("m_id") String m_id,
                                       @Query("hw_id") String hw_id,
                                       @Query("page") String page);

    //晒物发表回复
    @FormUrlEncoded
    @POST("index.php?r=default/order/hwpl_reply")
    Observable<HttpResult> hwpl_reply(@Field("user_id") String user_id,
                                      @Field("pl_id") String pl_id,
                                      @Field("content") String content,
                                      @Field("type") String type);

    //晒物赞同
    @FormUrlEncoded
    @POST("index.php?r=default/hw/m_hw_agree")
    Observable<HttpResult> m_hw_agree(@Field("m_id") String m_id,
                                      @Field("hwpl_id") String hwpl_id);


    //晒物主题获取主题分类列表
    @GET("index.php?r=default/masterorder/classify_theme_detail")
    Observable<ListBean> classify_theme_detail(@Query("fl_id") String fl_id,
                                               @Query("tag_id") String tag_id);

    //晒物获取主题详情列表
    @GET("index.php?r=default/masterorder/classify_detail")
    Observable<ListBean> classify_detail(@Query("c_id") String c_id);

    //发布订单
    @FormUrlEncoded
    @POST("index.php?r=default/mastermehome/send_order")
    Observable<HttpResult> send_order(@FieldMap HashMap<String, String> map);

    /**
     * Form POST naming one order picture by pic_id, emitting the HttpResult the server returns; a
     * null pic_id is left out of the form body rather than sent as text. Unlike send_order just
     * above, which takes a whole HashMap, it sends exactly one field.
     */
    @FormUrlEncoded
    @POST("index.php?r=default/order/order_pic_del")
    Observable<HttpResult> order_pic_del(@Field("pic_id") String pic_id);

    //大咖下单，调整金额
    @FormUrlEncoded
    @POST("index.php?r=default/masterorder/order_master_adjust")
    Observable<HttpResult> order_master_adjust(@FieldMap Map<String, String> map);

    //大咖下单，发货后申请退款
    @FormUrlEncoded
    @POST("index.php?r=default/masterorder/order_send")
    Observable<HttpResult> order_send(@FieldMap Map<String, String> map);

    //大卡抢单
    @FormUrlEncoded
    @POST("index.php?r=default/masterorder/master_send_order")
    Observable<HttpResult> master_send_order(@FieldMap Map<String, String> map);

    //进入发送消息页面时获取标题和订单
    @GET("index.php?r=default/mastermehome/order_title")
    Observable<ChatHeaderBean> order_title(@Query("user_id") String user_id,
                                           @Query("ds_id") String ds_id);

    //获取用户发布的需求详情
    @GET("index.php?r=default/mastermehome/need_detail")
    Observable<NeedDetailBean> need_detail(@Query("order_id") String order_id);

    //获取大卡的常规订单列表
    @GET("index.php?r=default/mastermehome/m_order_list")
    Observable<ListBean> m_order_list(@Query("m_id") String m_id,
                                      @Query("token") String token,
                                      @Query("type") String type,
                                      @Query("page") String page);

    //获取订单页面信息
    @GET("index.php?r=default/order/order_stay_page")
    Observable<Order2Bean> order_stay_page(@Query("order_id") String order_id);

    //获取作品订单详情
    @GET("index.php?r=default/mastermehome/ds_order_page")
    Observable<ProductionOrderDetailBean> production_order_detail(@Query("order_id") String order_id);

    //获得支付页的页面信息
    @GET("index.php?r=default/order/order_pay_page")
    Observable<Order2Bean> order_pay_page(@Query("order_id") String order_id);

    //获取发货页面的页面信息
    @GET("index.php?r=default/order/order_send_page")
    Observable<Order3Bean> order_send_page(@Query("order_id") String order_id);

    //上传图片
    @Multipart
    @POST("index.php?r=default/masterorder/order_pic_add1")
    Observable<PicsBean.PicBean> uploadfile(@PartMap Map<String, Integer> integerMap,
                                            @PartMap Map<String, RequestBody> fileMap);

    //上传图片
    @Multipart
    @POST("index.php?r=default/hw/uploadPic")
    Observable<PicsBean.PicBean> uploadfile(@PartMap Map<String, RequestBody> fileMap);

    //系统消息列表
    @GET("index.php?r=default/mastermehome/mySysteminfo")
    Observable<SystemMessageBean> mySysteminfo(@Query("m_id") String m_id,
                                               @Query("page") int page);

    //获取我回复的评论的列表
    @GET("index.php?r=default/mastermehome/myComment")
    Observable<CommentsBean> myComment(@Query("m_id") String m_id,
                                       @Query("page") int page);

    //回复系统消息
    @FormUrlEncoded
    @POST("index.php?r=default/mastermehome/systeminfo_reply")
    Observable<HttpResult> systeminfo_reply(@Field("m_id") String m_id,
                                            @Field("content") String content);

    //获取收入列表
    @GET("index.php?r=default/mastermehome/myinput_list")
    Observable<IncomesBean> myinput_list(@Query("token") String token,
                                         @Query("m_id") String m_id,
                                         @Query("page") String page);

    //意见反馈
    @FormUrlEncoded
    @POST("index.php?r=default/mastermehome/error_feedback")
    Observable<HttpResult> error_feedback(@Field("ds_id") String ds_id,
                                          @Field("content") String content);

    //标签选择
    @FormUrlEncoded
    @POST("index.php?r=default/masterlogin/m_choose_tag")
    Observable<HttpResult> m_choose_tag(@Field("ds_id") String ds_id,
                                        @Field("tag_id") String tag_id);

    //标签移除
    @FormUrlEncoded
    @POST("index.php?r=default/masterlogin/m_close_tag")
    Observable<HttpResult> m_close_tag(@Field("ds_id") String ds_id,
                                       @Field("tag_id") String tag_id);

    //获取物流信息
    @GET("index.php?r=default/order/getOrderTracesByJson")
    Observable<LogisticsBean> getOrderTraces(@Query("order_id") String order_id);

    //获取用户标签
    @GET("index.php?r=default/login/user_tag_list")
    Observable<TagsBean> user_tag_list();

}
