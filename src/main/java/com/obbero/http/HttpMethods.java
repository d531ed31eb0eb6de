/*
 * Wraps one Retrofit service for the app's HTTP API behind a lazily built singleton, so callers
 * reach every endpoint through getInstance(). Most public request methods call the matching
 * HttpService method, usually filling the user id and token from the UserInfoBean singleton at the
 * moment of the call. They then pass the resulting Observable to toSubscribe, along with a
 * ProgressSubscriber built from the caller's listener, the Context and one of the HTTP_* codes.
 * toSubscribe runs the call on the IO scheduler and delivers results on the Android main thread.
 * The two uploadFile overloads build multipart file parts themselves and take a caller-supplied
 * Subscriber instead of a listener. No request is sent until toSubscribe subscribes.
 */
package com.obbero.http;

import android.content.Context;
import android.util.Log;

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
import com.obbero.yidingds.model.UserInfoBean;
import com.obbero.yidingds.model.ZuoPinDetail;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the single Retrofit instance and its generated HttpService. Every request method below
 * goes through httpService, so a change to the client, converter or base URL in the constructor
 * affects all endpoints at once.
 */
public class HttpMethods {
    // 接口地址：系统属性 yidingds.api，默认为原地址
    public static final String BASE_URL = System.getProperty("yidingds.api", "http://203.0.113.10/app-api/");

    /**
     * Applied only as the connect timeout in getOkHttpClient, in seconds. Read and write timeouts
     * are not set in this class and keep OkHttp's defaults.
     */
    private static final int DEFAULT_TIMEOUT = 10;

    /**
     * Used only to create httpService in the constructor; no other method in this class reads it.
     */
    private Retrofit retrofit;

    /**
     * Generated proxy for the HttpService interface. Each request method calls one of its methods
     * to get a cold Observable, which performs the HTTP call only when it is subscribed.
     */
    private HttpService httpService;


    /**
     * Private, so the only instance is the one SingletonHolder creates. A second instance would
     * also build a second OkHttp client with its own connection pool.
     */
    private HttpMethods() {

        // Gson turns JSON response bodies into the bean types the service methods declare, and the
        // RxJava adapter makes those methods return Observables. Retrofit rejects a base URL that
        // does not end with a slash, so a yidingds.api property without a trailing slash makes the
        // first getInstance call fail.
        retrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();

        // Retrofit validates each interface method lazily by default. An annotation error in
        // HttpService therefore surfaces on the first call of that method, not here.
        httpService = retrofit.create(HttpService.class);
    }

