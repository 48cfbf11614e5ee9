/*
 * Holds an SQL string assembled by QueryBuilder, which collects fragments in call order and joins
 * them with single spaces.
 */
package org.bribemex.api.io.db;

import java.util.ArrayList;
import java.util.List;

public class Query {
    private final String sql;

    private Query(String sql) {
        this.sql = sql;
    }

    /**
     * The parts of the query joined by spaces.
     */
    public String getSql() {
        return sql;
    }

    public static class QueryBuilder {
        private final List<String> parts = new ArrayList<>();

        public QueryBuilder addQuery(String part) {
            parts.add(part);
            return this;
        }

        public Query build() {
            // For example, addQuery("DELETE FROM").addQuery("t") gives "DELETE FROM t"; no
            // fragment is escaped.
            return new Query(String.join(" ", parts));
        }
    }
}
