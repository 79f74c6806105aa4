/*
 * Turns entity objects into SQLite INSERT statements for eight tables, with one adapter class and
 * the table picked by the integer code given to the constructor. Room asks createQuery for the SQL
 * text and then calls bind once per row, so both methods must switch on the same code. The bind
 * positions must follow the column order of that SQL. Codes 0 to 6 each pick one table, and any
 * other code falls through to the VideoDetailsBucket branch. Booleans are stored as 1 or 0, and
 * nullable fields that are unset are stored as SQL NULL.
 */
package app.database.insert;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import free.video.downloader.statussaver.model.BatchDetailsBucket;
import free.video.downloader.statussaver.model.Bookmark;
import free.video.downloader.statussaver.model.DownloadBucket;
import free.video.downloader.statussaver.model.History;
import free.video.downloader.statussaver.model.InProgressDownloadBucket;
import free.video.downloader.statussaver.model.NewTabs;
import free.video.downloader.statussaver.model.TabsHistory;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import kotlin.jvm.internal.Intrinsics;

/**
 * Because entityType is final, an instance serves the same table for its whole life, so the owner
 * needs one instance per table rather than one shared adapter.
 */
public final class MultiEntityInsertAdapter extends EntityInsertAdapter {
    /**
     * Table selector: 0 BatchDetailsBucket, 1 Bookmark, 2 TabsHistory, 3 DownloadBucket, 4
     * History, 5 InProgressDownloadBucket, 6 NewTabs, any other value VideoDetailsBucket.
     */
    public final int entityType;

