/*
 * Wraps a list of GoodBean items with a state code and message; each item links to other holders,
 * its author through GreatMasterBean and its comments through CommentBean.
 */
package com.obbero.yidingds.model;

import java.util.List;

public class GoodsBean {
    public int state;
    public String message;

    public List<GoodBean> hw_list;

    public static class GoodBean {
        public String id;
        public String name;
        public String hw_id;
        public String user_name;
        public int sc;
        public GreatMastersBean.GreatMasterBean ds;
        public String theme;
        public String addtime;
        public String content;
        public String other;
        public String material;
        public String detail;
        public int state;
        public String message;
        public String sc_num;
        public boolean isZK;
        /**
         * Two comment counts exist: plnum as an int and pl_num as a String. They are separate
         * fields and nothing here keeps them in step.
         */
        public int plnum;
        public String user_logo;
        public List<String> pic;
        public String tag;
        public List<CommentsBean.CommentBean> pl;
        public String pl_num;
    }
}
