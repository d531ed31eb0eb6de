/*
 * Holds income totals as three strings plus a list of IncomeBean entries; money is also a String,
 * so any sum needs parsing first.
 */
package com.obbero.yidingds.model;

import java.util.List;

public class IncomesBean {

    public int state;
    public String message;
    public String all_input;
    public String freeze_input;
    public String send_input;
    public List<IncomeBean> input_list;


    public static class IncomeBean {
        public String money;
        public String id;
        public String addtime;
        public String order_name;
        public String type;
    }
}
