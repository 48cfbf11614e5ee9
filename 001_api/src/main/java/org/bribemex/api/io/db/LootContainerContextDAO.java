/*
 * Stores container contexts in a table named meta, one row per containerId, and mirrors them in
 * the cache that AbstractDataAcessObject provides. Writes go to the database first and then adjust
 * the cache. read(long) answers from the cache and falls back to a single-row query that fills the
 * cache. getAllEntries always queries the database and neither reads nor fills the cache. The
 * container type is kept as the ordinal of LootContainerType, so reordering that enum changes how
 * stored rows are read back.
 */
package org.bribemex.api.io.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

import org.bribemex.api.io.db.impl.AbstractDataAcessObject;
import org.bribemex.api.model.LootContainerContext;
import org.bribemex.api.model.LootContainerType;

public class LootContainerContextDAO extends AbstractDataAcessObject<LootContainerContext>{

    /**
     * The meta table is requested at construction, before any other method of the instance can
     * run. containerId is the primary key, so no two rows share an id.
     */
    public LootContainerContextDAO(String database) {
        super(database);
        getDatabaseServiceProvider().createTable("meta",new QueryParameter[]{
                new QueryParameter("containerId", SqlDataType.INTEGER,"PRIMARY KEY"),
                new QueryParameter("name", SqlDataType.TEXT),
                new QueryParameter("info", SqlDataType.TEXT),
                new QueryParameter("type", SqlDataType.INTEGER),
                new QueryParameter("metricId",SqlDataType.BIGINT)
        });
    }

    /**
     * Builds one LootContainerContext per row. On an SQLException the message is printed and the
     * rows read so far are returned, so an error gives a short or empty list instead of an
     * exception.
     */
    public List<LootContainerContext> getAllEntries() {
        List<LootContainerContext> ret = new ArrayList<>();
        Query query = new Query.QueryBuilder().addQuery("SELECT * FROM").addQuery("meta").build();
        try (
                Connection conn = DatabaseAcessManager.getInstance().connect(getDatabaseServiceProvider().getUrl());
                PreparedStatement pstmt = Objects.requireNonNull(conn).prepareStatement(query.getSql())) {
            ResultSet rs = pstmt.executeQuery();
            while (rs.next()) {
                String name = rs.getString("name");
                String info = rs.getString("info");
                int containerId = rs.getInt("containerId");
                long metricId = rs.getLong("metricId");
                // The stored integer is an index into LootContainerType.values(): type 0 gives the
                // first constant and type 2 the third. An index outside the constants throws
                // ArrayIndexOutOfBoundsException, which this method does not catch.
                LootContainerContext definition = new LootContainerContext(name,info,LootContainerType.values()[rs.getInt("type")],containerId,metricId);
                ret.add(definition);

            }
        } catch (SQLException e) {
            System.out.println("Update Error: " + e.getMessage());
        }
        return ret;
    }

    @Override
    public void update(LootContainerContext definition) {
        // containerId is both set and matched, so the row keeps its key. A definition whose id has
        // no row changes nothing in the table.
        Query query = new Query.QueryBuilder().addQuery("UPDATE")
                .addQuery("meta")
                .addQuery("SET containerId=?, name=?, info=?, type=?, metricId=?")
                .addQuery("WHERE containerId=?").build();

        try (
                Connection conn = DatabaseAcessManager.getInstance().connect(getDatabaseServiceProvider().getUrl());
                PreparedStatement pstmt = Objects.requireNonNull(conn).prepareStatement(query.getSql())) {
            pstmt.setInt(1, definition.getContainerId());
            pstmt.setString(2, definition.getName());
            pstmt.setString(3, definition.getInfo());
            pstmt.setInt(4, definition.getType().ordinal());
            pstmt.setLong(5, definition.getMetricId());
            pstmt.setInt(6, definition.getContainerId());
            pstmt.executeUpdate();
        } catch (SQLException e) {
            System.out.println(e.getMessage());
        }

        // The cache is updated even when the statement failed or matched no row, so a later
        // read(long) returns this object without a database lookup.
        Map<Long, LootContainerContext> cache = getCachedEntries();
        // put replaces an older cached object, so a read after the update gives the new values.
        cache.put((long) definition.getContainerId(), definition);
    }

