/*
 * Fetches a WeightedLootTableContainer by id from the DAO that matches the given container type,
 * through one shared instance. Unlike the producers beside it, it does not extend LazyLoader and
 * calls the DAO's read on every request.
 */
package org.bribemex.api.io.loader;

import org.bribemex.api.io.db.ItemLootContainerDAO;
import org.bribemex.api.io.db.MiscLootContainerDAO;
import org.bribemex.api.io.db.NpcLootContainerDAO;
import org.bribemex.api.io.db.ObjectContainerDAO;
import org.bribemex.api.model.LootContainerType;
import org.bribemex.api.model.WeightedLootTableContainer;

public class LootContainerLoader {
    private static LootContainerLoader instance = null;

    public static LootContainerLoader getInstance() {
        if (instance == null) {
            instance = new LootContainerLoader();
        }

        return instance;
    }

    public WeightedLootTableContainer getLootContainer(int id, LootContainerType type) {
        switch (type) {
            case OBJECT:
                return ObjectContainerDAO.getInstance().read(id);
            case ITEM:
                return ItemLootContainerDAO.getInstance().read(id);
            case NPC:
                return NpcLootContainerDAO.getInstance().read(id);
            case MISC:
                return MiscLootContainerDAO.getInstance().read(id);
        }

        // Reached only for a type outside the four cases; a null type throws from the switch
        // instead of reaching here.
        return null;
    }
}
