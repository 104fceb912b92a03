/*
 * Network form of PathActionItem that adds the need_download_file flag. Gson also reads the
 * parent's annotated fields, and the flag is false when the key is absent.
 */
package com.evretec.playimageclient.network.entity.unit;

import app.db.entity.PathActionItem;

import com.google.gson.annotations.SerializedName;

public class PathActionItemDto extends PathActionItem {
    @SerializedName("need_download_file")
    private boolean needDownloadFile;

    public boolean isNeedDownloadFile() {
        return needDownloadFile;
    }

    public void setNeedDownloadFile(boolean needDownloadFile) {
        this.needDownloadFile = needDownloadFile;
    }
}
