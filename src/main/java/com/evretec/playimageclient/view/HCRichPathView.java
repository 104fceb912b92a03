/*
 * Extends a rich path view so that each time a vector drawable is set, the same XML resource is
 * parsed a second time to sort the already loaded paths into named groups. setVectorDrawable fills
 * the groups list that getGroups, findGroup and getRichPaths read, so those return nothing useful
 * before it is called. Paths are matched to the XML path tags by position, which relies on
 * findAllRichPaths returning them in drawable order.
 */
package com.evretec.playimageclient.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;

import com.evretec.playimageclient.data.unit.RichPathGroup;
import com.richpath.RichPath;
import com.richpath.RichPathView;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Rich path view that also reads the vector's named groups: each group holds, in drawable order,
 * the paths inside it, nested groups included.
 */
public class HCRichPathView extends RichPathView {
    /**
     * Attribute set holding only android:name, used to read each group tag's name through
     * obtainStyledAttributes.
     */
    private static final int[] NAME = {android.R.attr.name};

    private final List<RichPathGroup> groups = new ArrayList<>();

    public HCRichPathView(Context context) {
        super(context);
    }

    public HCRichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HCRichPathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVectorDrawable(int resId) {
        super.setVectorDrawable(resId);
        // Cleared before parsing so that a second drawable does not keep the groups of the first.
        groups.clear();
        RichPath[] paths = findAllRichPaths();
        // Stack of the groups the parser is currently inside, innermost on top.
        Deque<RichPathGroup> open = new ArrayDeque<>();
        int index = 0;
        XmlResourceParser parser = getResources().getXml(resId);
        try {
            for (int ev = parser.next(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                boolean group = "group".equals(parser.getName());
                if (ev == XmlPullParser.END_TAG && group) {
                    // Each group end tag pops the entry pushed at its start tag, unnamed groups
                    // included, which keeps the stack balanced.
                    open.pop();
                } else if (ev == XmlPullParser.START_TAG && group) {
                    TypedArray a = getContext().obtainStyledAttributes(parser, NAME);
                    String name = a.getString(0);
                    a.recycle();
                    // An unnamed group still goes on the stack with an empty name so its end tag
                    // has something to pop, but it is left out of the list.
                    RichPathGroup g = new RichPathGroup(name == null ? "" : name);
                    if (name != null) {
                        groups.add(g);
                    }
                    open.push(g);
                } else if (ev == XmlPullParser.START_TAG && "path".equals(parser.getName()) && index < paths.length) {
                    // The path goes to every open group, so a path in group b nested inside group
                    // a ends up in both a and b.
                    for (RichPathGroup g : open) {
                        g.addPath(paths[index]);
                    }
                    index++;
                }
            }
        } catch (Exception e) {
            // Any parse failure, including a pop on an empty stack, surfaces as an
            // IllegalArgumentException naming the resource id.
            throw new IllegalArgumentException("Bad vector drawable " + resId, e);
        } finally {
            parser.close();
        }
    }

    /**
     * The named groups in drawable order.
     */
    public List<RichPathGroup> getGroups() {
        return groups;
    }

    /**
     * The first group named name, or null.
     */
    public RichPathGroup findGroup(String name) {
        for (RichPathGroup g : groups) {
            if (g.getName().equals(name)) {
                return g;
            }
        }
        return null;
    }

    public RichPath[] getAllPaths() {
        return findAllRichPaths();
    }

    /**
     * The paths of card name: those in the group name or in groups named name_… (name_play,
     * name_show, …), then paths named name, each once.
     */
    public RichPath[] getRichPaths(String name) {
        // A LinkedHashSet keeps first-found order and holds a path only once when it is both in a
        // matching group and named name.
        Set<RichPath> found = new LinkedHashSet<>();
        for (RichPathGroup g : groups) {
            // For name "card" this matches groups "card" and "card_play" but not "cards".
            if (g.getName().equals(name) || g.getName().startsWith(name + "_")) {
                found.addAll(g.getPaths());
            }
        }
        for (RichPath p : findAllRichPaths()) {
            if (name.equals(p.getName())) {
                found.add(p);
            }
        }
        return found.toArray(new RichPath[0]);
    }

    public RichPath findPathByName(String name) {
        return findRichPathByName(name);
    }
}
