/*
 * Dispatches a single integer-keyed callback to one of many small jobs. Most jobs read Room tables
 * over an androidx.sqlite connection and map each row to a model object; others run one-shot
 * updates or deletes, register Koin definitions, draw a random request code, or check connectivity
 * and show a no-internet message. The type is fixed at construction, and invoke casts its single
 * argument to whatever that branch needs. Every query branch follows the same order: prepare,
 * bind, resolve column indexes by name, step through rows, then close in finally.
 */
package app.db.query

import analytics.AnalyticsService
import app.ads.AppPrefs
import app.ads.MediaScanner
import app.dispatch2.HomeViewModel
import status.StatusRepository
import app.database.insert.StatusSaverDatabase
import config.RemoteConfig
import prefs.PreferenceStore
import helper.ToastHelper
import service.ConfigService
import app.coroutine.BuilderSlot
import kotlin.coroutines.CoroutineContext.Element as FlowItem
import kotlinx.coroutines.CoroutineDispatcher as OwnedFlow
import app.ads.AppUtils
import ads.ViewModelCreator

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.google.firebase.analytics.FirebaseAnalytics

import free.video.downloader.statussaver.db.DownloadInfoDB
import free.video.downloader.statussaver.model.Bookmark
import free.video.downloader.statussaver.model.DownloadBucket
import free.video.downloader.statussaver.model.History
import free.video.downloader.statussaver.model.InProgressDownloadBucket
import free.video.downloader.statussaver.model.NewTabs
import free.video.downloader.statussaver.model.VideoDetailsBucket

import org.koin.core.definition.Definition
import org.koin.core.module.Module

import kotlin.random.Random

/**
 * Returns every VideoDetailsBucket row flagged as locked, highest id first, as a fresh MutableList
 * typed Any? for invoke type 19. The argument must be an androidx.sqlite.SQLiteConnection; any
 * other object makes the cast throw ClassCastException before a statement exists. An empty or
 * fully unlocked table yields an empty list, not null.
 */
private fun queryLockedVideoDetails(c: Any?): Any? {
    // The filter tests equality with the bound value 1, so rows whose isLocked is NULL, 0 or any
    // other integer are left out, even though the mapping below would read any nonzero value as
    // true.
    val stmt = (c as androidx.sqlite.SQLiteConnection).prepare("SELECT * FROM VideoDetailsBucket WHERE isLocked = ? ORDER BY id DESC")
    // The try/finally makes close run even when a column lookup, a cast or a read throws midway,
    // so the prepared statement is released on the connection on every exit path.
    try {
        // Parameter positions are 1-based, so position 1 is the only ? in the SQL; the bound 1 is
        // the integer encoding of true.
        stmt.bindLong(1, 1)
        // Column positions are resolved by name once, before the loop, so the order of columns in
        // SELECT * does not matter. getColumnIndexOrThrow throws if a name is missing; a table
        // without batchCount, for example, fails here before any row is read.
        val _cursorIndexOfId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
        val _cursorIndexOfVideoUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "videoUrl")
        val _cursorIndexOfVideoPath = androidx.room.util.getColumnIndexOrThrow(stmt, "videoPath")
        val _cursorIndexOfVideoName = androidx.room.util.getColumnIndexOrThrow(stmt, "videoName")
        val _cursorIndexOfVideoType = androidx.room.util.getColumnIndexOrThrow(stmt, "videoType")
        val _cursorIndexOfVideoSize = androidx.room.util.getColumnIndexOrThrow(stmt, "videoSize")
        val _cursorIndexOfBandwidth = androidx.room.util.getColumnIndexOrThrow(stmt, "bandwidth")
        val _cursorIndexOfBrowserUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "browserUrl")
        val _cursorIndexOfIsChecked = androidx.room.util.getColumnIndexOrThrow(stmt, "isChecked")
        val _cursorIndexOfHostName = androidx.room.util.getColumnIndexOrThrow(stmt, "hostName")
        val _cursorIndexOfDownloadTime = androidx.room.util.getColumnIndexOrThrow(stmt, "downloadTime")
        val _cursorIndexOfIsLocked = androidx.room.util.getColumnIndexOrThrow(stmt, "isLocked")
        val _cursorIndexOfIsNewVideo = androidx.room.util.getColumnIndexOrThrow(stmt, "isNewVideo")
        val _cursorIndexOfBatch = androidx.room.util.getColumnIndexOrThrow(stmt, "batch")
        val _cursorIndexOfBatchId = androidx.room.util.getColumnIndexOrThrow(stmt, "batchId")
        val _cursorIndexOfBatchCount = androidx.room.util.getColumnIndexOrThrow(stmt, "batchCount")
        // The list is built only from rows step() yields, so its order is the SQL ORDER BY order.
        val _result = mutableListOf<VideoDetailsBucket>()
        // step() moves to the next row and returns false once the rows are exhausted, so the body
        // runs exactly once per matching row.
        while (stmt.step()) {
            val _item: VideoDetailsBucket
            val _tmpId: Int
            // Long.toInt keeps the low 32 bits, so an id of 5 stays 5, but a stored 4294967301
            // would become 5 as well.
            _tmpId = stmt.getLong(_cursorIndexOfId).toInt()
            val _tmpVideoUrl: String
            // videoUrl, videoPath and videoName are read with no isNull check, matching their
            // non-null String types in VideoDetailsBucket; the code treats these columns as always
            // holding text.
            _tmpVideoUrl = stmt.getText(_cursorIndexOfVideoUrl)
            val _tmpVideoPath: String
            _tmpVideoPath = stmt.getText(_cursorIndexOfVideoPath)
            val _tmpVideoName: String
            _tmpVideoName = stmt.getText(_cursorIndexOfVideoName)
            // For nullable columns, isNull is checked first so that SQL NULL becomes Kotlin null
            // instead of whatever default value the typed getter would produce.
            val _tmpVideoType: String?
            if (stmt.isNull(_cursorIndexOfVideoType)) {
                _tmpVideoType = null
            } else {
                _tmpVideoType = stmt.getText(_cursorIndexOfVideoType)
            }
            val _tmpVideoSize: Long
            // videoSize is read straight as a Long with no null check, unlike the nullable sizes
            // in the download tables further down.
            _tmpVideoSize = stmt.getLong(_cursorIndexOfVideoSize)
            val _tmpBandwidth: Int?
            if (stmt.isNull(_cursorIndexOfBandwidth)) {
                _tmpBandwidth = null
            } else {
                _tmpBandwidth = stmt.getLong(_cursorIndexOfBandwidth).toInt()
            }
            val _tmpBrowserUrl: String?
            if (stmt.isNull(_cursorIndexOfBrowserUrl)) {
                _tmpBrowserUrl = null
            } else {
                _tmpBrowserUrl = stmt.getText(_cursorIndexOfBrowserUrl)
            }
            // Booleans are stored as integers: the value is read into a nullable Int, then mapped
            // so that 0 becomes false, any nonzero value such as 1 or 2 becomes true, and NULL
            // stays null because let is skipped.
            val _tmpIsChecked: Boolean?
            val _tmp: Int?
            if (stmt.isNull(_cursorIndexOfIsChecked)) {
                _tmp = null
            } else {
                _tmp = stmt.getLong(_cursorIndexOfIsChecked).toInt()
            }
            _tmpIsChecked = _tmp?.let { it != 0 }
            val _tmpHostName: String?
            if (stmt.isNull(_cursorIndexOfHostName)) {
                _tmpHostName = null
            } else {
                _tmpHostName = stmt.getText(_cursorIndexOfHostName)
            }
            val _tmpDownloadTime: String?
            if (stmt.isNull(_cursorIndexOfDownloadTime)) {
                _tmpDownloadTime = null
            } else {
                _tmpDownloadTime = stmt.getText(_cursorIndexOfDownloadTime)
            }
            val _tmpIsLocked: Boolean?
            val _tmp_1: Int?
            if (stmt.isNull(_cursorIndexOfIsLocked)) {
                _tmp_1 = null
            } else {
                _tmp_1 = stmt.getLong(_cursorIndexOfIsLocked).toInt()
            }
            _tmpIsLocked = _tmp_1?.let { it != 0 }
            val _tmpIsNewVideo: Boolean?
            val _tmp_2: Int?
            if (stmt.isNull(_cursorIndexOfIsNewVideo)) {
                _tmp_2 = null
            } else {
                _tmp_2 = stmt.getLong(_cursorIndexOfIsNewVideo).toInt()
            }
            _tmpIsNewVideo = _tmp_2?.let { it != 0 }
            val _tmpBatch: Boolean?
            val _tmp_3: Int?
            if (stmt.isNull(_cursorIndexOfBatch)) {
                _tmp_3 = null
            } else {
                _tmp_3 = stmt.getLong(_cursorIndexOfBatch).toInt()
            }
            _tmpBatch = _tmp_3?.let { it != 0 }
            val _tmpBatchId: Int?
            if (stmt.isNull(_cursorIndexOfBatchId)) {
                _tmpBatchId = null
            } else {
                _tmpBatchId = stmt.getLong(_cursorIndexOfBatchId).toInt()
            }
            val _tmpBatchCount: Int?
            if (stmt.isNull(_cursorIndexOfBatchCount)) {
                _tmpBatchCount = null
            } else {
                _tmpBatchCount = stmt.getLong(_cursorIndexOfBatchCount).toInt()
            }
            // Named arguments tie each read value to its constructor parameter, so reordering the
            // VideoDetailsBucket constructor would not silently swap fields.
            _item =
                VideoDetailsBucket(
                    id = _tmpId,
                    videoUrl = _tmpVideoUrl,
                    videoPath = _tmpVideoPath,
                    videoName = _tmpVideoName,
                    videoType = _tmpVideoType,
                    videoSize = _tmpVideoSize,
                    bandwidth = _tmpBandwidth,
                    browserUrl = _tmpBrowserUrl,
                    isChecked = _tmpIsChecked,
                    hostName = _tmpHostName,
                    downloadTime = _tmpDownloadTime,
                    isLocked = _tmpIsLocked,
                    isNewVideo = _tmpIsNewVideo,
                    batch = _tmpBatch,
                    batchId = _tmpBatchId,
                    batchCount = _tmpBatchCount,
                )
            _result.add(_item)
        }
        // The return value is computed first; the finally block then closes the statement before
        // control leaves the function.
        return _result
    } finally {
        stmt.close()
    }
}

