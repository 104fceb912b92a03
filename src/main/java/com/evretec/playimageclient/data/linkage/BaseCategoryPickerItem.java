/*
 * Pairs an image resource id with a display name and category code for one choice in a category
 * picker.
 */
package com.evretec.playimageclient.data.linkage;

public class BaseCategoryPickerItem {
    public int imageResId;
    public String name;
    public String categoryCode;

    public BaseCategoryPickerItem(int imageResId, String name, String categoryCode) {
        this.imageResId = imageResId;
        this.name = name;
        this.categoryCode = categoryCode;
    }
}
