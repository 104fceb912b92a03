/*
 * Describes one unit: category code, index, background music, opening gif and picture file paths,
 * and its list of PathData, all public fields that start null or 0.
 */
package com.evretec.playimageclient.data.unit;

import java.util.List;

public class UnitData {
    public String categoryCode;
    public int index;

    public String BGMFilePath;
    public String beginGifFilePath;
    public String showPictureFilePath;
    public List<PathData> pathDataList;
}
