/*
 * Holds a shipment tracking reply: a status code and message, the carrier's logo, name and number,
 * a delivery-stage type, and a list of trace entries, each with an accept time and station. The
 * class has only getters, with no setters or constructor, so its values are filled in from
 * outside.
 */
package com.obbero.yidingds.model;

import java.util.List;

/**
 * 物流追踪
 */
public class LogisticsBean {

    /**
     * The API test treats state 1 as a successful trace reply.
     */
    private int state;
    private String message;
    private String logo;
    private String logistics_name;
    private String logistics_number;
    /**
     * 2-在途中 3-已签收 4-问题件
     */
    private String type;
    /**
     * getTraces returns this field itself; it stays null unless a value is filled in.
     */
    private List<TracesBean> Traces;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogistics_name() {
        return logistics_name;
    }

    public String getLogistics_number() {
        return logistics_number;
    }

    public String getType() {
        return type;
    }

    public List<TracesBean> getTraces() {
        return Traces;
    }

    public static class TracesBean {
        private String AcceptTime;
        private String AcceptStation;

        public String getAcceptTime() {
            return AcceptTime;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }
    }
}
