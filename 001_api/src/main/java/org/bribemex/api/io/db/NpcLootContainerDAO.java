/*
 * Gives one shared LootContainerDAO kept in npc-containers.db, the same database file
 * NpcContainerContextDAO uses. The class only fixes that location and makes its instance lazily on
 * the first getInstance call.
 */
package org.bribemex.api.io.db;

import org.bribemex.api.io.LootFileSystem;
import org.bribemex.api.io.fs.ApplicationFileSystem;

public class NpcLootContainerDAO extends LootContainerDAO {

    private static NpcLootContainerDAO instance = null;

    public static NpcLootContainerDAO getInstance() {
        if(instance == null){
            instance =  new NpcLootContainerDAO();
        }
        return instance;
    }

    /**
     * The path chain is APP_DIRECTORY, then loot-editor, resources and data, then
     * npc-containers.db, passed on as an absolute path.
     */
    private NpcLootContainerDAO() {
        super(LootFileSystem.getInstance().buildFileRequest()
                .inDirectory(ApplicationFileSystem.APP_DIRECTORY)
                .inDirectory(LootFileSystem.APP_HOME)
                .inDirectory(LootFileSystem.RESOURCE_HOME)
                .inDirectory(LootFileSystem.DATABASE_HOME)
                .withFileName("npc-containers")
                .withExtension(".db")
                .build().getAbsolutePath());
    }

}
