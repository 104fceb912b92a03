/*
 * Concrete grouped-list item built on BaseGroupedItem: an instance is either a header made from a
 * flag and a title, or a body row wrapping an ItemInfo. The nested ItemInfo adds an optional
 * content string to the title and subtitle it passes to the base info.
 */
package com.evretec.playimageclient.data.linkage;

public class DefaultGroupedItem extends BaseGroupedItem<DefaultGroupedItem.ItemInfo> {
    public static class ItemInfo extends BaseGroupedItem.ItemInfo {
        private String content;

        /**
         * With this constructor content stays null until setContent is called.
         */
        public ItemInfo(String title, String subTitle) {
            super(title, subTitle);
        }

        public ItemInfo(String title, String subTitle, String content) {
            super(title, subTitle);
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public DefaultGroupedItem(boolean isHeader, String title) {
        super(isHeader, title);
    }

    /**
     * Body-row constructor; the wrapped ItemInfo goes straight to the base class.
     */
    public DefaultGroupedItem(ItemInfo info) {
        super(info);
    }
}
