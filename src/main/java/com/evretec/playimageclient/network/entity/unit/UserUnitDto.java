/*
 * A server-side summary of one unit for a user, giving its unique mark, its server id and its last
 * update time. updateTimeStr stays the text the server sent, since nothing here parses it.
 * serverUnitId reads as 0 when the key is missing.
 */
package com.evretec.playimageclient.network.entity.unit;

import com.google.gson.annotations.SerializedName;

public class UserUnitDto {

    @SerializedName("unique_mark")
    private String uniqueMark;
    @SerializedName("update_time_str")
    private String updateTimeStr;
    @SerializedName("server_unit_id")
    private long serverUnitId;

    public long getServerUnitId() {
        return serverUnitId;
    }

    public String getUniqueMark() {
        return uniqueMark;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setServerUnitId(long serverUnitId) {
        this.serverUnitId = serverUnitId;
    }

    public void setUniqueMark(String uniqueMark) {
        this.uniqueMark = uniqueMark;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }
}