/**
 * Returns the InProgressDownloadBucket rows still marked for download, highest id first, for
 * invoke type 16. Apart from id, every column is read as nullable, so a partially filled row maps
 * to an object with nulls rather than failing.
 */
private fun queryInProgressBuckets(c: Any?): Any? {
    // Only rows whose haveToDownload equals 1 match; NULL and 0 are excluded because SQL equality
    // with NULL is never true.
    val stmt = (c as androidx.sqlite.SQLiteConnection).prepare("SELECT * FROM InProgressDownloadBucket WHERE haveToDownload = ? ORDER BY id DESC ")
    try {
        // 1.toLong() binds the same integer as bindLong(1, 1) in the other helpers; it is the
        // stored encoding of true.
        stmt.bindLong(1, 1.toLong())
        val _cursorIndexOfId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
        val _cursorIndexOfVideoUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "videoUrl")
        val _cursorIndexOfVideoName = androidx.room.util.getColumnIndexOrThrow(stmt, "videoName")
        val _cursorIndexOfVideoType = androidx.room.util.getColumnIndexOrThrow(stmt, "videoType")
        // The index variables follow the entity's column names, and each one is used only inside
        // this function.
        val _cursorIndexOfHaveToDownload = androidx.room.util.getColumnIndexOrThrow(stmt, "haveToDownload")
        val _cursorIndexOfVideoBandwidth = androidx.room.util.getColumnIndexOrThrow(stmt, "videoBandwidth")
        val _cursorIndexOfVideoSize = androidx.room.util.getColumnIndexOrThrow(stmt, "videoSize")
        val _cursorIndexOfUrlCount = androidx.room.util.getColumnIndexOrThrow(stmt, "urlCount")
        val _cursorIndexOfCurrentDownloaded = androidx.room.util.getColumnIndexOrThrow(stmt, "currentDownloaded")
        val _cursorIndexOfStatus = androidx.room.util.getColumnIndexOrThrow(stmt, "status")
        val _cursorIndexOfIsResume = androidx.room.util.getColumnIndexOrThrow(stmt, "isResume")
        val _cursorIndexOfVideoDomainName = androidx.room.util.getColumnIndexOrThrow(stmt, "videoDomainName")
        val _cursorIndexOfIsCompleted = androidx.room.util.getColumnIndexOrThrow(stmt, "isCompleted")
        val _cursorIndexOfStartTime = androidx.room.util.getColumnIndexOrThrow(stmt, "startTime")
        val _cursorIndexOfBrowserUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "browserUrl")
        val _cursorIndexOfThumb = androidx.room.util.getColumnIndexOrThrow(stmt, "thumb")
        val _cursorIndexOfCurrentSize = androidx.room.util.getColumnIndexOrThrow(stmt, "currentSize")
        val _cursorIndexOfIsPause = androidx.room.util.getColumnIndexOrThrow(stmt, "isPause")
        val _cursorIndexOfVideoPath = androidx.room.util.getColumnIndexOrThrow(stmt, "videoPath")
        val _cursorIndexOfBatch = androidx.room.util.getColumnIndexOrThrow(stmt, "batch")
        val _cursorIndexOfBatchId = androidx.room.util.getColumnIndexOrThrow(stmt, "batchId")
        val _result = mutableListOf<InProgressDownloadBucket>()
        // Each pass builds one InProgressDownloadBucket from the current row; the statement keeps
        // its position between passes.
        while (stmt.step()) {
            val _item: InProgressDownloadBucket
            val _tmpId: Int
            // id is the only non-null column read here; the same 32-bit truncation applies as in
            // the other helpers.
            _tmpId = stmt.getLong(_cursorIndexOfId).toInt()
            val _tmpVideoUrl: String?
            if (stmt.isNull(_cursorIndexOfVideoUrl)) {
                _tmpVideoUrl = null
            } else {
                _tmpVideoUrl = stmt.getText(_cursorIndexOfVideoUrl)
            }
            val _tmpVideoName: String?
            if (stmt.isNull(_cursorIndexOfVideoName)) {
                _tmpVideoName = null
            } else {
                _tmpVideoName = stmt.getText(_cursorIndexOfVideoName)
            }
            val _tmpVideoType: String?
            if (stmt.isNull(_cursorIndexOfVideoType)) {
                _tmpVideoType = null
            } else {
                _tmpVideoType = stmt.getText(_cursorIndexOfVideoType)
            }
            val _tmpHaveToDownload: Boolean?
            val _tmp: Int?
            if (stmt.isNull(_cursorIndexOfHaveToDownload)) {
                _tmp = null
            } else {
                _tmp = stmt.getLong(_cursorIndexOfHaveToDownload).toInt()
            }
            // For any row accepted by the filter the stored value is 1, so this field maps to true
            // on every returned item.
            _tmpHaveToDownload = _tmp?.let { it != 0 }
            val _tmpVideoBandwidth: Int?
            if (stmt.isNull(_cursorIndexOfVideoBandwidth)) {
                _tmpVideoBandwidth = null
            } else {
                _tmpVideoBandwidth = stmt.getLong(_cursorIndexOfVideoBandwidth).toInt()
            }
            // videoSize, currentDownloaded, startTime and currentSize are read as Long, with no
            // narrowing, so large byte counts or epoch values keep their full range.
            val _tmpVideoSize: Long?
            if (stmt.isNull(_cursorIndexOfVideoSize)) {
                _tmpVideoSize = null
            } else {
                _tmpVideoSize = stmt.getLong(_cursorIndexOfVideoSize)
            }
            // urlCount, by contrast, is narrowed with toInt, so values above Int.MAX_VALUE wrap
            // around.
            val _tmpUrlCount: Int?
            if (stmt.isNull(_cursorIndexOfUrlCount)) {
                _tmpUrlCount = null
            } else {
                _tmpUrlCount = stmt.getLong(_cursorIndexOfUrlCount).toInt()
            }
            val _tmpCurrentDownloaded: Long?
            if (stmt.isNull(_cursorIndexOfCurrentDownloaded)) {
                _tmpCurrentDownloaded = null
            } else {
                _tmpCurrentDownloaded = stmt.getLong(_cursorIndexOfCurrentDownloaded)
            }
            val _tmpStatus: String?
            if (stmt.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null
            } else {
                _tmpStatus = stmt.getText(_cursorIndexOfStatus)
            }
            // isResume, isCompleted, isPause and batch all use the same
            // nullable-integer-to-Boolean mapping: 0 is false, nonzero is true and NULL is null.
            val _tmpIsResume: Boolean?
            val _tmp_1: Int?
            if (stmt.isNull(_cursorIndexOfIsResume)) {
                _tmp_1 = null
            } else {
                _tmp_1 = stmt.getLong(_cursorIndexOfIsResume).toInt()
            }
            _tmpIsResume = _tmp_1?.let { it != 0 }
            val _tmpVideoDomainName: String?
            if (stmt.isNull(_cursorIndexOfVideoDomainName)) {
                _tmpVideoDomainName = null
            } else {
                _tmpVideoDomainName = stmt.getText(_cursorIndexOfVideoDomainName)
            }
            val _tmpIsCompleted: Boolean?
            val _tmp_2: Int?
            if (stmt.isNull(_cursorIndexOfIsCompleted)) {
                _tmp_2 = null
            } else {
                _tmp_2 = stmt.getLong(_cursorIndexOfIsCompleted).toInt()
            }
            _tmpIsCompleted = _tmp_2?.let { it != 0 }
            val _tmpStartTime: Long?
            if (stmt.isNull(_cursorIndexOfStartTime)) {
                _tmpStartTime = null
            } else {
                _tmpStartTime = stmt.getLong(_cursorIndexOfStartTime)
            }
            val _tmpBrowserUrl: String?
            if (stmt.isNull(_cursorIndexOfBrowserUrl)) {
                _tmpBrowserUrl = null
            } else {
                _tmpBrowserUrl = stmt.getText(_cursorIndexOfBrowserUrl)
            }
            val _tmpThumb: String?
            if (stmt.isNull(_cursorIndexOfThumb)) {
                _tmpThumb = null
            } else {
                _tmpThumb = stmt.getText(_cursorIndexOfThumb)
            }
            val _tmpCurrentSize: Long?
            if (stmt.isNull(_cursorIndexOfCurrentSize)) {
                _tmpCurrentSize = null
            } else {
                _tmpCurrentSize = stmt.getLong(_cursorIndexOfCurrentSize)
            }
            val _tmpIsPause: Boolean?
            val _tmp_3: Int?
            if (stmt.isNull(_cursorIndexOfIsPause)) {
                _tmp_3 = null
            } else {
                _tmp_3 = stmt.getLong(_cursorIndexOfIsPause).toInt()
            }
            _tmpIsPause = _tmp_3?.let { it != 0 }
            val _tmpVideoPath: String?
            if (stmt.isNull(_cursorIndexOfVideoPath)) {
                _tmpVideoPath = null
            } else {
                _tmpVideoPath = stmt.getText(_cursorIndexOfVideoPath)
            }
            val _tmpBatch: Boolean?
            val _tmp_4: Int?
            if (stmt.isNull(_cursorIndexOfBatch)) {
                _tmp_4 = null
            } else {
                _tmp_4 = stmt.getLong(_cursorIndexOfBatch).toInt()
            }
            _tmpBatch = _tmp_4?.let { it != 0 }
            val _tmpBatchId: Int?
            if (stmt.isNull(_cursorIndexOfBatchId)) {
                _tmpBatchId = null
            } else {
                _tmpBatchId = stmt.getLong(_cursorIndexOfBatchId).toInt()
            }
            // Twenty-one named fields are passed; this list and the column lookups above must
            // change together whenever the entity gains or loses a column.
            _item =
                InProgressDownloadBucket(
                    id = _tmpId,
                    videoUrl = _tmpVideoUrl,
                    videoName = _tmpVideoName,
                    videoType = _tmpVideoType,
                    haveToDownload = _tmpHaveToDownload,
                    videoBandwidth = _tmpVideoBandwidth,
                    videoSize = _tmpVideoSize,
                    urlCount = _tmpUrlCount,
                    currentDownloaded = _tmpCurrentDownloaded,
                    status = _tmpStatus,
                    isResume = _tmpIsResume,
                    videoDomainName = _tmpVideoDomainName,
                    isCompleted = _tmpIsCompleted,
                    startTime = _tmpStartTime,
                    browserUrl = _tmpBrowserUrl,
                    thumb = _tmpThumb,
                    currentSize = _tmpCurrentSize,
                    isPause = _tmpIsPause,
                    videoPath = _tmpVideoPath,
                    batch = _tmpBatch,
                    batchId = _tmpBatchId,
                )
            // Each new object is appended in step order, which keeps the descending id order of
            // the query.
            _result.add(_item)
        }
        return _result
    } finally {
        stmt.close()
    }
}

