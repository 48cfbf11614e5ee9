/*
 * Checks LazyLoader two ways: against a JSON-backed test loader, and against an anonymous loader
 * whose first load throws. The second check confirms that failed loads are retried and successful
 * ones are cached.
 */
package org.bribemex.api.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class LazyLoaderTest {

    @Test
    void testLazyLoaderReadsTheJsonStore() {
        TestLazyLoader loader = new TestLazyLoader();
        assertEquals("hello", loader.get("greeting"));
        // An absent key must fail with a NullPointerException carrying exactly this message.
        NullPointerException missing = assertThrows(NullPointerException.class, () -> loader.get("absent"));
        assertEquals("No Value Present: absent", missing.getMessage());
    }

    @Test
    void keepsLoadedValuesAndRetriesFailedLoads() {
        // An array cell, so that the anonymous class can change the counter.
        int[] loads = {0};
        LazyLoader<String, String> loader = new LazyLoader<>(null) {
            @Override
            protected String load(String key) {
                if (++loads[0] == 1)
                    throw new IllegalStateException("first load fails");
                return key + loads[0];
            }
        };
        assertThrows(IllegalStateException.class, () -> loader.get("k"));
        assertEquals("k2", loader.get("k"));
        assertEquals("k2", loader.get("k"));
        // Two loads in all: the one that failed, and the single successful result that is then
        // served twice.
        assertEquals(2, loads[0]);
    }
}
