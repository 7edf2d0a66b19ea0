// Stand-in for libGDX FileHandle over a java.io.File (c() = file, g() = parent, a(name) = child, h() = path, j() = read, b() = exists).
package m3;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class a_2 {
    public final File file;
    /** File type as the callers pass it: 2 = internal (APK assets), anything else a plain file. */
    public final int type;

    public a_2(File file) {
        this(file, 4);
    }

    protected a_2(File file, int type) {
        this.file = file;
        this.type = type;
    }

    /** file() */
    public File c() {
        return file;
    }

    /** path(), with forward slashes */
    public String h() {
        return file.getPath().replace('\\', '/');
    }

    /** name() */
    public String name() {
        return file.getName();
    }

    /** child(name) */
    public a_2 a(String name) {
        return new a_2(file.getPath().length() == 0 ? new File(name) : new File(file, name), type);
    }

    /** parent() */
    public a_2 g() {
        File parent = file.getParentFile();
        return new a_2(parent == null ? new File("") : parent, type);
    }

    /** exists() */
    public boolean b() {
        return file.exists();
    }

    /** read() */
    public InputStream j() {
        try {
            return new FileInputStream(file);
        } catch (IOException e) {
            throw new i4.i("Error reading file: " + h(), e);
        }
    }

    /** readString(): the whole file as UTF-8 text. */
    public String readString() {
        try (InputStream in = j()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new i4.i("Error reading file: " + h(), e);
        }
    }
}
