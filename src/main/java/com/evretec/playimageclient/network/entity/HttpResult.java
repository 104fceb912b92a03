/*
 * A generic response envelope filled from the JSON keys err_code, err_message and data, where T is
 * the payload type. The accessors spell it Errcode while the JSON key stays err_code.
 */
package com.evretec.playimageclient.network.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class HttpResult<T> {
    @SerializedName("err_code")
    private int errCode;
    @SerializedName("err_message")
    private String errMessage;
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public int getErrcode() {
        return errCode;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public void setErrcode(int errcode) {
        this.errCode = errcode;
    }

    @Override
    @NonNull
    public String toString() {
        StringBuffer result = new StringBuffer();
        result
            .append("errCode" + "=" + errCode
                + " errMessage" + "=" + errMessage);
        // A null payload is left out of the text, so an empty response prints only something like
        // errCode=0 errMessage=null.
        if (data != null) {
            result.append(" data:" + data.toString());
        }
        return result.toString();
    }
}
