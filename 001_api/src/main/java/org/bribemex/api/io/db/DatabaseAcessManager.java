package org.bribemex.api.io.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * One shared instance with no state; each connect call opens a new connection.
 */
public class DatabaseAcessManager {
    private static DatabaseAcessManager instance = null;

    public static DatabaseAcessManager getInstance() {
        if (instance == null) {
            instance = new DatabaseAcessManager();
        }
        return instance;
    }

    private DatabaseAcessManager() {

    }

    /**
     * Opens a new connection, which the caller closes; a failure is logged and gives null.
     */
    public Connection connect(String url) {
        try {
            return DriverManager.getConnection(url);
        } catch (SQLException e) {
            // Only the message is printed, so callers must check for null.
            System.out.println(e.getMessage());
            return null;
        }
    }
}
