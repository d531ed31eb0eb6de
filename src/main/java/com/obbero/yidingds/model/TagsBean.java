package com.obbero.yidingds.model;

import java.util.List;

/**
 * Four lists share TagBean, and any list the response omits stays null.
 */
public class TagsBean {

    public int state;
    public String message;
    public List<TagBean> theme;
    public List<TagBean> fllist;
    public List<TagBean> material;
    public List<TagBean> tag_list;

    /**
     * DataUtil.gettgs sets only tag. isOk defaults to false.
     */
    public static class TagBean {
        public String id;
        public String name;
        public String title;
        public String content;
        public String tag;
        public boolean isOk;
        public String fl_id;
    }
}
