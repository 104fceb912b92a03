/*
 * Plain mutable holder for one lesson entry: display texts and picture paths, identifying codes,
 * free, bought and developing flags, and a play count, all filled by the single constructor and
 * then read or changed through public fields.
 */
package com.evretec.playimageclient.data;

public class ItemLesson {

    public String showPictureFilePath;
    public String description;

    public String unitUniqueMark;
    public String packageCode;
    public boolean isFree;
    public boolean hasBought;
    public boolean isDeveloping;
    public String picturePath;

    public int playTimes;
    public String name;

    /**
     * Takes ten arguments in a fixed positional order; swapping two adjacent String or boolean
     * arguments still compiles, so callers must match this order exactly.
     */
    public ItemLesson(String showPictureFilePath, String description, String unitUniqueMark, String packageCode, boolean isFree,
                      boolean hasBought, boolean isDeveloping, String picturePath, int playTimes, String name) {
        this.showPictureFilePath = showPictureFilePath;
        this.description = description;
        this.unitUniqueMark = unitUniqueMark;
        this.isFree = isFree;
        this.hasBought = hasBought;
        this.isDeveloping = isDeveloping;
        this.packageCode = packageCode;
        this.picturePath = picturePath;
        this.playTimes = playTimes;
        this.name = name;
    }
}
