/*
 * Holds one page of system messages as a list of entries. Each entry has an id, title, content,
 * time, url, sender logo, an int source code and an int content kind. The wrapper has no state or
 * message field, so a caller can only check whether the list is present.
 */
package com.obbero.yidingds.model;

import java.util.List;

/**
 * 系统消息列表
 */
public class SystemMessageBean {

    /**
     * Stays null unless filled, so callers must check it before iterating; the API test asserts it
     * is non-null.
     */
    private List<AdListBean> ad_list;

    public List<AdListBean> getAd_list() {
        return ad_list;
    }

    public static class AdListBean {
        private String info_id;
        private String title;
        private String content;
        private String page_time;
        private String url;
        private String user_logo;
        /**
         * 消息来源 1：客服消息 2：会员消息
         */
        private int sign;
        /**
         * 1：文本 2：网页
         */
        private int type;

        public String getInfo_id() {
            return info_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPage_time() {
            return page_time;
        }

        public String getUrl() {
            return url;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public int getSign() {
            return sign;
        }

        public int getType() {
            return type;
        }
    }
}
