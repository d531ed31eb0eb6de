/*
 * Wraps a list of LabelBean tags with a state code and message.
 */
package com.obbero.yidingds.model;

import java.util.List;

public class LabelsBean {
    public int state;
    public String message;
    public List<LabelBean> tag_list;

    public static class LabelBean {
        /**
         * This is the only constructor, so tag and selection must be given up front and id starts
         * null.
         */
        public LabelBean(String tag, boolean isSelect) {
            this.tag = tag;
            this.isSelect = isSelect;
        }

        public String id;
        public String tag;
        public boolean isSelect;
    }
}
