package com.calvatro.wisdom.data;

/**
 * 居民养老个人账户的一条记录，AmountAdapter 按 time, status, payment, whether 显示。
 */
public class AmountBean {
    private String time;//aac008
    private String status;//aae030
    private String payment;//aac031
    private String whether;//aac084

    public AmountBean(String time, String status, String payment, String whether) {
        this.time = time;
        this.status = status;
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
