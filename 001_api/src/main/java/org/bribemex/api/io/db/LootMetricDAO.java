/*
 * Provides a singleton DAO for LootMetric values, whose only column is the metric id. The first
 * getInstance builds the file path through LootFileSystem and then ensures the table exists. Each
 * operation goes through execute or read, and each of these opens and closes its own connection.
 * SQL errors are printed and dropped.
 */
package org.bribemex.api.io.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Objects;

import org.bribemex.api.io.LootFileSystem;
import org.bribemex.api.io.db.impl.AbstractDataAcessObject;
import org.bribemex.api.io.fs.ApplicationFileSystem;
import org.bribemex.api.model.LootMetric;

/**
 * Stores one row per loot metric, keyed by metricId, in the table metrics of loot-metrics.db.
 */
public class LootMetricDAO extends AbstractDataAcessObject<LootMetric> {
    /**
     * Set on the first getInstance call and reused afterwards, so the path building and table
     * check run once per process.
     */
    private static LootMetricDAO instance = null;

    public static LootMetricDAO getInstance() {
        if (instance == null) {
            instance = new LootMetricDAO();
        }
        return instance;
    }

    /**
     * Path is APP_DIRECTORY/loot-editor/resources/data/loot-metrics.db.
     */
    private LootMetricDAO() {
        // Building the file request creates the folders, so the SQLite driver can create the file
        // itself on the first connect.
        super(LootFileSystem.getInstance().buildFileRequest()
                .inDirectory(ApplicationFileSystem.APP_DIRECTORY)
                .inDirectory(LootFileSystem.APP_HOME)
                .inDirectory(LootFileSystem.RESOURCE_HOME)
                .inDirectory(LootFileSystem.DATABASE_HOME)
                .withFileName("loot-metrics")
                .withExtension(".db")
                .build().getAbsolutePath());
        // PRIMARY KEY makes metricId unique, so creating an id that already exists fails inside
        // execute and only prints the error.
        getDatabaseServiceProvider().createTable("metrics", new QueryParameter[]{
                new QueryParameter("metricId", SqlDataType.BIGINT, "PRIMARY KEY")
        });
    }

    /**
     * Runs a statement whose parameters are all metric ids.
     */
    private void execute(Query query, long... metricIds) {
        try (
                Connection conn = DatabaseAcessManager.getInstance().connect(getDatabaseServiceProvider().getUrl());
                PreparedStatement pstmt = Objects.requireNonNull(conn).prepareStatement(query.getSql())) {
            // JDBC parameters are numbered from 1, hence i + 1; the ids must come in the order of
            // the ? marks, so for update the first fills SET and the second fills WHERE.
            for (int i = 0; i < metricIds.length; i++) {
                pstmt.setLong(i + 1, metricIds[i]);
            }
            pstmt.executeUpdate();
        } catch (SQLException e) {
            System.out.println(e.getMessage());
        }
    }

    @Override
    public void create(LootMetric metric) {
        execute(new Query.QueryBuilder().addQuery("INSERT INTO").addQuery("metrics").addQuery("(metricId)").addQuery("VALUES(?)").build(),
                metric.getMetricId());
    }

    @Override
    public void update(LootMetric metric) {
        execute(new Query.QueryBuilder().addQuery("UPDATE").addQuery("metrics").addQuery("SET metricId=?").addQuery("WHERE metricId=?").build(),
                metric.getMetricId(), metric.getMetricId());
    }

    @Override
    public void delete(LootMetric metric) {
        execute(new Query.QueryBuilder().addQuery("DELETE FROM").addQuery("metrics").addQuery("WHERE metricId=?").build(),
                metric.getMetricId());
    }

    @Override
    public LootMetric read(LootMetric metric) {
        return read(metric.getMetricId());
    }

    /**
     * An id with no stored metric gives null.
     */
    @Override
    public LootMetric read(long id) {
        Query query = new Query.QueryBuilder().addQuery("SELECT metricId FROM").addQuery("metrics").addQuery("WHERE metricId=?").build();
        try (
                Connection conn = DatabaseAcessManager.getInstance().connect(getDatabaseServiceProvider().getUrl());
                PreparedStatement pstmt = Objects.requireNonNull(conn).prepareStatement(query.getSql())) {
            pstmt.setLong(1, id);
            ResultSet rs = pstmt.executeQuery();
            // metricId is the primary key, so at most one row matches and only the first is read.
            if (rs.next()) {
                return new LootMetric(rs.getLong("metricId"));
            }
        } catch (SQLException e) {
            System.out.println(e.getMessage());
        }
        // Reached when no row matches or the query failed; a failed connect instead throws a
        // NullPointerException from requireNonNull.
        return null;
    }
}
