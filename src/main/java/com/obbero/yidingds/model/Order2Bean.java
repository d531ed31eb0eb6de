/*
 * Detailed view of one order: parties, prices as strings, three confirmation groups each with a
 * name, a yn flag and pictures, timing strings and supplements. OrderBean holds one of these as
 * detail.
 */
package com.obbero.yidingds.model;

import java.util.List;

public class Order2Bean {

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
    public String user_logo;
    public String material;
    public List<String> refer_pic;
    public String refer_pic_num;
    public String all_price;
    public String top_price;
    public String p_price;
    public String down_price;
    public String o_price;
    public String m_price;
    public String plan_pic_confirm_name;
    public String plan_pic_confirm_yn;
    public List<PicsBean.PicBean> plan_pic_confirm;
    public String material_pic_confirm_name;
    public String material_pic_confirm_yn;
    public List<PicsBean.PicBean> material_pic_confirm;
    public String other_pic_confirm_name;
    public String other_pic_confirm_yn;
    /**
     * Unlike the plan and material groups, other_pic_confirm here is a list of plain strings, not
     * PicBean; Order3Bean uses PicBean for the same name.
     */
    public List<String> other_pic_confirm;
    public String pay_time;
    public String accept_time;
    public String work_time;
    public String need_time;
    public String hope_time;
    public int send;
    public String material_sup;
    public String theme_sup;
    public int type;
}
