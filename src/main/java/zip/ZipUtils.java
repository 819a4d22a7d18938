package zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Writes a directory tree into a zip stream. */
public final class ZipUtils {
    private ZipUtils() {
    }

    /**
     * Adds file (or every file under it) with entry names relative to the first prefixLength
     * characters of its path: for root "/d/p" and prefix length 4, "/d/p/texts/en_US.lang" is
     * stored as "texts/en_US.lang".
     */
    public static void addToZip(ZipOutputStream zos, File file, int prefixLength) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) addToZip(zos, child, prefixLength);
            return;
        }
        String name = file.getPath().substring(prefixLength).replace(File.separatorChar, '/');
        if (name.startsWith("/")) name = name.substring(1);
        zos.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) zos.write(buffer, 0, read);
        }
        zos.closeEntry();
    }
}
