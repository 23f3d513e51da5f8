/*
 * Immutable holder of thirteen Strings set by the constructor. There are getters for the ten
 * fields from identity to last; company, name and number have none, which is why callers may pass
 * null for them.
 */
package com.calvatro.wisdom.data;

/**
 * 居民医疗缴费标准。company、name、number 由调用方传 null。
 */
public class QueryBean {
    private String company;//单位
    private String name;//姓名
    private String number;//身份证
    private String identity;//人员身份
    private String category;//参保类别
    private String office;//经办机构
    private String first;//首次参保时间
    private String date;//参保时间
    private String status;//参保状态
    private String max;//最大缴费月
    private String start;//开始日期
    private String end;//结束日期
    private String last;//最后日期

    /**
     * Thirteen positional Strings; a mix-up such as passing first and date in each other's places
     * compiles silently and only shows as wrong text on screen.
     */
    public QueryBean(String company, String name, String number, String identity, String category, String office, String first, String date, String status, String max, String start, String end, String last) {
        this.company = company;
        this.name = name;
        this.number = number;
        this.identity = identity;
        this.category = category;
        this.office = office;
        this.first = first;
        this.date = date;
        this.status = status;
        this.max = max;
        this.start = start;
        this.end = end;
        this.last = last;
    }

    public String getIdentity() {
        return identity;
    }

    public String getCategory() {
        return category;
    }

    public String getOffice() {
        return office;
    }

    public String getFirst() {
        return first;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getMax() {
        return max;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getLast() {
        return last;
    }
}
