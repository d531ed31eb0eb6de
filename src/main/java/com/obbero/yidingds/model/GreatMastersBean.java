/*
 * Wraps a list of GreatMasterBean entries with a state code and message.
 */
package com.obbero.yidingds.model;

import java.util.List;

public class GreatMastersBean {
    public int state;
    public String message;
    public List<GreatMasterBean> dslist;

    /**
     * Holds both prefixed and unprefixed forms of several fields (name and ds_name, logo and
     * ds_logo, address and ds_address, content and ds_content); they are independent, so readers
     * must check whichever one is filled.
     */
    public static class GreatMasterBean {
        public String id;
        public String ds_id;
        public String name;
        public String ds_icon;
        public String logo;
        public String ds_name;
        public String ds_part;
        public String part;
        public String ds_address;
        public String ds_content;
        public String address;
        public String content;
        public String fl_name;
        public String ds_logo;
        public String ds_type;



    }
}
