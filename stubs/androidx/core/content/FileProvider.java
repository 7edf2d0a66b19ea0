// Stands in for androidx.core FileProvider: content URIs for files under the app's cache and files dirs.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {

    /** getPathStrategy: maps files of the cache dir ("cache") and files dir ("files") to URIs of authority. */
    public static PathStrategy a(Context context, String authority) {
        return new PathStrategy(context.getApplicationContext(), authority);
    }

    /** The roots a URI path may start with. */
    public static final class PathStrategy {
        private final Context context;
        private final String authority;

        PathStrategy(Context context, String authority) {
            this.context = context;
            this.authority = authority;
        }

        /** getUriForFile */
        public Uri b(File file) {
            String path = canonical(file);
            // The roots are fixed here to the cache and files dirs, whereas androidx's
            // FileProvider reads them from the provider's XML paths meta-data.
            for (String root : new String[] {"cache", "files"}) {
                String rootPath = canonical(root.equals("cache") ? context.getCacheDir() : context.getFilesDir());
                if (path.startsWith(rootPath + "/")) {
                    return new Uri.Builder().scheme("content").authority(authority)
                            .encodedPath(Uri.encode(root) + "/" + Uri.encode(path.substring(rootPath.length() + 1), "/")).build();
                }
            }
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }

        File c(Uri uri) {
            String root = uri.getPathSegments().get(0);
            File base = root.equals("cache") ? context.getCacheDir() : root.equals("files") ? context.getFilesDir() : null;
            if (base == null) {
                throw new IllegalArgumentException("Unable to find configured root for " + uri);
            }
            File file = new File(base, uri.getPath().substring(root.length() + 2));
            if (!canonical(file).startsWith(canonical(base) + "/")) {
                throw new SecurityException("Resolved path jumped beyond configured root");
            }
            return file;
        }

        private static String canonical(File file) {
            try {
                return file.getCanonicalPath();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
            }
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private PathStrategy strategy(Uri uri) {
        return a(getContext(), uri.getAuthority());
    }

    @Override
    public String getType(Uri uri) {
        String name = strategy(uri).c(uri).getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1));
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = strategy(uri).c(uri);
        // Projection, selection and sort order are ignored, so both columns always come back;
        // androidx returns only the requested columns.
        MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, 1);
        cursor.addRow(new Object[] {file.getName(), file.length()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode is ignored and the file always opens read-only, whereas androidx maps the mode
        // string to write or append access as well.
        return ParcelFileDescriptor.open(strategy(uri).c(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return strategy(uri).c(uri).delete() ? 1 : 0;
    }
}
