package org.bribemex.api.io.fs;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FileRequest {

    public static class FileRequestBuilder {
        private final ApplicationFileSystem fileSystem;
        private Path directory;
        private String fileName = "";
        private String extension = "";

        public FileRequestBuilder(final ApplicationFileSystem fileSystem) {
            this.fileSystem = fileSystem;
        }

        /**
         * Appends a folder; a segment may start with a separator ("/apps") or not ("loot-editor").
         */
        public FileRequestBuilder inDirectory(final String directory) {
            // The first segment sets the root and each later one goes under it. "/apps" then
            // "data" gives /apps/data.
            this.directory = this.directory == null ? Paths.get(directory) : Paths.get(this.directory.toString(), directory);
            return this;
        }

        public FileRequestBuilder withFileName(final String fileName) {
            this.fileName = fileName;
            return this;
        }

        /**
         * The extension comes with its dot, for example ".db".
         */
        public FileRequestBuilder withExtension(final String extension) {
            this.extension = extension;
            return this;
        }

        /**
         * Makes the folders of the request, so the file can be created there; the file itself is
         * not created.
         */
        public File build() {
            // Without any inDirectory call, directory stays null.
            fileSystem.requireFile(directory);
            // File name "x" with ".db" gives x.db. An empty name and extension resolve to the
            // folder itself.
            return directory.resolve(fileName + extension).toFile();
        }
    }
}
