package com.velvaren.androidpandanft.model;

/**
 * Fields that every payment order from the page carries; Gson fills them from the page's json.
 */
public class BasePayBean {

    private int pay_type;
    private String order_no;

    public int getPay_type() {
        return pay_type;
    }

    public String getOrder_no() {
        return order_no;
    }
}
