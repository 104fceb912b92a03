/*
 * Groups lessons under one category code and display name; the list is stored by reference, so
 * later changes by the caller show through here.
 */
package com.evretec.playimageclient.data;

import java.util.List;

public class LessonGroup {
    public String categoryCode;
    public String categoryName;
    public List<ItemLesson> lessons;

    public LessonGroup(String categoryCode, String categoryName, List<ItemLesson> lessons) {
        this.categoryCode = categoryCode;
        this.categoryName = categoryName;
        this.lessons = lessons;
    }
}
