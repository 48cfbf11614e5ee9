/*
 * Gives one shared container-context store kept in misc-containers.db, the same file
 * MiscLootContainerDAO opens. All behaviour comes from LootContainerContextDAO; this class only
 * fixes the location and makes its instance on the first getInstance call.
 */
package org.bribemex.api.io.db;

import org.bribemex.api.io.LootFileSystem;
import org.bribemex.api.io.fs.ApplicationFileSystem;

public class MiscContainerContextDAO extends LootContainerContextDAO {

    private static MiscContainerContextDAO instance = null;

    public static MiscContainerContextDAO getInstance() {
        if(instance == null){
            instance =  new MiscContainerContextDAO();
        }
        return instance;
    }

    /**
     * The path resolves to APP_DIRECTORY/loot-editor/resources/data/misc-containers.db and reaches
     * the superclass as an absolute path.
     */
    private MiscContainerContextDAO() {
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
