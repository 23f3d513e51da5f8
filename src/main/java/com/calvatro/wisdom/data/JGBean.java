/*
 * Carries seven string fields as a Parcelable value object, so a record can be put in an Intent or
 * Bundle and rebuilt on the other side. writeToParcel and the CREATOR move the fields in the same
 * fixed order. That shared order is what keeps each value in its own field after the round trip.
 */
package com.calvatro.wisdom.data;

import android.os.Parcel;
import android.os.Parcelable;

public class JGBean implements Parcelable {
    private String akb020;
    private String akb021;
    private String aab299;
    private String aka101;
    private String akb023;
    private String aae005;
    private String aae006;

    /**
     * Positional constructor taking seven Strings. The argument order must follow the field order,
     * or values are swapped with no compile error.
     */
    public JGBean(String akb020, String akb021, String aab299, String aka101, String akb023, String aae005, String aae006) {
        this.akb020 = akb020;
        this.akb021 = akb021;
        this.aab299 = aab299;
        this.aka101 = aka101;
        this.akb023 = akb023;
        this.aae005 = aae005;
        this.aae006 = aae006;
    }

    /**
     * Leaves every field null. The CREATOR uses it and then fills the fields through the setters.
     */
    public JGBean() {
    }

    public String getAkb020() {
        return akb020;
    }

    public void setAkb020(String akb020) {
        this.akb020 = akb020;
    }

    public String getAkb021() {
        return akb021;
    }

    public void setAkb021(String akb021) {
        this.akb021 = akb021;
    }

    public String getAab299() {
        return aab299;
    }

    public void setAab299(String aab299) {
        this.aab299 = aab299;
    }

    public String getAka101() {
        return aka101;
    }

    public void setAka101(String aka101) {
        this.aka101 = aka101;
    }

    public String getAkb023() {
        return akb023;
    }

    public void setAkb023(String akb023) {
        this.akb023 = akb023;
    }

    public String getAae005() {
        return aae005;
    }

    public void setAae005(String aae005) {
        this.aae005 = aae005;
    }

    public String getAae006() {
        return aae006;
    }

    public void setAae006(String aae006) {
        this.aae006 = aae006;
    }

    @Override
    public String toString() {
        // Entries are written as name'value', with no '=' sign and no space after the comma.
        return "JGBean{" +
                "akb020'" + akb020 + '\'' +
                ",akb021'" + akb021 + '\'' +
                ",aab299'" + aab299 + '\'' +
                ",aka101'" + aka101 + '\'' +
                ",akb023'" + akb023 + '\'' +
                ",aae005'" + aae005 + '\'' +
                ",aae006'" + aae006 + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout and must match createFromParcel line for line.
        dest.writeString(akb020);
        dest.writeString(akb021);
        dest.writeString(aab299);
        dest.writeString(aka101);
        dest.writeString(akb023);
        dest.writeString(aae005);
        dest.writeString(aae006);
    }
    public static final Creator<JGBean> CREATOR = new Creator<JGBean>() {
        @Override
        public JGBean createFromParcel(Parcel source) {
            // Reads the strings back in write order. A null written for a field is read back as
            // null.
            JGBean bean = new JGBean();
            bean.setAkb020(source.readString());
            bean.setAkb021(source.readString());
            bean.setAab299(source.readString());
            bean.setAka101(source.readString());
            bean.setAkb023(source.readString());
            bean.setAae005(source.readString());
            bean.setAae006(source.readString());
            return bean;
        }

        @Override
        public JGBean[] newArray(int size) {
            return new JGBean[size];
        }
    };
}
