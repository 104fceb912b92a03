/*
 * Upload request bundling a Unit, its SVG paths and the owning user's id under the keys unit,
 * svg_paths and user_id. userId is public but also has accessors, so it can be set either way.
 * Because it is a primitive, an unset id is still sent, as 0.
 */
package com.evretec.playimageclient.network.entity.unit;

import app.db.entity.SvgPath;
import app.db.entity.Unit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadSVGPathsAndUnitRequestDto {
    @SerializedName("unit")
    private Unit unit;
    @SerializedName("svg_paths")
    private List<SvgPath> svgPaths;
    @SerializedName("user_id")
    public int userId;

    public List<SvgPath> getSvgPaths() {
        return svgPaths;
    }

    public Unit getUnit() {
        return unit;
    }

    public int getUserId() {
        return userId;
    }

    public void setSvgPaths(List<SvgPath> svgPaths) {
        this.svgPaths = svgPaths;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
