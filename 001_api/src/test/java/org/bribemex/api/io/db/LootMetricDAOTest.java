/*
 * Stores metric 77, expects LootMetricProducer to return it, then deletes it and expects the DAO
 * to read null.
 */
package org.bribemex.api.io.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bribemex.api.io.loader.LootMetricProducer;
import org.bribemex.api.model.LootMetric;
import org.junit.jupiter.api.Test;

class LootMetricDAOTest {

    @Test
    void producerGivesTheStoredMetric() {
        LootMetricDAO.getInstance().create(new LootMetric(77));
        assertEquals(77, LootMetricProducer.getInstance().get(77L).getMetricId());

        LootMetricDAO.getInstance().delete(new LootMetric(77));
        // A fresh LootMetric carrying the same id is enough for the delete to remove the row.
        assertNull(LootMetricDAO.getInstance().read(77));
    }
}
