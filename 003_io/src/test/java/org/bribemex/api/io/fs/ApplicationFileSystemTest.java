/*
 * Checks that ApplicationFileSystem creates its base folders, and that a file request resolves to
 * the expected path and creates its parent folders. It also checks that images zipped into the
 * common archive are found by name in any case. Through Linux's /proc/self/fd, it confirms that
 * listing and reading the archive leave no handle open on it.
 */
package org.bribemex.api.io.fs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;

class ApplicationFileSystemTest {
    private final ApplicationFileSystem fileSystem = new ApplicationFileSystem();

    @Test
    void makesItsFoldersAndTheFoldersOfAFileRequest() {
        // Constructing the file system must already have created BASE_DIRECTORY/apps/resources.
        assertTrue(Files.isDirectory(Paths.get(ApplicationFileSystem.BASE_DIRECTORY, "apps", "resources")));

        File file = fileSystem.buildFileRequest()
                .inDirectory(ApplicationFileSystem.APP_DIRECTORY)
                .inDirectory("loot-editor")
                .inDirectory("resources")
                .inDirectory("data")
                .withFileName("x")
                .withExtension(".db")
                .build();
        // The segments join in order under BASE_DIRECTORY/apps, and the name plus the extension
        // give x.db.
        assertEquals(Paths.get(ApplicationFileSystem.BASE_DIRECTORY, "apps", "loot-editor", "resources", "data", "x.db"), file.toPath());
        assertTrue(file.getParentFile().isDirectory());
    }

    @Test
    void readsCommonArchivedImagesByNameInAnyCase() throws IOException {
        byte[] image = "image bytes".getBytes(StandardCharsets.UTF_8);
        // The archive is a file named img with no extension, written here as a zip.
        Path archive = Paths.get(ApplicationFileSystem.BASE_DIRECTORY, "apps", "resources", "img");
        try (OutputStream out = Files.newOutputStream(archive);
             ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("Sword.PNG"));
            zip.write(image);
            zip.closeEntry();
        }

        // The listing is asked for as /img, while the file on disk is named img.
        assertEquals("Sword.PNG", fileSystem.getCommonArchiveData("/img").get(0).getName());
        assertEquals(0, openHandles(archive));
        // A lower-case lookup of the entry stored as Sword.PNG.
        try (InputStream in = fileSystem.getCommonArchivedImage("sword.png")) {
            assertArrayEquals(image, in.readAllBytes());
        }
        assertEquals(0, openHandles(archive));
    }

    /** Counts this process's open file descriptors on the file (Linux). */
    private static long openHandles(Path file) throws IOException {
        // Each entry of /proc/self/fd is a symbolic link to what that descriptor has open; links
        // that cannot be read count as no match.
        try (Stream<Path> descriptors = Files.list(Paths.get("/proc/self/fd"))) {
            return descriptors.filter(descriptor -> {
                try {
                    return Files.readSymbolicLink(descriptor).equals(file);
                } catch (IOException e) {
                    return false;
                }
            }).count();
        }
    }
}
