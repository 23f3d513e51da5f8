/*
 * Holds twelve String fields of one record and moves them between Android components as a
 * Parcelable. The empty constructor leaves every field null. CREATOR starts from it and then fills
 * each field through its setter, one readString per field, in the order writeToParcel wrote them.
 * Nothing is parsed, checked or derived: values go in and come out as the same text.
 */
package com.calvatro.wisdom.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailWorkBean implements Parcelable{
    private String company;
    private String name;
    private String number;
    /**
     * WorkostAdapter shows fees, total, fund, logo, subsidy, traffic, accommodation and mechanism.
     * It reads company, name, number and numbering nowhere.
     */
    private String fees;
    private String total;
    private String fund;
    private String logo;
    private String subsidy;
    private String traffic;
    private String mechanism;
    private String numbering;
    private String accommodation;

    /**
     * All twelve parameters are Strings, listed in the same order as the parcel layout. Two
     * swapped arguments still compile and silently land in each other's fields.
     */
    public DetailWorkBean(String company, String name, String number, String fees, String total, String fund, String logo, String subsidy, String traffic, String mechanism, String numbering, String accommodation) {
        this.company = company;
        this.name = name;
        this.number = number;
        this.fees = fees;
        this.total = total;
        this.fund = fund;
        this.logo = logo;
        this.subsidy = subsidy;
        this.traffic = traffic;
        this.mechanism = mechanism;
        this.numbering = numbering;
        this.accommodation = accommodation;
    }

    /**
     * Leaves every field null. createFromParcel builds on this and then sets all twelve fields.
     */
    public DetailWorkBean() {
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

    public String getFees() {
        return fees;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getFund() {
        return fund;
    }

    public void setFund(String fund) {
        this.fund = fund;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(String subsidy) {
        this.subsidy = subsidy;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public String getMechanism() {
        return mechanism;
    }

    public void setMechanism(String mechanism) {
        this.mechanism = mechanism;
    }

    public String getNumbering() {
        return numbering;
    }

    public void setNumbering(String numbering) {
        this.numbering = numbering;
    }

    public String getAccommodation() {
        return accommodation;
    }

    public void setAccommodation(String accommodation) {
        this.accommodation = accommodation;
    }

    @Override
    public String toString() {
        // A null field prints as null inside the quotes, so in logs a missing value and the text
        // "null" look the same.
        return "DetailWorkBean{" +
                "company='" + company + '\'' +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", fees='" + fees + '\'' +
                ", total='" + total + '\'' +
                ", fund='" + fund + '\'' +
                ", logo='" + logo + '\'' +
                ", subsidy='" + subsidy + '\'' +
                ", traffic='" + traffic + '\'' +
                ", mechanism='" + mechanism + '\'' +
                ", numbering='" + numbering + '\'' +
                ", accommodation='" + accommodation + '\'' +
                '}';
    }

    /**
     * Reads back in exactly the order writeToParcel wrote: company, name, number, fees, total,
     * fund, logo, subsidy, traffic, mechanism, numbering, accommodation. If a field is added,
     * removed or moved in only one of the two methods, every later value shifts into the wrong
     * field.
     */
    public static final Parcelable.Creator<DetailWorkBean> CREATOR = new Creator<DetailWorkBean>() {
        @Override
        public DetailWorkBean createFromParcel(Parcel source) {
            DetailWorkBean detailWorkbean = new DetailWorkBean();
            detailWorkbean.setCompany(source.readString());
            detailWorkbean.setName(source.readString());
            detailWorkbean.setNumber(source.readString());
            detailWorkbean.setFees(source.readString());
            detailWorkbean.setTotal(source.readString());
            detailWorkbean.setFund(source.readString());
            detailWorkbean.setLogo(source.readString());
            detailWorkbean.setSubsidy(source.readString());
            detailWorkbean.setTraffic(source.readString());
            detailWorkbean.setMechanism(source.readString());
            detailWorkbean.setNumbering(source.readString());
            detailWorkbean.setAccommodation(source.readString());
            return detailWorkbean;
        }

        @Override
        public DetailWorkBean[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new DetailWorkBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors, which matches since only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format. A null field is written as null and
        // readString gives null back, so nulls survive the round trip.
        dest.writeString(company);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeString(fees);
        dest.writeString(total);
        dest.writeString(fund);
        dest.writeString(logo);
        dest.writeString(subsidy);
        dest.writeString(traffic);
        dest.writeString(mechanism);
        dest.writeString(numbering);
        dest.writeString(accommodation);
    }

}
