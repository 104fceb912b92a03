/*
 * Holds a purchase record together with its product and address as one plain mutable object.
 */
package com.evretec.playimageclient.data;

import app.db.entity.Address;
import app.db.entity.UnitBuyProduct;
import app.db.entity.UnitProduct;

public class ItemBuyProduct {
    public UnitBuyProduct unitBuyProduct;
    public UnitProduct product;
    public Address address;
}
