/*
 * Entry type for the free and life lists of GreatMasterDetail, with separate free_pic and life_pic
 * lists.
 */
package com.obbero.yidingds.model;

import java.util.List;

public class LIfeBean {

    public String free_id;
    public String free_name;
    public String life_content;
    public String life_time;
    public String vedio;
    public int type;
    public List<PicsBean.PicBean> free_pic;
    public List<PicsBean.PicBean> life_pic;
}
