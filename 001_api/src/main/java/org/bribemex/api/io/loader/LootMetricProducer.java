/*
 * Supplies LootMetric values keyed by long id, the type of LootContainerContext's metricId, by
 * reading LootMetricDAO through one shared LazyLoader instance.
 */
package org.bribemex.api.io.loader;

import org.bribemex.api.io.LazyLoader;
import org.bribemex.api.io.db.LootMetricDAO;
import org.bribemex.api.model.LootMetric;

public class LootMetricProducer extends LazyLoader<Long, LootMetric> {
    private static LootMetricProducer instance = null;

    public static LootMetricProducer getInstance() {
        if (instance == null) {
            instance = new LootMetricProducer();
        }

        return instance;
    }

    private LootMetricProducer() {
        super(null);
    }

    @Override
    protected LootMetric load(Long key) {
        // Unlike the container-context producers, this passes on the DAO result with no null
        // check.
        return LootMetricDAO.getInstance().read (key);
    }
}
