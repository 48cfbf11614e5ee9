/*
 * Resolves integer keys to item-container LootContainerContext values by reading
 * ItemContainerContextDAO, through one shared instance that LootContainerContextProducer picks for
 * the ITEM type.
 */
package org.bribemex.api.io.loader;

import org.bribemex.api.io.LazyLoader;
import org.bribemex.api.io.db.ItemContainerContextDAO;
import org.bribemex.api.model.LootContainerContext;

public class ItemContainerContextProducer extends LazyLoader<Integer, LootContainerContext> {
    private static ItemContainerContextProducer instance = null;

    public static ItemContainerContextProducer getInstance() {
        if (instance == null) {
            instance = new ItemContainerContextProducer();
        }

        return instance;
    }

    private ItemContainerContextProducer() {
        super(null);
    }

    @Override
    protected LootContainerContext load(Integer key) {
        LootContainerContext value = ItemContainerContextDAO.getInstance().read(key);

        // A missing record becomes a NullPointerException naming the key, so load never returns
        // null; key 42 with no record throws "No Value Found: 42".
        if (value == null) {
            throw new NullPointerException("No Value Found: " + key);
        }

        return value;
    }
}
