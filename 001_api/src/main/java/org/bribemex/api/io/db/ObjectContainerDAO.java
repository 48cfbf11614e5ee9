/*
 * Gives one shared LootContainerDAO kept in object-containers.db, the same database file
 * ObjectContainerContextDAO uses. The class only fixes that location and makes its instance lazily
 * on the first getInstance call.
 */
package org.bribemex.api.io.db;

import org.bribemex.api.io.LootFileSystem;
import org.bribemex.api.io.fs.ApplicationFileSystem;

public class ObjectContainerDAO extends LootContainerDAO {

    private static ObjectContainerDAO instance = null;

    public static ObjectContainerDAO getInstance() {
        if(instance == null){
            instance =  new ObjectContainerDAO();
        }
        return instance;
    }

    /**
     * The path chain is APP_DIRECTORY, then loot-editor, resources and data, then
     * object-containers.db, passed on as an absolute path.
     */
    private ObjectContainerDAO() {
        super(LootFileSystem.getInstance().buildFileRequest()
                .inDirectory(ApplicationFileSystem.APP_DIRECTORY)
                .inDirectory(LootFileSystem.APP_HOME)
                .inDirectory(LootFileSystem.RESOURCE_HOME)
                .inDirectory(LootFileSystem.DATABASE_HOME)
                .withFileName("object-containers")
                .withExtension(".db")
                .build().getAbsolutePath());
    }
}
