/*
 * Top-level holder tying together a Data body, a Head, a function id string and a sign string;
 * each field is null until its setter runs and is returned as stored.
 */
package com.calvatro.wisdom.data.aeye;

public class Result{

    private Data data;
    private String fnId;
    private Head head;
    private String sign;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setFnId(String fnId) {
        this.fnId = fnId;
    }

    public String getFnId() {
        return fnId;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    public Head getHead() {
        return head;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }
}
