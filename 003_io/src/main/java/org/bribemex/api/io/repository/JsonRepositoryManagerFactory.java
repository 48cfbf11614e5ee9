/*
 * Produces RepositoryManagers whose getRepository parses a JSON file with Gson into the requested
 * repository class. The path is captured by the lambda, so no file is read until getRepository is
 * called.
 */
package org.bribemex.api.io.repository;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;

/**
 * Managers over JSON files; each getRepository reads the file anew into the repository class.
 */
public class JsonRepositoryManagerFactory implements RepositoryManagerFactory {
    private final Gson gson = new Gson();

    @Override
    public <K, V, R extends Repository<K, V>> RepositoryManager<K, V> getRepositoryManager(final Path path, final Class<R> repositoryType) {
        return () -> {
            try (Reader reader = Files.newBufferedReader(path)) {
                return gson.fromJson(reader, repositoryType);
            } catch (IOException e) {
                // Wraps the I/O error unchecked, since getRepository declares no checked
                // exceptions.
                throw new UncheckedIOException(e);
            }
        };
    }
}
