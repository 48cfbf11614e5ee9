/*
 * Resolves integer keys to NPC-container LootContainerContext values through
 * NpcContainerContextDAO, as the single shared instance LootContainerContextProducer picks for the
 * NPC type.
 */
package org.bribemex.api.io.loader;

import org.bribemex.api.io.LazyLoader;
import org.bribemex.api.io.db.NpcContainerContextDAO;
import org.bribemex.api.model.LootContainerContext;

public class NpcContainerContextProducer extends LazyLoader<Integer, LootContainerContext> {
    private static NpcContainerContextProducer instance = null;

    public static NpcContainerContextProducer getInstance() {
        if (instance == null) {
            instance = new NpcContainerContextProducer();
        }

        return instance;
    }

    private NpcContainerContextProducer() {
        super(null);
    }

    @Override
    protected LootContainerContext load(Integer key) {
        LootContainerContext value = NpcContainerContextDAO.getInstance().read(key);

        // When the DAO finds nothing, this throws NullPointerException carrying the key, so load
        // only ever returns a real context; key 15 absent gives "No Value Found: 15".
        if (value == null) {
            throw new NullPointerException("No Value Found: " + key);
        }

        return value;
    }
}
