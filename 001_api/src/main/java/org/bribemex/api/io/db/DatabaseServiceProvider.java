/*
 * Turns a database file path into an SQLite JDBC URL and runs one-off statements against that
 * file. createTable assembles a CREATE TABLE statement from column definitions through Query's
 * builder and hands its SQL to executeStatement. executeStatement opens a fresh connection for
 * each call and closes it together with the statement.
 */
package org.bribemex.api.io.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Runs statements on one SQLite database file.
 */
public class DatabaseServiceProvider {
    private final String url;

    public DatabaseServiceProvider(String databasePath) {
        // The jdbc:sqlite: prefix lets DriverManager pick the SQLite driver; the path /a/b.db
        // becomes jdbc:sqlite:/a/b.db.
        this.url = "jdbc:sqlite:" + databasePath;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Makes the table only when it does not exist yet.
     */
    public void createTable(String name, QueryParameter[] parameters) {
        Query query = new Query.QueryBuilder().addQuery("CREATE TABLE IF NOT EXISTS")
                .addQuery(name)
                .addQuery(Arrays.stream(parameters).map(QueryParameter::getDefinition).collect(Collectors.joining(", ", "(", ")")))
                .build();
        executeStatement(query.getSql());
    }

    public void executeStatement(String sql) {
        // connect gives null on failure, and requireNonNull turns that into a
        // NullPointerException, which the SQLException handler below does not catch.
        try (
                Connection conn = DatabaseAcessManager.getInstance().connect(url);
                Statement stmt = Objects.requireNonNull(conn).createStatement()) {
            stmt.execute(sql);
        } catch (SQLException e) {
            System.out.println(e.getMessage());
        }
    }
}
