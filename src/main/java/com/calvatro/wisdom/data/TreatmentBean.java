/*
 * Holds one medical insurance record for a person as nine text fields and carries it between
 * Android components as a Parcelable. writeToParcel writes the fields in declaration order and
 * CREATOR.createFromParcel reads them back in the same order into an empty bean, so the two
 * sequences must be kept identical. All values, amounts and time included, are stored as Strings
 * with no parsing or checking.
 */
package com.calvatro.wisdom.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 医疗保险
 *
 */

public class TreatmentBean implements Parcelable {
    private String company;//单位
    private String name;//姓名
    private String number;//身份证
    private String total;//月份
    private String expense;//费用总额
    private String range;//起付线以上
    private String payment;//合计缴费
    private String mechanism;//机构名称
    private String time;//时间

    /**
     * Assigns the nine String arguments to the fields of the same names without validation;
     * because all parameters share one type, a misordered call compiles and fills the wrong
     * fields.
     */
    public TreatmentBean(String company, String name, String number, String total
            , String expense, String range, String payment, String mechanism, String time) {
        this.company = company;
        this.name = name;
        this.number = number;
        this.total = total;
        this.expense = expense;
        this.range = range;
        this.payment = payment;
        this.mechanism = mechanism;
        this.time = time;
    }

    /**
     * Leaves every field null; createFromParcel relies on it and then sets each field.
     */
    public TreatmentBean() {
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getExpense() {
        return expense;
    }

    public void setExpense(String expense) {
        this.expense = expense;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getMechanism() {
        return mechanism;
    }

    public void setMechanism(String mechanism) {
        this.mechanism = mechanism;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Debug text listing all nine fields in declaration order; nulls print as null inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "TreatmentBean{" +
                "company='" + company + '\'' +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", total='" + total + '\'' +
                ", expense='" + expense + '\'' +
                ", range='" + range + '\'' +
                ", payment='" + payment + '\'' +
                ", mechanism='" + mechanism + '\'' +
                ", time='" + time + '\'' +
                '}';
    }


    /**
     * Must stay public, static and named CREATOR because Android locates it by name when
     * unparcelling.
     */
    public static final Creator<TreatmentBean> CREATOR = new Creator<TreatmentBean>() {
        @Override
        public TreatmentBean createFromParcel(Parcel in) {
            // Reads company first and time last, matching writeToParcel; moving a single read
            // shifts every later value, for instance swapping the expense and range reads
            // exchanges those two amounts.
            TreatmentBean bean = new TreatmentBean();
            bean.setCompany(in.readString());
            bean.setName(in.readString());
            bean.setNumber(in.readString());
            bean.setTotal(in.readString());
            bean.setExpense(in.readString());
            bean.setRange(in.readString());
            bean.setPayment(in.readString());
            bean.setMechanism(in.readString());
            bean.setTime(in.readString());
            return bean;
        }

        @Override
        public TreatmentBean[] newArray(int size) {
            return new TreatmentBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero since the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with createFromParcel; null fields travel as null markers
        // and come back as null, and flags is unused.
        dest.writeString(company);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeString(total);
        dest.writeString(expense);
        dest.writeString(range);
        dest.writeString(payment);
        dest.writeString(mechanism);
        dest.writeString(time);
    }
}
