/*
 * Carries five String fields, each labelled in Chinese on its declaration, across Android
 * components as a Parcelable. CREATOR builds an empty instance and passes one readString to each
 * setter, in the order writeToParcel used. No value is parsed or checked.
 */
package com.calvatro.wisdom.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DiabilityBean implements Parcelable {
    private String prevention;//门诊预防接种
    private String regular;//定点医院常规检查
    private String appliance;//生活自理能力评定费
    private String disability;//残疾器具配置费
    private String treatment;//定点医院康复治疗

    /**
     * All five parameters are Strings, so swapping two still compiles and puts each value in the
     * other's field.
     */
    public DiabilityBean(String prevention, String regular, String appliance, String disability, String treatment) {
        this.prevention = prevention;
        this.regular = regular;
        this.appliance = appliance;
        this.disability = disability;
        this.treatment = treatment;
    }

    /**
     * Leaves all five fields null. createFromParcel starts from here.
     */
    public DiabilityBean() {
    }

    public String getPrevention() {
        return prevention;
    }

    public void setPrevention(String prevention) {
        this.prevention = prevention;
    }

    public String getRegular() {
        return regular;
    }

    public void setRegular(String regular) {
        this.regular = regular;
    }

    public String getAppliance() {
        return appliance;
    }

    public void setAppliance(String appliance) {
        this.appliance = appliance;
    }

    public String getDisability() {
        return disability;
    }

    public void setDisability(String disability) {
        this.disability = disability;
    }

    public String getTreatment() {
        return treatment;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    @Override
    public String toString() {
        return "DiabilityBean{" +
                "prevention='" + prevention + '\'' +
                ", regular='" + regular + '\'' +
                ", appliance='" + appliance + '\'' +
                ", disability='" + disability + '\'' +
                ", treatment='" + treatment + '\'' +
                '}';
    }

    /**
     * The read order must match writeToParcel field for field. Reordering either method alone
     * shifts every later value into the wrong field.
     */
    public static final Parcelable.Creator<DiabilityBean> CREATOR = new Creator<DiabilityBean>() {
        @Override
        public DiabilityBean createFromParcel(Parcel source) {
            DiabilityBean diabilityBean = new DiabilityBean();
            diabilityBean.setPrevention(source.readString());
            diabilityBean.setRegular(source.readString());
            diabilityBean.setAppliance(source.readString());
            diabilityBean.setDisability(source.readString());
            diabilityBean.setTreatment(source.readString());
            return diabilityBean;
        }

        @Override
        public DiabilityBean[] newArray(int size) {
            return new DiabilityBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because only strings go into the parcel and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, prevention first and treatment last, is the parcel layout. Null values
        // round-trip as null.
        dest.writeString(prevention);
        dest.writeString(regular);
        dest.writeString(appliance);
        dest.writeString(disability);
        dest.writeString(treatment);
    }
}
