/*
 * Moves one record of eleven String fields between Android components as a Parcelable. Each value
 * is stored as given. quantity, price, pays, reimbursement, ownpay and total are plain text, and
 * the class computes nothing from them and relates none of them to another. CREATOR starts from
 * the empty constructor and fills each field through its setter from the parcel. writeToParcel
 * defines the order those reads depend on.
 */
package com.calvatro.wisdom.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for eleven string fields.
 */
public class ExpenseDDBean implements Parcelable {
    private String number;
    private String settlement;
    private String hospital;
    private String paul;
    /**
     * Kept as text. Nothing here parses quantity or price or combines them with any other field.
     */
    private String quantity;
    private String price;
    private String pays;
    private String reimbursement;
    /**
     * ownpay, total and time are likewise passed through untouched. No format is checked when they
     * are set.
     */
    private String ownpay;
    private String total;
    private String time;

    /**
     * Eleven String parameters in parcel order. Swapped arguments compile without complaint and
     * end up in the wrong fields.
     */
    public ExpenseDDBean(String number, String settlement, String hospital, String paul, String quantity, String price,
                         String pays, String reimbursement, String ownpay, String total, String time) {
        this.number = number;
        this.settlement = settlement;
        this.hospital = hospital;
        this.paul = paul;
        this.quantity = quantity;
        this.price = price;
        this.pays = pays;
        this.reimbursement = reimbursement;
        this.ownpay = ownpay;
        this.total = total;
        this.time = time;
    }

    /**
     * Every field stays null until a setter runs. createFromParcel depends on this before it fills
     * all eleven.
     */
    public ExpenseDDBean() {
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getPaul() {
        return paul;
    }

    public void setPaul(String paul) {
        this.paul = paul;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPays() {
        return pays;
    }

    public void setPays(String pays) {
        this.pays = pays;
    }

    public String getReimbursement() {
        return reimbursement;
    }

    public void setReimbursement(String reimbursement) {
        this.reimbursement = reimbursement;
    }

    public String getOwnpay() {
        return ownpay;
    }

    public void setOwnpay(String ownpay) {
        this.ownpay = ownpay;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // A null field appears as null between the quotes, so logs don't separate a missing value
        // from the text "null".
        return "ExpenseDDBean{" +
                "number='" + number + '\'' +
                ", settlement='" + settlement + '\'' +
                ", hospital='" + hospital + '\'' +
                ", paul='" + paul + '\'' +
                ", quantity='" + quantity + '\'' +
                ", price='" + price + '\'' +
                ", pays='" + pays + '\'' +
                ", reimbursement='" + reimbursement + '\'' +
                ", ownpay='" + ownpay + '\'' +
                ", total='" + total + '\'' +
                ", time='" + time + '\'' +
                '}';
    }

    /**
     * Values come off the parcel strictly in the order writeToParcel puts them: number,
     * settlement, hospital, paul, quantity, price, pays, reimbursement, ownpay, total, time. A field
     * added to or removed from only one of the two methods shifts every later value.
     */
    public static final Parcelable.Creator<ExpenseDDBean> CREATOR = new Creator<ExpenseDDBean>() {
        @Override
        public ExpenseDDBean createFromParcel(Parcel source) {
            // Starts from an all-null instance, so any field this method does not read stays null.
            ExpenseDDBean expenseDDBean = new ExpenseDDBean();
            expenseDDBean.setNumber(source.readString());
            expenseDDBean.setSettlement(source.readString());
            expenseDDBean.setHospital(source.readString());
            expenseDDBean.setPaul(source.readString());
            expenseDDBean.setQuantity(source.readString());
            expenseDDBean.setPrice(source.readString());
            expenseDDBean.setPays(source.readString());
            expenseDDBean.setReimbursement(source.readString());
            expenseDDBean.setOwnpay(source.readString());
            expenseDDBean.setTotal(source.readString());
            expenseDDBean.setTime(source.readString());

            return expenseDDBean;
        }

        @Override
        public ExpenseDDBean[] newArray(int size) {
            // Allocates an array whose slots are all null.
            return new ExpenseDDBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: only strings are written, so no file descriptors are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as null, and readString returns null for it. Other strings come
        // back unchanged.
        dest.writeString(number);
        dest.writeString(settlement);
        dest.writeString(hospital);
        dest.writeString(paul);
        dest.writeString(quantity);
        dest.writeString(price);
        dest.writeString(pays);
        dest.writeString(reimbursement);
        dest.writeString(ownpay);
        dest.writeString(total);
        dest.writeString(time);
    }
}
