/*
 * Immutable value holder of seven Strings set once by the constructor. company and number have no
 * getters, so they are stored but never read back through this class.
 */
package com.calvatro.wisdom.data;

/**
 * 职工医疗消费。company、number 由调用方传 null。
 */
public class MedicalExBean {
    private String company;//单位
    private String number;//身份证
    private String reason;//原因
    private String amount;//金额
    private String reamount;//报销金额
    private String time;//时间
    private String name;//机构名称

    /**
     * Parameters are positional Strings; a swapped pair such as amount and reamount compiles
     * without warning.
     */
    public MedicalExBean(String company, String number, String reason, String amount, String reamount, String time, String name) {
        this.company = company;
        this.number = number;
        this.reason = reason;
        this.amount = amount;
        this.reamount = reamount;
        this.time = time;
        this.name = name;
    }

    public String getReason() {
        return reason;
    }

    public String getAmount() {
        return amount;
    }

    public String getReamount() {
        return reamount;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }
}
