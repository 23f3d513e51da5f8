/*
 * Plain mutable holder of caller and session details: an auth code, a call time, version strings
 * for portal, system and terminal, a session id, system and terminal types, a terminal id and a
 * user id. Setters store values unchanged and getters return them; nothing is checked or derived.
 */
package com.calvatro.wisdom.data.aeye;

public class Head {

    private String authCode;
    /**
     * The only numeric field: it reads 0 until set, whereas each String field reads null.
     */
    private long invokeTime;
    private String portalVersion;
    /**
     * Held separately from the sessionId in RespData; nothing in these classes copies a value
     * between the two.
     */
    private String sessionId;
    private String sysType;
    private String sysVersion;
    /**
     * Kept apart from terminalType and terminalVersion; no setter touches more than its own field.
     */
    private String terminalId;
    private String terminalType;
    private String terminalVersion;
    private String userId;

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setInvokeTime(long invokeTime) {
        this.invokeTime = invokeTime;
    }

    public long getInvokeTime() {
        return invokeTime;
    }

    public void setPortalVersion(String portalVersion) {
        this.portalVersion = portalVersion;
    }

    public String getPortalVersion() {
        return portalVersion;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSysType(String sysType) {
        this.sysType = sysType;
    }

    public String getSysType() {
        return sysType;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalVersion(String terminalVersion) {
        this.terminalVersion = terminalVersion;
    }

    public String getTerminalVersion() {
        return terminalVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
