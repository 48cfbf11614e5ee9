/*
 * Loads string values by key from a test repository in ./test.json, whose manager comes from
 * factory 0 and goes to the LazyLoader base.
 */
package org.bribemex.api.io;

import java.nio.file.Paths;

import org.bribemex.api.io.repository.RepositoryManagerFactoryProducer;

public class TestLazyLoader extends LazyLoader<String, String> {

    public TestLazyLoader() {
        super(RepositoryManagerFactoryProducer.getFactory(0).getRepositoryManager(Paths.get("./test.json"), TestRepository.class));
    }

    @Override
    protected String load(final String key) {
        String value = getRepositoryManager().getRepository().readByKey(key);
        // A missing key throws here rather than returning null.
        if (value == null)
            throw new NullPointerException("No Value Present: " + key);
        return value;
    }
}
