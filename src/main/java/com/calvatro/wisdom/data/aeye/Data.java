/*
 * Plain mutable holder for one status record: a status string, a re-upload code, a numeric
 * response code and message, a success flag and a nested RespData, each stored by its setter
 * exactly as passed and returned by its getter.
 */
package com.calvatro.wisdom.data.aeye;

public class Data {

    private String busiStatus;
    private int isReUpload;
    private int respCode;
    /**
     * Stays null until setRespData is called; the getter returns the same object, so changes made
     * through it show here.
     */
    private RespData respData;
    private String respMsg;
    private boolean success;

    public void setBusiStatus(String busiStatus) {
        this.busiStatus = busiStatus;
    }

    public String getBusiStatus() {
        return busiStatus;
    }

    public void setIsReUpload(int isReUpload) {
        this.isReUpload = isReUpload;
    }

    public int getIsReUpload() {
        return isReUpload;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public int getRespCode() {
        return respCode;
    }

    public void setRespData(RespData respData) {
        this.respData = respData;
    }

    public RespData getRespData() {
        return respData;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }
}
