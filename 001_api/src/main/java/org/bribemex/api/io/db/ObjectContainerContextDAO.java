/*
 * Gives one shared container-context store kept in object-containers.db, the same file
 * ObjectContainerDAO opens. All behaviour comes from LootContainerContextDAO; this class only
 * fixes the location and makes its instance on the first getInstance call.
 */
package org.bribemex.api.io.db;

import org.bribemex.api.io.LootFileSystem;
import org.bribemex.api.io.fs.ApplicationFileSystem;

public class ObjectContainerContextDAO extends LootContainerContextDAO {
    private static ObjectContainerContextDAO instance = null;

    public static ObjectContainerContextDAO getInstance() {
        if(instance == null){
            instance =  new ObjectContainerContextDAO();
        }
        return instance;
    }

    /**
     * The path resolves to APP_DIRECTORY/loot-editor/resources/data/object-containers.db and
     * reaches the superclass as an absolute path.
     */
    private ObjectContainerContextDAO() {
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
