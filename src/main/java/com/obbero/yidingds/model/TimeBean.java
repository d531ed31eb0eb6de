package com.obbero.yidingds.model;

/**
 * Nested in Order3Bean.time, with every time kept as a string.
 */
public class TimeBean {
    public String pay_time;
    public String accept_time;
    public String need_time;
    public String get_time;
    public String send_time;
}
