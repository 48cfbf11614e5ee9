package org.bribemex.api.io.repository;

public class RepositoryManagerFactoryProducer {

    /**
     * Index 0 is the factory of JSON file repositories.
     */
    private static final RepositoryManagerFactory[] factories = {new JsonRepositoryManagerFactory()};

    public static RepositoryManagerFactory getFactory(final int index) {
        // Any index other than 0 throws ArrayIndexOutOfBoundsException.
        return factories[index];
    }
}