    /**
     * Builds a new client on every call. The constructor calls it once, so calling it anywhere
     * else yields an independent client with the same timeout and logging, not the one Retrofit
     * uses.
     */
    public OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Only the connect phase is bounded here. A server that accepts the connection but answers
        // slowly is governed by OkHttp's default read timeout, not by DEFAULT_TIMEOUT.
        httpClientBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        // Routes OkHttp's log lines to Logcat under the tag OKHTTP at error priority, so they stay
        // visible even when lower-priority output is filtered.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e("OKHTTP",message);
            }
        });
        // BASIC logs the request method and URL, and the response code, duration and body size,
        // but no headers or bodies. A higher level such as BODY would also print form fields and
        // full JSON responses.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Added as an application interceptor, so each call is logged once, including a failure
        // line for calls that get no response.
        httpClientBuilder.addInterceptor(logging);
        // build fixes the settings, so changing the builder after this line would not affect the
        // returned client.
        return httpClientBuilder.build();
    }

    /**
     * Initialization-on-demand holder: the JVM initializes this nested class, and so builds
     * INSTANCE, on its first access from getInstance. That happens exactly once, even if several
     * threads make the first call together.
     */
    private static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    /**
     * The first call also constructs the OkHttp client and Retrofit; later calls only read the
     * static field.
     */
    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * The raw Observable and Subscriber types stop the compiler from checking that a subscriber
     * matches the observable's item type. Each caller must therefore pair an Observable with a
     * subscriber that expects the same bean type.
     */
    private void toSubscribe(Observable o, Subscriber s) {
        // subscribeOn runs the network call on the IO pool, and unsubscribeOn moves the
        // cancellation of the underlying call there too. observeOn moves onNext, onError and
        // onCompleted to the Android main thread. The Subscription returned by subscribe is not
        // kept, so a request can only be cancelled through the subscriber object itself.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }


    /**
     * Request codes passed to ProgressSubscriber, one per request method. The values run
     * consecutively from 0x65 to 0x97 with no repeats, so the next new code would be 0x98. doLogin
     * uses this one.
     */
    public static final int HTTP_DOLOGIN = 0x65;
    /**
     * Used by sendCode.
     */
    public static final int HTTP_SENDCODE = 0x66;
    /**
     * Used by user_tag_list, which returns TagsBean.
     */
    public static final int HTTP_TAGLIST = 0x67;
    /**
     * Used by m_choose_tag.
     */
    public static final int HTTP_CHOOSETAG = 0x68;
    /**
     * Used by ds_list, the paged master list.
     */
    public static final int HTTP_DSLITST = 0x69;
    /**
     * Used by m_close_tag, the counterpart of m_choose_tag.
     */
    public static final int HTTP_CANCELTAG = 0x6a;
    //#收入首页
    public static final int HTTP_INCOMELIST = 0x6b;
    //#好物列表
    public static final int HTTP_GOODGOODS = 0x6c;
    //#评论列表
    public static final int HTTP_COMMENTS = 0x6d;
    //#评论提交
    public static final int HTTP_COMMENT = 0x6e;
    //#收藏好物
    public static final int HTTP_COLLECT = 0x6f;
    /**
     * Used by qx_hwsc, the counterpart of hw_sc, which uses HTTP_COLLECT.
     */
    public static final int HTTP_NOCOLLECT = 0x70;
    //#大师详情
    public static final int HTTP_GREATEDETAIL = 0x71;
    //#大师评论
    public static final int HTTP_GREATECOMMENTS = 0x72;
    //#相册详情
    public static final int HTTP_GREATEPHOTO = 0x73;
    //#徽派人生
    public static final int HTTP_GREATELIFE = 0x74;
    //#我的作品页面
    public static final int HTTP_WROKSLIST = 0x75;
    //#反馈
    public static final int HTTP_ERRORFEEDBACK = 0x76;
    //#大师回复大师评论
    public static final int HTTP_REPLY = 0x77;
    /**
     * Used by ds_picdetail, which takes a picture id rather than the user id.
     */
    public static final int HTTP_PICDETAIL = 0x78;
    //#好物详情
    public static final int HTTP_GOODSDETAIL = 0x79;
    //#作品详情
    public static final int HTTP_ZPDETAIL = 0x7a;
    //#我的订单
    public static final int HTTP_ORDERLIST = 0x7b;
    /**
     * Used by hw_tag_list, which returns LabelsBean. Do not confuse it with HTTP_TAGLIST, the code
     * for user_tag_list.
     */
    public static final int HTTP_TGLIST = 0x7c;
    //#好物发布
    public static final int HTTP_HWPUBLISH = 0x7d;
    /**
     * Used by master_send_order. It is a different code from HTTP_SEND_ORDER, which send_order
     * uses.
     */
    public static final int HTTP_SENDORDER = 0x7e;
    //#接单
    public static final int HTTP_ACCEPTORDE = 0x7f;
    /**
     * Used by order_send.
     */
    public static final int HTTP_ORDERSEND = 0x80;
    /**
     * Used by order_master_adjust.
     */
    public static final int HTTP_DSFEEDBACK = 0x81;
    /**
     * Used by order_stay_page, whose result is Order2Bean.
     */
    public static final int HTTP_WAITSEND = 0x82;
    //#大师分类
    public static final int HTTP_DSFLLIST = 0x83;
    /**
     * Used by classify_detail.
     */
    public static final int HTTP_CLASSIFYDETAIL = 0x84;
    /**
     * Used by classify_theme_detail.
     */
    public static final int HTTP_CLASSIFYTHEME_DETAIL = 0x85;
    /**
     * Used by order_pay_page, which like order_stay_page yields Order2Bean.
     */
    public static final int HTTP_WAITSEND1 = 0x86;
    /**
     * Used by order_send_page, the one order page that yields Order3Bean.
     */
    public static final int HTTP_WAITSEND2 = 0x87;
    /**
     * Used by reject_order.
     */
    public static final int HTTP_REFUSE = 0x88;
    //#删除订单图片
    public static final int HTTP_PICDELETE = 0x89;
    //#点赞
    public static final int HTTP_HWZAN = 0x8a;
    //#显示标题
    public static final int HTTP_ORDER_TITLE = 0x8b;
    //#我的评论
    public static final int HTTP_MYCOMMENT = 0x8c;
    //#回复好物评论
    public static final int HTTP_HWPL_REPLY = 0x8d;
    //#未读系统消息
    public static final int HTTP_MYSYSTEMINFO = 0x8e;
    //#系统信息回复
    public static final int HTTP_SYSTEMINFO_REPLY = 0x8f;
    /**
     * Used by need_detail.
     */
    public static final int HTTP_NEED_DETAIL = 0x90;
    /**
     * Used by order_type.
     */
    public static final int HTTP_ORDER_TYPE = 0x91;
    /**
     * Used by production_order_detail.
     */
    public static final int HTTP_PRODECTION_ORDER_DETAIL = 0x92;
    /**
     * Used by delete_order.
     */
    public static final int HTTP_DELETE_ORDER = 0x93;

    /**
     * Page URL templates built from BASE_URL when the class loads, so they also follow the
     * yidingds.api property. Fill the %s with String.format: an order id of 42 gives BASE_URL
     * followed by index.php?r=default/order/need_page&order_id=42. String.format inserts the value
     * as is, with no URL encoding.
     */
    public static final String NEED_PAGE_URL = BASE_URL + "index.php?r=default/order/need_page&order_id=%s";
    /**
     * Takes an info_id value in place of %s.
     */
    public static final String PAGE_DETAIL_URL = BASE_URL + "index.php?r=default/homepage/page_detail&info_id=%s";
    /**
     * Takes a zp_id value, the same kind of id that zp_detail receives.
     */
    public static final String ZUOPIN_URL = BASE_URL + "index.php?r=member/yemian/zuopin&zp_id=%s";
    /**
     * Takes an hw_id value, the same kind of id that hw_detail and hw_sc receive.
     */
    public static final String XIANGQING_SHENSHOU_URL = BASE_URL + "index.php?r=member/yemian/xiangqing_shenshou&hw_id=%s";
    /**
     * Takes a ds_id value.
     */
    public static final String DS_DETAIL_URL = BASE_URL + "index.php?r=member/yemian/ds_detail&ds_id=%s";

    /**
     * Used by express_list.
     */
    public static final int HTTP_EXPRESS_LIST = 0x94;   // 获取专属快递列表
    /**
     * Used by getOrderTraces.
     */
    public static final int HTTP_GETORDERTRACES = 0x95;     // 物流追踪
    /**
     * Used by send_order.
     */
    public static final int HTTP_SEND_ORDER = 0x96; // 发送需求
    /**
     * Used by judgment_address.
     */
    public static final int HTTP_JUDGMENT_ADDRESS = 0x97; //判断地址是否可删除或设置

    /**
     * 用户登录
     *
     * @param subscriberOnNextListener
     * @param phone
     */
    public void doLogin(Context c, SubscriberOnNextListener subscriberOnNextListener, String phone, String psd) {
        //请求开始
        Observable<AccountInfoBean> observable = httpService.doLogin(phone, psd);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_DOLOGIN));
    }


    /**
     * 发送验证码
     *
     * @param subscriberOnNextListener
     */
    public void sendCode(Context c, SubscriberOnNextListener subscriberOnNextListener, String phone) {
        //请求开始
        Observable<HttpResult> observable = httpService.sendCode(phone, "2");
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_SENDCODE));
    }

    /**
     * 标签列表页面  选择完标签后跳转这个页面
     *
     * @param subscriberOnNextListener
     */
    public void user_tag_list(Context c, SubscriberOnNextListener subscriberOnNextListener) {
        //请求开始
        Observable<TagsBean> observable = httpService.user_tag_list();
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_TAGLIST));
    }

    /**
     * 添加标签的接口
     *
     * @param subscriberOnNextListener
     */
    public void m_choose_tag(Context c, SubscriberOnNextListener subscriberOnNextListener, String tag_id) {
        //请求开始
        Observable<HttpResult> observable = httpService.m_choose_tag(UserInfoBean.getInstance().getUserid(), tag_id);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_CHOOSETAG));
    }

    /**
     * 关闭标签的接口
     *
     * @param subscriberOnNextListener
     */
    public void m_close_tag(Context c, SubscriberOnNextListener subscriberOnNextListener, String tag_id) {
        //请求开始
        Observable<HttpResult> observable = httpService.m_close_tag(UserInfoBean.getInstance().getUserid(), tag_id);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_CANCELTAG));
    }

    /**
     * 大师列表页面
     *
     * @param subscriberOnNextListener
     */
    public void ds_list(Context c, SubscriberOnNextListener subscriberOnNextListener, int lv, int pageCode) {
        //请求开始
        Observable<GreatMastersBean> observable = httpService.ds_list(lv + "", pageCode + "");
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_DSLITST));
    }

    /**
     * 大师收入首页
     *
     * @param subscriberOnNextListener
     */
    public void myinput_list(Context c, SubscriberOnNextListener subscriberOnNextListener, int pageCode) {
        //请求开始
        Observable<IncomesBean> observable = httpService.myinput_list(UserInfoBean.getInstance().getToken(), UserInfoBean.getInstance().getUserid(), pageCode + "");
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_INCOMELIST));
    }

    /**
     * 好物列表
     *
     * @param subscriberOnNextListener
     */
    public void hw_list(Context c, SubscriberOnNextListener subscriberOnNextListener, int pageCode) {
        //请求开始
        Observable<GoodsBean> observable = httpService.hw_list(UserInfoBean.getInstance().getUserid(), pageCode + "");
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_GOODGOODS));
    }

    /**
     * 好物评论的列表
     *
     * @param subscriberOnNextListener
     */
    public void hwpl_list(Context c, SubscriberOnNextListener subscriberOnNextListener, String hw_id, int pageCode) {
        //请求开始
        Observable<CommentsBean> observable = httpService.hwpl_list(UserInfoBean.getInstance().getUserid(), hw_id, pageCode + "");
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_COMMENTS));
    }

    /**
     * 用户评论好物
     *
     * @param subscriberOnNextListener
     */
    public void m_hw_pl(Context c, SubscriberOnNextListener subscriberOnNextListener, String hw_id, String content) {
        //请求开始
        Observable<HttpResult> observable = httpService.m_hw_pl(hw_id, content, UserInfoBean.getInstance().getUserid(), UserInfoBean.getInstance().getToken());
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_COMMENT));
    }

    /**
     * 收藏好物
     *
     * @param subscriberOnNextListener
     */
    public void hw_sc(Context c, SubscriberOnNextListener subscriberOnNextListener, String hw_id) {
        //请求开始
        Observable<HttpResult> observable = httpService.hw_sc(hw_id, UserInfoBean.getInstance().getUserid(), UserInfoBean.getInstance().getToken());
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_COLLECT));
    }

    /**
     * 取消收藏好物
     *
     * @param subscriberOnNextListener
     */
    public void qx_hwsc(Context c, SubscriberOnNextListener subscriberOnNextListener, String hw_id) {
        //请求开始
        Observable<HttpResult> observable = httpService.qx_hwsc(hw_id, UserInfoBean.getInstance().getUserid(), UserInfoBean.getInstance().getToken());
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_NOCOLLECT));
    }

    /**
     * 大师详情信息
     *
     * @param subscriberOnNextListener
     */
    public void ds_detail(Context c, SubscriberOnNextListener subscriberOnNextListener) {
        //请求开始
        Observable<GreatMasterDetail> observable = httpService.ds_detail(UserInfoBean.getInstance().getUserid());
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_GREATEDETAIL));
    }

    /**
     * 大师回复评论
     *
     * @param subscriberOnNextListener
     */
    public void m_pl_list(Context c, SubscriberOnNextListener subscriberOnNextListener) {
        //请求开始
        Observable<CommentsBean> observable = httpService.m_pl_list(UserInfoBean.getInstance().getUserid());
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_GREATECOMMENTS));
    }

    /**
     * 获取大师相册
     *
     * @param subscriberOnNextListener
     */
    public void ds_photodetail(Context c, SubscriberOnNextListener subscriberOnNextListener) {
        //请求开始
        Observable<PicsBean> observable = httpService.ds_photodetail(UserInfoBean.getInstance().getUserid());
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_GREATEPHOTO));
    }

    /**
     * 获取徽派人生
     *
     * @param subscriberOnNextListener
     */
    public void ds_lifedetail(Context c, SubscriberOnNextListener subscriberOnNextListener) {
        //请求开始
        Observable<ListBean> observable = httpService.ds_lifedetail(UserInfoBean.getInstance().getUserid());
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_GREATELIFE));
    }

    /**
     * 获取我的作品列表
     *
     * @param subscriberOnNextListener
     */
    public void dszp_list(Context c, SubscriberOnNextListener subscriberOnNextListener, int pageCode) {
        //请求开始
        Observable<ListBean> observable = httpService.dszp_list(UserInfoBean.getInstance().getUserid(), pageCode + "");
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_WROKSLIST));
    }

    /**
     * 提交反馈信息 表报错信息
     *
     * @param subscriberOnNextListener
     */
    public void error_feedback(Context c, SubscriberOnNextListener subscriberOnNextListener, String content) {
        //请求开始
        Observable<HttpResult> observable = httpService.error_feedback(UserInfoBean.getInstance().getUserid(), content);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_ERRORFEEDBACK));
    }

    /**
     * 大师回复
     *
     * @param subscriberOnNextListener
     */
    public void reply(Context c, SubscriberOnNextListener subscriberOnNextListener, String pid, String content) {
        //请求开始
        Observable<HttpResult> observable = httpService.reply(UserInfoBean.getInstance().getUserid(), pid, content);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_REPLY));
    }


    /**
     * 大师相册详情
     *
     * @param subscriberOnNextListener
     */
    public void ds_picdetail(Context c, SubscriberOnNextListener subscriberOnNextListener, String pid) {
        //请求开始
        Observable<ListBean> observable = httpService.ds_picdetail(pid);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_PICDETAIL));
    }

    /**
     * 好物详情
     *
     * @param subscriberOnNextListener
     */
    public void hw_detail(Context c, SubscriberOnNextListener subscriberOnNextListener, String hwid) {
        //请求开始
        Observable<GoodsBean.GoodBean> observable = httpService.hw_detail(UserInfoBean.getInstance().getUserid(), hwid);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_GOODSDETAIL));
    }

    /**
     * 获取订单列表
     *
     * @param subscriberOnNextListener
     */
    public void m_order_list(Context c, SubscriberOnNextListener subscriberOnNextListener, int type, int pageCode) {
        //请求开始
        Observable<ListBean> observable = httpService.m_order_list(UserInfoBean.getInstance().getUserid(), UserInfoBean.getInstance().getToken(), type + "", pageCode + "");
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber<ListBean>(subscriberOnNextListener, c, HTTP_ORDERLIST, false));
    }

    /**
     * 作品详情
     *
     * @param subscriberOnNextListener
     */
    public void zp_detail(Context c, SubscriberOnNextListener subscriberOnNextListener, String zpid) {
        //请求开始
        Observable<ZuoPinDetail> observable = httpService.zp_detail(zpid);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber<ZuoPinDetail>(subscriberOnNextListener, c, HTTP_ZPDETAIL));
    }

    /**
     * 好物标签列表页面
     *
     * @param subscriberOnNextListener
     */
    public void hw_tag_list(Context c, SubscriberOnNextListener subscriberOnNextListener) {
        //请求开始
        Observable<LabelsBean> observable = httpService.hw_tag_list();
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_TGLIST));
    }

    /**
     * 发布好物
     *
     * @param subscriberOnNextListener
     */
    public void m_hw_fb(Context c, SubscriberOnNextListener subscriberOnNextListener, Map<String, String> parms) {
        //请求开始
        Observable<HttpResult> observable = httpService.m_hw_fb(parms);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_HWPUBLISH));
    }

    /**
     * 大师发送订单
     *
     * @param subscriberOnNextListener
     */
    public void master_send_order(Context c, SubscriberOnNextListener subscriberOnNextListener, Map<String, String> parms) {
        //请求开始
        Observable<HttpResult> observable = httpService.master_send_order(parms);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_SENDORDER));
    }

    /**
     * 大师接单
     *
     * @param subscriberOnNextListener
     */
    public void accept_order(Context c, SubscriberOnNextListener subscriberOnNextListener, Map<String, String> parms) {
        //请求开始
        Observable<HttpResult> observable = httpService.accept_order(parms);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_ACCEPTORDE));
    }

    /**
     * 大师反馈信息
     *
     * @param subscriberOnNextListener
     */
    public void order_send(Context c, SubscriberOnNextListener subscriberOnNextListener, Map<String, String> parms) {
        //请求开始
        Observable<HttpResult> observable = httpService.order_send(parms);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_ORDERSEND));
    }

    /**
     * 大师反馈调整
     *
     * @param subscriberOnNextListener
     */
    public void order_master_adjust(Context c, SubscriberOnNextListener subscriberOnNextListener, Map<String, String> parms) {
        //请求开始
        Observable<HttpResult> observable = httpService.order_master_adjust(parms);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_DSFEEDBACK));
    }

    /**
     * 反馈信息处理
     *
     * @param subscriberOnNextListener
     */
    public void order_stay_page(Context c, SubscriberOnNextListener subscriberOnNextListener, String order_id) {
        //请求开始
        Observable<Order2Bean> observable = httpService.order_stay_page(order_id);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_WAITSEND));
    }

    /**
     * 大师风采分类列表页面
     *
     * @param subscriberOnNextListener
     */
    public void dsfl_list(Context c, SubscriberOnNextListener subscriberOnNextListener) {
        //请求开始
        Observable<ListBean> observable = httpService.dsfl_list();
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_DSFLLIST));
    }

    /**
     * 大师风采分类详情
     *
     * @param subscriberOnNextListener
     */
    public void classify_detail(Context c, SubscriberOnNextListener subscriberOnNextListener, String c_id) {
        //请求开始
        Observable<ListBean> observable = httpService.classify_detail(c_id);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_CLASSIFYDETAIL));
    }

    /**
     * Like classify_detail, but also narrows by tag. fl_id and tag_id are passed through
     * unchanged, the result arrives as a ListBean, and the subscriber is built with
     * HTTP_CLASSIFYTHEME_DETAIL.
     */
    public void classify_theme_detail(Context c, SubscriberOnNextListener subscriberOnNextListener, String fl_id, String tag_id) {
        //请求开始
        Observable<ListBean> observable = httpService.classify_theme_detail(fl_id, tag_id);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_CLASSIFYTHEME_DETAIL));
    }

    /**
     * 反馈信息处理接口1
     *
     * @param subscriberOnNextListener
     */
    public void order_pay_page(Context c, SubscriberOnNextListener subscriberOnNextListener, String order_id) {
        //请求开始
        Observable<Order2Bean> observable = httpService.order_pay_page(order_id);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_WAITSEND1));
    }

    /**
     * 反馈信息处理接口2
     *
     * @param subscriberOnNextListener
     */
    public void order_send_page(Context c, SubscriberOnNextListener subscriberOnNextListener, String order_id) {
        //请求开始
        Observable<Order3Bean> observable = httpService.order_send_page(order_id);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_WAITSEND2));
    }

    /**
     * 拒绝订单
     *
     * @param subscriberOnNextListener
     */
    public void reject_order(Context c, SubscriberOnNextListener subscriberOnNextListener, String order_id, String content) {
        //请求开始
        Observable<HttpResult> observable = httpService.reject_order(UserInfoBean.getInstance().getUserid(), UserInfoBean.getInstance().getToken(), order_id, content);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_REFUSE));
    }

    /**
     * 删除订单图片
     *
     * @param subscriberOnNextListener
     */
    public void order_pic_del(Context c, SubscriberOnNextListener subscriberOnNextListener, String pic_id) {
        //请求开始
        Observable<HttpResult> observable = httpService.order_pic_del(pic_id);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_PICDELETE));
    }

    /**
     * 点赞
     *
     * @param subscriberOnNextListener
     */
    public void m_hw_agree(Context c, SubscriberOnNextListener subscriberOnNextListener, String hwpl_id) {
        //请求开始
        Observable<HttpResult> observable = httpService.m_hw_agree(UserInfoBean.getInstance().getUserid(), hwpl_id);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_HWZAN));
    }

    /**
     * 显示标题
     *
     * @param subscriberOnNextListener
     */
    public void order_title(Context c, SubscriberOnNextListener subscriberOnNextListener, String user_id) {
        //请求开始
        Observable<ChatHeaderBean> observable = httpService.order_title(user_id, UserInfoBean.getInstance().getUserid());
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_ORDER_TITLE));
    }

    /**
     * 我的评论
     *
     * @param subscriberOnNextListener
     */
    public void myComment(Context c, SubscriberOnNextListener subscriberOnNextListener, int pageCode) {
        //请求开始
        Observable<CommentsBean> observable = httpService.myComment(UserInfoBean.getInstance().getUserid(), pageCode);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_MYCOMMENT));
    }

    /**
     * 回复好物评论或其回复
     *
     * @param subscriberOnNextListener
     */
    public void hwpl_reply(Context c, SubscriberOnNextListener subscriberOnNextListener, String pl_id, String text) {
        //请求开始
        Observable<HttpResult> observable = httpService.hwpl_reply(UserInfoBean.getInstance().getUserid(), pl_id, text, "2");
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_HWPL_REPLY));
    }

    /**
     * 未读系统消息
     *
     * @param c
     * @param subscriberOnNextListener
     */
    public void mySysteminfo(Context c, SubscriberOnNextListener subscriberOnNextListener, int pageCode) {
        //请求开始
        Observable<SystemMessageBean> observable = httpService.mySysteminfo(UserInfoBean.getInstance().getUserid(), pageCode);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_MYSYSTEMINFO));
    }

    /**
     * 回复系统消息
     *
     * @param c
     * @param subscriberOnNextListener
     */
    public void systeminfo_reply(Context c, SubscriberOnNextListener subscriberOnNextListener, String content) {
        //请求开始
        Observable<HttpResult> observable = httpService.systeminfo_reply(UserInfoBean.getInstance().getUserid(), content);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_SYSTEMINFO_REPLY));
    }

    /**
     * 专业定制详情
     *
     * @param c
     * @param subscriberOnNextListener
     */
    public void need_detail(Context c, SubscriberOnNextListener subscriberOnNextListener, String order_id) {
        //请求开始
        Observable<NeedDetailBean> observable = httpService.need_detail(order_id);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_NEED_DETAIL));
    }

    /**
     * 该订单是否已结束
     */
    public void order_type(Context c, SubscriberOnNextListener subscriberOnNextListener, String order_id) {
        //请求开始
        Observable<HttpResult> observable = httpService.order_type(order_id);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_ORDER_TYPE));
    }

    /**
     * 凿凿定订单详情
     *
     * @param c
     * @param subscriberOnNextListener
     * @param order_id
     */
    public void production_order_detail(Context c, SubscriberOnNextListener subscriberOnNextListener, String order_id) {
        //请求开始
        Observable<ProductionOrderDetailBean> observable = httpService.production_order_detail(order_id);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_PRODECTION_ORDER_DETAIL));
    }

    /**
     * 删除订单
     *
     * @param c
     * @param subscriberOnNextListener
     * @param order_id
     */
    public void delete_order(Context c, SubscriberOnNextListener subscriberOnNextListener, String order_id, String user_id) {
        //请求开始
        Observable<HttpResult> observable = httpService.delete_order(order_id, user_id);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_DELETE_ORDER));
    }

    /**
     * 订单上传图片
     *
     * @param subscriber
     * @param par
     * @param files
     */
    public void uploadFile(Subscriber<PicsBean.PicBean> subscriber, Map<String, Integer> par, List<File> files) {
        // LinkedHashMap keeps insertion order, so parts go out as pic[0], pic[1] and so on, in the
        // same order as files.
        LinkedHashMap<String, RequestBody> bodyMap = new LinkedHashMap<>();
        // An empty list yields an empty part map, and the request is still sent with only par. A
        // null list throws here, before any request is built.
        for (int i = 0; i < files.size(); i++) {
            // The key carries a filename into the part header. If the service sends this map as
            // multipart parts, Retrofit writes form-data; name="KEY", so for i = 0 and a file
            // a.jpg the header reads name="pic[0]"; filename="a.jpg". Every file is labelled
            // image/png whatever its content. The body streams from the file when the request is
            // written, so the file must still exist then.
            bodyMap.put("pic[" + i + "]" + "\"; filename=\"" + files.get(i).getName(), RequestBody.create(MediaType.parse("image/png"), files.get(i)));
        }
        // Logs the non-file fields through Logger at error level. A null par throws here, before
        // the service is called.
        Logger.e(par.toString());
        // Unlike the listener-based methods, no ProgressSubscriber or request code is involved.
        // The caller's subscriber receives the PicBean on the main thread through toSubscribe.
        Observable<PicsBean.PicBean> observable = httpService.uploadfile(par, bodyMap);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, subscriber);
    }

    /**
     * 晒单图片上传
     *
     * @param subscriber
     * @param files
     */
    public void uploadFile(Subscriber<PicsBean.PicBean> subscriber, List<File> files) {
        // Builds the same ordered part map as the overload above, with the same keys and image/png
        // type, for uploads that carry no extra fields.
        LinkedHashMap<String, RequestBody> bodyMap = new LinkedHashMap<>();
        for (int i = 0; i < files.size(); i++) {
            bodyMap.put("pic[" + i + "]" + "\"; filename=\"" + files.get(i).getName(), RequestBody.create(MediaType.parse("image/png"), files.get(i)));
        }
        // Calls the single-argument uploadfile service method, so no par fields are sent and
        // nothing is logged before the request.
        Observable<PicsBean.PicBean> observable = httpService.uploadfile(bodyMap);
        //讲观察者和被观察者绑定匹配
        toSubscribe(observable, subscriber);
    }


    // 获取专属快递列表
    public void express_list(Context c, SubscriberOnNextListener subscriberOnNextListener) {
        // Takes no user id or token, so the result does not depend on what UserInfoBean holds.
        Observable<ListBean> observable = httpService.express_list();
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_EXPRESS_LIST));
    }

    // 物流追踪
    public void getOrderTraces(Context c, SubscriberOnNextListener subscriberOnNextListener, String order_id) {
        // Fetches tracking for a single order by its id; the result arrives as LogisticsBean.
        Observable<LogisticsBean> observable = httpService.getOrderTraces(order_id);
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_GETORDERTRACES));
    }

    // 发送订单
    public void send_order(Context c, SubscriberOnNextListener subscriberOnNextListener, HashMap<String, String> map) {
        // The map is passed unchanged and nothing is added from UserInfoBean. The caller must
        // therefore supply every field the endpoint needs, including any user id and token.
        Observable<HttpResult> observable = httpService.send_order(map);
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_SEND_ORDER));
    }

    /**
     * Takes the user id and token as arguments instead of reading UserInfoBean, so the caller
     * chooses which account the check runs for.
     */
    public void judgment_address(Context c, SubscriberOnNextListener subscriberOnNextListener, String order_id, String user_id, String token) {
        Observable<HttpResult> observable = httpService.judgment_address(order_id, user_id, token);
        toSubscribe(observable, new ProgressSubscriber(subscriberOnNextListener, c, HTTP_JUDGMENT_ADDRESS));
    }

}
