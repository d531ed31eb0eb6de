/*
 * Shared response holder with several optional lists: option lists, life entries, pictures, works
 * and orders; any list a response lacks stays null.
 */
package com.obbero.yidingds.model;

import java.util.ArrayList;
import java.util.List;

public class ListBean {
    public int state;
    public String message;
    public int totalSize;
    public ArrayList<OptionsBean> list;
    public ArrayList<OptionsBean> fllist;
    public ArrayList<OptionsBean> theme;
    public ArrayList<OptionsBean> material;
    public List<LIfeBean> life;
    public List<PicsBean.PicBean> free_pic;
    public List<WorkBean> zplist;
    public List<OrderBean> order_list;
}
