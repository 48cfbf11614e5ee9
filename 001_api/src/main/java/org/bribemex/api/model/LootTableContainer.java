/*
 * Pairs a container id with a weighted collection of loot tables, from which next() draws one
 * table in proportion to its weight.
 */
package org.bribemex.api.model;

import org.bribemex.api.WeightedCollection;

public class LootTableContainer {
    private final int id;
    private final WeightedCollection<LootTable> lootTables;

    public LootTableContainer(int id, WeightedCollection<LootTable> lootTables) {
        this.id = id;
        this.lootTables = lootTables;
    }

    public int getId() {
        return id;
    }

    public WeightedCollection<LootTable> getLootTables() {
        return lootTables;
    }
}
