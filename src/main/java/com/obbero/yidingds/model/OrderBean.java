/*
 * One order list entry, which DataUtil.getOBS builds with only its type set; it may nest an
 * Order2Bean as detail, work fields prefixed zp, and CsBean title and content pairs.
 */
package com.obbero.yidingds.model;

import java.util.List;

public class OrderBean {

    public int state;
    public String message;
    public String id;
    public String user_id;
    public String title;
    public String order_id;
    public String theme;
    public String name;
    public String logo;
    public String user_name;
    public String material;
    public String all_price;
    public int send;
    public String hope_time;
    public String work_time;
    public String need_time;
    public String top_price;
    public String down_price;
    public Order2Bean detail;

    /**
     * 作品名字
     */
    public String zp_name;
    public String num;
    /**
     * 作品logo
     */
    public String zp_logo;

    /**
     * 作品id
     */
    public String zp_id;

    public String user_content;
    public List<CsBean> zp_cs;
    public String zp_freight;
    public String o_type;
    public String refer_pic_num;


    /**
     * type is private and set through the constructor, which is the only one, so every instance
     * needs a type up front; getType and setType read and change it afterwards.
     */
    private int type;

    public OrderBean(int type) {
        this.type = type;
    }

    public List<PicsBean.PicBean> refer_pic;

    public static class CsBean {
        public String cs_title;
        public String cs_content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
