/*
 * Immutable holder of eight Strings set by the constructor. Getters exist only for type, amount,
 * description, data and manager, so the other three fields are never read back through this class.
 */
package com.calvatro.wisdom.data;

/**
 * 职工医疗费用明细。name、number、proportion 由调用方传 null。
 */
public class PaymentsBean {
    private String name;//姓名
    private String number;//身份证
    private String type;//汇总类型
    private String amount;//合计
    private String proportion;//比例
    private String description;//备注
    private String data;//日期
    private String manager;//经办人

    /**
     * Eight positional Strings; callers that have no name, number or proportion pass null in those
     * slots, which is harmless because nothing reads them.
     */
    public PaymentsBean(String name, String number, String type, String amount, String proportion, String description, String data, String manager) {
        this.name = name;
        this.number = number;
        this.type = type;
        this.amount = amount;
        this.proportion = proportion;
        this.description = description;
        this.data = data;
        this.manager = manager;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getData() {
        return data;
    }

    public String getManager() {
        return manager;
    }
}
