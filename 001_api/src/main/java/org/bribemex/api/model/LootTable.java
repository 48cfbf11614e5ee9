/*
 * A table id plus the items the table can yield; the list is stored as given, not copied.
 */
package org.bribemex.api.model;

import java.util.List;

public class LootTable {
    private final int tableId;
    private final List<PotentialItem> potentialItems;

    public LootTable(int tableId, List<PotentialItem> potentialItems) {
        this.tableId = tableId;
        this.potentialItems = potentialItems;
    }

    public int getTableId() {
        return tableId;
    }

    public List<PotentialItem> getPotentialItems() {
        return potentialItems;
    }
}
