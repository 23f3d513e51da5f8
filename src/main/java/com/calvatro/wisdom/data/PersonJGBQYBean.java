/*
 * Plain mutable holder for fourteen text fields of one person record, with a full-argument
 * constructor, an empty constructor, and a getter and setter for each field. It does no parsing,
 * validation or serialization, and instances share no state with one another.
 */
package com.calvatro.wisdom.data;

/**
 * 首页
 * 机关保企业
 */
public class PersonJGBQYBean {
    /**
     * This class is not Parcelable. It cannot be written
     * to a Parcel or Bundle as it stands.
     */
    private String id;//个人编号
    /**
     * Accessor names repeat the field spelling exactly, including upper case, so AAC006 pairs with
     * getAAC006 and setAAC006.
     */
    private String sex;//性别
    private String name;//姓名
    private String AAC006;
    private String AAC007;
    private String AAC002;
    private String AAC101;
    private String CBDJFSJ;
    private String BDJFQS;
    private String BRJFQS;
    private String JLGRZH;
    private String ZDYS;
    private String STYS;
    private String SJYS;

    /**
     * Takes the fourteen values in field declaration order and stores them unchanged; as every
     * parameter is a String, arguments in the wrong order still compile.
     */
    public PersonJGBQYBean(String id, String sex, String name, String AAC006, String AAC007, String AAC002, String AAC101, String CBDJFSJ, String BDJFQS, String BRJFQS, String JLGRZH, String ZDYS, String STYS, String SJYS) {
        this.id = id;
        this.sex = sex;
        this.name = name;
        this.AAC006 = AAC006;
        this.AAC007 = AAC007;
        this.AAC002 = AAC002;
        this.AAC101 = AAC101;
        this.CBDJFSJ = CBDJFSJ;
        this.BDJFQS = BDJFQS;
        this.BRJFQS = BRJFQS;
        this.JLGRZH = JLGRZH;
        this.ZDYS = ZDYS;
        this.STYS = STYS;
        this.SJYS = SJYS;
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public PersonJGBQYBean() {
    }

    /**
     * Each getter returns the stored String as is, or null if the field was never set.
     */
    public String getId() {
        return id;
    }

    public String getSex() {
        return sex;
    }

    public String getName() {
        return name;
    }

    public String getAAC006() {
        return AAC006;
    }

    public String getAAC007() {
        return AAC007;
    }

    public String getAAC002() {
        return AAC002;
    }

    public String getAAC101() {
        return AAC101;
    }

    public String getCBDJFSJ() {
        return CBDJFSJ;
    }

    public String getBDJFQS() {
        return BDJFQS;
    }

    public String getBRJFQS() {
        return BRJFQS;
    }

    public String getJLGRZH() {
        return JLGRZH;
    }

    public String getZDYS() {
        return ZDYS;
    }

    public String getSTYS() {
        return STYS;
    }

    public String getSJYS() {
        return SJYS;
    }

    /**
     * Each setter stores its argument without checks, so null and empty strings are accepted.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAAC006(String AAC006) {
        this.AAC006 = AAC006;
    }

    public void setAAC007(String AAC007) {
        this.AAC007 = AAC007;
    }

    public void setAAC002(String AAC002) {
        this.AAC002 = AAC002;
    }

    public void setAAC101(String AAC101) {
        this.AAC101 = AAC101;
    }

    public void setCBDJFSJ(String CBDJFSJ) {
        this.CBDJFSJ = CBDJFSJ;
    }

    public void setBDJFQS(String BDJFQS) {
        this.BDJFQS = BDJFQS;
    }

    public void setBRJFQS(String BRJFQS) {
        this.BRJFQS = BRJFQS;
    }

    public void setJLGRZH(String JLGRZH) {
        this.JLGRZH = JLGRZH;
    }

    public void setZDYS(String ZDYS) {
        this.ZDYS = ZDYS;
    }

    public void setSTYS(String STYS) {
        this.STYS = STYS;
    }

    public void setSJYS(String SJYS) {
        this.SJYS = SJYS;
    }
}
