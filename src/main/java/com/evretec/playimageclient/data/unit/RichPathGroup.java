/*
 * Collects RichPath objects under one name; paths are appended in call order to a list that starts
 * empty.
 */
package com.evretec.playimageclient.data.unit;

import com.richpath.RichPath;

import java.util.ArrayList;
import java.util.List;

public class RichPathGroup {
    private String name;
    private List<RichPath> paths = new ArrayList<>();

    public RichPathGroup(String name) {
        this.name = name;
    }

    /**
     * Appends without checks, so null or duplicate paths are both kept.
     */
    public void addPath(RichPath path) {
        paths.add(path);
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the internal list itself, so callers that add or remove entries change this group.
     */
    public List<RichPath> getPaths() {
        return paths;
    }
}
