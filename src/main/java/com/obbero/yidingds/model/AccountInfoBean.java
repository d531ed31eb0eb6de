/*
 * Plain holder of account fields; UserInfoBean.setAccess persists most of them, storing account as
 * both username and mobile and two_code as qrcode.
 */
package com.obbero.yidingds.model;

public class AccountInfoBean {

  public int state;
  public String message;
  public String id;
  public String account;
  public String token;
  public String part;
  public String name;
  public String logo;
  public String address;
  public String oneLogin;
  public String two_code;
  public String service_call;
  public String fl_id;
  public String hx_id;
}
