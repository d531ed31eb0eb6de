/*
 * Builds fixed in-memory lists of sample model objects: tags, repeated image addresses, options
 * and orders, plus a helper that maps options to their names. Each method builds a new list on
 * every call, so callers may change it without affecting later calls.
 */
package com.obbero.yidingds.model;

import java.util.ArrayList;
import java.util.List;

public class DataUtil {

    /**
     * Returns ten TagBean items whose tag is a fixed prefix followed by the index 0 to 9; all
     * other fields stay null.
     */
    public static List<TagsBean.TagBean> gettgs() {
        List<TagsBean.TagBean> tgs = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            TagsBean.TagBean tb = new TagsBean.TagBean();
            tb.tag = "标签" + i;
            tgs.add(tb);
        }
        return tgs;
    }

    /**
     * Returns many copies of the same address; a count of zero or less gives an empty list.
     */
    public static List<String> getimg(int many) {
        List<String> tgs = new ArrayList<>();
        for (int i = 0; i < many; i++) {
            tgs.add("http://a.hiphotos.baidu.com/image/h%3D200/sign=89ffa247237f9e2f6f351a082f31e962/d8f9d72a6059252dfc5e0da5309b033b5ab5b9c1.jpg");
        }
        return tgs;
    }

    public static ArrayList<OptionsBean> getops(int type) {
        ArrayList<OptionsBean> obs = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            OptionsBean ob = new OptionsBean();
            // type % 3 picks one of three title prefixes, so type 4 gives remainder 1 and the
            // second prefix. A negative type gives a negative remainder that matches no case, so
            // title stays null.
            switch (type % 3) {
                case 0:
                    ob.title = "分类" + i;
                    break;
                case 1:
                    ob.title = "材料" + i;
                    break;
                case 2:
                    ob.title = "题材" + i;
                    break;
            }
            obs.add(ob);
        }
        return obs;

    }

    /**
     * Returns seven options in a fixed order with only name set, unlike the int overload, which
     * sets only title.
     */
    public static ArrayList<OptionsBean> getops() {
        ArrayList<OptionsBean> obs = new ArrayList<>();
        OptionsBean ob = new OptionsBean();
        ob.name = "全部";
        obs.add(ob);
        OptionsBean ob1 = new OptionsBean();
        ob1.name = "木刻";
        obs.add(ob1);
        OptionsBean ob2 = new OptionsBean();
        ob2.name = "玉雕";
        obs.add(ob2);
        OptionsBean ob3 = new OptionsBean();
        ob3.name = "串/珠";
        obs.add(ob3);
        OptionsBean ob4 = new OptionsBean();
        ob4.name = "瓷/陶";
        obs.add(ob4);
        OptionsBean ob5 = new OptionsBean();
        ob5.name = "珠宝";
        obs.add(ob5);
        OptionsBean ob6 = new OptionsBean();
        ob6.name = "金属";
        obs.add(ob6);
        return obs;
    }

    /**
     * Ten OrderBean instances that differ only in carrying the given type; every other field stays
     * at its default.
     */
    public static List<OrderBean> getOBS(int type) {
        List<OrderBean> obs = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            obs.add(new OrderBean(type));
        }


        return obs;
    }

    /**
     * Copies names in list order; a null ops throws, and options without a name add null entries.
     */
    public static ArrayList<String> getOptionNames(ArrayList<OptionsBean> ops) {
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < ops.size(); i++) {
            data.add(ops.get(i).name);
        }
        return data;
    }
}
