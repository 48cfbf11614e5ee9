/*
 * One possible drop, fixed at construction: an item id, the Range of amounts it may come in, and a
 * roll value.
 */
package org.bribemex.api.model;

import org.bribemex.api.Range;

public class PotentialItem {
    private final int itemId;
    private final Range potentialAmount;
    private final double roll;

    public PotentialItem(int itemId, Range potentialAmount, double roll) {
        this.itemId = itemId;
        this.potentialAmount = potentialAmount;
        this.roll = roll;
    }

    public int getItemId() {
        return itemId;
    }

    public Range getPotentialAmount() {
        return potentialAmount;
    }

    public double getRoll() {
        return roll;
    }
}
