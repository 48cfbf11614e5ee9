/*
 * Creates a RepositoryManager for a file path and a repository class.
 */
package org.bribemex.api.io.repository;

import java.nio.file.Path;

public interface RepositoryManagerFactory {

    <K, V, R extends Repository<K, V>> RepositoryManager<K, V> getRepositoryManager(Path path, Class<R> repositoryType);
}
