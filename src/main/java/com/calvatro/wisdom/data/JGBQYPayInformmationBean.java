/*
 * Holds fifteen string fields of one payment record and makes them Parcelable, so a record can
 * travel in an Intent or Bundle between Android components. Fields are filled either by the
 * all-fields constructor or by the setters. The CREATOR rebuilds a copy by reading the parcel in
 * exactly the order writeToParcel wrote it. Nothing is parsed or checked, so amounts, rates and
 * month counts stay as text, and any of them may be null.
 */
package com.calvatro.wisdom.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 缴费信息bean
 **/
public class JGBQYPayInformmationBean implements Parcelable {
    /**
     * Every field is a plain String, so numeric values such as amounts and rates are kept exactly
     * as received. Callers must parse them, and any field can be null.
     */
    private String AAE001;//住房公积金账号
    private String SNDWBJ;//上年缴存额(万元)(单位）
    private String SNGRBJ;//上年缴存额(万元)(个人）
    private String SNDWLX;//上年利息(万元)(单位）
    private String SNGRLX;//上年利息(万元)(个人）
    private String BNDWBJ;//本年缴存额(万元)(单位）
    private String BNGRBJ;//本年缴存额(万元)(个人）
    private String BNDWLX;//本年利息(万元)(单位）
    private String BNGRLX;//本年利息(万元)(个人）
    private String BNJFYS;//本年缴纳月数
    private String BNJFJS;//本年缴纳基数
    private String BNGRLJCC;//个人累计缴存额
    private String BNDWLJCC;//单位累计缴存额
    private String SP;//收益
    private String LL;//利率

    /**
     * The no-argument constructor leaves every field null. createFromParcel relies on it and then
     * fills the fields through the setters.
     */
    public JGBQYPayInformmationBean() {
    }

    public String getAAE001() {
        return AAE001;
    }

    public void setAAE001(String AAE001) {
        this.AAE001 = AAE001;
    }

    public String getSNDWBJ() {
        return SNDWBJ;
    }

    public void setSNDWBJ(String SNDWBJ) {
        this.SNDWBJ = SNDWBJ;
    }

    public String getSNGRBJ() {
        return SNGRBJ;
    }

    public void setSNGRBJ(String SNGRBJ) {
        this.SNGRBJ = SNGRBJ;
    }

    public String getSNDWLX() {
        return SNDWLX;
    }

    public void setSNDWLX(String SNDWLX) {
        this.SNDWLX = SNDWLX;
    }

    public String getSNGRLX() {
        return SNGRLX;
    }

    public void setSNGRLX(String SNGRLX) {
        this.SNGRLX = SNGRLX;
    }

    public String getBNDWBJ() {
        return BNDWBJ;
    }

    public void setBNDWBJ(String BNDWBJ) {
        this.BNDWBJ = BNDWBJ;
    }

    public String getBNGRBJ() {
        return BNGRBJ;
    }

    public void setBNGRBJ(String BNGRBJ) {
        this.BNGRBJ = BNGRBJ;
    }

    public String getBNDWLX() {
        return BNDWLX;
    }

    public void setBNDWLX(String BNDWLX) {
        this.BNDWLX = BNDWLX;
    }

    public String getBNGRLX() {
        return BNGRLX;
    }

    public void setBNGRLX(String BNGRLX) {
        this.BNGRLX = BNGRLX;
    }

    public String getBNJFYS() {
        return BNJFYS;
    }

    public void setBNJFYS(String BNJFYS) {
        this.BNJFYS = BNJFYS;
    }

    public String getBNJFJS() {
        return BNJFJS;
    }

    public void setBNJFJS(String BNJFJS) {
        this.BNJFJS = BNJFJS;
    }

    public String getBNGRLJCC() {
        return BNGRLJCC;
    }

    public void setBNGRLJCC(String BNGRLJCC) {
        this.BNGRLJCC = BNGRLJCC;
    }

    public String getBNDWLJCC() {
        return BNDWLJCC;
    }

    public void setBNDWLJCC(String BNDWLJCC) {
        this.BNDWLJCC = BNDWLJCC;
    }

    public String getSP() {
        return SP;
    }

    public void setSP(String SP) {
        this.SP = SP;
    }

    public String getLL() {
        return LL;
    }

    public void setLL(String LL) {
        this.LL = LL;
    }

