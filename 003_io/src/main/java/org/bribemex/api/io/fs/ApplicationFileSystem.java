package org.bribemex.api.io.fs;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApplicationFileSystem {
    public static final String BASE_DIRECTORY = getAppHome() + FileSystems.getDefault().getSeparator() + ".runehub",
            APP_DIRECTORY = FileSystems.getDefault().getSeparator() + "apps",
            COMMON_RESOURCE_DIRECTORY = FileSystems.getDefault().getSeparator() + "resources";

    public ApplicationFileSystem() {
        initialize();
    }

    public static String getAppHome() {
        String workingDirectory;
        String OS = (System.getProperty("os.name")).toUpperCase();
        if (OS.contains("WIN")) {
            // APPDATA can be unset, which makes the base path start with "null".
            workingDirectory = System.getenv("APPDATA");
        } else {
            workingDirectory = System.getProperty("user.home");
            // Every non-Windows system, Linux included, gets the Library/Application Support path
            // under the home directory.
            workingDirectory += "/Library/Application Support";
        }
        return workingDirectory;
    }

    protected void initialize() {
        // requireFile makes missing parents too, so each folder is made even where the home has
        // no Library folder.
        requireFile(Paths.get(BASE_DIRECTORY));
        requireFile(Paths.get(BASE_DIRECTORY + APP_DIRECTORY));
        requireFile(Paths.get(BASE_DIRECTORY + APP_DIRECTORY + COMMON_RESOURCE_DIRECTORY));
    }

    public ZipFile getArchive(final String archive) throws IOException {
        // The archive name must start with a separator, for example "/img" resolves to
        // BASE/apps/img.
        return new ZipFile(BASE_DIRECTORY + APP_DIRECTORY + archive);
    }

    public ZipFile getCommonArchive(final String archive) throws IOException {
        return getArchive(COMMON_RESOURCE_DIRECTORY + archive);
    }

    public InputStream getCommonArchivedImage(final String image) throws IOException {
        // Lists the archive once to find the entry by case-insensitive name, then opens it again
        // to read it into memory, so the archive is closed before the stream is returned.
        try (ZipFile archive = getCommonArchive("/img")) {
            return new ByteArrayInputStream(archive.getInputStream(getCommonArchiveData("/img").stream().filter(zipEntry -> zipEntry.getName().equalsIgnoreCase(image)).findAny().orElseThrow(() -> new FileNotFoundException(image))).readAllBytes());
        }
    }

    public List<ZipEntry> getArchiveData(final String archive) {
        try (final ZipFile zipFile = new ZipFile(BASE_DIRECTORY + APP_DIRECTORY + archive)) {
            final List<ZipEntry> archivedData = new ArrayList<>();
            final Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                archivedData.add(entry);
            }
            return archivedData;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<ZipEntry> getCommonArchiveData(final String archive) {
        return getArchiveData(COMMON_RESOURCE_DIRECTORY + archive);
    }

    /**
     * Makes the directory with any missing parents. Returns false both when the directory already
     * exists and when creation fails, so callers cannot tell these apart.
     */
    protected boolean requireFile(final Path path) {
        return path.toFile().mkdirs();
    }

    public FileRequest.FileRequestBuilder buildFileRequest() {
        return new FileRequest.FileRequestBuilder(this).inDirectory(BASE_DIRECTORY);
    }

    public String getSeparator(){return FileSystems.getDefault().getSeparator();}

}
