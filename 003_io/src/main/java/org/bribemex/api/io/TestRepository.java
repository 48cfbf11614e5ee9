package org.bribemex.api.io;

import java.util.HashMap;

import org.bribemex.api.io.repository.Repository;

/**
 * The key/value pairs of a JSON object such as test.json.
 */
public class TestRepository extends HashMap<String, String> implements Repository<String, String> {

    @Override
    public String readByKey(final String key) {
        // A missing key gives null, as HashMap.get does.
        return get(key);
    }
}
