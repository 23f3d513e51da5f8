/*
 * Immutable holder of eight Strings, each set by the constructor and exposed through its own
 * getter, with no setters.
 */
package com.calvatro.wisdom.data;

/**
 * 居民养老待遇支付。
 */
public class TreatmentPaidBean {
    private String status;//待遇状态
    private String year;//年度
    private String pen_gold;//个人账户养老金
    private String category;//待遇项目
    private String number;//账号
    private String amount;//金额
    private String month;//开始年月
    private String end;//终止年月

    /**
     * Eight positional Strings; the order of month and end in particular must match the caller's
     * data.
     */
    public TreatmentPaidBean(String status, String year, String pen_gold, String category, String number, String amount, String month, String end) {
        this.status = status;
        this.year = year;
        this.pen_gold = pen_gold;
        this.category = category;
        this.number = number;
        this.amount = amount;
        this.month = month;
        this.end = end;
    }

    public String getStatus() {
        return status;
    }

    public String getYear() {
        return year;
    }

    /**
     * The getter keeps the field's underscore name as it stands.
     */
    public String getPen_gold() {
        return pen_gold;
    }

    public String getCategory() {
        return category;
    }

    public String getNumber() {
        return number;
    }

    public String getAmount() {
        return amount;
    }

    public String getMonth() {
        return month;
    }

    public String getEnd() {
        return end;
    }
}
