/*
 * Keeps each loot table as its own SQLite table in loot-tables.db. The table is named by the loot
 * table's numeric id and holds one row per potential item, keyed by the item's index in the list.
 * getTableItems turns a table's rows into PotentialItem objects and is the read path for both
 * read(long) and getAllEntries, which finds tables through the connection metadata. create and
 * update write rows by list index and cache the LootTable. read never consults the cache, and
 * delete drops the table without touching the cache.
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

import org.bribemex.api.Range;
import org.bribemex.api.io.LootFileSystem;
import org.bribemex.api.io.db.impl.AbstractDataAcessObject;
import org.bribemex.api.io.fs.ApplicationFileSystem;
import org.bribemex.api.model.LootTable;
import org.bribemex.api.model.PotentialItem;

public class LootTableDAO extends AbstractDataAcessObject<LootTable> {
    private static LootTableDAO instance = null;

    /**
     * Creates the single instance on the first call and returns that same instance afterwards.
     */
    public static LootTableDAO getInstance(){
        if(instance == null){
            instance = new LootTableDAO();
        }
        return instance;
    }

    /**
     * The database path resolves to APP_DIRECTORY/loot-editor/resources/data/loot-tables.db.
     */
    private LootTableDAO() {
        super(LootFileSystem.getInstance().buildFileRequest()
                .inDirectory(ApplicationFileSystem.APP_DIRECTORY)
                .inDirectory(LootFileSystem.APP_HOME)
                .inDirectory(LootFileSystem.RESOURCE_HOME)
                .inDirectory(LootFileSystem.DATABASE_HOME)
                .withFileName("loot-tables")
                .withExtension(".db")
                .build().getAbsolutePath());
    }

    private List<PotentialItem> getTableItems(String tableName){
        List<PotentialItem> items = new ArrayList<>();
        // Names such as 42 are not valid unquoted identifiers, so the name is wrapped in single
        // quotes, which SQLite accepts as a table name in FROM.
        Query query  =  new Query.QueryBuilder().addQuery("SELECT * FROM").addQuery("'"+tableName+"'").build();
        try (
                Connection conn = DatabaseAcessManager.getInstance().connect(getDatabaseServiceProvider().getUrl());
                PreparedStatement pstmt = Objects.requireNonNull(conn)
                        .prepareStatement(query.getSql())) {

            ResultSet rs = pstmt.executeQuery();
            while (rs.next()) {
                // Each row becomes one PotentialItem made of itemId, an amount range from min to
                // max, and roll. For example, the row (itemId 7, min 1, max 3, roll 0.25) gives
                // item 7 with range 1 to 3 and roll 0.25. On an SQLException the items read so far
                // are returned.
                items.add( new PotentialItem(rs.getInt("itemId"),new Range(rs.getDouble("min"),rs.getDouble("max")),rs.getDouble("roll")));
            }
        } catch (SQLException e) {
            System.out.println("CUSTOM: "+e.getMessage());
        }
        return items;
    }

    public List<LootTable> getAllEntries(){
        List<LootTable>  ret = new ArrayList<>();

        final Query getAllTables = new Query.QueryBuilder().addQuery("SELECT * FROM").addQuery("sqlite_master").addQuery("WHERE type ='table'") .build();
        try (
                Connection conn = DatabaseAcessManager.getInstance().connect(getDatabaseServiceProvider().getUrl());
                PreparedStatement pstmt = Objects.requireNonNull(conn)
                        .prepareStatement(getAllTables.getSql())) {

            // Every table the driver reports is listed. Only names that parse as an int become
            // LootTables, each filled by a separate getTableItems query on its own connection.
            ResultSet rs = conn.getMetaData().getTables(null, null, null, null);
            while (rs.next()) {
                try {
                    String tableName = rs.getString("TABLE_NAME");
                    LootTable table = new LootTable(Integer.parseInt(Objects.requireNonNull(tableName)),getTableItems(tableName));
                    ret.add(table);
                }
                catch (NumberFormatException e){
                    //Tables whose names are not numeric ids are skipped
                }
            }
        } catch (SQLException e) {
            System.out.println("Update Error: " + e.getMessage());
        }
        return ret;
    }

    /**
     * Updates the rows of a loot table by their index, inserts items without a stored row and
     * deletes rows past the end of the list.
     */
    @Override
    public void update(LootTable lootTable) {
        try (Connection conn = DatabaseAcessManager.getInstance().connect(getDatabaseServiceProvider().getUrl())) {
            // The list index i is the row id: item 0 goes to row 0 and item 1 to row 1. Reordering
            // the list therefore rewrites rows in place instead of moving them.
            for (int i = 0; i < lootTable.getPotentialItems().size(); i++) {
                PotentialItem potentialItem = lootTable.getPotentialItems().get(i);
                // Values are written into the SQL text as quoted strings, for example min='1.0',
                // instead of being bound as parameters.
                Query query = new Query.QueryBuilder().addQuery("UPDATE")
                        .addQuery("'" + lootTable.getTableId() + "'")
                        .addQuery("SET itemId='" + potentialItem.getItemId() +
                                "', min='" + potentialItem.getPotentialAmount().getMin() +
                                "', max='" + potentialItem.getPotentialAmount().getMax() +
                                "', roll='" + potentialItem.getRoll() + "'")
                        .addQuery("WHERE id='" + i + "'")
                        .build();

                try (
                        PreparedStatement pstmt = Objects.requireNonNull(conn).prepareStatement(query.getSql())) {
                    // Zero changed rows means no row with id i exists yet, so the item is inserted
                    // under id i. For example, three items against stored rows 0 and 1 update rows
                    // 0 and 1 and insert row 2.
                    if (pstmt.executeUpdate() == 0) {
                        try (PreparedStatement insert = conn.prepareStatement(new Query.QueryBuilder().addQuery("INSERT INTO").addQuery("'" + lootTable.getTableId() + "'").addQuery("(id,itemId,min,max,roll)").addQuery("VALUES(?,?,?,?,?)").build().getSql())) {
                            insert.setInt(1, i);
                            insert.setInt(2, potentialItem.getItemId());
                            insert.setDouble(3, potentialItem.getPotentialAmount().getMin());
                            insert.setDouble(4, potentialItem.getPotentialAmount().getMax());
                            insert.setDouble(5, potentialItem.getRoll());
                            insert.execute();
                        }
                    }
                } catch (SQLException e) {
                    // A failed update or insert is printed and the loop moves on to the next item,
                    // so one bad row does not stop the rest.
                    System.out.println(e.getMessage());
                }

                Map<Long, LootTable> cache = getCachedEntries();
                // put replaces an older cached table; an empty item list never caches the table.
                cache.put((long) lootTable.getTableId(), lootTable);
            }
            // Rows past the end of the list belong to removed items.
            try (PreparedStatement pstmt = Objects.requireNonNull(conn).prepareStatement(new Query.QueryBuilder().addQuery("DELETE FROM").addQuery("'" + lootTable.getTableId() + "'").addQuery("WHERE id>=?").build().getSql())) {
                // For example, with stored ids 0 to 4 and a three-item list, ids 0 to 2 were
                // written above and id>=3 removes rows 3 and 4. An empty list deletes every row.
                pstmt.setInt(1, lootTable.getPotentialItems().size());
                pstmt.executeUpdate();
            } catch (SQLException e) {
                System.out.println(e.getMessage());
            }
        } catch(SQLException e){
                // Covers failures when opening or closing the connection; each statement's own
                // failures are handled inside the loop.
                e.printStackTrace();
            }
        }


    @Override
    public void create(LootTable lootTable) {
        // The table is named by the quoted id, such as '42'. id is the primary key, so each list
        // index holds exactly one row.
        getDatabaseServiceProvider().createTable("'"+lootTable.getTableId()+"'",new QueryParameter[]{
                new QueryParameter("id", SqlDataType.INTEGER,"PRIMARY KEY"),
                new QueryParameter("itemId",SqlDataType.INTEGER),
                new QueryParameter("min",SqlDataType.DOUBLE),
                new QueryParameter("max",SqlDataType.DOUBLE),
                new QueryParameter("roll",SqlDataType.DOUBLE)
        });
        try (Connection conn = DatabaseAcessManager.getInstance().connect(getDatabaseServiceProvider().getUrl())) {
            for (int i = 0; i < lootTable.getPotentialItems().size(); i++) {
                PotentialItem potentialItem = lootTable.getPotentialItems().get(i);
                Query query = new Query.QueryBuilder().addQuery("INSERT INTO")
                        .addQuery("'" + lootTable.getTableId() + "'")
                        .addQuery("(id,itemId,min,max,roll)")
                        .addQuery("VALUES(?,?,?,?,?)")
                        .build();
                try (
                        PreparedStatement pstmt = Objects.requireNonNull(conn).prepareStatement(query.getSql())) {
                    // The row id is the item's list index, which is the layout that update matches
                    // on.
                    pstmt.setInt(1, i);
                    pstmt.setInt(2, potentialItem.getItemId());
                    pstmt.setDouble(3, potentialItem.getPotentialAmount().getMin());
                    pstmt.setDouble(4, potentialItem.getPotentialAmount().getMax());
                    pstmt.setDouble(5, potentialItem.getRoll());

                    pstmt.execute();
                } catch (SQLException e) {
                    System.out.println(e.getMessage());
                }
            }
            // Caching happens after the loop whatever the per-row results were. putIfAbsent keeps
            // a table already cached for this id.
            Map<Long, LootTable> cache = getCachedEntries();
            cache.putIfAbsent((long) lootTable.getTableId(), lootTable);
        }
        catch(SQLException e){
            e.printStackTrace();
        }
    }

    @Override
    public void delete(LootTable lootTable) {
        // Drops the whole SQL table for this id; the cached LootTable for the id stays in the
        // cache.
        Query query = new Query.QueryBuilder().addQuery("DROP TABLE").addQuery("'"+lootTable.getTableId()+"'").build();
        getDatabaseServiceProvider().executeStatement(query.getSql());
    }

    @Override
    public LootTable read(LootTable lootTable) {
        // Only the argument's table id is used.
        return read(lootTable.getTableId());
    }

    @Override
    public LootTable read(long id) {
        // Always builds a fresh LootTable from the database and bypasses the cache. For an id with
        // no table, getTableItems prints the query error and the result has an empty item list.
        return new LootTable((int) id,getTableItems(String.valueOf(id)));
    }
}
