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

    public TreatmentPaidBean() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPen_gold() {
        return pen_gold;
    }

    public void setPen_gold(String pen_gold) {
        this.pen_gold = pen_gold;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    @Override
    public String toString() {
        return "TreatmentPaidBean{" +
                "status='" + status + '\'' +
                ", year='" + year + '\'' +
                ", pen_gold='" + pen_gold + '\'' +
                ", category='" + category + '\'' +
                ", number='" + number + '\'' +
                ", amount='" + amount + '\'' +
                ", month='" + month + '\'' +
                ", end='" + end + '\'' +
                '}';
    }
}
