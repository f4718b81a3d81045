/*
 * Provides static file and gallery helpers built on the app's external cache directory and
 * MediaStore. saveImgToMediaStore writes PNGs under Pictures/ave/image/, and
 * queryImageByMediaStore looks images up again in that same relative path by display name. The
 * cache-file writers create or overwrite files under getExternalCacheDir, and the bitmap variant
 * also registers the result with the gallery. Several methods report failure as null or "" instead
 * of throwing.
 */
package ai.ave.platform.util;

import ai.ave.platform.AveDexApplication;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class AveFileUtils {


    /**
     * Each line is appended with "\n", so the result ends with a newline even if the file does
     * not. An empty file and an IOException both give "". Errors while closing are ignored.
     */
    public static String bufferRead(File textFile) {
        StringBuilder contentBuilder = new StringBuilder();
        BufferedReader bufIn = null;
        try {
            bufIn = new BufferedReader(new FileReader(textFile));
            String tem = bufIn.readLine();
            while (tem != null) {
                contentBuilder.append(tem).append("\n");
                tem = bufIn.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (bufIn != null) {
                try {
                    bufIn.close();
                } catch (Exception e) {
                }
            }
        }
        return contentBuilder.toString();
    }


    /**
     * Deletes only plain files in the external cache directory whose names start with
     * "ave-crash-". Subdirectories and other files are left alone.
     */
    public static void deleteLogFile() {
        File appCrashPath = AveDexApplication.instance.getExternalCacheDir();
        if (!appCrashPath.exists()) {
            return;
        }
        File[] logFiles = appCrashPath.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read.
        if (logFiles == null || logFiles.length <= 0) {
            return;
        }
        for (File logFile : logFiles) {
            if (!logFile.isFile()) {
                continue;
            }
            if (logFile.getName().startsWith("ave-crash-")) {
                logFile.delete();
            }
        }
    }

    public static File getDownloadApkFile(Context context, String apkName) {
        // File(parent, child) joins the two paths, so the leading "/" still resolves inside the
        // cache directory.
        return new File(context.getExternalCacheDir(), "/" + apkName);
    }


    public static Uri queryImageByMediaStore(Context context, String icon) {
        Cursor cursor = null;
        Uri uri = null;
        String[] projection = {MediaStore.Images.Media._ID};
        // Only the last path segment of icon is matched as the display name. For example,
        // "a/b/c.png" matches "c.png".
        String[] selectionArgs = {Environment.DIRECTORY_PICTURES + "/ave/image/", icon.contains("/") ? icon.substring(icon.lastIndexOf("/") + 1) : icon};
        try {
            Uri audioUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // The query matches the relative path and the display name exactly, sorted by name,
            // and takes the first row. RELATIVE_PATH is a MediaStore column from API 29 on.
            cursor = context.getContentResolver().query(audioUri, projection, MediaStore.Images.ImageColumns.RELATIVE_PATH + " = ? AND " + MediaStore.Images.Media.DISPLAY_NAME + " = ?", selectionArgs, MediaStore.Images.Media.DISPLAY_NAME + " ASC");
            if (cursor == null) {
                return uri;
            }
            if (cursor.moveToFirst()) {
                int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                if (idColumn >= 0) {
                    int imageId = cursor.getInt(idColumn);
                    uri = Uri.withAppendedPath(audioUri, "" + imageId);
                }
            }
            cursor.close();
        } catch (Exception ignore) {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri;
    }


    /**
     * Reads the whole stream into memory in 1024-byte chunks and closes the caller's stream when
     * done. The bytes are decoded with the default charset.
     */
    public static String readTextFile(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        while ((len = inputStream.read(buf)) != -1) {
            outputStream.write(buf, 0, len);
        }
        outputStream.close();
        inputStream.close();
        return outputStream.toString();
    }

    public static void refreshSystemPic(Context context, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, file.getName());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        long timeSeconds = Calendar.getInstance().getTimeInMillis() / 1000;
        values.put(MediaStore.Images.Media.DATE_ADDED, timeSeconds);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, timeSeconds);
        try {
            // Inserts a copy of the file into the system image store with an empty title and
            // description. A missing file is logged only.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), "", "");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the new content Uri, or null when the image is null, the path is empty, or any step
     * fails. After the first check the bitmap is always recycled, even on failure, so callers must
     * not use it again.
     */
    public static Uri saveImgToMediaStore(Context context, String saveFilePath, Bitmap image) {
        ContentResolver resolver = null;
        OutputStream outStream = null;
        Uri insertUri = null;
        boolean isSaveSuccess = false;
        if (image == null || TextUtils.isEmpty(saveFilePath)) {
            return null;
        }
        resolver = context.getContentResolver();
        // Uses the text after the last "/" as the display name. A path with no "/" is used whole,
        // because lastIndexOf returns -1.
        String displayName = saveFilePath.substring(saveFilePath.lastIndexOf("/") + 1);
        String imgRelativePath = Environment.DIRECTORY_PICTURES + "/ave/image/";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, imgRelativePath);
        // While IS_PENDING is 1, the entry stays hidden from other apps until it is cleared after
        // a successful write.
        values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);

        try {
            insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (insertUri == null) {
                return null;
            }
            outStream = resolver.openOutputStream(insertUri);
            if (outStream != null) {
                // PNG is lossless, so the quality value 100 does not change the output.
                isSaveSuccess = image.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                if (isSaveSuccess) {
                    values.clear();
                    values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
                    resolver.update(insertUri, values, null, null);
                }
                outStream.close();
                // Nulling the stream after closing it keeps the finally block from closing it
                // again.
                outStream = null;
            }
            // Nothing was written (no stream or compression failed): drop the pending entry
            if (!isSaveSuccess) {
                resolver.delete(insertUri, null, null);
                insertUri = null;
            }
        } catch (Exception e) {
            // Removes the half-created pending entry so a failed save leaves no empty image
            // behind.
            if (insertUri != null) {
                resolver.delete(insertUri, null, null);
            }
            return null;
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            image.recycle();
        }
        return insertUri;
    }

    /**
     * Creates the cache file if needed, or overwrites it, writes the bitmap as JPEG at quality
     * 100, recycles the bitmap, then registers the file with the gallery. Returns null if the file
     * cannot be created or anything throws.
     */
    public static File writeBitmapToCacheFile(Context context, Bitmap bitmap, String fileName) {
        File cacheFile = null;
        try {
            cacheFile = new File(context.getExternalCacheDir(), "/" + fileName);
            if (!cacheFile.exists()) {
                if (!cacheFile.createNewFile()) {
                    return null;
                }
            }
            // Opening a FileOutputStream truncates an existing file, so old content is replaced.
            try (FileOutputStream fileOutputStream = new FileOutputStream(cacheFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                bitmap.recycle();
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            AveFileUtils.refreshSystemPic(context, cacheFile);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return cacheFile;

    }


    /**
     * Creates the file if needed and replaces its content with the string's default-charset bytes.
     * Returns null if creation fails or any exception occurs.
     */
    public static File writeStringToCacheFile(Context context, String value, String fileName) {
        File cacheFile = null;
        try {
            cacheFile = new File(context.getExternalCacheDir(), "/" + fileName);
            if (!cacheFile.exists()) {
                if (!cacheFile.createNewFile()) {
                    return null;
                }
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(cacheFile)) {
                fileOutputStream.write(value.getBytes());
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return cacheFile;
    }
}
