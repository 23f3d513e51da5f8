/*
 * Packs eighteen String fields of one record into a Parcelable so it can pass between Android
 * components. The empty constructor leaves all fields null. CREATOR builds on it and calls each
 * setter with the next readString, following the order writeToParcel wrote. Dates, age and amounts
 * are all held as plain text, and the class does no parsing, range checks or arithmetic on any of
 * them.
 */
package com.calvatro.wisdom.data;

import android.os.Parcel;
import android.os.Parcelable;

public class InsuranceDetailBean implements Parcelable {
    private String company;
    private String name;
    private String number;
    private String calculate;
    /**
     * start and end are independent strings. Nothing here parses them or compares one with the
     * other.
     */
    private String start;
    private String end;
    /**
     * age is text, not a number. Any value, including an empty string, is stored as given.
     */
    private String age;
    private String logo;
    private String standard;
    /**
     * amount, personal, subsidy, central, province, city and county are each set and read on their
     * own. The class computes no total from them and checks no relation among them.
     */
    private String amount;
    private String personal;
    private String subsidy;
    private String central;
    private String province;
    private String city;
    private String county;
    private String payment;
    /**
     * intoAccount is the last field in both the constructor and the parcel layout.
     */
    private String intoAccount;

    /**
     * All eighteen parameters are Strings in parcel order, so two swapped arguments compile and
     * silently exchange values.
     */
    public InsuranceDetailBean(String company, String name, String number, String calculate, String start, String end,
                               String age, String logo, String standard, String amount, String personal,
                               String subsidy, String central, String province, String city, String county,
                               String payment, String intoAccount) {
        this.company = company;
        this.name = name;
        this.number = number;
        this.calculate = calculate;
        this.start = start;
        this.end = end;
        this.age = age;
        this.logo = logo;
        this.standard = standard;
        this.amount = amount;
        this.personal = personal;
        this.subsidy = subsidy;
        this.central = central;
        this.province = province;
        this.city = city;
        this.county = county;
        this.payment = payment;
        this.intoAccount = intoAccount;
    }

    /**
     * Leaves all eighteen fields null. createFromParcel starts from this state.
     */
    public InsuranceDetailBean() {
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

    public String getCalculate() {
        return calculate;
    }

    public void setCalculate(String calculate) {
        this.calculate = calculate;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public String getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(String subsidy) {
        this.subsidy = subsidy;
    }

    public String getCentral() {
        return central;
    }

    public void setCentral(String central) {
        this.central = central;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getIntoAccount() {
        return intoAccount;
    }

    public void setIntoAccount(String intoAccount) {
        this.intoAccount = intoAccount;
    }

    @Override
    public String toString() {
        // A null field prints as null inside the quotes. That is indistinguishable from a field
        // holding the text "null".
        return "InsuranceDetailBean{" +
                "company='" + company + '\'' +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", calculate='" + calculate + '\'' +
                ", start='" + start + '\'' +
                ", end='" + end + '\'' +
                ", age='" + age + '\'' +
                ", logo='" + logo + '\'' +
                ", standard='" + standard + '\'' +
                ", amount='" + amount + '\'' +
                ", personal='" + personal + '\'' +
                ", subsidy='" + subsidy + '\'' +
                ", central='" + central + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", payment='" + payment + '\'' +
                ", intoAccount='" + intoAccount + '\'' +
                '}';
    }

    /**
     * The read order must match writeToParcel exactly: company through intoAccount. With eighteen
     * fields, adding one to only one method shifts every later value. For example, an extra write
     * after age would land its value in logo.
     */
    public static final Parcelable.Creator<InsuranceDetailBean> CREATOR = new Creator<InsuranceDetailBean>() {
        @Override
        public InsuranceDetailBean createFromParcel(Parcel source) {
            // Any field left unread here would stay null, because the instance starts empty.
            InsuranceDetailBean mInsuranceDetailBean = new InsuranceDetailBean();
            mInsuranceDetailBean.setCompany(source.readString());
            mInsuranceDetailBean.setName(source.readString());
            mInsuranceDetailBean.setNumber(source.readString());
            mInsuranceDetailBean.setCalculate(source.readString());
            mInsuranceDetailBean.setStart(source.readString());
            mInsuranceDetailBean.setEnd(source.readString());
            mInsuranceDetailBean.setAge(source.readString());
            mInsuranceDetailBean.setLogo(source.readString());
            mInsuranceDetailBean.setStandard(source.readString());
            mInsuranceDetailBean.setAmount(source.readString());
            mInsuranceDetailBean.setPersonal(source.readString());
            mInsuranceDetailBean.setSubsidy(source.readString());
            mInsuranceDetailBean.setCentral(source.readString());
            mInsuranceDetailBean.setProvince(source.readString());
            mInsuranceDetailBean.setCity(source.readString());
            mInsuranceDetailBean.setCounty(source.readString());
            mInsuranceDetailBean.setPayment(source.readString());
            mInsuranceDetailBean.setIntoAccount(source.readString());
            return mInsuranceDetailBean;
        }

        @Override
        public InsuranceDetailBean[] newArray(int size) {
            // Allocates an array of the given size with every slot null.
            return new InsuranceDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, since only strings are written and the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format that createFromParcel mirrors. Null fields are
        // written as null and read back as null.
        dest.writeString(company);
        dest.writeString(name);
        dest.writeString(number);
        dest.writeString(calculate);
        dest.writeString(start);
        dest.writeString(end);
        dest.writeString(age);
        dest.writeString(logo);
        dest.writeString(standard);
        dest.writeString(amount);
        dest.writeString(personal);
        dest.writeString(subsidy);
        dest.writeString(central);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(county);
        dest.writeString(payment);
        dest.writeString(intoAccount);
    }
}