    public MultiEntityInsertAdapter(int entityType) {
        this.entityType = entityType;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        // Scratch holder shared by every nullable Boolean in the switch. Each use reassigns it
        // first, mapping true to 1, false to 0 and null to null, so the value from an earlier
        // field never carries into the next one.
        Object flagValue;
        switch (this.entityType) {
            case 0:
                // The cast runs before the null checks, so a null obj passes the cast and is then
                // rejected by the check below. An object of another entity class throws
                // ClassCastException here instead.
                BatchDetailsBucket entity = (BatchDetailsBucket) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                // The id fills the nullif(?, 0) slot, so an id of 0 is inserted as NULL. SQLite
                // replaces that NULL with a new rowid when the column is an INTEGER PRIMARY KEY.
                statement.bindLong(1, entity.getId());
                statement.bindText(2, entity.getVideoPath());
                statement.bindText(3, entity.getVideoName());
                statement.bindLong(4, entity.getVideoSize());
                // These flags are plain booleans, so they always bind as 1 or 0 and never as NULL.
                statement.bindLong(5, entity.isChecked() ? 1L : 0L);
                statement.bindLong(6, entity.isLocked() ? 1L : 0L);
                statement.bindLong(7, entity.getBatchId());
                return;
            case 1:
                Bookmark bookmark = (Bookmark) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(bookmark, "entity");
                // Bookmark binds no id, because its SQL lists only three columns; slot 1 is
                // therefore the host URL and not a key.
                statement.bindText(1, bookmark.getHostUrl());
                statement.bindText(2, bookmark.getTabHostName());
                statement.bindLong(3, bookmark.getTimeStamp());
                return;
            case 2:
                TabsHistory tabsHistory = (TabsHistory) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(tabsHistory, "entity");
                // TabsHistory binds its own id in slot 1 through nullif and binds tabId as an
                // ordinary value in slot 2.
                statement.bindLong(1, tabsHistory.getId());
                statement.bindLong(2, tabsHistory.getTabId());
                statement.bindText(3, tabsHistory.getHostUrl());
                statement.bindLong(4, tabsHistory.getTimeStamp());
                return;
            case 3:
                DownloadBucket downloadBucket = (DownloadBucket) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(downloadBucket, "entity");
                statement.bindLong(1, downloadBucket.getId());
                statement.bindText(2, downloadBucket.getVideoPath());
                statement.bindText(3, downloadBucket.getVideoName());
                statement.bindText(4, downloadBucket.getVideoType());
                // haveToDownload is a plain boolean here, so it is always 1 or 0. In the
                // in-progress bucket the same field is nullable.
                statement.bindLong(5, downloadBucket.getHaveToDownload() ? 1L : 0L);
                statement.bindText(6, downloadBucket.getVideoDomainName());
                // From here on each nullable boxed field binds NULL when it is unset. Unboxing it
                // without the null check would throw NullPointerException.
                Integer videoBandwidth = downloadBucket.getVideoBandwidth();
                if (videoBandwidth == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, videoBandwidth.intValue());
                }
                Long videoSize = downloadBucket.getVideoSize();
                if (videoSize == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, videoSize.longValue());
                }
                Integer urlCount = downloadBucket.getUrlCount();
                if (urlCount == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, urlCount.intValue());
                }
                statement.bindLong(10, downloadBucket.isCompleted() ? 1L : 0L);
                Long startTime = downloadBucket.getStartTime();
                if (startTime == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, startTime.longValue());
                }
                String browserUrl = downloadBucket.getBrowserUrl();
                if (browserUrl == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, browserUrl);
                }
                // Worked example: a bucket with id 0, batch true and batchId null binds NULL in
                // slot 1, 1 in slot 13 and NULL in slot 14. With batch false, slot 13 gets 0.
                Boolean batch = downloadBucket.getBatch();
                if (batch != null) {
                    flagValue = Integer.valueOf(batch.booleanValue() ? 1 : 0);
                } else {
                    flagValue = null;
                }
                if (flagValue == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, ((Number) flagValue).intValue());
                }
                Integer batchId = downloadBucket.getBatchId();
                if (batchId == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, batchId.intValue());
                }
                return;
            case 4:
                History history = (History) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(history, "entity");
                statement.bindLong(1, history.getId());
                statement.bindText(2, history.getTabHostName());
                statement.bindText(3, history.getHostUrl());
                statement.bindLong(4, history.getTimeStamp());
                // timesVisited is the only nullable column of History, so a row that was never
                // counted is stored as NULL and not as 0.
                Integer timesVisited = history.getTimesVisited();
                if (timesVisited == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, timesVisited.intValue());
                }
                return;
            case 5:
                // Every field after the id is nullable in this entity, so each one goes through a
                // null check. The 21 binds match the 21 columns in the case 5 SQL.
                InProgressDownloadBucket inProgressBucket = (InProgressDownloadBucket) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(inProgressBucket, "entity");
                statement.bindLong(1, inProgressBucket.getId());
                String videoUrl = inProgressBucket.getVideoUrl();
                if (videoUrl == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, videoUrl);
                }
                String videoName = inProgressBucket.getVideoName();
                if (videoName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, videoName);
                }
                String videoType = inProgressBucket.getVideoType();
                if (videoType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, videoType);
                }
                // Four nullable flags follow this same pattern in this case: haveToDownload,
                // isResume, isCompleted and isPause. Each one is stored as 1, 0 or NULL.
                Boolean haveToDownload = inProgressBucket.getHaveToDownload();
                if (haveToDownload != null) {
                    flagValue = Integer.valueOf(haveToDownload.booleanValue() ? 1 : 0);
                } else {
                    flagValue = null;
                }
                if (flagValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, ((Number) flagValue).intValue());
                }
                Integer videoBandwidth2 = inProgressBucket.getVideoBandwidth();
                if (videoBandwidth2 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, videoBandwidth2.intValue());
                }
                Long videoSize2 = inProgressBucket.getVideoSize();
                if (videoSize2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, videoSize2.longValue());
                }
                Integer urlCount2 = inProgressBucket.getUrlCount();
                if (urlCount2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, urlCount2.intValue());
                }
                Long currentDownloaded = inProgressBucket.getCurrentDownloaded();
                if (currentDownloaded == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, currentDownloaded.longValue());
                }
                String status = inProgressBucket.getStatus();
                if (status == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, status);
                }
                Boolean isResume = inProgressBucket.isResume();
                if (isResume != null) {
                    flagValue = Integer.valueOf(isResume.booleanValue() ? 1 : 0);
                } else {
                    flagValue = null;
                }
                if (flagValue == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, ((Number) flagValue).intValue());
                }
                String videoDomainName2 = inProgressBucket.getVideoDomainName();
                if (videoDomainName2 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, videoDomainName2);
                }
                Boolean isCompleted = inProgressBucket.isCompleted();
                if (isCompleted != null) {
                    flagValue = Integer.valueOf(isCompleted.booleanValue() ? 1 : 0);
                } else {
                    flagValue = null;
                }
                if (flagValue == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, ((Number) flagValue).intValue());
                }
                Long startTime2 = inProgressBucket.getStartTime();
                if (startTime2 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, startTime2.longValue());
                }
                String browserUrl2 = inProgressBucket.getBrowserUrl();
                if (browserUrl2 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, browserUrl2);
                }
                String thumb = inProgressBucket.getThumb();
                if (thumb == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, thumb);
                }
                Long currentSize = inProgressBucket.getCurrentSize();
                if (currentSize == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, currentSize.longValue());
                }
                Boolean isPause = inProgressBucket.isPause();
                if (isPause != null) {
                    flagValue = Integer.valueOf(isPause.booleanValue() ? 1 : 0);
                } else {
                    flagValue = null;
                }
                if (flagValue == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, ((Number) flagValue).intValue());
                }
                String videoPath = inProgressBucket.getVideoPath();
                if (videoPath == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, videoPath);
                }
                Boolean batch2 = inProgressBucket.getBatch();
                if (batch2 != null) {
                    flagValue = Integer.valueOf(batch2.booleanValue() ? 1 : 0);
                } else {
                    flagValue = null;
                }
                if (flagValue == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, ((Number) flagValue).intValue());
                }
                // The last slot returns from inside both branches, which ends the case without a
                // separate return after the if.
                Integer batchId2 = inProgressBucket.getBatchId();
                if (batchId2 == null) {
                    statement.bindNull(21);
                    return;
                } else {
                    statement.bindLong(21, batchId2.intValue());
                    return;
                }
            case 6:
                NewTabs tabs = (NewTabs) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(tabs, "entity");
                // tabId sits in the nullif(?, 0) slot, so a tab with id 0 is written as NULL and
                // the database assigns the key.
                statement.bindLong(1, tabs.getTabId());
                statement.bindText(2, tabs.getTabHostName());
                statement.bindText(3, tabs.getHostUrl());
                statement.bindLong(4, tabs.getTimeStamp());
                // selectedTab is stored as 1 for the selected tab and 0 otherwise.
                statement.bindLong(5, tabs.getSelectedTab() ? 1L : 0L);
                return;
            default:
                // This branch serves code 7 and also any code without its own case, so an unknown
                // code still expects a VideoDetailsBucket and throws ClassCastException for other
                // objects.
                VideoDetailsBucket videoDetails = (VideoDetailsBucket) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(videoDetails, "entity");
                statement.bindLong(1, videoDetails.getId());
                statement.bindText(2, videoDetails.getVideoUrl());
                statement.bindText(3, videoDetails.getVideoPath());
                statement.bindText(4, videoDetails.getVideoName());
                // videoType is nullable here but bound without a check in the download bucket
                // branch. The two tables therefore differ in whether they accept NULL for it.
                String videoType2 = videoDetails.getVideoType();
                if (videoType2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, videoType2);
                }
                statement.bindLong(6, videoDetails.getVideoSize());
                Integer bandwidth = videoDetails.getBandwidth();
                if (bandwidth == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, bandwidth.intValue());
                }
                String browserUrl3 = videoDetails.getBrowserUrl();
                if (browserUrl3 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, browserUrl3);
                }
                // isChecked and isLocked are nullable Booleans in this entity, unlike the plain
                // booleans of BatchDetailsBucket, so they can be stored as NULL.
                Boolean isChecked = videoDetails.isChecked();
                if (isChecked != null) {
                    flagValue = Integer.valueOf(isChecked.booleanValue() ? 1 : 0);
                } else {
                    flagValue = null;
                }
                if (flagValue == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, ((Number) flagValue).intValue());
                }
                String hostName = videoDetails.getHostName();
                if (hostName == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, hostName);
                }
                String downloadTime = videoDetails.getDownloadTime();
                if (downloadTime == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, downloadTime);
                }
                Boolean isLocked = videoDetails.isLocked();
                if (isLocked != null) {
                    flagValue = Integer.valueOf(isLocked.booleanValue() ? 1 : 0);
                } else {
                    flagValue = null;
                }
                if (flagValue == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, ((Number) flagValue).intValue());
                }
                Boolean isNewVideo = videoDetails.isNewVideo();
                if (isNewVideo != null) {
                    flagValue = Integer.valueOf(isNewVideo.booleanValue() ? 1 : 0);
                } else {
                    flagValue = null;
                }
                if (flagValue == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, ((Number) flagValue).intValue());
                }
                Boolean batch3 = videoDetails.getBatch();
                if (batch3 != null) {
                    flagValue = Integer.valueOf(batch3.booleanValue() ? 1 : 0);
                } else {
                    flagValue = null;
                }
                if (flagValue == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, ((Number) flagValue).intValue());
                }
                Integer batchId3 = videoDetails.getBatchId();
                if (batchId3 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, batchId3.intValue());
                }
                // batchCount fills the 16th and last placeholder, matching the 16 columns of the
                // default SQL.
                Integer batchCount = videoDetails.getBatchCount();
                if (batchCount == null) {
                    statement.bindNull(16);
                    return;
                } else {
                    statement.bindLong(16, batchCount.intValue());
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.entityType) {
            case 0:
                return "INSERT OR ABORT INTO `BatchDetailsBucket` (`id`,`videoPath`,`videoName`,`videoSize`,`isChecked`,`isLocked`,`batchId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 1:
                // Bookmark has neither an id column nor nullif, so all three values are inserted
                // exactly as bound.
                return "INSERT OR ABORT INTO `Bookmark` (`hostUrl`,`tabHostName`,`timeStamp`) VALUES (?,?,?)";
            case 2:
                return "INSERT OR ABORT INTO `TabsHistory` (`id`,`tabId`,`hostUrl`,`timeStamp`) VALUES (nullif(?, 0),?,?,?)";
            case 3:
                return "INSERT OR ABORT INTO `DownloadBucket` (`id`,`videoPath`,`videoName`,`videoType`,`haveToDownload`,`videoDomainName`,`videoBandwidth`,`videoSize`,`urlCount`,`isCompleted`,`startTime`,`browserUrl`,`batch`,`batchId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR ABORT INTO `History` (`id`,`tabHostName`,`hostUrl`,`timeStamp`,`timesVisited`) VALUES (nullif(?, 0),?,?,?,?)";
            case 5:
                return "INSERT OR ABORT INTO `InProgressDownloadBucket` (`id`,`videoUrl`,`videoName`,`videoType`,`haveToDownload`,`videoBandwidth`,`videoSize`,`urlCount`,`currentDownloaded`,`status`,`isResume`,`videoDomainName`,`isCompleted`,`startTime`,`browserUrl`,`thumb`,`currentSize`,`isPause`,`videoPath`,`batch`,`batchId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                // Here nullif wraps tabId, the first column, because NewTabs has no separate id
                // column.
                return "INSERT OR ABORT INTO `NewTabs` (`tabId`,`tabHostName`,`hostUrl`,`timeStamp`,`selectedTab`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
                // The placeholder count, 16, must stay equal to the number of bind calls in the
                // default branch of bind.
                return "INSERT OR ABORT INTO `VideoDetailsBucket` (`id`,`videoUrl`,`videoPath`,`videoName`,`videoType`,`videoSize`,`bandwidth`,`browserUrl`,`isChecked`,`hostName`,`downloadTime`,`isLocked`,`isNewVideo`,`batch`,`batchId`,`batchCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
