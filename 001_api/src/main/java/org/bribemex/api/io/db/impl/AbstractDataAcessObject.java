/*
 * Base of the DAOs: each subclass passes its database file path, gets a DatabaseServiceProvider
 * for that file, and implements create, update, delete and two reads. The cache map is mutable and
 * is handed out directly by getCachedEntries; this base class itself never fills or reads it.
 */
package org.bribemex.api.io.db.impl;

import java.util.HashMap;
import java.util.Map;

import org.bribemex.api.io.db.DatabaseServiceProvider;

/**
 * A DAO over one SQLite file, with a cache of its entries keyed by their id.
 */
public abstract class AbstractDataAcessObject<T> {
    private final DatabaseServiceProvider databaseServiceProvider;
    private final Map<Long, T> cachedEntries = new HashMap<>();

    public AbstractDataAcessObject(String databasePath) {
        this.databaseServiceProvider = new DatabaseServiceProvider(databasePath);
    }

    public DatabaseServiceProvider getDatabaseServiceProvider() {
        return databaseServiceProvider;
    }

    public Map<Long, T> getCachedEntries() {
        return cachedEntries;
    }

    public abstract void create(T entry);

    public abstract void update(T entry);

    public abstract void delete(T entry);

    public abstract T read(T entry);

    public abstract T read(long id);
}
