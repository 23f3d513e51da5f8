/*
 * Holds one pension insurance record for a person as seventeen text fields and carries it between
 * Android components through the Parcel mechanism. writeToParcel writes the fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order into a bean made by the
 * no-argument constructor, so the two lists must stay in step. Every value, including amounts,
 * months and age, is kept as a String with no parsing or checking, so any formatting or number
 * conversion is left to the caller.
 */
package com.calvatro.wisdom.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 养老保险
 *
 */

public class PensionBean implements Parcelable {
    /**
     * The order of these fields matches the constructor's parameter order and the parcel order; a
     * new field has to be added to the constructor, both parcel methods and toString to stay
     * consistent.
     */
    private String company;//单位
    private String name;//姓名
    private String number;//身份证
    private String age;//年龄
    private String base;//基数
    private String month;//月份
    private String should;//应缴
    private String unit;//单位缴费
    private String interest;//利息
    private String included;//转入
    private String total;//合计
    private String payment;//待遇支付
    private String person_interest;//本人利息
    private String payment_interest;//给付（历年利息
    private String person_total;//本人合计
    private String storage;//储存额 (编制专用)
    private String remarks;//备注 （编制专用)

    /**
     * Assigns each argument to the field of the same name without checks. Because all seventeen
     * parameters are Strings, swapping two arguments still compiles, so callers must follow the
     * declared order exactly.
     */
    public PensionBean(String company, String name, String number, String age, String base, String month, String should,
                       String unit, String interest, String included, String total, String payment, String person_interest
            , String payment_interest, String person_total, String storage, String remarks) {
        this.company = company;
        this.name = name;
        this.number = number;
        this.age = age;
        this.base = base;
        this.month = month;
        this.should = should;
        this.unit = unit;
        this.interest = interest;
        this.included = included;
        this.total = total;
        this.payment = payment;
        this.person_interest = person_interest;
        this.payment_interest = payment_interest;
        this.person_total = person_total;
        this.storage = storage;
        this.remarks = remarks;
    }

    /**
     * Leaves every field null; createFromParcel depends on this constructor and then fills each
     * field through its setter.
     */
    public PensionBean() {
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getShould() {
        return should;
    }

    public void setShould(String should) {
        this.should = should;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getIncluded() {
        return included;
    }

    public void setIncluded(String included) {
        this.included = included;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPerson_interest() {
        return person_interest;
    }

    public void setPerson_interest(String person_interest) {
        this.person_interest = person_interest;
    }

    public String getPayment_interest() {
        return payment_interest;
    }

    public void setPayment_interest(String payment_interest) {
        this.payment_interest = payment_interest;
    }

    public String getPerson_total() {
        return person_total;
    }

    public void setPerson_total(String person_total) {
        this.person_total = person_total;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }


    /**
     * Builds a one-line debug text listing the fields in declaration order, each wrapped in single
     * quotes; a null field prints as the word null inside the quotes. The printed prefix is the
     * literal PensionAdapter, not the class name, which matters when searching logs.
     */
    @Override
    public String toString() {
        return "PensionAdapter{" +
                "company='" + company + '\'' +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", age='" + age + '\'' +
                ", base='" + base + '\'' +
                ", month='" + month + '\'' +
                ", should='" + should + '\'' +
                ", unit='" + unit + '\'' +
                ", interest='" + interest + '\'' +
                ", included='" + included + '\'' +
                ", total='" + total + '\'' +
                ", payment='" + payment + '\'' +
                ", person_interest='" + person_interest + '\'' +
                ", payment_interest='" + payment_interest + '\'' +
                ", person_total='" + person_total + '\'' +
                ", storage='" + storage + '\'' +
                ", remarks='" + remarks + '\'' +
                '}';
    }

    /**
     * Android finds this field by name when rebuilding beans from a Parcel, so it has to stay
     * public, static and named CREATOR.
     */
    public static final Creator<PensionBean> CREATOR = new Creator<PensionBean>() {
        @Override
        public PensionBean createFromParcel(Parcel in) {
            // Reads in exactly the order writeToParcel writes, company first and remarks last.
            // Each readString consumes the next string in the parcel, so moving one read shifts
            // every later value into the wrong field; swapping the age and base reads, for
            // example, would put the base value into age and the age value into base.
            PensionBean bean = new PensionBean();
            bean.setCompany(in.readString());
            bean.setName(in.readString());
            bean.setNumber(in.readString());
            bean.setAge(in.readString());
            bean.setBase(in.readString());
            bean.setMonth(in.readString());
            bean.setShould(in.readString());
            bean.setUnit(in.readString());
            bean.setInterest(in.readString());
            bean.setIncluded(in.readString());
            bean.setTotal(in.readString());
            bean.setPayment(in.readString());
            bean.setPerson_interest(in.readString());
            bean.setPayment_interest(in.readString());
            bean.setPerson_total(in.readString());
            bean.setStorage(in.readString());
            bean.setRemarks(in.readString());
            return bean;
        }

        @Override
        public PensionBean[] newArray(int size) {
            return new PensionBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which holds because only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with createFromParcel. A null field is written as a
        // null marker and reads back as null; the flags argument is not used.
        dest.writeString(company);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeString(age);
        dest.writeString(base);
        dest.writeString(month);
        dest.writeString(should);
        dest.writeString(unit);
        dest.writeString(interest);
        dest.writeString(included);
        dest.writeString(total);
        dest.writeString(payment);
        dest.writeString(person_interest);
        dest.writeString(payment_interest);
        dest.writeString(person_total);
        dest.writeString(storage);
        dest.writeString(remarks);
    }
}
