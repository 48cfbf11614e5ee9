/*
 * Lookup of a value by its key; TestRepository answers from its map.
 */
package org.bribemex.api.io.repository;

public interface Repository<K, V> {

    V readByKey(K key);
}
