/*
 * Central constants: key names for user data and login flags, MIME types for upload parts, JPush
 * action names, account-state names, chat helper item names and test picture URLs. Nothing here
 * holds logic; the values matter only because code elsewhere writes and reads under the same
 * strings.
 */
package com.obbero.util;

public class Constant {

    public static final String KFPHONE = "12300000000";     //客服电话


    /**
     * Flag and token key names; changing a value makes anything already saved under the old name
     * unreachable through the new key.
     */
    public static final String ISLOGIN = "islogin";
    public static final String ISFIRSTOPEN = "isFirstOpen";
    public static final String ONELOGIN = "oneLogin";
    public static final String TOKEN = "token";


    /**
     * 用户信息,UserInfo
     */
    public static final String CUSTID = "custId";               // String
    /**
     * User-profile key names; the trailing comments give the type of value each key is meant to
     * hold, String for all of them here.
     */
    public static final String USERNAME = "username";           // String
    public static final String USERID = "userId";           // String
    public static final String MOBILE = "mobile";               // String
    public static final String NICKNAME = "nickname";           // String
    public static final String QRCODE = "qrcode";               // String
    public static final String POSITION = "position";           // String
    public static final String BIRTHDAY = "birthday";           // String
    public static final String GENDER = "gender";               // String
    public static final String HEADIMG = "headImg";             // String
    public static final String SERVICEPHONE = "servicephone";   // String
    public static final String ADDRESS = "address";             // String
    public static final String USERAVATAR = "useravatar";   // 用户头像
    /**
     * 获取验证码间隔时间
     */
    public static final long GETCODETIME = 30 * 1000;

    // 用户信息
    public static final String SP_USERINFO_FILE_NAME = "sp_userinfo";
    public static final String USERINFO = "userinfo";//用户信息


    /**
     * MIME type strings in the form okhttp3 MediaType.parse accepts, for building the RequestBody
     * values that HttpService's multipart upload methods take.
     */
    public static final String IMG_MEDIATYPE = "image/png";
    public static final String TEXT_FROMDATA = "text/plain";
    public static final String IMG_FROMDATA = "multipart/form-data";

    /*************************
     //个人中心*/
    public static final String MESSAGE_COMPRAISE = "message_compraise";     //评论信息
    public static final String MESSAGE_SYSTEM = "message_system";           //系统消息
    /**
     * A String, so the 0x11 at its start is text and carries no numeric value.
     */
    public static final String addPhoto = "0x11@type_add";


    /***
     * 大师作品分类id
     */
    public static final String FL_ID = "fl_id";


    public final static String TAG = "yidingdashi";
    /*****
     * 图片
     *****/
    //测试数据
    public static final String TEST_PIC_1 =
            "http://a.hiphotos.baidu.com/image/h%3D200/sign=89ffa247237f9e2f6f351a082f31e962/d8f9d72a6059252dfc5e0da5309b033b5ab5b9c1.jpg";

    /**
     * TEST_PIC_1 and TEST_PIC_2 are plain http URLs, so loading them needs network access and
     * cleartext traffic to be allowed on the device.
     */
    public static final String TEST_PIC_2 =
            "http://pic33.nipic.com/20130916/3420027_192919547000_2.jpg";

    /*****
     * JPush
     *****/
    //有新朋友推送
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    //被删除
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    //刷新系统消息未读数
    public static final String ACTION_MESSAGE_JPUSH = "action_message_jpush";


    /**
     * 账号在别处登录
     */
    public static final String ACCOUNT_CONFLICT = "conflict";
    /**
     * 账号被移除
     */
    public static final String ACCOUNT_REMOVED = "account_removed";
    /**
     * 账号被禁止
     */
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";

    //================下面常量为环信相关
    /**
     * demo helper function
     * 申请好友，通知，群组,聊天室
     */
    public final static String GROUP_USERNAME = "item_groups";
    /**
     * demo helper function
     * 新的朋友的名字
     */
    public final static String NEW_FRIENDS_USERNAME = "item_new_friends";
    /**
     * demo helper function
     * 机器人
     */
    public final static String CHAT_ROBOT = "item_robots";
    /**
     * demo helper function
     * 聊天室
     */
    public final static String CHAT_ROOM = "item_chatroom";
    /**
     * Generic key names; DATA, DATAONE and DATATWO, like LIST and LISTTWO, differ only by suffix,
     * so a mismatched pair reads a different slot rather than failing.
     */
    public final static String DATATWO = "datatwo";
    public final static String DATAONE = "dataone";
    public static final String DATA = "data";
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
    public static final String LIST = "list";
    public static final String LISTTWO = "listtwo";
    public static final String URL = "url";

}
