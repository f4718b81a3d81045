/*
 * Appends timestamped lines to AveLog.txt under Downloads/ave, one write at a time on a background
 * thread. printLog builds each line on the caller's thread and queues writeLogFile on logExecutor,
 * so lines land in call order. On Android Q and later the file is found or created through
 * MediaStore and written by content URI. On older versions it is written as a plain File, after
 * storage and permission checks. On both routes the file grows until it reaches 10 MiB, and then
 * it is truncated and restarts with the new line.
 */
package ai.ave.platform.util

import ai.ave.platform.AveDexApplication
import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.Executors

@SuppressLint("SimpleDateFormat")
object LogFileUtil {

    @JvmField
    val instance = this

    /**
     * A single worker thread keeps writes serialized so two lines never interleave, and keeps disk
     * and MediaStore I/O off the caller's thread.
     */
    private val logExecutor = Executors.newSingleThreadExecutor()
    /**
     * SimpleDateFormat is not thread-safe, so printLog formats only while holding a lock on this
     * instance.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")

    /**
     * Returns the log file's content URI and its recorded size, inserting a new MediaStore row
     * when none matches. After an insert the size stays 0. On any exception both stay at their
     * defaults (null, 0), and writeLogFile then drops the line.
     */
    private fun queryLogFileUri(): Pair<Uri?, Long> {
        var uri: Uri? = null
        var fileSize = 0L
        // The trailing slash matters because the query below compares RELATIVE_PATH by exact
        // equality.
        val path = Environment.DIRECTORY_DOWNLOADS + "/ave/"
        val fileName = "AveLog.txt"
        val args = arrayOf(path, fileName)

        AveDexApplication.instance
            .contentResolver
            .apply {
                // select
                val projection = arrayOf(MediaStore.Downloads._ID, MediaStore.Downloads.SIZE)
                try {
                    val cursor = query(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                        projection,
                        MediaStore.Downloads.RELATIVE_PATH + " = ? AND " + MediaStore.Downloads.DISPLAY_NAME + " = ?",
                        args,
                        null
                    )
                    // Only the first matching row is read, so any later duplicates are ignored.
                    if (cursor != null && cursor.count > 0 && cursor.moveToFirst()) {
                        val idIdx = cursor.getColumnIndex(MediaStore.Downloads._ID)
                        val sizeIdx = cursor.getColumnIndex(MediaStore.Downloads.SIZE)

                        if (idIdx >= 0) {
                            uri = ContentUris.withAppendedId(
                                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                                cursor.getInt(idIdx).toLong()
                            )
                        }

                        if (sizeIdx >= 0) {
                            fileSize = cursor.getLong(sizeIdx)
                        }
                    } else {
                        // insert
                        uri = ContentValues().run {
                            put(MediaStore.Downloads.RELATIVE_PATH, path)
                            put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                            // run yields insert's result, which is the new row's URI or null. The
                            // row has no size yet, so fileSize stays 0 and the first write
                            // appends.
                            insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, this)
                        }
                    }

                    cursor?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        return Pair(uri, fileSize)
    }

    /**
     * Used before Q: writes straight to the public Downloads/ave/AveLog.txt. The line is dropped
     * silently when storage is not mounted or either storage permission is missing.
     */
    private fun writeToExternalStorage(inputText: String) {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            return
        }

        if (ContextCompat.checkSelfPermission(
                AveDexApplication.instance,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        if (ContextCompat.checkSelfPermission(
                AveDexApplication.instance,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        val logStorageDir =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ave/")
        val logFile = File(logStorageDir, "AveLog.txt")
        try {
            logFile.apply {
                // Creates the ave folder on first use. If that fails, createNewFile below throws
                // and the catch prints the error.
                if (this.parentFile == null || !this.parentFile.exists()) {
                    this.parentFile?.mkdirs()
                }
                if (!this.exists()) {
                    this.createNewFile()
                }

                // For a freshly opened FileInputStream, available() reports the bytes left to
                // read, which here is the file length as an Int.
                val fileLength = logFile.inputStream().use {
                    it.available()
                }

                // Append is true while the length is below 10 * 1024 * 1024 = 10,485,760 bytes. A
                // file of exactly 10,485,760 bytes opens in truncate mode and ends up holding only
                // this line.
                FileOutputStream(this, fileLength < 10 * 1024 * 1024)
                    .use { fileOutputStream ->
                        BufferedWriter(OutputStreamWriter(fileOutputStream)).use { writer ->
                            writer.write(inputText)
                            writer.flush()
                        }
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks the storage route by API level. Within this object it is only reached through
     * logExecutor.
     */
    private fun writeLogFile(inputText: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val (uri, fileSize) = queryLogFileUri()
            // A null URI means the lookup or insert failed, so the line is dropped.
            val logUri = uri ?: return
            // "wa" appends and "wt" truncates. For example, a recorded size of 12,000,000 bytes
            // picks "wt", so the file restarts with this line.
            val fileMode = if (fileSize < 10 * 1024 * 1024) {
                "wa"
            } else {
                "wt"
            }

            try {
                AveDexApplication.instance
                    .contentResolver
                    .apply {
                        openOutputStream(logUri, fileMode).use { out ->
                            BufferedWriter(OutputStreamWriter(out)).use { writer ->
                                writer.write(inputText)
                                writer.flush()
                            }
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            writeToExternalStorage(inputText)
        }
    }

    fun printLog(tag: String, content: String) {
        printLog(tag, content, null)
    }

    fun printLog(tag: String, e: Throwable) {
        printLog(tag, null, e)
    }

    /**
     * Produces "<date>:<tag>--><content>", a space and the stack trace if a throwable is given,
     * then a newline. For example, tag "Net" and content "ok" give "<date>:Net-->ok\n". A call
     * with no throwable and null or empty content does nothing.
     */
    fun printLog(tag: String, content: String?, e: Throwable? = null) {
        if (e == null && (content == null || content.isEmpty())) {
            return
        }

        val c = Calendar.getInstance()
        val strDate = synchronized(dateFormat) { dateFormat.format(c.time) }

        // Reaching here with empty content means a throwable is present, because that case
        // returned above, so the line carries only the stack trace.
        val text = if (content.isNullOrEmpty()) {
            "$strDate:$tag-->" + Log.getStackTraceString(e) + "\n"
        } else {
            if (e == null) {
                "$strDate:$tag-->$content\n"
            } else {
                "$strDate:$tag-->$content " + Log.getStackTraceString(e) + "\n"
            }
        }

        // The text, timestamp included, is built before queuing, so the time shown is the call
        // time, not the write time.
        logExecutor.execute {
            writeLogFile(text)
        }
    }
}
