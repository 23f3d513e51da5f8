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

    public PersonMessageBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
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

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReTime() {
        return reTime;
    }

    public void setReTime(String reTime) {
        this.reTime = reTime;
    }

    @Override
    public String toString() {
        return "PersonMessageBean{" +
                "name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", number='" + number + '\'' +
                ", address='" + address + '\'' +
                ", contact='" + contact + '\'' +
                ", phone='" + phone + '\'' +
                ", status='" + status + '\'' +
                ", time='" + time + '\'' +
                ", reTime='" + reTime + '\'' +
                '}';
    }
}