/**
 * Returns the VideoDetailsBucket rows that are not locked, highest id first, for invoke type 20.
 * This complements queryLockedVideoDetails only for rows whose isLocked is 0, 1 or NULL.
 */
private fun queryUnlockedVideoDetails(c: Any?): Any? {
    // In SQL, NULL = 0 is not true, so the explicit "is null" arm is what keeps rows that never
    // received a lock flag. Without it those rows would appear in neither the locked nor the
    // unlocked list.
    val stmt = (c as androidx.sqlite.SQLiteConnection).prepare("SELECT * FROM VideoDetailsBucket WHERE isLocked = ? or (isLocked is null) ORDER BY id DESC")
    try {
        // The bound 0 is the stored encoding of false; a row stored with isLocked 2 matches
        // neither this query nor the locked one.
        stmt.bindLong(1, 0)
        val _cursorIndexOfId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
        val _cursorIndexOfVideoUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "videoUrl")
        val _cursorIndexOfVideoPath = androidx.room.util.getColumnIndexOrThrow(stmt, "videoPath")
        val _cursorIndexOfVideoName = androidx.room.util.getColumnIndexOrThrow(stmt, "videoName")
        val _cursorIndexOfVideoType = androidx.room.util.getColumnIndexOrThrow(stmt, "videoType")
        val _cursorIndexOfVideoSize = androidx.room.util.getColumnIndexOrThrow(stmt, "videoSize")
        val _cursorIndexOfBandwidth = androidx.room.util.getColumnIndexOrThrow(stmt, "bandwidth")
        val _cursorIndexOfBrowserUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "browserUrl")
        val _cursorIndexOfIsChecked = androidx.room.util.getColumnIndexOrThrow(stmt, "isChecked")
        val _cursorIndexOfHostName = androidx.room.util.getColumnIndexOrThrow(stmt, "hostName")
        val _cursorIndexOfDownloadTime = androidx.room.util.getColumnIndexOrThrow(stmt, "downloadTime")
        val _cursorIndexOfIsLocked = androidx.room.util.getColumnIndexOrThrow(stmt, "isLocked")
        val _cursorIndexOfIsNewVideo = androidx.room.util.getColumnIndexOrThrow(stmt, "isNewVideo")
        val _cursorIndexOfBatch = androidx.room.util.getColumnIndexOrThrow(stmt, "batch")
        val _cursorIndexOfBatchId = androidx.room.util.getColumnIndexOrThrow(stmt, "batchId")
        val _cursorIndexOfBatchCount = androidx.room.util.getColumnIndexOrThrow(stmt, "batchCount")
        val _result = mutableListOf<VideoDetailsBucket>()
        while (stmt.step()) {
            val _item: VideoDetailsBucket
            val _tmpId: Int
            _tmpId = stmt.getLong(_cursorIndexOfId).toInt()
            val _tmpVideoUrl: String
            _tmpVideoUrl = stmt.getText(_cursorIndexOfVideoUrl)
            val _tmpVideoPath: String
            _tmpVideoPath = stmt.getText(_cursorIndexOfVideoPath)
            val _tmpVideoName: String
            _tmpVideoName = stmt.getText(_cursorIndexOfVideoName)
            val _tmpVideoType: String?
            if (stmt.isNull(_cursorIndexOfVideoType)) {
                _tmpVideoType = null
            } else {
                _tmpVideoType = stmt.getText(_cursorIndexOfVideoType)
            }
            val _tmpVideoSize: Long
            _tmpVideoSize = stmt.getLong(_cursorIndexOfVideoSize)
            val _tmpBandwidth: Int?
            if (stmt.isNull(_cursorIndexOfBandwidth)) {
                _tmpBandwidth = null
            } else {
                _tmpBandwidth = stmt.getLong(_cursorIndexOfBandwidth).toInt()
            }
            val _tmpBrowserUrl: String?
            if (stmt.isNull(_cursorIndexOfBrowserUrl)) {
                _tmpBrowserUrl = null
            } else {
                _tmpBrowserUrl = stmt.getText(_cursorIndexOfBrowserUrl)
            }
            val _tmpIsChecked: Boolean?
            val _tmp: Int?
            if (stmt.isNull(_cursorIndexOfIsChecked)) {
                _tmp = null
            } else {
                _tmp = stmt.getLong(_cursorIndexOfIsChecked).toInt()
            }
            _tmpIsChecked = _tmp?.let { it != 0 }
            val _tmpHostName: String?
            if (stmt.isNull(_cursorIndexOfHostName)) {
                _tmpHostName = null
            } else {
                _tmpHostName = stmt.getText(_cursorIndexOfHostName)
            }
            val _tmpDownloadTime: String?
            if (stmt.isNull(_cursorIndexOfDownloadTime)) {
                _tmpDownloadTime = null
            } else {
                _tmpDownloadTime = stmt.getText(_cursorIndexOfDownloadTime)
            }
            val _tmpIsLocked: Boolean?
            val _tmp_1: Int?
            if (stmt.isNull(_cursorIndexOfIsLocked)) {
                _tmp_1 = null
            } else {
                _tmp_1 = stmt.getLong(_cursorIndexOfIsLocked).toInt()
            }
            // For rows returned here this field can only come out false, from a stored 0, or null,
            // from a stored NULL.
            _tmpIsLocked = _tmp_1?.let { it != 0 }
            val _tmpIsNewVideo: Boolean?
            val _tmp_2: Int?
            if (stmt.isNull(_cursorIndexOfIsNewVideo)) {
                _tmp_2 = null
            } else {
                _tmp_2 = stmt.getLong(_cursorIndexOfIsNewVideo).toInt()
            }
            _tmpIsNewVideo = _tmp_2?.let { it != 0 }
            val _tmpBatch: Boolean?
            val _tmp_3: Int?
            if (stmt.isNull(_cursorIndexOfBatch)) {
                _tmp_3 = null
            } else {
                _tmp_3 = stmt.getLong(_cursorIndexOfBatch).toInt()
            }
            _tmpBatch = _tmp_3?.let { it != 0 }
            val _tmpBatchId: Int?
            if (stmt.isNull(_cursorIndexOfBatchId)) {
                _tmpBatchId = null
            } else {
                _tmpBatchId = stmt.getLong(_cursorIndexOfBatchId).toInt()
            }
            val _tmpBatchCount: Int?
            if (stmt.isNull(_cursorIndexOfBatchCount)) {
                _tmpBatchCount = null
            } else {
                _tmpBatchCount = stmt.getLong(_cursorIndexOfBatchCount).toInt()
            }
            _item =
                VideoDetailsBucket(
                    id = _tmpId,
                    videoUrl = _tmpVideoUrl,
                    videoPath = _tmpVideoPath,
                    videoName = _tmpVideoName,
                    videoType = _tmpVideoType,
                    videoSize = _tmpVideoSize,
                    bandwidth = _tmpBandwidth,
                    browserUrl = _tmpBrowserUrl,
                    isChecked = _tmpIsChecked,
                    hostName = _tmpHostName,
                    downloadTime = _tmpDownloadTime,
                    isLocked = _tmpIsLocked,
                    isNewVideo = _tmpIsNewVideo,
                    batch = _tmpBatch,
                    batchId = _tmpBatchId,
                    batchCount = _tmpBatchCount,
                )
            // The result has the same element type and column mapping as the locked and the
            // all-rows queries, so callers can treat the three lists alike.
            _result.add(_item)
        }
        return _result
    } finally {
        stmt.close()
    }
}

/**
 * Returns unlocked VideoDetailsBucket rows whose hostName differs from the bound text, highest id
 * first, for invoke type 22. Unlocked means isLocked is 0 or NULL, exactly as in
 * queryUnlockedVideoDetails.
 */
