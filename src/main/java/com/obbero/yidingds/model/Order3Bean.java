/*
 * Order detail close to Order2Bean, but it adds a nested TimeBean and logistics fields and drops
 * user_id and user_logo; all three of its confirmation groups use PicBean lists.
 */
package com.obbero.yidingds.model;

import java.util.List;

public class Order3Bean {

    public int state;
    public String message;
    public String id;
    public String title;
    public String order_id;
    public String theme;
    public String name;
    public String logo;
    public String user_name;
    public String material;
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
    public List<PicsBean.PicBean> other_pic_confirm;
    public String pay_time;
    public String accept_time;
    public String work_time;
    public String need_time;
    public String hope_time;
    /**
     * time groups timing strings in a TimeBean, while pay_time and the other flat timing fields
     * still exist here; the two copies are separate fields and are not kept in step.
     */
    public TimeBean time;
    public int send;
    public String material_sup;
    public String theme_sup;
    public int type;
    public String logistics_name;
    public String logistics_number;
    public List<String> refer_pic;
    public String refer_pic_num;
}
