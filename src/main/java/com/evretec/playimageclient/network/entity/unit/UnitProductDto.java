/*
 * UnitProduct extended with its image list, read from the "images" key and null when that key is
 * missing.
 */
package com.evretec.playimageclient.network.entity.unit;

import app.db.entity.UnitProduct;
import app.db.entity.UnitProductImage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnitProductDto extends UnitProduct  {

    @SerializedName("images")
    public List<UnitProductImage> images;
}
