package com.calvatro.wisdom.data;

/**
 * 居民养老个人账户。参数顺序 status, time, payment, whether；AmountAdapter 按 time, status, payment, whether 显示。
 */
public class AmountBean {
    private String status;//人员状态
    private String time;//开始日期
    private String payment;//缴费状态
    private String whether;//是否离退休

    public AmountBean(String status, String time, String payment, String whether) {
        this.status = status;
        this.time = time;
        this.payment = payment;
        this.whether = whether;
    }

    public AmountBean() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getWhether() {
        return whether;
    }

    public void setWhether(String whether) {
        this.whether = whether;
    }

    @Override
    public String toString() {
        return "AmountBean{" +
                "status='" + status + '\'' +
                ", time='" + time + '\'' +
                ", payment='" + payment + '\'' +
                ", whether='" + whether + '\'' +
                '}';
    }
}
