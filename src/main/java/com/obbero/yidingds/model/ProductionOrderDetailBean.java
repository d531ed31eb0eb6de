/*
 * Read-only order detail for a work order: every field is private and has a getter, but the outer
 * class has no setters, so nothing in this class assigns them. It covers buyer, work (zp),
 * receiver, logistics, prices and a set of stage times, all as strings except state. Only the
 * nested CsBean can be changed through its methods.
 */
package com.obbero.yidingds.model;

import java.util.List;

public class ProductionOrderDetailBean {
    private String message;
    private String all_price;
    private String order_id;
    private String title;
    private String num;
    private String user_content;
    private String user_id;
    private String user_name;
    private String user_logo;
    private String order_type;
    /**
     * type is kept apart from order_type; both are strings with their own getters.
     */
    private String type;
    private String create_time;

    private String zp_id;
    private String zp_name;
    private String zp_logo;
    private String zp_freight;

    private String receivename;
    private String receiveaddress;
    private String receivephone;

    /**
     * getZp_cs returns this list itself, so a caller that changes the list changes this object.
     */
    private List<CsBean> zp_cs;

    private String logistics_name;
    private String logistics_number;
    /**
     * state is the only int field; it reads 0 when never set.
     */
    private int state;

    /**
     * down_price is declared further down, but Java lets a method use a field declared later in
     * the class.
     */
    public String getDown_price() {
        return down_price;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getAll_price() {
        return all_price;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public String getUser_content() {
        return user_content;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getZp_id() {
        return zp_id;
    }

    public String getZp_name() {
        return zp_name;
    }

    public String getZp_logo() {
        return zp_logo;
    }

    public String getZp_freight() {
        return zp_freight;
    }

    public String getReceivename() {
        return receivename;
    }

    public String getReceiveaddress() {
        return receiveaddress;
    }

    public String getReceivephone() {
        return receivephone;
    }

    public String getLogistics_name() {
        return logistics_name;
    }

    public String getLogistics_number() {
        return logistics_number;
    }

    private String down_price;

    public String getType() {
        return type;
    }

    public List<CsBean> getZp_cs() {
        return zp_cs;
    }

    /**
     * Unlike the outer class, CsBean has setters; their names (getTitle, setContent) differ from
     * the field names cs_title and cs_content.
     */
    public static class CsBean {
        private String cs_title;
        private String cs_content;

        public String getTitle() {
            return cs_title;
        }

        public void setTitle(String title) {
            this.cs_title = title;
        }

        public String getContent() {
            return cs_content;
        }

        public void setContent(String content) {
            this.cs_content = content;
        }
    }


    /**
     * Stage times are strings; any left unset read as null, so callers should check them before
     * parsing or showing them.
     */
    private String pay_time;
    private String cancel_time;
    private String send_time;
    private String get_time;
    private String evaluate_time;
    private String service_time;
    private String service_end_time;
    private String system_content;


    public String getPay_time() {
        return pay_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getGet_time() {
        return get_time;
    }

    public String getEvaluate_time() {
        return evaluate_time;
    }

    public String getService_time() {
        return service_time;
    }

    public String getService_end_time() {
        return service_end_time;
    }

    public String getSystem_content() {
        return system_content;
    }
}
