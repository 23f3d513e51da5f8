/*
 * Plain mutable holder for the payload nested inside Data, with fields in three groups: session
 * details (last login time, session id, a list of integers and a number), a batch id with its list
 * of ModelStatus entries, and result codes with a message. Each setter stores its argument as
 * given.
 */
package com.calvatro.wisdom.data.aeye;

import java.util.List;

public class RespData {

    private long lastLoginTime;
    private String sessionId;
    /**
     * Both lists are stored and returned as the same reference, with no copy; they stay null until
     * set, so callers must check before iterating.
     */
    private List<Integer> sysList;
    private long sysNo;

    private long batchId;
    private List<ModelStatus> modelStatus;

    /**
     * Two separate int codes with no link between them in this class; each reads 0 until set.
     */
    private int result;
    private int identifyResult;
    private String identifyMsg;

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSysList(List<Integer> sysList) {
        this.sysList = sysList;
    }

    public List<Integer> getSysList() {
        return sysList;
    }

    public void setSysNo(long sysNo) {
        this.sysNo = sysNo;
    }

    public long getSysNo() {
        return sysNo;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public long getBatchId() {
        return batchId;
    }

    public void setModelStatus(List<ModelStatus> modelStatus) {
        this.modelStatus = modelStatus;
    }

    public List<ModelStatus> getModelStatus() {
        return modelStatus;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public void setIdentifyResult(int identifyResult) {
        this.identifyResult = identifyResult;
    }

    public int getIdentifyResult() {
        return identifyResult;
    }

    public void setIdentifyMsg(String identifyMsg) {
        this.identifyMsg = identifyMsg;
    }

    public String getIdentifyMsg() {
        return identifyMsg;
    }
}
