/*
 * One work entry for lists, with prices kept as the strings topprice and downprice.
 */
package com.obbero.yidingds.model;

/**
 * 文创作品
 **/
public class WorkBean {
    public String name;
    public String zp_id;
    public String pic;
    public String topprice;
    public String downprice;
    public String list_content;
}
