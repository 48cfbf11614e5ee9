/*
 * Walks one loot table, id 7, through create, read, two updates and delete on the LootTableDAO
 * singleton, also checking LootTableLoader and the DAO cache. The first update shrinks the item
 * list to one item, and the second grows it back to two. Reads must follow each change.
 */
package org.bribemex.api.io.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bribemex.api.Range;
import org.bribemex.api.io.loader.LootTableLoader;
import org.bribemex.api.model.LootTable;
import org.bribemex.api.model.PotentialItem;
import org.junit.jupiter.api.Test;

class LootTableDAOTest {
    private final LootTableDAO dao = LootTableDAO.getInstance();

    @Test
    void storesReadsUpdatesAndDeletesLootTables() {
        LootTable table = new LootTable(7, List.of(new PotentialItem(100, new Range(1, 3), 0.5), new PotentialItem(101, new Range(2, 2), 0.25)));
        dao.create(table);

        PotentialItem stored = dao.read(7).getPotentialItems().get(0);
        assertEquals(100, stored.getItemId());
        assertEquals(3, stored.getPotentialAmount().getMax());
        assertEquals(2, dao.read(7).getPotentialItems().size());
        assertTrue(dao.getAllEntries().stream().anyMatch(entry -> entry.getTableId() == 7));
        assertEquals(101, LootTableLoader.getInstance().get(7).getPotentialItems().get(1).getItemId());

        LootTable shrunk = new LootTable(7, List.of(new PotentialItem(200, new Range(4, 5), 0.75)));
        dao.update(shrunk);
        PotentialItem updated = dao.read(7).getPotentialItems().get(0);
        assertEquals(200, updated.getItemId());
        assertEquals(4, updated.getPotentialAmount().getMin());
        assertEquals(0.75, updated.getRoll());
        assertEquals(1, dao.read(7).getPotentialItems().size());
        // After an update, the cache must hold the very object passed in, under the long key 7L.
        assertSame(shrunk, dao.getCachedEntries().get(7L));

        dao.update(new LootTable(7, List.of(updated, new PotentialItem(300, new Range(1, 1), 1))));
        assertEquals(300, dao.read(7).getPotentialItems().get(1).getItemId());

        // Deleting through the first object must also remove the rows written by the later
        // updates.
        dao.delete(table);
        // After the delete, read still returns a table, but one with no items, and getAllEntries
        // no longer lists id 7.
        assertTrue(dao.read(7).getPotentialItems().isEmpty());
        assertTrue(dao.getAllEntries().stream().noneMatch(entry -> entry.getTableId() == 7));
    }
}
