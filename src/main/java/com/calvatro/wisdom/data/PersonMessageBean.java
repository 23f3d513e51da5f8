/*
 * Immutable holder of nine Strings set by the constructor. Getters cover the first seven, so time
 * and reTime are stored but never read back through this class.
 */
package com.calvatro.wisdom.data;

/**
 * 个人基础信息（职工与机关养老共用）。
 */
public class PersonMessageBean {
    private String name;//姓名
    private String gender;//性别
    private String number;//身份证
    private String address;//地址
    private String contact;//联系人
    private String phone;//联系电话
    private String status;//人员状态
    private String time;//参加工作时间
    private String reTime;//退休时间

    /**
     * Nine positional Strings; the order must match the field order, or values land under the
     * wrong getter without any error.
     */
    public PersonMessageBean(String name, String gender, String number, String address, String contact, String phone, String status, String time, String reTime) {
        this.name = name;
        this.gender = gender;
        this.number = number;
        this.address = address;
        this.contact = contact;
        this.phone = phone;
        this.status = status;
        this.time = time;
        this.reTime = reTime;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getNumber() {
        return number;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }
}
