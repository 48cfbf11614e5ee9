/*
 * An immutable wrapper around a single long metric id.
 */
package org.bribemex.api.model;

public class LootMetric {
    private final long metricId;

    public LootMetric(long metricId) {
        this.metricId = metricId;
    }

    public long getMetricId() {
        return metricId;
    }
}
