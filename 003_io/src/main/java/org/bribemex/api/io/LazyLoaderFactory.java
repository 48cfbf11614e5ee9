/*
 * Keeps one static map, shared program-wide, from string keys to lazy loaders of any key and value
 * types.
 */
package org.bribemex.api.io;

import java.util.HashMap;
import java.util.Map;

public class LazyLoaderFactory {

    private static final Map<String, LazyLoader<?, ?>> loaders = new HashMap<>();

}
