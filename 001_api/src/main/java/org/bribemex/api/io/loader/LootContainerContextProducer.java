/*
 * Routes a container-context lookup to one of four type-specific producers, choosing the one that
 * matches the LootContainerType stored by the most recent getInstance call. Both get and load use
 * the same dispatch, so the chosen producer resolves the key, not this class.
 */
package org.bribemex.api.io.loader;

import org.bribemex.api.io.LazyLoader;
import org.bribemex.api.model.LootContainerContext;
import org.bribemex.api.model.LootContainerType;

public class LootContainerContextProducer extends LazyLoader<Integer, LootContainerContext> {
    private static LootContainerContextProducer instance = null;
    /**
     * Static and overwritten on every getInstance call, so all callers share it; after
     * getInstance(ITEM) and then getInstance(NPC), a later get on either returned reference goes
     * to the NPC producer.
     */
    private static LootContainerType containerType;

    public static LootContainerContextProducer getInstance(LootContainerType type) {
        containerType = type;

        if (instance == null) {
            instance = new LootContainerContextProducer();
        }

        return instance;
    }

    private LootContainerContextProducer() {
        super(null);
    }

    // Delegates to the producer for the type passed to the last getInstance call
    @Override
    public LootContainerContext get(Integer key) {
        // A null type passed to the last getInstance call makes this switch throw
        // NullPointerException before any producer is asked.
        switch (containerType) {
            case OBJECT:
                return ObjectContainerContextProducer.getInstance().get(key);
            case ITEM:
                return ItemContainerContextProducer.getInstance().get(key);
            case NPC:
                return NpcContainerContextProducer.getInstance().get(key);
            case MISC:
                return MiscContainerContextProducer.getInstance().get(key);
        }

        // Reached only for a LootContainerType constant not listed above, since each of the four
        // current cases returns.
        throw new NullPointerException("Missing Context: " + key);
    }

    @Override
    protected LootContainerContext load(Integer key) {
        switch (containerType) {
            case OBJECT:
                return ObjectContainerContextProducer.getInstance().get(key);
            case ITEM:
                return ItemContainerContextProducer.getInstance().get(key);
            case NPC:
                return NpcContainerContextProducer.getInstance().get(key);
            case MISC:
                return MiscContainerContextProducer.getInstance().get(key);
        }

        throw new NullPointerException("Missing Context: " + key);
    }
}
