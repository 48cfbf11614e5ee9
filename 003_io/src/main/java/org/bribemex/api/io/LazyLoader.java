package org.bribemex.api.io;

import java.util.HashMap;
import java.util.Map;

import org.bribemex.api.io.repository.RepositoryManager;

/**
 * Keeps each value once it is loaded; a load that throws keeps nothing, so the next get for that
 * key loads again.
 */
public abstract class LazyLoader<K, V> {
    private final Map<K, V> values = new HashMap<>();
    private final RepositoryManager<K, V> repositoryManager;

    /**
     * The database-backed loaders pass null: they read through their DAOs instead.
     */
    public LazyLoader(RepositoryManager<K, V> repositoryManager) {
        this.repositoryManager = repositoryManager;
    }

    public V get(K key) {
        // A stored null counts as absent, so a load that gives null runs again on every get.
        V value = values.get(key);
        if (value == null) {
            value = load(key);
            values.put(key, value);
        }
        return value;
    }

    protected abstract V load(K key);

    public RepositoryManager<K, V> getRepositoryManager() {
        return repositoryManager;
    }
}
