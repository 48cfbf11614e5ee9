/*
 * Supplies LootTable values keyed by integer id from LootTableDAO through one shared instance;
 * WeightedLootTableContainer loads each of its table ids through it.
 */
package org.bribemex.api.io.loader;

import org.bribemex.api.io.LazyLoader;
import org.bribemex.api.io.db.LootTableDAO;
import org.bribemex.api.model.LootTable;

public class LootTableLoader extends LazyLoader<Integer, LootTable> {
    private static LootTableLoader instance = null;

    public static LootTableLoader getInstance() {
        if (instance == null) {
            instance = new LootTableLoader();
        }

        return instance;
    }

    private LootTableLoader() {
        super(null);
    }

    @Override
    protected LootTable load(Integer key) {
        // The DAO result is returned with no null check, unlike the container-context producers.
        return LootTableDAO.getInstance().read(key);
    }
}