    /**
     * Assigns the fifteen values by position. All parameters are Strings, so swapping two
     * arguments still compiles and quietly stores values in the wrong fields. Keep the argument
     * order the same as the field declaration order.
     */
    public JGBQYPayInformmationBean(String AAE001, String SNDWBJ, String SNGRBJ, String SNDWLX, String SNGRLX, String BNDWBJ, String BNGRBJ, String BNDWLX, String BNGRLX, String BNJFYS, String BNJFJS, String BNGRLJCC, String BNDWLJCC, String SP, String LL) {

        this.AAE001 = AAE001;
        this.SNDWBJ = SNDWBJ;
        this.SNGRBJ = SNGRBJ;
        this.SNDWLX = SNDWLX;
        this.SNGRLX = SNGRLX;
        this.BNDWBJ = BNDWBJ;
        this.BNGRBJ = BNGRBJ;
        this.BNDWLX = BNDWLX;
        this.BNGRLX = BNGRLX;
        this.BNJFYS = BNJFYS;
        this.BNJFJS = BNJFJS;
        this.BNGRLJCC = BNGRLJCC;
        this.BNDWLJCC = BNDWLJCC;
        this.SP = SP;
        this.LL = LL;
    }

    @Override
    public String toString() {
        // Prints every field as name='value'. A null field shows as the text null, because string
        // concatenation converts it.
        return "JGBQYPayInformmationBean{" +
                "AAE001='" + AAE001 + '\'' +
                ", SNDWBJ='" + SNDWBJ + '\'' +
                ", SNGRBJ='" + SNGRBJ + '\'' +
                ", SNDWLX='" + SNDWLX + '\'' +
                ", SNGRLX='" + SNGRLX + '\'' +
                ", BNDWBJ='" + BNDWBJ + '\'' +
                ", BNGRBJ='" + BNGRBJ + '\'' +
                ", BNDWLX='" + BNDWLX + '\'' +
                ", BNGRLX='" + BNGRLX + '\'' +
                ", BNJFYS='" + BNJFYS + '\'' +
                ", BNJFJS='" + BNJFJS + '\'' +
                ", BNGRLJCC='" + BNGRLJCC + '\'' +
                ", BNDWLJCC='" + BNDWLJCC + '\'' +
                ", SP='" + SP + '\'' +
                ", LL='" + LL + '\'' +
                '}';
    }



    @Override
    public int describeContents() {
        // Returns 0 because the bean writes only strings and holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout. createFromParcel reads the fields back in the
        // same sequence, so adding, removing or reordering a field here needs the same change
        // there, or values land in the wrong fields. Parcel.writeString accepts null, so unset
        // fields come back as null.
        dest.writeString(AAE001);
        dest.writeString(SNDWBJ);
        dest.writeString(SNGRBJ);
        dest.writeString(SNDWLX);
        dest.writeString(SNGRLX);
        dest.writeString(BNDWBJ);
        dest.writeString(BNGRBJ);
        dest.writeString(BNDWLX);
        dest.writeString(BNGRLX);
        dest.writeString(BNJFYS);
        dest.writeString(BNJFJS);
        dest.writeString(BNGRLJCC);
        dest.writeString(BNDWLJCC);
        dest.writeString(SP);
        dest.writeString(LL);

    }
    /**
     * Android looks up this public static field, which must be named CREATOR, to rebuild instances
     * from a parcel.
     */
    public static final Creator<JGBQYPayInformmationBean> CREATOR =new Creator<JGBQYPayInformmationBean>() {
        @Override
        public JGBQYPayInformmationBean createFromParcel(Parcel source) {
            // Mirrors writeToParcel. Each readString consumes the next string in the parcel, so
            // the setter calls below must follow the write order exactly.
            JGBQYPayInformmationBean bean=new JGBQYPayInformmationBean();
            bean.setAAE001(source.readString());
            bean.setSNDWBJ(source.readString());
            bean.setSNGRBJ(source.readString());
            bean.setSNDWLX(source.readString());
            bean.setSNGRLX(source.readString());
            bean.setBNDWBJ(source.readString());
            bean.setBNGRBJ(source.readString());
            bean.setBNDWLX(source.readString());
            bean.setBNGRLX(source.readString());
            bean.setBNJFYS(source.readString());
            bean.setBNJFJS(source.readString());
            bean.setBNGRLJCC(source.readString());
            bean.setBNDWLJCC(source.readString());
            bean.setSP(source.readString());
            bean.setLL(source.readString());
            return bean;
        }

        @Override
        public JGBQYPayInformmationBean[] newArray(int size) {
            // Returns an array of the requested size with null slots, as the Creator contract
            // expects for unparceling typed arrays.
            return new JGBQYPayInformmationBean[size];
        }

    };
}
