/*
 * Persists WeightedLootTableContainer objects as rows of (containerId, tableId, weight) in an
 * SQLite file whose path the caller supplies. The constructor ensures the table exists. create
 * inserts one row per weight-map entry, update deletes all rows of the container and inserts them
 * again, and delete removes them. read(long) gathers the rows back into a map and rebuilds the
 * container from it. Every operation opens its own connection through the shared
 * DatabaseAcessManager and closes it before returning, and SQL errors are reported rather than
 * thrown.
 */
package org.bribemex.api.io.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

import org.bribemex.api.io.db.impl.AbstractDataAcessObject;
import org.bribemex.api.model.WeightedLootTableContainer;

/**
 * Stores each container's weight map in a table named containers, one row per loot table, beside
 * the context DAO's meta table in the same file.
 */
public class LootContainerDAO extends AbstractDataAcessObject<WeightedLootTableContainer> {

    public LootContainerDAO(String database) {
        super(database);
        // Runs on every construction; IF NOT EXISTS leaves an existing table and its rows
        // untouched.
        getDatabaseServiceProvider().createTable("containers", new QueryParameter[]{
                new QueryParameter("containerId", SqlDataType.INTEGER),
                new QueryParameter("tableId", SqlDataType.INTEGER),
                new QueryParameter("weight", SqlDataType.DOUBLE)
        });
    }

    /**
     * A failed connect becomes a NullPointerException here, which escapes the SQLException
     * handlers of the callers.
     */
    private Connection connect() {
        return Objects.requireNonNull(DatabaseAcessManager.getInstance().connect(getDatabaseServiceProvider().getUrl()));
    }

    /**
     * One prepared statement is reused for every entry: the map {21=1.0, 22=3.0} on container 3
     * gives rows (3,21,1.0) and (3,22,3.0), and an empty map inserts nothing.
     */
    private void insertWeights(Connection conn, WeightedLootTableContainer container) throws SQLException {
        Query query = new Query.QueryBuilder().addQuery("INSERT INTO")
                .addQuery("containers")
                .addQuery("(containerId,tableId,weight)")
                .addQuery("VALUES(?,?,?)").build();
        try (PreparedStatement pstmt = conn.prepareStatement(query.getSql())) {
            for (Map.Entry<Integer, Double> weight : container.getWeightMap().entrySet()) {
                pstmt.setInt(1, container.getId());
                pstmt.setInt(2, weight.getKey());
                pstmt.setDouble(3, weight.getValue());
                pstmt.executeUpdate();
            }
        }
    }

    /**
     * Removes every row carrying the container's id, whichever tables they name.
     */
    private void deleteWeights(Connection conn, WeightedLootTableContainer container) throws SQLException {
        Query query = new Query.QueryBuilder().addQuery("DELETE FROM").addQuery("containers").addQuery("WHERE containerId=?").build();
        try (PreparedStatement pstmt = conn.prepareStatement(query.getSql())) {
            pstmt.setInt(1, container.getId());
            pstmt.executeUpdate();
        }
    }

    @Override
    public void create(WeightedLootTableContainer container) {
        try (Connection conn = connect()) {
            insertWeights(conn, container);
        } catch (SQLException e) {
            Logger.getLogger("Loot-Container-DAO").warning(e.getMessage());
        }
    }

    /**
     * Replaces the stored weight map with the container's.
     */
    @Override
    public void update(WeightedLootTableContainer container) {
        try (Connection conn = connect()) {
            // The delete must come first; otherwise the old rows stay beside the new ones, and a
            // table dropped from the map would still be read back.
            deleteWeights(conn, container);
            insertWeights(conn, container);
        } catch (SQLException e) {
            System.out.println(e.getMessage());
        }
    }

    @Override
    public void delete(WeightedLootTableContainer container) {
        try (Connection conn = connect()) {
            deleteWeights(conn, container);
        } catch (SQLException e) {
            System.out.println(e.getMessage());
        }
    }

    @Override
    public WeightedLootTableContainer read(WeightedLootTableContainer container) {
        return read(container.getId());
    }

    /**
     * Builds the container from its stored weights, which loads its loot tables; an id with no
     * stored weight gives null.
     */
    @Override
    public WeightedLootTableContainer read(long id) {
        Map<Integer, Double> weightMap = new HashMap<>();
        Query query = new Query.QueryBuilder().addQuery("SELECT tableId, weight FROM").addQuery("containers").addQuery("WHERE containerId=?").build();
        try (
                Connection conn = connect();
                PreparedStatement pstmt = conn.prepareStatement(query.getSql())) {
            // The long id is bound as it is, while insertWeights writes the container id as an
            // int.
            pstmt.setLong(1, id);
            ResultSet rs = pstmt.executeQuery();
            while (rs.next()) {
                // The key is the table id and the value its weight, mirroring getWeightMap.
                weightMap.put(rs.getInt("tableId"), rs.getDouble("weight"));
            }
        } catch (SQLException e) {
            System.out.println(e.getMessage());
        }
        // An empty map also results from a query that failed before any row was read, so null
        // covers both cases; the cast narrows the id back to the int the container holds.
        return weightMap.isEmpty() ? null : new WeightedLootTableContainer((int) id, weightMap);
    }
}
