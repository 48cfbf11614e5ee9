/*
 * Resolves integer keys to object-container LootContainerContext values through
 * ObjectContainerContextDAO, as the single shared instance LootContainerContextProducer picks for
 * the OBJECT type.
 */
package org.bribemex.api.io.loader;

import org.bribemex.api.io.LazyLoader;
import org.bribemex.api.io.db.ObjectContainerContextDAO;
import org.bribemex.api.model.LootContainerContext;

public class ObjectContainerContextProducer extends LazyLoader<Integer, LootContainerContext> {
    private static ObjectContainerContextProducer instance = null;

    public static ObjectContainerContextProducer getInstance() {
        if (instance == null) {
            instance = new ObjectContainerContextProducer();
        }

        return instance;
    }

    private ObjectContainerContextProducer() {
        super(null);
    }

    @Override
    protected LootContainerContext load(Integer key) {
        LootContainerContext value = ObjectContainerContextDAO.getInstance().read(key);

        // A null DAO result is turned into a NullPointerException naming the key, so load never
        // yields null; key 3 with no record throws "No Value Found: 3".
        if (value == null) {
            throw new NullPointerException("No Value Found: " + key);
        }

        return value;
    }
}
