/*
 * Describes one step of a playback sequence: its ActionType, a length, an optional file path, and
 * a word with its number, plus a mutable playing flag. The MusicType enum is declared here, but no
 * field of this class holds it. Every field has a getter and a setter, so a step can be changed
 * after it is built.
 */
package com.evretec.playimageclient.data.unit;

public class ActionItem {

    public enum MusicType {
        UNIT_WRONG,
        ITEM_WRONG,
        RIGHT,
        NORMAL
    }

    public enum ActionType {
        MUSIC,
        MUSIC_WALK,
        BLANK,
        WORD,
        SHOW,
        END
    }

    /**
     * Starts false; only setPlaying changes it.
     */
    private boolean isPlaying;

    /**
     * No unit or range is enforced; any int, including a negative one, is stored as given.
     */
    private int length;
    private ActionType actionType;
    private String filePath;

    private String word;
    private int wordNum;

    /**
     * wordNum stays 0 with this constructor, so callers that need a word number must use the
     * five-argument form or setWordNum.
     */
    public ActionItem(int length, ActionType actionType, String filePath, String word) {
        this.length = length;
        this.actionType = actionType;
        this.filePath = filePath;
        this.word = word;
    }

    /**
     * Calls the four-argument constructor first, then sets wordNum.
     */
    public ActionItem(int length, ActionType actionType, String filePath, String word, int wordNum) {
        this(length, actionType, filePath, word);
        this.wordNum = wordNum;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getLength() {
        return length;
    }

    public String getWord() {
        return word;
    }

    public int getWordNum() {
        return wordNum;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }


}
