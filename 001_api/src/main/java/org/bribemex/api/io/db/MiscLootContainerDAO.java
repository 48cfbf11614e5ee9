/*
 * Gives one shared LootContainerDAO kept in misc-containers.db, the same database file
 * MiscContainerContextDAO uses. The class only fixes that location and makes its instance lazily
 * on the first getInstance call.
 */
package org.bribemex.api.io.db;

import org.bribemex.api.io.LootFileSystem;
import org.bribemex.api.io.fs.ApplicationFileSystem;

public class MiscLootContainerDAO extends LootContainerDAO {

    private static MiscLootContainerDAO instance = null;

    public static MiscLootContainerDAO getInstance() {
        if(instance == null){
            instance =  new MiscLootContainerDAO();
        }
        return instance;
    }

    /**
     * The path chain is APP_DIRECTORY, then loot-editor, resources and data, then
     * misc-containers.db, passed on as an absolute path.
     */
    private MiscLootContainerDAO() {
        super(LootFileSystem.getInstance().buildFileRequest()
                .inDirectory(ApplicationFileSystem.APP_DIRECTORY)
                .inDirectory(LootFileSystem.APP_HOME)
                .inDirectory(LootFileSystem.RESOURCE_HOME)
                .inDirectory(LootFileSystem.DATABASE_HOME)
                .withFileName("misc-containers")
                .withExtension(".db")
                .build().getAbsolutePath());
    }

}
