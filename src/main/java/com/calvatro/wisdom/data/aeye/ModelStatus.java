/*
 * Plain mutable holder of one status entry, as held in RespData's modelStatus list: two integer
 * type codes, a status string and a long update stamp, all stored and returned unchanged.
 */
package com.calvatro.wisdom.data.aeye;

public class ModelStatus {

    /**
     * Both codes read 0 until set.
     */
    private int bioType;
    private int modelType;
    private String status;
    private long updateStamp;

    public void setBioType(int bioType) {
        this.bioType = bioType;
    }

    public int getBioType() {
        return bioType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public int getModelType() {
        return modelType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setUpdateStamp(long updateStamp) {
        this.updateStamp = updateStamp;
    }

    public long getUpdateStamp() {
        return updateStamp;
    }
}
