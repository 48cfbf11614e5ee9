/*
 * Immutable record of a loot container: its integer id, name and info strings, its
 * LootContainerType, and a long metric id of the kind LootMetricProducer is keyed by.
 */
package org.bribemex.api.model;

public class LootContainerContext {
    private final int containerId;
    private final String name;
    private final String info;
    private final LootContainerType type;
    private final long metricId;

    /**
     * Takes name, info and type before the two ids, which is not the field order, so positional
     * arguments must follow this signature.
     */
    public LootContainerContext(String name, String info, LootContainerType type, int containerId, long metricId) {
        this.name = name;
        this.info = info;
        this.type = type;
        this.containerId = containerId;
        this.metricId = metricId;
    }

    public long getMetricId() {
        return metricId;
    }

    public String getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public int getContainerId() {
        return containerId;
    }

    public LootContainerType getType() {
        return type;
    }
}
