/*
 * Process-wide account store backed by the "userinfo" SharedPreferences file. Each setter updates
 * its in-memory field and at once commits the same value under its own key, while getters read
 * only the fields. getAccess reloads every field from the file, and setAccess writes a whole
 * AccountInfoBean and then calls getAccess. Getters therefore return defaults after getInstance
 * until getAccess or a setter runs. setKV and getValue give raw string access to the same file.
 */
package com.obbero.yidingds.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.obbero.yidingds.base.AppContext;

/**
 * 账户信息类
 */
public class UserInfoBean {
  /**
   * sp and editor are created once in init; the setters reuse this single editor and commit after
   * each put.
   */
  private SharedPreferences sp;
  private SharedPreferences.Editor editor;
  // 是否第一次开启应用
  private boolean isFirstOpen = true;

  // 登录状态
  private boolean isLogin;
  // 个人Id号
  private String uid;
  // 个人Token
  private String token;
  // 个人昵称
  private String nickname;
  // 个人用户名
  private String username;
  // 个人性别
  private String gender;
  // 电话
  private String mobile;
  // 头像
  private String useravatar;
  // 服务电话
  private String servicephone;
  // 身份标识
  private String position;
  private String fl_id;
  private String address;
  private String oneLogin;
  private String qrcode;



  // 单例对象
  private static UserInfoBean userInfoBean = null;

  /**
   * 私有的构造方法，在里面调用初始化的方法
   */
  private UserInfoBean(Context context) {
    this.init(context);
  }

  /**
   * 提供给外部创建接口
   */
  public static UserInfoBean getInstance() {
    // Double-checked locking: the outer check skips the lock once the instance exists, and the
    // inner check stops two threads that both saw null from each creating one.
    if (userInfoBean == null) {
      synchronized (UserInfoBean.class) {
        if (userInfoBean == null) {
          userInfoBean = new UserInfoBean(AppContext.getInstance());
        }
      }
    }
    return userInfoBean;
  }

  // 初始化
  public void init(Context context) {
    sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    editor = sp.edit();
  }

  /**
   * 清除用户信息
   */
  public void clearUserInfo(Context context) {
    // Takes a fresh editor from sp, shadowing the field, and wipes every key in the file.
    SharedPreferences.Editor editor = sp.edit();
    editor.clear();
    editor.commit();
    // After the wipe, isFirstOpen is written back as false, then getAccess resets every other
    // field to its empty default.
    setFirstOpen(false);
    this.getAccess();
  }

  public String getUserid() {
    return uid;
  }

  public void setUserid(String userid) {
    // The field and the stored key differ in name: uid is saved as "userId", which getAccess reads
    // back.
    this.uid = userid;
    editor.putString("userId", userid);
    // commit writes synchronously, so each setter blocks until the value is on disk.
    editor.commit();
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
    editor.putString("token", token);
    editor.commit();
  }

  public boolean isLogin() {
    return isLogin;
  }

  public void setLogin(boolean login) {
    isLogin = login;
    editor.putBoolean("islogin", isLogin);
    editor.commit();
  }

  public boolean isFirstOpen() {
    return isFirstOpen;
  }

  public void setFirstOpen(boolean firstOpen) {
    isFirstOpen = firstOpen;
    editor.putBoolean("isFirstOpen", isFirstOpen);
    editor.commit();
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
    editor.putString("username", username);
    editor.commit();
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
    editor.putString("nickname", nickname);
    editor.commit();
  }

  public String getUseravatar() {
    return useravatar;
  }

  public void setUseravatar(String useravatar) {
    this.useravatar = useravatar;
    editor.putString("useravatar", useravatar);
    editor.commit();
  }

  public String getPosition() {
    return position;
  }

  public void setPosition(String position) {
    this.position = position;
    editor.putString("position", position);
    editor.commit();
  }

  public String getServicephone() {
    return servicephone;
  }

  public void setServicephone(String servicephone) {
    this.servicephone = servicephone;
    editor.putString("servicephone", servicephone);
    editor.commit();
  }

  public String getGender() {
    // Maps stored codes to display text: "1" and "2" give two fixed labels, and anything else,
    // null included, gives an empty string. setAccess always stores "1", so accounts saved through
    // it read as the first label.
    String sexname = "";
    if ("1".equals(gender)) {
      sexname = "男";
    } else if ("2".equals(gender)) {
      sexname = "女";
    }
    return sexname;
  }

  public void setGender(String sex) {
    this.gender = sex;
    editor.putString("gender", sex);
    editor.commit();
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
    editor.putString("mobile", mobile);
    editor.commit();
  }


  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
    editor.putString("address", address);
    editor.commit();
  }

  public String getQrcode() {
    return qrcode;
  }

  public void setQrcode(String qrcode) {
    this.qrcode = qrcode;
    editor.putString("qrcode", qrcode);
    editor.commit();
  }

  public String getOneLogin() {
    return oneLogin;
  }

  public void setOneLogin(String oneLogin) {
    this.oneLogin = oneLogin;
    editor.putString("oneLogin", oneLogin);
    editor.commit();
  }

  public String getFl_id() {
    return fl_id;
  }

  public void setFl_id(String fl_id) {
    this.fl_id = fl_id;
    editor.putString("fl_id", fl_id);
    editor.commit();
  }

  /**
   * 设置键值
   */
  public void setKV(String key, String value) {
    // Writes any key, including ones the named setters use; changing such a key here leaves the
    // in-memory field stale until getAccess runs.
    editor.putString(key, value);
    editor.commit();
  }

  /**
   * 获取键值
   */
  public String getValue(String key) {
    // A missing key returns an empty string.
    return sp.getString(key, "");
  }

  /**
   * 从本地读取账户信息
   */
  public void getAccess() {
    // String keys default to an empty string and islogin to false, so after clearUserInfo every
    // field reads empty except isFirstOpen, which was just stored as false.
    uid = sp.getString("userId", "");
    token = sp.getString("token", "");
    useravatar = sp.getString("useravatar", "");
    gender = sp.getString("gender", "");
    isLogin = sp.getBoolean("islogin", false);
    username = sp.getString("username", "");
    mobile = sp.getString("mobile", "");
    position = sp.getString("position", "");
    servicephone = sp.getString("servicephone", "");
    nickname = sp.getString("nickname", "");
    isFirstOpen = sp.getBoolean("isFirstOpen", true);
    fl_id = sp.getString("fl_id", "");
    address = sp.getString("address", "");
    oneLogin = sp.getString("oneLogin", "");
    qrcode = sp.getString("qrcode", "");
  }

  /**
   * A null userModel throws on the first field read, before anything is written.
   */
  public void setAccess(AccountInfoBean userModel) {

    // account fills both username and mobile, gender is always stored as "1", and islogin is
    // forced true; all puts go out in the single commit below.
    editor.putString("userId", userModel.id);
    editor.putString("token", userModel.token);
    editor.putString("username", userModel.account);
    editor.putString("mobile", userModel.account);
    editor.putString("gender", "1");
    editor.putString("nickname", userModel.name);
    editor.putString("useravatar", userModel.logo);
    editor.putString("position", userModel.part);
    editor.putString("fl_id", userModel.fl_id);
    editor.putString("servicephone", userModel.service_call);
    editor.putString("address", userModel.address);
    editor.putString("oneLogin", userModel.oneLogin);
    editor.putString("qrcode", userModel.two_code);
    editor.putBoolean("islogin", true);
    editor.commit();
    // Reloads the fields from the file so getters reflect the new values; without it the in-memory
    // fields would keep their old values.
    this.getAccess();
  }
}
