/*
 * Groups three lists of CommentBean items with a state code and message; the nested CommentBean
 * type is also reused by GoodsBean and GreatMasterDetail, so its field set covers several kinds of
 * entry.
 */
package com.obbero.yidingds.model;

import java.util.List;

public class CommentsBean {

    public int state;
    public String message;
    public List<CommentBean> pl_list;
    public List<CommentBean> hwpl_list;
    public List<CommentBean> ad_list;

    /**
     * Fields for different kinds of entry share this one class; fields an entry lacks stay null,
     * or 0 for the int ones.
     */
    public static class CommentBean {
        public int sc;
        public String dianzan;
        public String logo;
        public String id;
        public String name;
        public String addtime;
        public String content;
        public String from;
        public String dz;
        public List<String> pic;
        public String user_name;
        public String user_logo;
        public String hw_pic;
        public String hw_content;
        public String pl_num;

        public String pl_content;
        public String pl_id;
        public int grade;

        public String type;
        public String h_name;
        public String h_logo;
        public String tag;
        public int status;
        public String reply;
    }
}
