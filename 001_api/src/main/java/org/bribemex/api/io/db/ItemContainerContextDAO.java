/*
 * Gives one shared container-context store kept in item-containers.db, the same file
 * ItemLootContainerDAO opens. All reading and writing comes from LootContainerContextDAO, so this
 * class only fixes the database location and makes its instance on the first getInstance call.
 */
package org.bribemex.api.io.db;

import org.bribemex.api.io.LootFileSystem;
import org.bribemex.api.io.fs.ApplicationFileSystem;

public class ItemContainerContextDAO extends LootContainerContextDAO {
    private static ItemContainerContextDAO instance = null;

    public static ItemContainerContextDAO getInstance() {
        if(instance == null){
            instance =  new ItemContainerContextDAO();
        }
        return instance;
    }

    /**
     * The path resolves to APP_DIRECTORY/loot-editor/resources/data/item-containers.db and reaches
     * the superclass as an absolute path.
     */
    private ItemContainerContextDAO() {
        super(LootFileSystem.getInstance().buildFileRequest()
                .inDirectory(ApplicationFileSystem.APP_DIRECTORY)
                .inDirectory(LootFileSystem.APP_HOME)
                .inDirectory(LootFileSystem.RESOURCE_HOME)
                .inDirectory(LootFileSystem.DATABASE_HOME)
                .withFileName("item-containers")
                .withExtension(".db")
                .build().getAbsolutePath());
    }
}
