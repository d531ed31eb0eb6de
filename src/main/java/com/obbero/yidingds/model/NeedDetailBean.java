/*
 * Holds a customer demand detail reply: a state code, a message, and a detail object. The detail
 * object has the requester's id, name and logo plus the wanted material, theme, price bounds and
 * time, all as strings. Only message is public, and it has no getter; the other fields are read
 * through getters.
 */
package com.obbero.yidingds.model;

/**
 * 客户需求详情
 */
public class NeedDetailBean {

    private int state;
    public String message;
    private DetailBean detail;

    public int getState() {
        return state;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String user_id;
        private String user_name;
        private String logo;
        private String material;
        private String theme;
        /**
         * Both price bounds are strings, so a caller must parse them before comparing them or
         * doing arithmetic.
         */
        private String down_price;
        private String top_price;
        private String need_time;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getMaterial() {
            return material;
        }

        public String getTheme() {
            return theme;
        }

        public String getDown_price() {
            return down_price;
        }

        public String getTop_price() {
            return top_price;
        }

        public String getNeed_time() {
            return need_time;
        }
    }
}
