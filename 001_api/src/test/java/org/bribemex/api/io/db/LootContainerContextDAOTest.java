/*
 * Checks that each of the four container types has its own context DAO and that each type's
 * producer reads from that DAO. For each type it creates a context with id 10, then reads, updates
 * and deletes it. The second test expects a producer lookup of an unknown id to fail with a
 * NullPointerException that names the id.
 */
package org.bribemex.api.io.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.bribemex.api.io.loader.LootContainerContextProducer;
import org.bribemex.api.model.LootContainerContext;
import org.bribemex.api.model.LootContainerType;
import org.junit.jupiter.api.Test;

class LootContainerContextDAOTest {
    /**
     * Every LootContainerType must be a key here, or daos.get returns null and the loops fail.
     */
    private static final Map<LootContainerType, LootContainerContextDAO> daos = Map.of(
            LootContainerType.OBJECT, ObjectContainerContextDAO.getInstance(),
            LootContainerType.ITEM, ItemContainerContextDAO.getInstance(),
            LootContainerType.NPC, NpcContainerContextDAO.getInstance(),
            LootContainerType.MISC, MiscContainerContextDAO.getInstance());

    @Test
    void storesTheContextsOfEachTypeInTheirOwnFile() {
        // The same id under every type: each type's producer must reach its own DAO.
        for (LootContainerType type : LootContainerType.values()) {
            // As the assertions below read them, the arguments are name, info, type, container id
            // 10 and metric id 5.
            daos.get(type).create(new LootContainerContext(type.name(), "info", type, 10, 5));
        }
        for (LootContainerType type : LootContainerType.values()) {
            LootContainerContextDAO dao = daos.get(type);
            assertEquals(type.name(), LootContainerContextProducer.getInstance(type).get(10).getName());
            assertTrue(dao.getAllEntries().stream().anyMatch(context -> context.getContainerId() == 10 && context.getType() == type));

            dao.update(new LootContainerContext("renamed", "new info", type, 10, 6));
            assertEquals("new info", dao.read(10).getInfo());
            assertTrue(dao.getAllEntries().stream().anyMatch(context -> context.getName().equals("renamed") && context.getMetricId() == 6));

            // Deletes through the object that was read back; the empty check that follows requires
            // the file to hold no other contexts.
            dao.delete(dao.read(10));
            assertNull(dao.read(10));
            assertTrue(dao.getAllEntries().isEmpty());
        }
    }

    @Test
    void producerFailsForAnIdWithNoContext() {
        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> LootContainerContextProducer.getInstance(LootContainerType.NPC).get(999));
        // The message is matched exactly, so any change to the producer's wording breaks this
        // test.
        assertEquals("No Value Found: 999", missing.getMessage());
    }
}
