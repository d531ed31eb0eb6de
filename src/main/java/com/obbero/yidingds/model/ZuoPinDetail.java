/*
 * Detail of one work: strings for prices and stock, TagBean lists for tag and cs, its author as a
 * GreatMasterBean, and two lists of picture address strings.
 */
package com.obbero.yidingds.model;

import java.util.List;

public class ZuoPinDetail {

    public int state;
    public String message;
    public String name;
    public String zp_id;
    public String topprice;
    public String downprice;
    public String address;
    public String time;
    public String content;
    public String stock;
    public String customized_content;
    public List<TagsBean.TagBean> tag;
    public List<TagsBean.TagBean> cs;

    public GreatMastersBean.GreatMasterBean ds;

    public List<String> pic;
    public List<String> xqpic;

}
