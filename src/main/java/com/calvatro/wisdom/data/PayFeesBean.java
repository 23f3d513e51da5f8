/*
 * Carries one row of fee-payment detail as fourteen strings and makes it Parcelable. This lets the
 * detail screen put a whole list of rows into a Bundle for the next activity. Rows are built
 * through the positional constructor from parsed JSON, or through the setters when unparceling.
 * writeToParcel and the CREATOR share one field order, and getCREATOR returns the same Creator
 * instance through a method.
 */
package com.calvatro.wisdom.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PayFeesBean implements Parcelable {
    /**
     * Every field is a String with no checks. Numbers, proportions and dates are kept as received,
     * and any field can be null; the list screen always leaves acconut null.
     */
    private String number;
    private String acconut;
    private String logo;
    private String come;
    private String type;
    private String base;
    private String person;
    private String unit;
    private String unit_amount;
    private String coordination;
    private String proportion;
    private String unit_proportion;
    private String per_date;
    private String unit_date;

    /**
     * Takes the fourteen values by position, in declaration order. Because all are Strings, a
     * misplaced argument still compiles and shifts data into the wrong field. The list screen
     * builds rows with this constructor and passes null as the second argument.
     */
    public PayFeesBean(String number, String acconut, String logo, String come, String type, String base, String person, String unit, String unit_amount, String coordination, String proportion, String unit_proportion, String per_date, String unit_date) {
        this.number = number;
        this.acconut = acconut;
        this.logo = logo;
        this.come = come;
        this.type = type;
        this.base = base;
        this.person = person;
        this.unit = unit;
        this.unit_amount = unit_amount;
        this.coordination = coordination;
        this.proportion = proportion;
        this.unit_proportion = unit_proportion;
        this.per_date = per_date;
        this.unit_date = unit_date;
    }
    /**
     * Leaves all fields null. createFromParcel uses it before the setters fill it.
     */
    public PayFeesBean() {
        
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAcconut() {
        return acconut;
    }

    public void setAcconut(String acconut) {
        this.acconut = acconut;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCome() {
        return come;
    }

    public void setCome(String come) {
        this.come = come;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_amount() {
        return unit_amount;
    }

    public void setUnit_amount(String unit_amount) {
        this.unit_amount = unit_amount;
    }

    public String getCoordination() {
        return coordination;
    }

    public void setCoordination(String coordination) {
        this.coordination = coordination;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getUnit_proportion() {
        return unit_proportion;
    }

    public void setUnit_proportion(String unit_proportion) {
        this.unit_proportion = unit_proportion;
    }

    public String getPer_date() {
        return per_date;
    }

    public void setPer_date(String per_date) {
        this.per_date = per_date;
    }

    public String getUnit_date() {
        return unit_date;
    }

    public void setUnit_date(String unit_date) {
        this.unit_date = unit_date;
    }

    /**
     * Returns the static CREATOR field. This works even though CREATOR is declared further down,
     * because static initializers run when the class loads, before any static method can be
     * called.
     */
    public static Creator<PayFeesBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public String toString() {
        // Each value is printed between single quotes. Null fields print as the text null.
        return "PayFeesBean{" +
                "number='" + number + '\'' +
                ", acconut='" + acconut + '\'' +
                ", logo='" + logo + '\'' +
                ", come='" + come + '\'' +
                ", type='" + type + '\'' +
                ", base='" + base + '\'' +
                ", person='" + person + '\'' +
                ", unit='" + unit + '\'' +
                ", unit_amount='" + unit_amount + '\'' +
                ", coordination='" + coordination + '\'' +
                ", proportion='" + proportion + '\'' +
                ", unit_proportion='" + unit_proportion + '\'' +
                ", per_date='" + per_date + '\'' +
                ", unit_date='" + unit_date + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the parcel holds no file descriptors, which is true because only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout. createFromParcel must read the same fourteen strings
        // in the same order, so any field change has to be made in both places.
        dest.writeString(number);
        dest.writeString(acconut);
        dest.writeString(logo);
        dest.writeString(come);
        dest.writeString(type);
        dest.writeString(base);
        dest.writeString(person);
        dest.writeString(unit);
        dest.writeString(unit_amount);
        dest.writeString(coordination);
        dest.writeString(proportion);
        dest.writeString(unit_proportion);
        dest.writeString(per_date);
        dest.writeString(unit_date);

    }
    /**
     * Android looks up this public static field named CREATOR to unparcel this type. That includes
     * reading a parcelable ArrayList of these beans from a Bundle.
     */
    public static final Creator<PayFeesBean> CREATOR = new Creator<PayFeesBean>() {
        @Override
        public PayFeesBean createFromParcel(Parcel source) {
            // Each readString returns the next string in the parcel, so the setter calls follow
            // the write order one to one.
            PayFeesBean bean = new PayFeesBean();
            bean.setNumber(source.readString());
            bean.setAcconut(source.readString());
            bean.setLogo(source.readString());
            bean.setCome(source.readString());
            bean.setType(source.readString());
            bean.setBase(source.readString());
            bean.setPerson(source.readString());
            bean.setUnit(source.readString());
            bean.setUnit_amount(source.readString());
            bean.setCoordination(source.readString());
            bean.setProportion(source.readString());
            bean.setUnit_proportion(source.readString());
            bean.setPer_date(source.readString());
            bean.setUnit_date(source.readString());

            return bean;
        }

        @Override
        public PayFeesBean[] newArray(int size) {
            // Allocates an array of the requested size with null slots for the framework to fill.
            return new PayFeesBean[size];
        }
    };

}
