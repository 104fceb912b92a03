package com.evretec.playimageclient.data.linkage;

/**
 * A row of the grouped list: a header carrying its group title, or a content row carrying an info.
 */
public class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> {
    public boolean isHeader;
    public String header;
    public T info;

    public BaseGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public BaseGroupedItem(T info) {
        this.info = info;
    }

    /**
     * Content of a row: its title and the title of the group it belongs to.
     */
    public static class ItemInfo {
        private String title;
        private String group;

        public ItemInfo(String title, String group) {
            this.title = title;
            this.group = group;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }
    }
}
