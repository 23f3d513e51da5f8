/*
 * Nine-field value object that can cross a Bundle. writeToParcel flattens the fields in
 * declaration order, and CREATOR rebuilds an object by reading them back in that same order
 * through the constructor. Null fields, as in the five-field case, survive the round trip because
 * Parcel's writeString and readString carry null.
 */
package com.calvatro.wisdom.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 缴费信息。居民养老缴费一行的九个字段；机关养老缴费只填前五个，其余为 null。
 * Passed to PayInformationDeatil in a Bundle, hence Parcelable.
 */
public class PayInformmationBean implements Parcelable {
    private String period;//费款所属期
    private String year;//缴费年度
    private String project;//缴费项目
    private String grade;//缴费档次
    private String amount;//金额
    private String way;//缴费方式
    private String type;//缴费类型
    private String logo;//到账标志
    private String month;//到账日期

    /**
     * The parameter order here is the order CREATOR relies on: its nth readString becomes the nth
     * argument.
     */
    public PayInformmationBean(String period, String year, String project, String grade, String amount, String way, String type, String logo, String month) {
        this.period = period;
        this.year = year;
        this.project = project;
        this.grade = grade;
        this.amount = amount;
        this.way = way;
        this.type = type;
        this.logo = logo;
        this.month = month;
    }

    public String getPeriod() {
        return period;
    }

    public String getYear() {
        return year;
    }

    public String getProject() {
        return project;
    }

    public String getGrade() {
        return grade;
    }

    public String getAmount() {
        return amount;
    }

    public String getWay() {
        return way;
    }

    public String getType() {
        return type;
    }

    public String getLogo() {
        return logo;
    }

    public String getMonth() {
        return month;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as CREATOR reads.
        dest.writeString(period);
        dest.writeString(year);
        dest.writeString(project);
        dest.writeString(grade);
        dest.writeString(amount);
        dest.writeString(way);
        dest.writeString(type);
        dest.writeString(logo);
        // month is written ninth and so is read back as the constructor's last argument.
        dest.writeString(month);
    }

    /**
     * Android finds this through its public static final name CREATOR when it unparcels the bean.
     */
    public static final Creator<PayInformmationBean> CREATOR = new Creator<PayInformmationBean>() {
        @Override
        public PayInformmationBean createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the nine reads consume the parcel in the
            // order they were written: the first becomes period, the ninth month. Adding a field
            // means adding it at the same position here and in writeToParcel.
            return new PayInformmationBean(source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString());
        }

        @Override
        public PayInformmationBean[] newArray(int size) {
            // Used when a parcel holds an array of these beans; the slots start out null.
            return new PayInformmationBean[size];
        }
    };
}
