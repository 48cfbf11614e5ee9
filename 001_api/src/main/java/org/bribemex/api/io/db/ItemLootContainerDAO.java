/*
 * Gives one shared LootContainerDAO kept in item-containers.db, the same database file
 * ItemContainerContextDAO uses. The class only fixes that location and makes its instance lazily
 * on the first getInstance call.
 */
package org.bribemex.api.io.db;

import org.bribemex.api.io.LootFileSystem;
import org.bribemex.api.io.fs.ApplicationFileSystem;

public class ItemLootContainerDAO extends LootContainerDAO{
    private static ItemLootContainerDAO instance = null;

    public static ItemLootContainerDAO getInstance(){
        if (instance == null) {
            instance = new ItemLootContainerDAO();
        }
        return instance;
    }

    /**
     * The path chain is APP_DIRECTORY, then loot-editor, resources and data, then
     * item-containers.db, passed on as an absolute path.
     */
    private ItemLootContainerDAO() {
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
