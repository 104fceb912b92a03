/*
 * Plain holder for one purchasable product: product and promotion codes, price, description and
 * name, two picture paths, a bought flag and a list of images, all filled by one constructor and
 * exposed as public mutable fields.
 */
package com.evretec.playimageclient.data;

import app.db.entity.UnitProductImage;

import java.util.List;

public class UnitProductData {
    public String productCode;
    public String promotionCode;
    /**
     * Stored as a float, so a decimal amount such as 0.1 is held only approximately; keep that in
     * mind when comparing or summing prices.
     */
    public float price;
    public String description;

    public String name;
    public String longPicturePath;
    public String showPicturePath;
    public boolean hasBought;

    /**
     * Assigned by reference from the constructor argument, so the caller's list and this field are
     * the same object.
     */
    public List<UnitProductImage> images;

    public UnitProductData(String productCode, String promotionCode, float price, String description, String name,
                           String longPicturePath, String showPicturePath, boolean hasBought, List<UnitProductImage> images) {
        this.productCode = productCode;
        this.promotionCode = promotionCode;
        this.price = price;
        this.description = description;
        this.name = name;
        this.longPicturePath = longPicturePath;
        this.showPicturePath = showPicturePath;
        this.hasBought = hasBought;
        this.images = images;
    }
}