private fun queryNonWhatsappVideoDetails(c: Any?): Any? {
    // The parentheses keep the OR inside the lock test, so the host condition applies to both
    // arms. A NULL hostName makes != evaluate to NULL, so such rows are dropped; a row with
    // hostName NULL and isLocked NULL is excluded.
    val stmt = (c as androidx.sqlite.SQLiteConnection).prepare("SELECT * FROM VideoDetailsBucket WHERE hostName !=  ? AND (isLocked = ? or (isLocked is null)) ORDER BY id DESC")
    try {
        // Position 1 is the host comparison; text comparison uses the column's collation, which in
        // SQLite defaults to case-sensitive BINARY.
        stmt.bindText(1, "whatsapp")
        // Position 2 binds the lock value 0; the IS NULL arm needs no parameter.
        stmt.bindLong(2, 0)
        val _cursorIndexOfId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
        val _cursorIndexOfVideoUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "videoUrl")
        val _cursorIndexOfVideoPath = androidx.room.util.getColumnIndexOrThrow(stmt, "videoPath")
        val _cursorIndexOfVideoName = androidx.room.util.getColumnIndexOrThrow(stmt, "videoName")
        val _cursorIndexOfVideoType = androidx.room.util.getColumnIndexOrThrow(stmt, "videoType")
        val _cursorIndexOfVideoSize = androidx.room.util.getColumnIndexOrThrow(stmt, "videoSize")
        val _cursorIndexOfBandwidth = androidx.room.util.getColumnIndexOrThrow(stmt, "bandwidth")
        val _cursorIndexOfBrowserUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "browserUrl")
        val _cursorIndexOfIsChecked = androidx.room.util.getColumnIndexOrThrow(stmt, "isChecked")
        val _cursorIndexOfHostName = androidx.room.util.getColumnIndexOrThrow(stmt, "hostName")
        val _cursorIndexOfDownloadTime = androidx.room.util.getColumnIndexOrThrow(stmt, "downloadTime")
        val _cursorIndexOfIsLocked = androidx.room.util.getColumnIndexOrThrow(stmt, "isLocked")
        val _cursorIndexOfIsNewVideo = androidx.room.util.getColumnIndexOrThrow(stmt, "isNewVideo")
        val _cursorIndexOfBatch = androidx.room.util.getColumnIndexOrThrow(stmt, "batch")
        val _cursorIndexOfBatchId = androidx.room.util.getColumnIndexOrThrow(stmt, "batchId")
        val _cursorIndexOfBatchCount = androidx.room.util.getColumnIndexOrThrow(stmt, "batchCount")
        val _result = mutableListOf<VideoDetailsBucket>()
        while (stmt.step()) {
            val _item: VideoDetailsBucket
            val _tmpId: Int
            _tmpId = stmt.getLong(_cursorIndexOfId).toInt()
            val _tmpVideoUrl: String
            _tmpVideoUrl = stmt.getText(_cursorIndexOfVideoUrl)
            val _tmpVideoPath: String
            _tmpVideoPath = stmt.getText(_cursorIndexOfVideoPath)
            val _tmpVideoName: String
            _tmpVideoName = stmt.getText(_cursorIndexOfVideoName)
            val _tmpVideoType: String?
            if (stmt.isNull(_cursorIndexOfVideoType)) {
                _tmpVideoType = null
            } else {
                _tmpVideoType = stmt.getText(_cursorIndexOfVideoType)
            }
            val _tmpVideoSize: Long
            _tmpVideoSize = stmt.getLong(_cursorIndexOfVideoSize)
            val _tmpBandwidth: Int?
            if (stmt.isNull(_cursorIndexOfBandwidth)) {
                _tmpBandwidth = null
            } else {
                _tmpBandwidth = stmt.getLong(_cursorIndexOfBandwidth).toInt()
            }
            val _tmpBrowserUrl: String?
            if (stmt.isNull(_cursorIndexOfBrowserUrl)) {
                _tmpBrowserUrl = null
            } else {
                _tmpBrowserUrl = stmt.getText(_cursorIndexOfBrowserUrl)
            }
            val _tmpIsChecked: Boolean?
            val _tmp: Int?
            if (stmt.isNull(_cursorIndexOfIsChecked)) {
                _tmp = null
            } else {
                _tmp = stmt.getLong(_cursorIndexOfIsChecked).toInt()
            }
            _tmpIsChecked = _tmp?.let { it != 0 }
            // Because the filter rejects NULL hostName, this branch never yields null for rows
            // returned by this query, even though the field is nullable.
            val _tmpHostName: String?
            if (stmt.isNull(_cursorIndexOfHostName)) {
                _tmpHostName = null
            } else {
                _tmpHostName = stmt.getText(_cursorIndexOfHostName)
            }
            val _tmpDownloadTime: String?
            if (stmt.isNull(_cursorIndexOfDownloadTime)) {
                _tmpDownloadTime = null
            } else {
                _tmpDownloadTime = stmt.getText(_cursorIndexOfDownloadTime)
            }
            val _tmpIsLocked: Boolean?
            val _tmp_1: Int?
            if (stmt.isNull(_cursorIndexOfIsLocked)) {
                _tmp_1 = null
            } else {
                _tmp_1 = stmt.getLong(_cursorIndexOfIsLocked).toInt()
            }
            _tmpIsLocked = _tmp_1?.let { it != 0 }
            val _tmpIsNewVideo: Boolean?
            val _tmp_2: Int?
            if (stmt.isNull(_cursorIndexOfIsNewVideo)) {
                _tmp_2 = null
            } else {
                _tmp_2 = stmt.getLong(_cursorIndexOfIsNewVideo).toInt()
            }
            _tmpIsNewVideo = _tmp_2?.let { it != 0 }
            val _tmpBatch: Boolean?
            val _tmp_3: Int?
            if (stmt.isNull(_cursorIndexOfBatch)) {
                _tmp_3 = null
            } else {
                _tmp_3 = stmt.getLong(_cursorIndexOfBatch).toInt()
            }
            _tmpBatch = _tmp_3?.let { it != 0 }
            val _tmpBatchId: Int?
            if (stmt.isNull(_cursorIndexOfBatchId)) {
                _tmpBatchId = null
            } else {
                _tmpBatchId = stmt.getLong(_cursorIndexOfBatchId).toInt()
            }
            val _tmpBatchCount: Int?
            if (stmt.isNull(_cursorIndexOfBatchCount)) {
                _tmpBatchCount = null
            } else {
                _tmpBatchCount = stmt.getLong(_cursorIndexOfBatchCount).toInt()
            }
            _item =
                VideoDetailsBucket(
                    id = _tmpId,
                    videoUrl = _tmpVideoUrl,
                    videoPath = _tmpVideoPath,
                    videoName = _tmpVideoName,
                    videoType = _tmpVideoType,
                    videoSize = _tmpVideoSize,
                    bandwidth = _tmpBandwidth,
                    browserUrl = _tmpBrowserUrl,
                    isChecked = _tmpIsChecked,
                    hostName = _tmpHostName,
                    downloadTime = _tmpDownloadTime,
                    isLocked = _tmpIsLocked,
                    isNewVideo = _tmpIsNewVideo,
                    batch = _tmpBatch,
                    batchId = _tmpBatchId,
                    batchCount = _tmpBatchCount,
                )
            // Rows are appended in descending id order, exactly as the SQL returns them.
            _result.add(_item)
        }
        return _result
    } finally {
        stmt.close()
    }
}

/**
 * Returns every NewTabs row, newest timeStamp first, for invoke type 23. Rows that share a
 * timeStamp have no defined order among themselves because the ORDER BY names no second key.
 */
private fun queryNewTabs(c: Any?): Any? {
    val stmt = (c as androidx.sqlite.SQLiteConnection).prepare("SELECT * FROM NewTabs ORDER BY timeStamp DESC")
    try {
        // The variable called _cursorIndexOfId holds the position of the tabId column, and
        // _cursorIndexOfHostName holds that of tabHostName; the constructor below uses the
        // tab-prefixed parameter names.
        val _cursorIndexOfId = androidx.room.util.getColumnIndexOrThrow(stmt, "tabId")
        val _cursorIndexOfHostName = androidx.room.util.getColumnIndexOrThrow(stmt, "tabHostName")
        val _cursorIndexOfHostUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "hostUrl")
        val _cursorIndexOfTimeStamp = androidx.room.util.getColumnIndexOrThrow(stmt, "timeStamp")
        val _cursorIndexOfSelectedTab = androidx.room.util.getColumnIndexOrThrow(stmt, "selectedTab")
        val _result = mutableListOf<NewTabs>()
        while (stmt.step()) {
            val _item: NewTabs
            val _tmpId: Int
            // Every NewTabs column is read without an isNull check, matching the entity's non-null
            // fields.
            _tmpId = stmt.getLong(_cursorIndexOfId).toInt()
            val _tmpHostName: String
            _tmpHostName = stmt.getText(_cursorIndexOfHostName)
            val _tmpHostUrl: String
            _tmpHostUrl = stmt.getText(_cursorIndexOfHostUrl)
            val _tmpTimeStamp: Long
            _tmpTimeStamp = stmt.getLong(_cursorIndexOfTimeStamp)
            // selectedTab is a non-null Boolean here: a stored 0 becomes false and any other
            // integer becomes true.
            val _tmpSelectedTab: Boolean
            val _tmp: Int
            _tmp = stmt.getLong(_cursorIndexOfSelectedTab).toInt()
            _tmpSelectedTab = _tmp != 0
            _item =
                NewTabs(
                    tabId = _tmpId,
                    tabHostName = _tmpHostName,
                    hostUrl = _tmpHostUrl,
                    timeStamp = _tmpTimeStamp,
                    selectedTab = _tmpSelectedTab,
                )
            // The list is filled in timestamp order, and the finally block still closes the
            // statement if a read throws partway through.
            _result.add(_item)
        }
        return _result
    } finally {
        stmt.close()
    }
}

/**
 * Returns every DownloadBucket row, highest id first, for invoke type 24. Unlike the other tables,
 * several columns here are read as non-null, so the mapping assumes those columns are filled in on
 * every row.
 */
