/*
 * Gson-mapped holder of a WeChat pay order returned by the server. Each field is filled from the
 * JSON key named in its SerializedName annotation, and the getters only hand the stored values
 * back, so a key missing from the response leaves its field null.
 */
package com.evretec.playimageclient.network.entity.unit;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay order from the server: the two ids PayActivity passes through KeyHelper and the PayReq fields.
 */
public class RequestWechatPayResponseDto {
    @SerializedName("id1")
    private String id1;
    @SerializedName("id2")
    private String id2;
    /**
     * The prepay id, nonce, timestamp and sign are kept as the strings the server sent, with no
     * parsing or checking here.
     */
    @SerializedName("prepay_id")
    private String prepayId;
    @SerializedName("nonce_str")
    private String nonceStr;
    @SerializedName("time_stamp")
    private String timeStamp;
    @SerializedName("sign")
    private String sign;
    @SerializedName("out_trade_no")
    private String outTradeNo;

    public String getId1() {
        return id1;
    }

    public String getId2() {
        return id2;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
