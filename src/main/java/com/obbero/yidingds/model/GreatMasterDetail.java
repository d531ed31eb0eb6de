/*
 * Plain holder for one detail view: profile strings, photo and technology picture lists, free and
 * life lists of LIfeBean entries, and a single CommentBean.
 */
package com.obbero.yidingds.model;

import java.util.List;

public class GreatMasterDetail {

    public int state;
    public String message;
    public String name;
    public String ds_id;
    public String logo;
    public String part;
    public String fl_id;
    public String icon;
    public String content;
    public List<PicsBean.PicBean> photo;
    public List<PicsBean.PicBean> technology;
    public String address;
    public List<LIfeBean> free;
    public List<LIfeBean> life;
    public String fl_name;
    public CommentsBean.CommentBean pl;
}
