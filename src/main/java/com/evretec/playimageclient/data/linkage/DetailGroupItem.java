/*
 * Grouped-list item for lesson details built on BaseGroupedItem. Header rows carry a title and
 * optionally a category code and image resource id, while body rows wrap an ItemInfo. The nested
 * ItemInfo extends DefaultGroupedItem.ItemInfo with a description, image file path, unique mark,
 * package code and three flags. Its constructors form a chain: each longer one calls the next
 * shorter one and then sets only its own extra fields.
 */
package com.evretec.playimageclient.data.linkage;

public class DetailGroupItem extends BaseGroupedItem<DetailGroupItem.ItemInfo> {
    /**
     * Set only by the header constructors or the setters; a row built from an ItemInfo keeps
     * categoryCode null and imageResId 0.
     */
    private String categoryCode;
    private int imageResId;

    /**
     * Leaves categoryCode null and imageResId 0.
     */
    public DetailGroupItem(boolean isHeader, String title) {
        super(isHeader, title);
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public DetailGroupItem(boolean isHeader, String title, String categoryCode) {
        super(isHeader, title);
        this.categoryCode = categoryCode;
    }

    /**
     * Calls the three-argument constructor first, so categoryCode is set before imageResId is
     * assigned here.
     */
    public DetailGroupItem(boolean isHeader, String title, String categoryCode, int imageResId) {
        this(isHeader, title, categoryCode);
        this.imageResId = imageResId;
    }

    /**
     * Body-row constructor; the header-only fields keep their defaults.
     */
    public DetailGroupItem(ItemInfo info) {
        super(info);
    }

    public static class ItemInfo extends DefaultGroupedItem.ItemInfo {
        private String description;
        private String imageFilePath;
        private String uniqueMark;

        /**
         * These four fields are set only by the nine-argument constructor or their setters; the
         * shorter constructors leave packageCode null and all three flags false.
         */
        private String packageCode;
        private boolean isFree;
        private boolean hasBought;
        private boolean isDeveloping;

        /**
         * Start of the constructor chain; uses the two-argument super constructor, so the
         * inherited content stays null for every ItemInfo of this type unless setContent is
         * called.
         */
        public ItemInfo(String title, String subTitle, String description) {
            super(title, subTitle);
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public String getImageFilePath() {
            return imageFilePath;
        }

        public String getPackageCode() {
            return packageCode;
        }

        public String getUniqueMark() {
            return uniqueMark;
        }

        public boolean isDeveloping() {
            return isDeveloping;
        }

        public boolean isFree() {
            return isFree;
        }

        public boolean isHasBought() {
            return hasBought;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDeveloping(boolean developing) {
            isDeveloping = developing;
        }

        public void setFree(boolean free) {
            isFree = free;
        }

        public void setHasBought(boolean hasBought) {
            this.hasBought = hasBought;
        }

        public void setImageFilePath(String imageFilePath) {
            this.imageFilePath = imageFilePath;
        }

        public void setPackageCode(String packageCode) {
            this.packageCode = packageCode;
        }

        public void setUniqueMark(String uniqueMark) {
            this.uniqueMark = uniqueMark;
        }

        /**
         * Example chain: with five arguments the calls run from five to four to three arguments
         * and then to super, setting description, then imageFilePath, then uniqueMark.
         */
        public ItemInfo(String title, String subTitle, String description, String imageFilePath) {
            this(title, subTitle, description);
            this.imageFilePath = imageFilePath;
        }

        public ItemInfo(String title, String subTitle, String description, String imageFilePath, String uniqueMark) {
            this(title, subTitle, description, imageFilePath);
            this.uniqueMark = uniqueMark;
        }

        /**
         * Example: new ItemInfo(t, s, d, p, m, code, true, false, false) gets t, s, d, p and m
         * through the chain, then sets packageCode to code, isFree to true, and hasBought and
         * isDeveloping to false.
         */
        public ItemInfo(String title, String subTitle, String description, String imageFilePath, String uniqueMark,
                        String packageCode, boolean isFree,
                        boolean hasBought, boolean isDeveloping) {
            this(title, subTitle, description, imageFilePath, uniqueMark);
            this.packageCode = packageCode;
            this.isFree = isFree;
            this.hasBought = hasBought;
            this.isDeveloping = isDeveloping;
        }
    }
}