private fun queryDownloadBuckets(c: Any?): Any? {
    // There is no WHERE clause, so the result holds completed and pending rows alike.
    val stmt = (c as androidx.sqlite.SQLiteConnection).prepare("SELECT * FROM DownloadBucket ORDER BY id DESC")
    try {
        val _cursorIndexOfId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
        val _cursorIndexOfVideoPath = androidx.room.util.getColumnIndexOrThrow(stmt, "videoPath")
        val _cursorIndexOfVideoName = androidx.room.util.getColumnIndexOrThrow(stmt, "videoName")
        val _cursorIndexOfVideoType = androidx.room.util.getColumnIndexOrThrow(stmt, "videoType")
        val _cursorIndexOfHaveToDownload = androidx.room.util.getColumnIndexOrThrow(stmt, "haveToDownload")
        val _cursorIndexOfVideoDomainName = androidx.room.util.getColumnIndexOrThrow(stmt, "videoDomainName")
        val _cursorIndexOfVideoBandwidth = androidx.room.util.getColumnIndexOrThrow(stmt, "videoBandwidth")
        val _cursorIndexOfVideoSize = androidx.room.util.getColumnIndexOrThrow(stmt, "videoSize")
        val _cursorIndexOfUrlCount = androidx.room.util.getColumnIndexOrThrow(stmt, "urlCount")
        val _cursorIndexOfIsCompleted = androidx.room.util.getColumnIndexOrThrow(stmt, "isCompleted")
        val _cursorIndexOfStartTime = androidx.room.util.getColumnIndexOrThrow(stmt, "startTime")
        val _cursorIndexOfBrowserUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "browserUrl")
        val _cursorIndexOfBatch = androidx.room.util.getColumnIndexOrThrow(stmt, "batch")
        val _cursorIndexOfBatchId = androidx.room.util.getColumnIndexOrThrow(stmt, "batchId")
        val _result = mutableListOf<DownloadBucket>()
        while (stmt.step()) {
            val _item: DownloadBucket
            val _tmpId: Int
            _tmpId = stmt.getLong(_cursorIndexOfId).toInt()
            val _tmpVideoPath: String
            _tmpVideoPath = stmt.getText(_cursorIndexOfVideoPath)
            val _tmpVideoName: String
            _tmpVideoName = stmt.getText(_cursorIndexOfVideoName)
            // videoType and videoDomainName are non-null Strings in this entity, while both are
            // nullable in InProgressDownloadBucket.
            val _tmpVideoType: String
            _tmpVideoType = stmt.getText(_cursorIndexOfVideoType)
            // haveToDownload and isCompleted are non-null Booleans: the integer is read directly
            // and compared with 0, so any nonzero value maps to true.
            val _tmpHaveToDownload: Boolean
            val _tmp: Int
            _tmp = stmt.getLong(_cursorIndexOfHaveToDownload).toInt()
            _tmpHaveToDownload = _tmp != 0
            val _tmpVideoDomainName: String
            _tmpVideoDomainName = stmt.getText(_cursorIndexOfVideoDomainName)
            val _tmpVideoBandwidth: Int?
            if (stmt.isNull(_cursorIndexOfVideoBandwidth)) {
                _tmpVideoBandwidth = null
            } else {
                _tmpVideoBandwidth = stmt.getLong(_cursorIndexOfVideoBandwidth).toInt()
            }
            val _tmpVideoSize: Long?
            if (stmt.isNull(_cursorIndexOfVideoSize)) {
                _tmpVideoSize = null
            } else {
                _tmpVideoSize = stmt.getLong(_cursorIndexOfVideoSize)
            }
            val _tmpUrlCount: Int?
            if (stmt.isNull(_cursorIndexOfUrlCount)) {
                _tmpUrlCount = null
            } else {
                _tmpUrlCount = stmt.getLong(_cursorIndexOfUrlCount).toInt()
            }
            val _tmpIsCompleted: Boolean
            val _tmp_1: Int
            _tmp_1 = stmt.getLong(_cursorIndexOfIsCompleted).toInt()
            _tmpIsCompleted = _tmp_1 != 0
            val _tmpStartTime: Long?
            if (stmt.isNull(_cursorIndexOfStartTime)) {
                _tmpStartTime = null
            } else {
                _tmpStartTime = stmt.getLong(_cursorIndexOfStartTime)
            }
            val _tmpBrowserUrl: String?
            if (stmt.isNull(_cursorIndexOfBrowserUrl)) {
                _tmpBrowserUrl = null
            } else {
                _tmpBrowserUrl = stmt.getText(_cursorIndexOfBrowserUrl)
            }
            // batch and batchId stay nullable, so rows that were never batched carry null rather
            // than false or 0.
            val _tmpBatch: Boolean?
            val _tmp_2: Int?
            if (stmt.isNull(_cursorIndexOfBatch)) {
                _tmp_2 = null
            } else {
                _tmp_2 = stmt.getLong(_cursorIndexOfBatch).toInt()
            }
            _tmpBatch = _tmp_2?.let { it != 0 }
            val _tmpBatchId: Int?
            if (stmt.isNull(_cursorIndexOfBatchId)) {
                _tmpBatchId = null
            } else {
                _tmpBatchId = stmt.getLong(_cursorIndexOfBatchId).toInt()
            }
            _item =
                DownloadBucket(
                    id = _tmpId,
                    videoPath = _tmpVideoPath,
                    videoName = _tmpVideoName,
                    videoType = _tmpVideoType,
                    haveToDownload = _tmpHaveToDownload,
                    videoDomainName = _tmpVideoDomainName,
                    videoBandwidth = _tmpVideoBandwidth,
                    videoSize = _tmpVideoSize,
                    urlCount = _tmpUrlCount,
                    isCompleted = _tmpIsCompleted,
                    startTime = _tmpStartTime,
                    browserUrl = _tmpBrowserUrl,
                    batch = _tmpBatch,
                    batchId = _tmpBatchId,
                )
            // Items keep the descending id order, so index 0 is the same row type 11 returns.
            _result.add(_item)
        }
        return _result
    } finally {
        stmt.close()
    }
}

/**
 * Clears the selected flag on every NewTabs row currently stored as 1; rows holding any other
 * value are left as they are. Used by invoke type 25, and it returns Unit so invoke always has a
 * value to hand back.
 */
private fun resetSelectedTabs(c: Any?): Any? {
    // The same column appears in SET and WHERE, bound to different values, so the statement
    // touches only rows being switched off. With three tabs flagged 1, 0 and 1, the two flagged
    // rows become 0.
    val stmt = (c as androidx.sqlite.SQLiteConnection).prepare("UPDATE NewTabs SET selectedTab = ? WHERE selectedTab = ?")
    try {
        // _tmp holds 0, the integer encoding of false.
        val _tmp = 0
        stmt.bindLong(1, _tmp.toLong())
        stmt.bindLong(2, 1)
        // A single step executes the UPDATE; it produces no rows, so the returned Boolean is
        // ignored.
        stmt.step()
    } finally {
        stmt.close()
    }
    // After this runs no tab reads as selected, so invoke type 8 throws until some tab is flagged
    // again.
    return Unit
}

/**
 * The argument is ignored. Random.nextInt(2147418112) yields 0 to 2147418111, and adding 65536
 * shifts that to 65536 to 2147483647, so the sum stays within Int and never overflows. Each call
 * draws independently, so two calls can return the same number.
 */
private fun nextRequestCode(it: Any): Any? {
    // random value in [65536, Int.MAX_VALUE]
    return Random.nextInt(2147418112) + 65536
}

/**
 * Accepts null or a FlowItem. The first cast throws ClassCastException for any other non-null
 * object, while null passes through. The safe cast then returns the element only if it is also an
 * OwnedFlow; otherwise, or for null, it returns null. Used by invoke type 28.
 */
private fun asOwnedFlow(o: Any?): Any? {
    val element = o as FlowItem?
    return element as? OwnedFlow
}

/**
 * Groups several small callbacks; [type] picks which one [invoke] runs
 * (Room queries, the Koin module setup and connectivity checks).
 */
class DownloadQueries(@JvmField val type: Int) : (Any?) -> Any? {

