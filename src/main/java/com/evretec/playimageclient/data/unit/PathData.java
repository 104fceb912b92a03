/*
 * Holds the data tied to one path in a unit: its word and word number, index, path name and
 * RichPath, end-of-path gif and music file paths, and two lists of ActionItem steps. Every field
 * is public and starts null or 0.
 */
package com.evretec.playimageclient.data.unit;

import com.richpath.RichPath;

import java.util.List;

public class PathData {
    public String word;
    public int wordNum;
    public int index;
    public String pathName;
    public RichPath path;

    public String endGifFilePath;
    public String endStayGifFilePath;
    public String endMusicFilePath;
    public List<ActionItem> actionItems;
    public List<ActionItem> randomPlayMusics;
}
