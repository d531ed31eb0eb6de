/*
 * One selectable option; DataUtil fills either name or title depending on the overload, and isOk
 * starts false.
 */
package com.obbero.yidingds.model;

public class OptionsBean {
    public String name;
    public boolean isOk;
    public String tag;

    public String id;
    public String title;
    public String content;

    public String number;
    public String tag_name;
    public String tag_id;
    public String fl_id;

}
