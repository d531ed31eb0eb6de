/*
 * Plain holder of one order's summary fields, with prices, party names and logos, alongside a
 * state code and message.
 */
package com.obbero.yidingds.model;

public class ChatHeaderBean {
    public int state;
    public String message;
    public String order_id;
    public String order_theme;
    public String order_name;
    public String user_name;
    public String user_logo;
    public String ds_name;
    public String ds_logo;
    public String order_price;
    public String order_all_price;
    public String ds_type;
    public String ds_part;
    public String order_material;
    public String order_needpic;
    /**
     * Unlike most fields here, type is an int, so an absent value reads as 0 rather than null.
     */
    public int type;
    public String order_completion;
    public String hope_time;
    public String num;

}
