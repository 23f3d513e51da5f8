/*
 * Holds the basic registration details of one insured person as thirteen text fields and passes
 * them between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel use
 * the same field order, name through county, so a bean comes back from a parcel with every field
 * in its original place. All values, including the household size and the filing date, stay as
 * unvalidated Strings.
 */
package com.calvatro.wisdom.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 参保人员基本信息
 */
public class PersonBaseBean implements Parcelable {
    private String name;//姓名
    private String sex;//性别
    private String number;//身份证
    private String address;//地址
    private String tel_name;//联系人
    private String phone;//联系人电话
    private String date;//申报日期
    private String minzu;//民族
    private String per_num;//每户几口人
    private String nature;//户口性质
    private String na_addres;//原籍所在派出所
    private String village;//乡

    /**
     * These tel_name accessors sit between field declarations; their position in the class has no
     * effect, and tel_name is still the fifth value in the parcel order.
     */
    public String getTel_name() {
        return tel_name;
    }

    public void setTel_name(String tel_name) {
        this.tel_name = tel_name;
    }

    /**
     * Although declared after the accessors above, county is an ordinary instance field and is the
     * last value written and read in the parcel.
     */
    private String county;//县

    /**
     * Assigns each of the thirteen String arguments to the matching field without checks; since
     * every parameter has the same type, arguments given in the wrong order compile and silently
     * land in the wrong fields.
     */
    public PersonBaseBean(String name, String sex, String number, String address, String tel_name, String phone, String date, String minzu
            , String per_num, String nature, String na_addres, String village, String county) {
        this.name = name;
        this.sex = sex;
        this.number = number;
        this.address = address;
        this.tel_name = tel_name;
        this.phone = phone;
        this.date = date;
        this.minzu = minzu;
        this.per_num = per_num;
        this.nature = nature;
        this.na_addres = na_addres;
        this.village = village;
        this.county = county;
    }

    /**
     * Leaves all fields null; createFromParcel uses it and then sets each field through its
     * setter.
     */
    public PersonBaseBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMinzu() {
        return minzu;
    }

    public void setMinzu(String minzu) {
        this.minzu = minzu;
    }

    public String getPer_num() {
        return per_num;
    }

    public void setPer_num(String per_num) {
        this.per_num = per_num;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getNa_addres() {
        return na_addres;
    }

    public void setNa_addres(String na_addres) {
        this.na_addres = na_addres;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    /**
     * Lists every field in declaration order for debugging, with null fields printed as null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "PersonBaseBean{" +
                "name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", number='" + number + '\'' +
                ", address='" + address + '\'' +
                ", tel_name='" + tel_name + '\'' +
                ", phone='" + phone + '\'' +
                ", date='" + date + '\'' +
                ", minzu='" + minzu + '\'' +
                ", per_num='" + per_num + '\'' +
                ", nature='" + nature + '\'' +
                ", na_addres='" + na_addres + '\'' +
                ", village='" + village + '\'' +
                ", county='" + county + '\'' +
                '}';
    }

    /**
     * Looked up by name by the Android framework to rebuild beans from a Parcel, so the field must
     * remain public, static and named CREATOR.
     */
    public static final Creator<PersonBaseBean> CREATOR = new Creator<PersonBaseBean>() {
        @Override
        public PersonBaseBean createFromParcel(Parcel in) {

            // Reads the thirteen strings in the same order writeToParcel writes them; reordering
            // any single read shifts all later values, for example putting the phone into
            // tel_name.
            PersonBaseBean bean = new PersonBaseBean();
            bean.setName(in.readString());
            bean.setSex(in.readString());
            bean.setNumber(in.readString());
            bean.setAddress(in.readString());
            bean.setTel_name(in.readString());
            bean.setPhone(in.readString());
            bean.setDate(in.readString());
            bean.setMinzu(in.readString());
            bean.setPer_num(in.readString());
            bean.setNature(in.readString());
            bean.setNa_addres(in.readString());
            bean.setVillage(in.readString());
            bean.setCounty(in.readString());

            return bean;
        }

        @Override
        public PersonBaseBean[] newArray(int size) {
            return new PersonBaseBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written, only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match createFromParcel one to one. Null fields are written as null
        // markers and read back as null, and flags is ignored.
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(number);
        dest.writeString(address);
        dest.writeString(tel_name);
        dest.writeString(phone);
        dest.writeString(date);
        dest.writeString(minzu);
        dest.writeString(per_num);
        dest.writeString(nature);
        dest.writeString(na_addres);
        dest.writeString(village);
        dest.writeString(county);
    }
}
