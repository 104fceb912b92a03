/*
 * Response for one unit: the Unit itself, its SVG paths and the action items tied to those paths,
 * each read from its own JSON key. The action items use PathActionItemDto, which adds a download
 * flag to PathActionItem.
 */
package com.evretec.playimageclient.network.entity.unit;

import app.db.entity.SvgPath;
import app.db.entity.Unit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetUnitResponseDto {

    @SerializedName("unit")
    private Unit unit;
    @SerializedName("svg_paths")
    private List<SvgPath> svgPaths;
    @SerializedName("path_action_items")
    private List<PathActionItemDto> PathActionItems;

    public List<PathActionItemDto> getPathActionItems() {
        return PathActionItems;
    }

    public List<SvgPath> getSvgPaths() {
        return svgPaths;
    }

    public Unit getUnit() {
        return unit;
    }

    public void setPathActionItems(List<PathActionItemDto> pathActionItems) {
        PathActionItems = pathActionItems;
    }

    public void setSvgPaths(List<SvgPath> svgPaths) {
        this.svgPaths = svgPaths;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }
}
