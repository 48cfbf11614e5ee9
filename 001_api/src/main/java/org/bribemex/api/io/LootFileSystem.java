/*
 * Provides one shared file-system object, created on the first getInstance call, together with the
 * directory names loot-editor, resources and data, which the database access classes place below
 * ApplicationFileSystem.APP_DIRECTORY to find their database files.
 */
package org.bribemex.api.io;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bribemex.api.io.fs.ApplicationFileSystem;

public class LootFileSystem extends ApplicationFileSystem {
    public static final String APP_HOME="loot-editor";
    public static final String RESOURCE_HOME="resources";
    public static final String DATABASE_HOME="data";
    private static LootFileSystem instance = null;
    private final Map<String, File> cachedFileMap = new HashMap<>();

    public static LootFileSystem getInstance() {
        if(instance == null){
            instance=new LootFileSystem();
        }
        return instance;
    }

    private LootFileSystem() {

    }

}