    /**
     * Runs the branch chosen by type. Each branch casts o to what it needs, so a mismatched
     * argument throws ClassCastException. Return values differ by branch (Boolean, Set<Int>, Unit,
     * Int, a model object or null, or a list), so callers cast the result themselves. The
     * suppression covers the unchecked Definition casts in branch 2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Every arm returns directly. Any type outside 0 to 28, for example 29 or -1, falls
        // through to the connectivity check in else.
        when (type) {
            // Type 0 advances a statement that the caller prepared and owns, one row at a time. It
            // returns true while a row is available and never closes the statement.
            0 -> {
                val it = o as androidx.sqlite.SQLiteStatement
                return it.step()
            }
            // Type 1 drains the caller's statement and collects column 0 of every row as an Int.
            // Duplicates collapse, so rows 3, 3, 7 give {3, 7}, and buildSet keeps first-seen
            // order. The statement is left open for the caller to close.
            1 -> {
                val statement = o as androidx.sqlite.SQLiteStatement
                return buildSet {
                    while (statement.step()) {
                        // Column 0 is read by position rather than by name, so the caller's SELECT
                        // must put the wanted integer first.
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            // Type 2 fills a Koin module. single registers one shared instance per type, created
            // when first requested unless Koin is told otherwise, and factory creates a new
            // instance on every lookup. The Definition casts are unchecked, so a BuilderSlot that
            // produces the wrong type fails only when Koin resolves that type. Returns Unit.
            2 -> {
                val module = o as Module
                // Each registration passes its own BuilderSlot number; the numbers here must stay
                // paired with the types beside them.
                module.single<DownloadInfoDB>(definition = BuilderSlot(5) as Definition<DownloadInfoDB>)
                module.single<StatusSaverDatabase>(definition = BuilderSlot(8) as Definition<StatusSaverDatabase>)
                module.single<AppPrefs>(definition = BuilderSlot(9) as Definition<AppPrefs>)
                module.single<StatusRepository>(definition = BuilderSlot(10) as Definition<StatusRepository>)
                module.single<MediaScanner>(definition = BuilderSlot(11) as Definition<MediaScanner>)
                module.single<RemoteConfig>(definition = BuilderSlot(12) as Definition<RemoteConfig>)
                module.single<PreferenceStore>(definition = BuilderSlot(13) as Definition<PreferenceStore>)
                module.single<FirebaseAnalytics>(definition = BuilderSlot(2) as Definition<FirebaseAnalytics>)
                module.single<ConfigService>(definition = BuilderSlot(3) as Definition<ConfigService>)
                module.single<AnalyticsService>(definition = BuilderSlot(4) as Definition<AnalyticsService>)
                // HomeViewModel is registered with factory, so every injection gets a fresh object
                // rather than a shared one.
                module.factory<HomeViewModel>(definition = BuilderSlot(6) as Definition<HomeViewModel>)
                module.factory<HomeViewModel>(definition = ViewModelCreator(2) as Definition<HomeViewModel>)
                module.single<ToastHelper>(definition = BuilderSlot(7) as Definition<ToastHelper>)
                return Unit
            }
            // Type 3 ignores its argument and does nothing except return Unit.
            3 -> {
                return Unit
            }
            // Type 4 requires a Throwable and only prints its stack trace to standard error. The
            // error is swallowed, and Unit is returned in its place.
            4 -> {
                val throwable = o as Throwable
                throwable.printStackTrace()
                return Unit
            }
            // Type 5 shows the no-internet message on the given Activity without checking the
            // network first; the else branch is the variant that checks before showing it.
            5 -> {
                val activity = o as Activity
                AppUtils.showNoInternet(activity)
                return Unit
            }
            // Type 6 returns the NewTabs row with the largest timeStamp, or null when the table is
            // empty. LIMIT 1 means at most one step is needed.
            6 -> {
                val stmt = (o as androidx.sqlite.SQLiteConnection).prepare("SELECT * FROM NewTabs ORDER BY timeStamp DESC LIMIT 1")
                try {
                    val _cursorIndexOfId = androidx.room.util.getColumnIndexOrThrow(stmt, "tabId")
                    val _cursorIndexOfHostName = androidx.room.util.getColumnIndexOrThrow(stmt, "tabHostName")
                    val _cursorIndexOfHostUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "hostUrl")
                    val _cursorIndexOfTimeStamp = androidx.room.util.getColumnIndexOrThrow(stmt, "timeStamp")
                    val _cursorIndexOfSelectedTab = androidx.room.util.getColumnIndexOrThrow(stmt, "selectedTab")
                    // _result is nullable here, unlike type 8, so an empty table is reported as
                    // null rather than by an exception.
                    val _result: NewTabs?
                    if (stmt.step()) {
                        val _tmpId: Int
                        _tmpId = stmt.getLong(_cursorIndexOfId).toInt()
                        val _tmpHostName: String
                        _tmpHostName = stmt.getText(_cursorIndexOfHostName)
                        val _tmpHostUrl: String
                        _tmpHostUrl = stmt.getText(_cursorIndexOfHostUrl)
                        val _tmpTimeStamp: Long
                        _tmpTimeStamp = stmt.getLong(_cursorIndexOfTimeStamp)
                        val _tmpSelectedTab: Boolean
                        val _tmp: Int
                        _tmp = stmt.getLong(_cursorIndexOfSelectedTab).toInt()
                        _tmpSelectedTab = _tmp != 0
                        _result =
                            NewTabs(
                                tabId = _tmpId,
                                tabHostName = _tmpHostName,
                                hostUrl = _tmpHostUrl,
                                timeStamp = _tmpTimeStamp,
                                selectedTab = _tmpSelectedTab,
                            )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            // Type 7 returns every VideoDetailsBucket row, locked or not, highest id first, using
            // the same column mapping as the locked and unlocked helpers.
            7 -> {
                val stmt = (o as androidx.sqlite.SQLiteConnection).prepare("SELECT * FROM VideoDetailsBucket ORDER BY id DESC")
                try {
                    val _cursorIndexOfId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
                    val _cursorIndexOfVideoUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "videoUrl")
                    val _cursorIndexOfVideoPath = androidx.room.util.getColumnIndexOrThrow(stmt, "videoPath")
                    val _cursorIndexOfVideoName = androidx.room.util.getColumnIndexOrThrow(stmt, "videoName")
                    val _cursorIndexOfVideoType = androidx.room.util.getColumnIndexOrThrow(stmt, "videoType")
                    val _cursorIndexOfVideoSize = androidx.room.util.getColumnIndexOrThrow(stmt, "videoSize")
                    val _cursorIndexOfBandwidth = androidx.room.util.getColumnIndexOrThrow(stmt, "bandwidth")
                    val _cursorIndexOfBrowserUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "browserUrl")
                    val _cursorIndexOfIsChecked = androidx.room.util.getColumnIndexOrThrow(stmt, "isChecked")
                    val _cursorIndexOfHostName = androidx.room.util.getColumnIndexOrThrow(stmt, "hostName")
                    val _cursorIndexOfDownloadTime = androidx.room.util.getColumnIndexOrThrow(stmt, "downloadTime")
                    val _cursorIndexOfIsLocked = androidx.room.util.getColumnIndexOrThrow(stmt, "isLocked")
                    val _cursorIndexOfIsNewVideo = androidx.room.util.getColumnIndexOrThrow(stmt, "isNewVideo")
                    val _cursorIndexOfBatch = androidx.room.util.getColumnIndexOrThrow(stmt, "batch")
                    val _cursorIndexOfBatchId = androidx.room.util.getColumnIndexOrThrow(stmt, "batchId")
                    val _cursorIndexOfBatchCount = androidx.room.util.getColumnIndexOrThrow(stmt, "batchCount")
                    val _result = mutableListOf<VideoDetailsBucket>()
                    // This loop reads the same sixteen columns, in the same way, as the private
                    // helpers, so any schema change must be repeated here as well.
                    while (stmt.step()) {
                        val _item: VideoDetailsBucket
                        val _tmpId: Int
                        _tmpId = stmt.getLong(_cursorIndexOfId).toInt()
                        val _tmpVideoUrl: String
                        _tmpVideoUrl = stmt.getText(_cursorIndexOfVideoUrl)
                        val _tmpVideoPath: String
                        _tmpVideoPath = stmt.getText(_cursorIndexOfVideoPath)
                        val _tmpVideoName: String
                        _tmpVideoName = stmt.getText(_cursorIndexOfVideoName)
                        val _tmpVideoType: String?
                        if (stmt.isNull(_cursorIndexOfVideoType)) {
                            _tmpVideoType = null
                        } else {
                            _tmpVideoType = stmt.getText(_cursorIndexOfVideoType)
                        }
                        val _tmpVideoSize: Long
                        _tmpVideoSize = stmt.getLong(_cursorIndexOfVideoSize)
                        val _tmpBandwidth: Int?
                        if (stmt.isNull(_cursorIndexOfBandwidth)) {
                            _tmpBandwidth = null
                        } else {
                            _tmpBandwidth = stmt.getLong(_cursorIndexOfBandwidth).toInt()
                        }
                        val _tmpBrowserUrl: String?
                        if (stmt.isNull(_cursorIndexOfBrowserUrl)) {
                            _tmpBrowserUrl = null
                        } else {
                            _tmpBrowserUrl = stmt.getText(_cursorIndexOfBrowserUrl)
                        }
                        val _tmpIsChecked: Boolean?
                        val _tmp: Int?
                        if (stmt.isNull(_cursorIndexOfIsChecked)) {
                            _tmp = null
                        } else {
                            _tmp = stmt.getLong(_cursorIndexOfIsChecked).toInt()
                        }
                        _tmpIsChecked = _tmp?.let { it != 0 }
                        val _tmpHostName: String?
                        if (stmt.isNull(_cursorIndexOfHostName)) {
                            _tmpHostName = null
                        } else {
                            _tmpHostName = stmt.getText(_cursorIndexOfHostName)
                        }
                        val _tmpDownloadTime: String?
                        if (stmt.isNull(_cursorIndexOfDownloadTime)) {
                            _tmpDownloadTime = null
                        } else {
                            _tmpDownloadTime = stmt.getText(_cursorIndexOfDownloadTime)
                        }
                        val _tmpIsLocked: Boolean?
                        val _tmp_1: Int?
                        if (stmt.isNull(_cursorIndexOfIsLocked)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = stmt.getLong(_cursorIndexOfIsLocked).toInt()
                        }
                        _tmpIsLocked = _tmp_1?.let { it != 0 }
                        val _tmpIsNewVideo: Boolean?
                        val _tmp_2: Int?
                        if (stmt.isNull(_cursorIndexOfIsNewVideo)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = stmt.getLong(_cursorIndexOfIsNewVideo).toInt()
                        }
                        _tmpIsNewVideo = _tmp_2?.let { it != 0 }
                        val _tmpBatch: Boolean?
                        val _tmp_3: Int?
                        if (stmt.isNull(_cursorIndexOfBatch)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = stmt.getLong(_cursorIndexOfBatch).toInt()
                        }
                        _tmpBatch = _tmp_3?.let { it != 0 }
                        val _tmpBatchId: Int?
                        if (stmt.isNull(_cursorIndexOfBatchId)) {
                            _tmpBatchId = null
                        } else {
                            _tmpBatchId = stmt.getLong(_cursorIndexOfBatchId).toInt()
                        }
                        val _tmpBatchCount: Int?
                        if (stmt.isNull(_cursorIndexOfBatchCount)) {
                            _tmpBatchCount = null
                        } else {
                            _tmpBatchCount = stmt.getLong(_cursorIndexOfBatchCount).toInt()
                        }
                        _item =
                            VideoDetailsBucket(
                                id = _tmpId,
                                videoUrl = _tmpVideoUrl,
                                videoPath = _tmpVideoPath,
                                videoName = _tmpVideoName,
                                videoType = _tmpVideoType,
                                videoSize = _tmpVideoSize,
                                bandwidth = _tmpBandwidth,
                                browserUrl = _tmpBrowserUrl,
                                isChecked = _tmpIsChecked,
                                hostName = _tmpHostName,
                                downloadTime = _tmpDownloadTime,
                                isLocked = _tmpIsLocked,
                                isNewVideo = _tmpIsNewVideo,
                                batch = _tmpBatch,
                                batchId = _tmpBatchId,
                                batchCount = _tmpBatchCount,
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            // Type 8 returns a tab whose selectedTab is 1. With no ORDER BY, if several tabs are
            // flagged, SQLite decides which one LIMIT 1 returns.
            8 -> {
                val stmt = (o as androidx.sqlite.SQLiteConnection).prepare("SELECT * FROM NewTabs WHERE selectedTab = ? LIMIT 1")
                try {
                    val _tmp = 1
                    // Binds 1, the stored encoding of true.
                    stmt.bindLong(1, _tmp.toLong())
                    val _cursorIndexOfId = androidx.room.util.getColumnIndexOrThrow(stmt, "tabId")
                    val _cursorIndexOfHostName = androidx.room.util.getColumnIndexOrThrow(stmt, "tabHostName")
                    val _cursorIndexOfHostUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "hostUrl")
                    val _cursorIndexOfTimeStamp = androidx.room.util.getColumnIndexOrThrow(stmt, "timeStamp")
                    val _cursorIndexOfSelectedTab = androidx.room.util.getColumnIndexOrThrow(stmt, "selectedTab")
                    // _result is non-null, so an empty result cannot be reported as null and takes
                    // the throwing branch instead.
                    val _result: NewTabs
                    if (stmt.step()) {
                        val _tmpId: Int
                        _tmpId = stmt.getLong(_cursorIndexOfId).toInt()
                        val _tmpHostName: String
                        _tmpHostName = stmt.getText(_cursorIndexOfHostName)
                        val _tmpHostUrl: String
                        _tmpHostUrl = stmt.getText(_cursorIndexOfHostUrl)
                        val _tmpTimeStamp: Long
                        _tmpTimeStamp = stmt.getLong(_cursorIndexOfTimeStamp)
                        val _tmpSelectedTab: Boolean
                        val _tmp_1: Int
                        _tmp_1 = stmt.getLong(_cursorIndexOfSelectedTab).toInt()
                        _tmpSelectedTab = _tmp_1 != 0
                        _result =
                            NewTabs(
                                tabId = _tmpId,
                                tabHostName = _tmpHostName,
                                hostUrl = _tmpHostUrl,
                                timeStamp = _tmpTimeStamp,
                                selectedTab = _tmpSelectedTab,
                            )
                    } else {
                        // Thrown when no tab is selected, for example right after type 25 has
                        // cleared every flag. The exception leaves invoke, and the finally block
                        // still closes the statement.
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <free.video.downloader.statussaver.model.NewTabs>.")
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            // Type 9 returns DownloadBucket rows whose browserUrl equals the bound text. There is
            // no ORDER BY, so the row order of the list is not specified.
            9 -> {
                val stmt = (o as androidx.sqlite.SQLiteConnection).prepare("SELECT * FROM DownloadBucket WHERE browserUrl = ?")
                try {
                    // Rows with a NULL browserUrl never match, because SQL equality with NULL is
                    // never true.
                    stmt.bindText(1, "whatsapp")
                    val _cursorIndexOfId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
                    val _cursorIndexOfVideoPath = androidx.room.util.getColumnIndexOrThrow(stmt, "videoPath")
                    val _cursorIndexOfVideoName = androidx.room.util.getColumnIndexOrThrow(stmt, "videoName")
                    val _cursorIndexOfVideoType = androidx.room.util.getColumnIndexOrThrow(stmt, "videoType")
                    val _cursorIndexOfHaveToDownload = androidx.room.util.getColumnIndexOrThrow(stmt, "haveToDownload")
                    val _cursorIndexOfVideoDomainName = androidx.room.util.getColumnIndexOrThrow(stmt, "videoDomainName")
                    val _cursorIndexOfVideoBandwidth = androidx.room.util.getColumnIndexOrThrow(stmt, "videoBandwidth")
                    val _cursorIndexOfVideoSize = androidx.room.util.getColumnIndexOrThrow(stmt, "videoSize")
                    val _cursorIndexOfUrlCount = androidx.room.util.getColumnIndexOrThrow(stmt, "urlCount")
                    val _cursorIndexOfIsCompleted = androidx.room.util.getColumnIndexOrThrow(stmt, "isCompleted")
                    val _cursorIndexOfStartTime = androidx.room.util.getColumnIndexOrThrow(stmt, "startTime")
                    val _cursorIndexOfBrowserUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "browserUrl")
                    val _cursorIndexOfBatch = androidx.room.util.getColumnIndexOrThrow(stmt, "batch")
                    val _cursorIndexOfBatchId = androidx.room.util.getColumnIndexOrThrow(stmt, "batchId")
                    val _result = mutableListOf<DownloadBucket>()
                    while (stmt.step()) {
                        val _item: DownloadBucket
                        val _tmpId: Int
                        _tmpId = stmt.getLong(_cursorIndexOfId).toInt()
                        val _tmpVideoPath: String
                        _tmpVideoPath = stmt.getText(_cursorIndexOfVideoPath)
                        val _tmpVideoName: String
                        _tmpVideoName = stmt.getText(_cursorIndexOfVideoName)
                        val _tmpVideoType: String
                        _tmpVideoType = stmt.getText(_cursorIndexOfVideoType)
                        val _tmpHaveToDownload: Boolean
                        val _tmp: Int
                        _tmp = stmt.getLong(_cursorIndexOfHaveToDownload).toInt()
                        _tmpHaveToDownload = _tmp != 0
                        val _tmpVideoDomainName: String
                        _tmpVideoDomainName = stmt.getText(_cursorIndexOfVideoDomainName)
                        val _tmpVideoBandwidth: Int?
                        if (stmt.isNull(_cursorIndexOfVideoBandwidth)) {
                            _tmpVideoBandwidth = null
                        } else {
                            _tmpVideoBandwidth = stmt.getLong(_cursorIndexOfVideoBandwidth).toInt()
                        }
                        val _tmpVideoSize: Long?
                        if (stmt.isNull(_cursorIndexOfVideoSize)) {
                            _tmpVideoSize = null
                        } else {
                            _tmpVideoSize = stmt.getLong(_cursorIndexOfVideoSize)
                        }
                        val _tmpUrlCount: Int?
                        if (stmt.isNull(_cursorIndexOfUrlCount)) {
                            _tmpUrlCount = null
                        } else {
                            _tmpUrlCount = stmt.getLong(_cursorIndexOfUrlCount).toInt()
                        }
                        val _tmpIsCompleted: Boolean
                        val _tmp_1: Int
                        _tmp_1 = stmt.getLong(_cursorIndexOfIsCompleted).toInt()
                        _tmpIsCompleted = _tmp_1 != 0
                        val _tmpStartTime: Long?
                        if (stmt.isNull(_cursorIndexOfStartTime)) {
                            _tmpStartTime = null
                        } else {
                            _tmpStartTime = stmt.getLong(_cursorIndexOfStartTime)
                        }
                        // browserUrl is still read as nullable, but every row this query matches
                        // holds the bound text, so it is never null here.
                        val _tmpBrowserUrl: String?
                        if (stmt.isNull(_cursorIndexOfBrowserUrl)) {
                            _tmpBrowserUrl = null
                        } else {
                            _tmpBrowserUrl = stmt.getText(_cursorIndexOfBrowserUrl)
                        }
                        val _tmpBatch: Boolean?
                        val _tmp_2: Int?
                        if (stmt.isNull(_cursorIndexOfBatch)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = stmt.getLong(_cursorIndexOfBatch).toInt()
                        }
                        _tmpBatch = _tmp_2?.let { it != 0 }
                        val _tmpBatchId: Int?
                        if (stmt.isNull(_cursorIndexOfBatchId)) {
                            _tmpBatchId = null
                        } else {
                            _tmpBatchId = stmt.getLong(_cursorIndexOfBatchId).toInt()
                        }
                        _item =
                            DownloadBucket(
                                id = _tmpId,
                                videoPath = _tmpVideoPath,
                                videoName = _tmpVideoName,
                                videoType = _tmpVideoType,
                                haveToDownload = _tmpHaveToDownload,
                                videoDomainName = _tmpVideoDomainName,
                                videoBandwidth = _tmpVideoBandwidth,
                                videoSize = _tmpVideoSize,
                                urlCount = _tmpUrlCount,
                                isCompleted = _tmpIsCompleted,
                                startTime = _tmpStartTime,
                                browserUrl = _tmpBrowserUrl,
                                batch = _tmpBatch,
                                batchId = _tmpBatchId,
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            // Type 10 returns the number of DownloadBucket rows as an Int.
            10 -> {
                val stmt = (o as androidx.sqlite.SQLiteConnection).prepare("SELECT COUNT(*) FROM DownloadBucket")
                try {
                    val _result: Int
                    // COUNT(*) always yields exactly one row, which is 0 for an empty table, so
                    // the else branch is only a fallback. toInt narrows the count the same way it
                    // narrows ids.
                    if (stmt.step()) {
                        _result = stmt.getLong(0).toInt()
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            // Type 11 returns the DownloadBucket row with the highest id, or null when the table
            // is empty. This is the first element that type 24 would return.
            11 -> {
                val stmt = (o as androidx.sqlite.SQLiteConnection).prepare("SELECT * FROM DownloadBucket ORDER BY id DESC LIMIT 1")
                try {
                    val _cursorIndexOfId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
                    val _cursorIndexOfVideoPath = androidx.room.util.getColumnIndexOrThrow(stmt, "videoPath")
                    val _cursorIndexOfVideoName = androidx.room.util.getColumnIndexOrThrow(stmt, "videoName")
                    val _cursorIndexOfVideoType = androidx.room.util.getColumnIndexOrThrow(stmt, "videoType")
                    val _cursorIndexOfHaveToDownload = androidx.room.util.getColumnIndexOrThrow(stmt, "haveToDownload")
                    val _cursorIndexOfVideoDomainName = androidx.room.util.getColumnIndexOrThrow(stmt, "videoDomainName")
                    val _cursorIndexOfVideoBandwidth = androidx.room.util.getColumnIndexOrThrow(stmt, "videoBandwidth")
                    val _cursorIndexOfVideoSize = androidx.room.util.getColumnIndexOrThrow(stmt, "videoSize")
                    val _cursorIndexOfUrlCount = androidx.room.util.getColumnIndexOrThrow(stmt, "urlCount")
                    val _cursorIndexOfIsCompleted = androidx.room.util.getColumnIndexOrThrow(stmt, "isCompleted")
                    val _cursorIndexOfStartTime = androidx.room.util.getColumnIndexOrThrow(stmt, "startTime")
                    val _cursorIndexOfBrowserUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "browserUrl")
                    val _cursorIndexOfBatch = androidx.room.util.getColumnIndexOrThrow(stmt, "batch")
                    val _cursorIndexOfBatchId = androidx.room.util.getColumnIndexOrThrow(stmt, "batchId")
                    // The nullable result lets callers tell an empty table apart without catching
                    // an exception, unlike type 8.
                    val _result: DownloadBucket?
                    if (stmt.step()) {
                        val _tmpId: Int
                        _tmpId = stmt.getLong(_cursorIndexOfId).toInt()
                        val _tmpVideoPath: String
                        _tmpVideoPath = stmt.getText(_cursorIndexOfVideoPath)
                        val _tmpVideoName: String
                        _tmpVideoName = stmt.getText(_cursorIndexOfVideoName)
                        val _tmpVideoType: String
                        _tmpVideoType = stmt.getText(_cursorIndexOfVideoType)
                        val _tmpHaveToDownload: Boolean
                        val _tmp: Int
                        _tmp = stmt.getLong(_cursorIndexOfHaveToDownload).toInt()
                        _tmpHaveToDownload = _tmp != 0
                        val _tmpVideoDomainName: String
                        _tmpVideoDomainName = stmt.getText(_cursorIndexOfVideoDomainName)
                        val _tmpVideoBandwidth: Int?
                        if (stmt.isNull(_cursorIndexOfVideoBandwidth)) {
                            _tmpVideoBandwidth = null
                        } else {
                            _tmpVideoBandwidth = stmt.getLong(_cursorIndexOfVideoBandwidth).toInt()
                        }
                        val _tmpVideoSize: Long?
                        if (stmt.isNull(_cursorIndexOfVideoSize)) {
                            _tmpVideoSize = null
                        } else {
                            _tmpVideoSize = stmt.getLong(_cursorIndexOfVideoSize)
                        }
                        val _tmpUrlCount: Int?
                        if (stmt.isNull(_cursorIndexOfUrlCount)) {
                            _tmpUrlCount = null
                        } else {
                            _tmpUrlCount = stmt.getLong(_cursorIndexOfUrlCount).toInt()
                        }
                        val _tmpIsCompleted: Boolean
                        val _tmp_1: Int
                        _tmp_1 = stmt.getLong(_cursorIndexOfIsCompleted).toInt()
                        _tmpIsCompleted = _tmp_1 != 0
                        val _tmpStartTime: Long?
                        if (stmt.isNull(_cursorIndexOfStartTime)) {
                            _tmpStartTime = null
                        } else {
                            _tmpStartTime = stmt.getLong(_cursorIndexOfStartTime)
                        }
                        val _tmpBrowserUrl: String?
                        if (stmt.isNull(_cursorIndexOfBrowserUrl)) {
                            _tmpBrowserUrl = null
                        } else {
                            _tmpBrowserUrl = stmt.getText(_cursorIndexOfBrowserUrl)
                        }
                        val _tmpBatch: Boolean?
                        val _tmp_2: Int?
                        if (stmt.isNull(_cursorIndexOfBatch)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = stmt.getLong(_cursorIndexOfBatch).toInt()
                        }
                        _tmpBatch = _tmp_2?.let { it != 0 }
                        val _tmpBatchId: Int?
                        if (stmt.isNull(_cursorIndexOfBatchId)) {
                            _tmpBatchId = null
                        } else {
                            _tmpBatchId = stmt.getLong(_cursorIndexOfBatchId).toInt()
                        }
                        // The row is mapped exactly as in queryDownloadBuckets, so both branches
                        // yield equal objects for the same row.
                        _result =
                            DownloadBucket(
                                id = _tmpId,
                                videoPath = _tmpVideoPath,
                                videoName = _tmpVideoName,
                                videoType = _tmpVideoType,
                                haveToDownload = _tmpHaveToDownload,
                                videoDomainName = _tmpVideoDomainName,
                                videoBandwidth = _tmpVideoBandwidth,
                                videoSize = _tmpVideoSize,
                                urlCount = _tmpUrlCount,
                                isCompleted = _tmpIsCompleted,
                                startTime = _tmpStartTime,
                                browserUrl = _tmpBrowserUrl,
                                batch = _tmpBatch,
                                batchId = _tmpBatchId,
                            )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            // Type 12 deletes every Bookmark row. One step executes the DELETE, and type 18 then
            // returns an empty list.
            12 -> {
                val stmt = (o as androidx.sqlite.SQLiteConnection).prepare("DELETE FROM Bookmark")
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
                return Unit
            }
            // Type 13 returns every History row, newest timeStamp first, including rows whose
            // timesVisited is 0 or NULL.
            13 -> {
                val stmt = (o as androidx.sqlite.SQLiteConnection).prepare("SELECT * FROM History ORDER BY timeStamp DESC")
                try {
                    val _cursorIndexOfId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
                    val _cursorIndexOfTabHostName = androidx.room.util.getColumnIndexOrThrow(stmt, "tabHostName")
                    val _cursorIndexOfHostUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "hostUrl")
                    val _cursorIndexOfTimeStamp = androidx.room.util.getColumnIndexOrThrow(stmt, "timeStamp")
                    val _cursorIndexOfTimesVisited = androidx.room.util.getColumnIndexOrThrow(stmt, "timesVisited")
                    val _result = mutableListOf<History>()
                    while (stmt.step()) {
                        val _item: History
                        val _tmpId: Int
                        _tmpId = stmt.getLong(_cursorIndexOfId).toInt()
                        val _tmpTabHostName: String
                        _tmpTabHostName = stmt.getText(_cursorIndexOfTabHostName)
                        val _tmpHostUrl: String
                        _tmpHostUrl = stmt.getText(_cursorIndexOfHostUrl)
                        val _tmpTimeStamp: Long
                        _tmpTimeStamp = stmt.getLong(_cursorIndexOfTimeStamp)
                        // timesVisited is the only nullable History field; a NULL stays null
                        // instead of becoming 0.
                        val _tmpTimesVisited: Int?
                        if (stmt.isNull(_cursorIndexOfTimesVisited)) {
                            _tmpTimesVisited = null
                        } else {
                            _tmpTimesVisited = stmt.getLong(_cursorIndexOfTimesVisited).toInt()
                        }
                        _item =
                            History(
                                id = _tmpId,
                                tabHostName = _tmpTabHostName,
                                hostUrl = _tmpHostUrl,
                                timeStamp = _tmpTimeStamp,
                                timesVisited = _tmpTimesVisited,
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            // Type 14 sets timesVisited to 0 on every row with a positive count. Rows holding NULL
            // or a negative value do not satisfy > 0 and are left alone. After this, type 17
            // returns nothing until counts rise again.
            14 -> {
                val stmt = (o as androidx.sqlite.SQLiteConnection).prepare("UPDATE History SET timesVisited = ? WHERE timesVisited > 0")
                try {
                    val _tmp = 0
                    // Binds the new value 0 to the SET clause; the threshold in WHERE is part of
                    // the SQL text.
                    stmt.bindLong(1, _tmp.toLong())
                    stmt.step()
                } finally {
                    stmt.close()
                }
                return Unit
            }
            // Type 15 deletes every History row. Unlike type 14, which only resets counts, this
            // also empties what type 13 returns.
            15 -> {
                val stmt = (o as androidx.sqlite.SQLiteConnection).prepare("DELETE FROM History")
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
                return Unit
            }
            // Delegates to the pending-download query that keeps only rows with haveToDownload
            // set.
            16 -> return queryInProgressBuckets(o)
            // Type 17 returns one History row per tabHostName among rows with a positive
            // timesVisited, ordered from the highest timesVisited down.
            17 -> {
                // With SELECT * and GROUP BY and no aggregate, SQLite takes the other columns of
                // each group from one of its rows, and which row is not specified. Two rows for
                // one host with counts 3 and 5 yield a single row that may carry either count, and
                // ORDER BY sorts on that chosen value.
                val stmt = (o as androidx.sqlite.SQLiteConnection).prepare("SELECT * FROM History WHERE timesVisited > 0 GROUP BY tabHostName ORDER BY timesVisited DESC")
                try {
                    val _cursorIndexOfId = androidx.room.util.getColumnIndexOrThrow(stmt, "id")
                    val _cursorIndexOfTabHostName = androidx.room.util.getColumnIndexOrThrow(stmt, "tabHostName")
                    val _cursorIndexOfHostUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "hostUrl")
                    val _cursorIndexOfTimeStamp = androidx.room.util.getColumnIndexOrThrow(stmt, "timeStamp")
                    val _cursorIndexOfTimesVisited = androidx.room.util.getColumnIndexOrThrow(stmt, "timesVisited")
                    val _result = mutableListOf<History>()
                    while (stmt.step()) {
                        val _item: History
                        val _tmpId: Int
                        _tmpId = stmt.getLong(_cursorIndexOfId).toInt()
                        val _tmpTabHostName: String
                        _tmpTabHostName = stmt.getText(_cursorIndexOfTabHostName)
                        val _tmpHostUrl: String
                        _tmpHostUrl = stmt.getText(_cursorIndexOfHostUrl)
                        val _tmpTimeStamp: Long
                        _tmpTimeStamp = stmt.getLong(_cursorIndexOfTimeStamp)
                        val _tmpTimesVisited: Int?
                        if (stmt.isNull(_cursorIndexOfTimesVisited)) {
                            _tmpTimesVisited = null
                        } else {
                            _tmpTimesVisited = stmt.getLong(_cursorIndexOfTimesVisited).toInt()
                        }
                        _item =
                            History(
                                id = _tmpId,
                                tabHostName = _tmpTabHostName,
                                hostUrl = _tmpHostUrl,
                                timeStamp = _tmpTimeStamp,
                                timesVisited = _tmpTimesVisited,
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            // Type 18 returns every Bookmark, newest timeStamp first. Bookmark has no id column,
            // so only three columns are looked up.
            18 -> {
                val stmt = (o as androidx.sqlite.SQLiteConnection).prepare("SELECT * FROM Bookmark ORDER BY timeStamp DESC")
                try {
                    val _cursorIndexOfHostUrl = androidx.room.util.getColumnIndexOrThrow(stmt, "hostUrl")
                    val _cursorIndexOfTabHostName = androidx.room.util.getColumnIndexOrThrow(stmt, "tabHostName")
                    val _cursorIndexOfTimeStamp = androidx.room.util.getColumnIndexOrThrow(stmt, "timeStamp")
                    val _result = mutableListOf<Bookmark>()
                    while (stmt.step()) {
                        val _item: Bookmark
                        val _tmpHostUrl: String
                        _tmpHostUrl = stmt.getText(_cursorIndexOfHostUrl)
                        val _tmpTabHostName: String
                        _tmpTabHostName = stmt.getText(_cursorIndexOfTabHostName)
                        val _tmpTimeStamp: Long
                        _tmpTimeStamp = stmt.getLong(_cursorIndexOfTimeStamp)
                        _item =
                            Bookmark(
                                hostUrl = _tmpHostUrl,
                                tabHostName = _tmpTabHostName,
                                timeStamp = _tmpTimeStamp,
                            )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            // Delegates to the rows whose isLocked equals 1.
            19 -> return queryLockedVideoDetails(o)
            // Delegates to the rows whose isLocked is 0 or NULL.
            20 -> return queryUnlockedVideoDetails(o)
            // Type 21 counts NewTabs rows. As with type 10, COUNT(*) returns one row even for an
            // empty table, so the result is 0 rather than the else fallback.
            21 -> {
                val stmt = (o as androidx.sqlite.SQLiteConnection).prepare("SELECT COUNT(*) FROM NewTabs")
                try {
                    val _result: Int
                    if (stmt.step()) {
                        _result = stmt.getLong(0).toInt()
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            // Delegates to the unlocked rows whose hostName differs from the bound text; NULL host
            // names are excluded.
            22 -> return queryNonWhatsappVideoDetails(o)
            // Delegates to the full tab list, newest first.
            23 -> return queryNewTabs(o)
            // Delegates to the full download list, highest id first.
            24 -> return queryDownloadBuckets(o)
            // Delegates to the update that clears every selected flag.
            25 -> return resetSelectedTabs(o)
            // The value of o is ignored by nextRequestCode, but o!! still throws
            // NullPointerException when o is null.
            26 -> return nextRequestCode(o!!)
            // Type 27 returns true only when o is null; any object, including Unit, gives false.
            27 -> return o == null
            // Returns o if it is an OwnedFlow, null for null or any other FlowItem, and throws for
            // objects that are not a FlowItem.
            28 -> return asOwnedFlow(o)
            else -> {
                // Default branch: the argument must be an Activity. It shows the no-internet
                // message only when no usable network is found, then returns Unit either way.
                val activity = o as Activity
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. If getSystemService
                // returned null, the non-null cast would throw.
                val manager = activity.getSystemService("connectivity") as ConnectivityManager
                // activeNetwork is the default network, or null when there is none, for example in
                // airplane mode. Reading it needs the ACCESS_NETWORK_STATE permission.
                val activeNetwork = manager.activeNetwork
                // connected starts false, so a missing network or missing capabilities both count
                // as offline and lead to the message.
                var connected = false
                if (activeNetwork != null) {
                    // getNetworkCapabilities can return null if the network went away between the
                    // two calls, hence the second null check.
                    val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null) {
                        // NET_CAPABILITY_INTERNET means the network is meant to reach the
                        // internet, not that access was verified, so a network behind a captive
                        // portal still counts as connected here.
                        connected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    }
                }
                // The message appears only for the offline case; when connected, this branch has
                // no visible effect.
                if (!connected) {
                    AppUtils.showNoInternet(activity)
                }
                return Unit
            }
        }
    }
}
