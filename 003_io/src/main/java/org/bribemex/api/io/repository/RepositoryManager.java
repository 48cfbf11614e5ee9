/*
 * Supplies a Repository; the JSON factory's managers reread their file on each call.
 */
package org.bribemex.api.io.repository;

public interface RepositoryManager<K, V> {

    Repository<K, V> getRepository();
}
