/*
 * Builds a loot-table container whose WeightedCollection is filled from a map of table id to
 * weight, with each table fetched through LootTableLoader.
 */
package org.bribemex.api.model;

import java.util.Map;

import org.bribemex.api.WeightedCollection;
import org.bribemex.api.io.loader.LootTableLoader;

public class WeightedLootTableContainer extends LootTableContainer {
    private final Map<Integer, Double> weightMap;

    public WeightedLootTableContainer(int id, Map<Integer, Double> weightMap) {
        super(id, new WeightedCollection<>());

        this.weightMap = weightMap;
        // Each entry becomes one add of its weight and loaded table, done once here; {3=2.0,
        // 5=1.0} adds table 3 at 2.0 and table 5 at 1.0, and later map changes leave the
        // collection as it is.
        weightMap.keySet().forEach(tableId -> getLootTables().add(weightMap.get(tableId), LootTableLoader.getInstance().get(tableId)));
    }

    public Map<Integer, Double> getWeightMap() {
        return weightMap;
    }
}
