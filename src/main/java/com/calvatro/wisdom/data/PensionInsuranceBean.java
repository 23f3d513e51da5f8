/*
 * Immutable holder of seven Strings with a getter for each. Which fields are null depends on the
 * caller, so code that reads base, wage or max may get null.
 */
package com.calvatro.wisdom.data;

/**
 * 参保信息。职工参保信息用全部七个字段；机关养老与待遇发放只填前四个，其余为 null。
 */
public class PensionInsuranceBean {
    private String unit;//单位
    private String firsttime;//首次参保时间
    private String time;//参保时间
    private String status;//缴费状态
    private String base;//缴费基数
    private String wage;//工资
    private String max;//最大缴费月

    /**
     * Positional Strings: the four-field callers pass null for base, wage and max, and the
     * matching getters then return null.
     */
    public PensionInsuranceBean(String unit, String firsttime, String time, String status, String base, String wage, String max) {
        this.unit = unit;
        this.firsttime = firsttime;
        this.time = time;
        this.status = status;
        this.base = base;
        this.wage = wage;
        this.max = max;
    }

    public String getUnit() {
        return unit;
    }

    public String getFirsttime() {
        return firsttime;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getBase() {
        return base;
    }

    public String getWage() {
        return wage;
    }

    public String getMax() {
        return max;
    }
}
