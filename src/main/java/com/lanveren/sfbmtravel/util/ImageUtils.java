package com.lanveren.sfbmtravel.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns picked images into local files and bytes for the avatar upload.
 */
public class ImageUtils {

    /**
     * A file path for a picked or captured image. file: URIs give their path. content: URIs give
     * the MediaStore DATA column when the provider fills it; otherwise (newer Android, document
     * providers) the stream is copied into the cache directory, under the provider's display
     * name when it has one, and that copy's path is returned. Null when the copy fails.
     */
    public static String getRealPathFromUri(Activity activity, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = queryColumn(activity, uri, MediaStore.Images.Media.DATA);
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(activity, uri);
    }

    /**
     * Encodes the bitmap as PNG (lossless, so the quality hint is kept only for the encoder's
     * signature).
     */
    public static byte[] compressBitmap(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
        return out.toByteArray();
    }

    /**
     * The first row's value of one column, or null when the provider has no such column or row.
     */
    private static String queryColumn(Activity activity, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // Providers that do not know the column throw instead of leaving it out.
            Logger.error("query " + column + " failed for " + uri + ": " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Activity activity, Uri uri) {
        String name = queryColumn(activity, uri, OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(name)) {
            name = "image_" + System.currentTimeMillis() + ".jpg";
        }
        // Only the last path segment is kept, so a display name cannot leave the cache directory.
        File file = new File(activity.getCacheDir(), new File(name).getName());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Logger.error("copy failed for " + uri + ": " + e);
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // Nothing more can be done with a stream that fails to close.
            }
        }
    }
}
