/*
 * Resolves integer keys to misc-container LootContainerContext values through
 * MiscContainerContextDAO, as the single shared instance LootContainerContextProducer picks for
 * the MISC type.
 */
package org.bribemex.api.io.loader;

import org.bribemex.api.io.LazyLoader;
import org.bribemex.api.io.db.MiscContainerContextDAO;
import org.bribemex.api.model.LootContainerContext;

public class MiscContainerContextProducer extends LazyLoader<Integer, LootContainerContext> {
    private static MiscContainerContextProducer instance = null;

    public static MiscContainerContextProducer getInstance() {
        if (instance == null) {
            instance = new MiscContainerContextProducer();
        }

        return instance;
    }

    private MiscContainerContextProducer() {
        super(null);
    }

    @Override
    protected LootContainerContext load(Integer key) {
        LootContainerContext value = MiscContainerContextDAO.getInstance().read(key);

        // An absent record throws with the key in the message rather than returning null; key 7
        // with no record gives "No Value Found: 7".
        if (value == null) {
            throw new NullPointerException("No Value Found: " + key);
        }

        return value;
    }
}
