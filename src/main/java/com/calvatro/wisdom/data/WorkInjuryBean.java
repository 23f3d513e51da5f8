/*
 * Holds one work injury benefit record as eight text fields keyed by an identity number and passes
 * it between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel use
 * the same order, number through amount, so the eight values arrive in their original fields.
 * Amounts and grade are kept as Strings with no parsing, so any sums or conversions belong to the
 * caller.
 */
package com.calvatro.wisdom.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 工伤保险
 */
public class WorkInjuryBean implements Parcelable {
    private String number;//身份证
    private String payment;//一次性伤残补助金合计
    private String fees;//住院伤残餐费
    private String grade;//伤残补助
    private String care;//一至四级护理费
    private String allowance;//生活补助费(五至六级)
    private String nursing_care;//5-6级护理费
    private String amount;//金额

    /**
     * Stores the eight String arguments unchanged in the fields of the same names; a call with
     * arguments out of order still compiles and silently mixes up the amounts.
     */
    public WorkInjuryBean(String number, String payment, String fees, String grade, String care, String allowance
            , String nursing_care, String amount) {
        this.number = number;
        this.payment = payment;
        this.fees = fees;
        this.grade = grade;
        this.care = care;
        this.allowance = allowance;
        this.nursing_care = nursing_care;
        this.amount = amount;
    }

    /**
     * Leaves all fields null; used by createFromParcel before it fills each field.
     */
    public WorkInjuryBean() {
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getFees() {
        return fees;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCare() {
        return care;
    }

    public void setCare(String care) {
        this.care = care;
    }

    public String getAllowance() {
        return allowance;
    }

    public void setAllowance(String allowance) {
        this.allowance = allowance;
    }

    public String getNursing_care() {
        return nursing_care;
    }

    public void setNursing_care(String nursing_care) {
        this.nursing_care = nursing_care;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Lists every field in declaration order for logging; a null field shows as null inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "WorkInjuryBean{" +
                "number='" + number + '\'' +
                ", payment='" + payment + '\'' +
                ", fees='" + fees + '\'' +
                ", grade='" + grade + '\'' +
                ", care='" + care + '\'' +
                ", allowance='" + allowance + '\'' +
                ", nursing_care='" + nursing_care + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }

    /**
     * Android finds this field by name when rebuilding beans from a Parcel, so it must remain
     * public, static and named CREATOR.
     */
    public static final Creator<WorkInjuryBean> CREATOR = new Creator<WorkInjuryBean>() {
        @Override
        public WorkInjuryBean createFromParcel(Parcel in) {
            // Reads the eight strings in exactly the order writeToParcel writes them; if one read
            // moves, every later value shifts, e.g. care would receive the allowance amount.
            WorkInjuryBean bean = new WorkInjuryBean();
            bean.setNumber(in.readString());
            bean.setPayment(in.readString());
            bean.setFees(in.readString());
            bean.setGrade(in.readString());
            bean.setCare(in.readString());
            bean.setAllowance(in.readString());
            bean.setNursing_care(in.readString());
            bean.setAmount(in.readString());

            return bean;
        }

        @Override
        public WorkInjuryBean[] newArray(int size) {
            return new WorkInjuryBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because only strings, and no file descriptors, are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match createFromParcel read for read. Null fields are written as null
        // markers and read back as null; flags is not used.
        dest.writeString(number);
        dest.writeString(payment);
        dest.writeString(fees);
        dest.writeString(grade);
        dest.writeString(care);
        dest.writeString(allowance);
        dest.writeString(nursing_care);
        dest.writeString(amount);
    }
}
