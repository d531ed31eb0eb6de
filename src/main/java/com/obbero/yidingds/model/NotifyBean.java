/*
 * Three notification fields; sign is an int that defaults to 0.
 */
package com.obbero.yidingds.model;

public class NotifyBean {
    public String order_type;
    public int sign;
    public String hwid;
}
