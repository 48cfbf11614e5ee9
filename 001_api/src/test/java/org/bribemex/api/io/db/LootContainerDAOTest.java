/*
 * Checks that an item container stored with two loot tables comes back through LootContainerLoader
 * with its weights and a drawable table. It also checks that the container is absent under another
 * type, and then updates and deletes it. The second test draws 4000 times from a
 * WeightedCollection with weights 1, 0 and 3.
 */
package org.bribemex.api.io.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.bribemex.api.Range;
import org.bribemex.api.WeightedCollection;
import org.bribemex.api.io.loader.LootContainerLoader;
import org.bribemex.api.model.LootContainerType;
import org.bribemex.api.model.LootTable;
import org.bribemex.api.model.PotentialItem;
import org.bribemex.api.model.WeightedLootTableContainer;
import org.junit.jupiter.api.Test;

class LootContainerDAOTest {

    @Test
    void loadsAStoredContainerWithItsLootTables() {
        LootTableDAO.getInstance().create(new LootTable(21, List.of(new PotentialItem(1, new Range(1, 1), 1))));
        LootTableDAO.getInstance().create(new LootTable(22, List.of(new PotentialItem(2, new Range(1, 2), 1))));
        // The container refers by id to tables 21 and 22, which are created just above.
        ItemLootContainerDAO.getInstance().create(new WeightedLootTableContainer(3, Map.of(21, 1.0, 22, 3.0)));

        WeightedLootTableContainer container = LootContainerLoader.getInstance().getLootContainer(3, LootContainerType.ITEM);
        assertEquals(Map.of(21, 1.0, 22, 3.0), container.getWeightMap());
        int drawn = container.getLootTables().next().getTableId();
        assertTrue(drawn == 21 || drawn == 22);
        // Id 3 is stored only for ITEM, so the NPC lookup must give null.
        assertNull(LootContainerLoader.getInstance().getLootContainer(3, LootContainerType.NPC));

        ItemLootContainerDAO.getInstance().update(new WeightedLootTableContainer(3, Map.of(22, 2.0)));
        // Update replaces rather than merges, so table 21 must be gone.
        assertEquals(Map.of(22, 2.0), ItemLootContainerDAO.getInstance().read(3).getWeightMap());
        ItemLootContainerDAO.getInstance().delete(container);
        assertNull(ItemLootContainerDAO.getInstance().read(3));
    }

    @Test
    void drawsInProportionToTheWeights() {
        WeightedCollection<String> collection = new WeightedCollection<>();
        collection.add(1, "rare");
        // add drops a weight of 0, so "never" can never be drawn.
        collection.add(0, "never");
        collection.add(3, "common");
        int common = 0;
        for (int i = 0; i < 4000; i++) {
            String drawn = collection.next();
            assertTrue(drawn.equals("rare") || drawn.equals("common"));
            if (drawn.equals("common"))
                common++;
        }
        // The expected count for common is 3/4 of 4000, which is 3000; the bounds allow 300 either
        // side.
        assertTrue(common > 2700 && common < 3300, "common drawn " + common + " times of 4000");
    }
}
