/*
 * Immutable value holder: the constructor sets all four fields, the getters read them back, and
 * there are no setters.
 */
package com.calvatro.wisdom.data;

/**
 * 居民养老个人账户的一条记录，AmountAdapter 按 time, status, payment, whether 显示。
 */
public class AmountBean {
    private String time;//aac008
    private String status;//aae030
    private String payment;//aac031
    private String whether;//aac084

    /**
     * All four parameters are Strings, so the call site must keep the order; swapping time and
     * status still compiles.
     */
    public AmountBean(String time, String status, String payment, String whether) {
        this.time = time;
        this.status = status;
        this.payment = payment;
        this.whether = whether;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getPayment() {
        return payment;
    }

    public String getWhether() {
        return whether;
    }
}
