/*
 * Wraps one OrderBean with a fixed view type and an o_type string, so MultipleItemQuickAdapter can
 * choose a row layout and a binding branch. getItemType returns the type given at construction.
 * Types 1 to 5 are order-state rows and 6 is the product-order row.
 */
package com.obbero.yidingds.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obbero.yidingds.model.OrderBean;

public class MultipleItem implements MultiItemEntity {

    public static final int ORDER_DJD = 1;//待接单
    public static final int ORDER_DZF = 2;//待支付
    public static final int ORDER_DFH = 3;//待发货
    public static final int ORDER_DSH = 4;//待收货
    public static final int ORDER_DPJ = 5;//待评价

    public static final int ORDER_PRODUCTION = 6;//产品订单

    private int itemType;

    private OrderBean content;

    /**
     * The adapter compares this with "1" for product rows, so it must be non-null for
     * ORDER_PRODUCTION items.
     */
    private String o_type;

    public MultipleItem(int itemType, OrderBean content, String o_type) {
        this.itemType = itemType;
        this.content = content;
        this.o_type = o_type;
    }

    /**
     * Leaves content and o_type null.
     */
    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    public OrderBean getContent() {
        return content;
    }

    public void setContent(OrderBean content) {
        this.content = content;
    }

    public String getO_type() {
        return o_type;
    }

    public void setO_type(String o_type) {
        this.o_type = o_type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
