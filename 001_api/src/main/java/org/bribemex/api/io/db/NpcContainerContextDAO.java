/*
 * Gives one shared container-context store kept in npc-containers.db, the same file
 * NpcLootContainerDAO opens. All behaviour comes from LootContainerContextDAO; this class only
 * fixes the location and makes its instance on the first getInstance call.
 */
package org.bribemex.api.io.db;

import org.bribemex.api.io.LootFileSystem;
import org.bribemex.api.io.fs.ApplicationFileSystem;

public class NpcContainerContextDAO extends LootContainerContextDAO {

    private static NpcContainerContextDAO instance = null;

    public static NpcContainerContextDAO getInstance() {
        if(instance == null){
            instance =  new NpcContainerContextDAO();
        }
        return instance;
    }

    /**
     * The path resolves to APP_DIRECTORY/loot-editor/resources/data/npc-containers.db and reaches
     * the superclass as an absolute path.
     */
    private NpcContainerContextDAO() {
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