    @Override
    public void create(LootContainerContext definition) {
        Query query = new Query.QueryBuilder().addQuery("INSERT INTO")
                .addQuery("meta")
                .addQuery("(containerId,name,info,type,metricId)")
                .addQuery("VALUES(?,?,?,?,?)").build();
        try (
                Connection conn = DatabaseAcessManager.getInstance().connect(getDatabaseServiceProvider().getUrl());
                PreparedStatement pstmt = Objects.requireNonNull(conn).prepareStatement(query.getSql())) {
            pstmt.setInt(1, definition.getContainerId());
            pstmt.setString(2, definition.getName());
            pstmt.setString(3, definition.getInfo());
            pstmt.setInt(4, definition.getType().ordinal());
            pstmt.setLong(5,definition.getMetricId());
            pstmt.execute();

            // The cache is written only after execute returns without error. putIfAbsent leaves an
            // object already cached for the same id in place.
            Map<Long, LootContainerContext> cache = getCachedEntries();
            cache.putIfAbsent((long) definition.getContainerId(), definition);
        } catch (SQLException e) {
            // A duplicate containerId fails the PRIMARY KEY insert and is only logged; the object
            // is not cached.
            Logger.getLogger("Loot-Container-Context-DAO").warning(e.getMessage());
        }
    }

    @Override
    public void delete(LootContainerContext definition) {
        // The integer containerId is appended directly to the WHERE clause, so this statement has
        // no parameters to bind.
        Query query = new Query.QueryBuilder().addQuery("DELETE FROM").addQuery("meta").addQuery("WHERE containerId=" + definition.getContainerId()).build();
        try (
                Connection conn = DatabaseAcessManager.getInstance().connect(getDatabaseServiceProvider().getUrl());
                PreparedStatement pstmt = Objects.requireNonNull(conn).prepareStatement(query.getSql())) {
            pstmt.executeUpdate();
        } catch (SQLException e) {
            System.out.println(e.getMessage());
        }

        // The cache entry is removed whether or not a row was deleted or the statement failed.
        Map<Long, LootContainerContext> cache = getCachedEntries();
        cache.remove((long) definition.getContainerId());
    }

    @Override
    public LootContainerContext read(LootContainerContext lootContainerDefinition) {
        // Only the argument's containerId is used; its other fields play no part in the lookup.
        return read(lootContainerDefinition.getContainerId());
    }

    @Override
    public LootContainerContext read(long id) {
        // A cached entry is returned as is, so values cached by update or create take precedence
        // over what the table holds.
        LootContainerContext definition = getCachedEntries().get(id);
        if(definition == null){
            Query query = new Query.QueryBuilder()
                    .addQuery("SELECT * FROM")
                    .addQuery("meta")
                    .addQuery("WHERE containerId="+id)
                    .build();

            try(
             Connection conn      =  DatabaseAcessManager.getInstance().connect(getDatabaseServiceProvider().getUrl());
             PreparedStatement pstmt =  Objects.requireNonNull(conn)
                     .prepareStatement(query.getSql())
            ){
                ResultSet rs = pstmt.executeQuery();
                // containerId is the primary key, so at most one row matches. With no row,
                // definition stays null, and null is both passed to putIfAbsent and returned.
                while(rs.next()){
                    definition= new LootContainerContext(
                            rs.getString("name"),
                                                      rs.getString("info"),
                                                      LootContainerType.values()[rs.getInt("type")],
                                                      rs.getInt("containerId"),
                                                      rs.getLong("metricId")
                    );
                }
                getCachedEntries().putIfAbsent(id, definition);
                return definition;
            } catch (SQLException e) {
                System.out.println(e.getMessage());
            }
            catch(IndexOutOfBoundsException e){
            }
        }
        // Reached after an SQLException or an out-of-range type ordinal
        // (ArrayIndexOutOfBoundsException is an IndexOutOfBoundsException). Neither case writes
        // the cache, so the result is whatever the cache already holds for id.
        return getCachedEntries().get(id);
    }
}
