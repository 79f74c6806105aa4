/*
 * Runs one of two database jobs, chosen by which constructor built it, and ignores the argument
 * passed to invoke. The File constructor (action 0) records a finished status save. It writes a
 * DownloadBucket and an InProgressDownloadBucket, reads back a DownloadBucket id, and then queues
 * a VideoDetailsBucket that carries that id and the file's absolute path. The String constructor
 * (action 1) passes its four values to a single VideoUpdate write.
 */
package status;

import blocks.DaoBlock;
import blocks.EntityBlock;

import kotlin.Unit;

import app.database.insert.StatusSaverDatabase;
import dao.VideoUpdate;

import androidx.room.RoomDatabase;
import database.DaoQuery;

import dbaccess.DbExecutor;

import free.video.downloader.statussaver.model.DownloadBucket;
import free.video.downloader.statussaver.model.InProgressDownloadBucket;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.List;

import app.tasks.TaskExecutor;

public final class DownloadRecorder implements Function1 {
    /**
     * Set by the constructor: 0 for the File form and 1 for the String form. invoke sends every
     * value other than 0 down the update path.
     */
    public final int action;
    public final String videoName;
    public final long fileSize;
    public final StatusRepository repository;
    /**
     * Holds a File for action 0 and a String for action 1. invoke casts it to match, so the two
     * forms cannot be swapped.
     */
    public final Object source;
    public final String detail;

    /**
     * StatusRepository.updateVideo passes its videoPath as detail and its thumbPath as source.
     */
    public DownloadRecorder(StatusRepository repository, String videoName, long fileSize, String detail, String source) {
        this.action = 1;
        this.repository = repository;
        this.videoName = videoName;
        this.fileSize = fileSize;
        this.detail = detail;
        this.source = source;
    }

    public DownloadRecorder(String videoName, long fileSize, StatusRepository repository, File source, String detail) {
        this.action = 0;
        this.videoName = videoName;
        this.fileSize = fileSize;
        this.repository = repository;
        this.source = source;
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                // The same timestamp is used as createdAt in both bucket rows written below.
                long currentTimeMillis = System.currentTimeMillis();
                Integer zero = 0;
                long size = this.fileSize;
                Long sizeValue = size;
                Long createdAt = currentTimeMillis;
                String name = this.videoName;
                DownloadBucket downloadBucket = new DownloadBucket(0, "", name, "whatsapp", false, "whatsapp", zero, sizeValue,
                        null, true, createdAt, "whatsapp.com", null, null);
                StatusRepository statusRepository = this.repository;
                StatusSaverDatabase statusDao = statusRepository.statusDao;
                // Writes run with the flags false, true; the read at the id lookup uses true,
                // false.
                DbExecutor.execute(statusDao.database, false, true, new DaoBlock(9, statusDao, downloadBucket));
                Boolean no = Boolean.FALSE;
                Long progressSize = size;
                Boolean yes = Boolean.TRUE;
                Long progressTime = currentTimeMillis;
                String progressName = this.videoName;
                InProgressDownloadBucket inProgressDownloadBucket = new InProgressDownloadBucket(0, "", progressName, "whatsapp", no, zero,
                        progressSize, null, null, "Completed", no, "whatsapp", yes, progressTime, "whatsapp.com", null, null, null, null,
                        no, null);
                StatusSaverDatabase progressDao = statusRepository.statusDao;
                DaoBlock progressBlock = new DaoBlock(12, progressDao, inProgressDownloadBucket);
                RoomDatabase database = progressDao.database;
                DbExecutor.execute(database, false, true, progressBlock);
                // Takes the id of the first row that DaoQuery 9 returns. get(0) throws if that
                // list is empty, so at least one row must exist by this point.
                int id = ((DownloadBucket) ((List) DbExecutor.execute(database, true, false, new DaoQuery(9))).get(0)).getId();
                String absolutePath = ((File) this.source).getAbsolutePath();
                Integer one = 1;
                // Only the id, path, name, detail and size vary between calls; the fixed flags and
                // the trailing 1 are always the same.
                VideoDetailsBucket videoDetailsBucket = new VideoDetailsBucket(id, "", absolutePath, this.videoName, this.detail,
                        this.fileSize, null, "whatsapp.com", no, "whatsapp", null, no, no, no, null, one);
                // Unlike the two rows above, the details row is not written inline but queued
                // through TaskExecutor.
                TaskExecutor.run(statusRepository, new EntityBlock(18, videoDetailsBucket, statusRepository));
                return Unit.INSTANCE;
            default:
                StatusSaverDatabase updateDao = this.repository.statusDao;
                String videoName = this.videoName;
                String detail = this.detail;
                String source = (String) this.source;
                long fileSize = this.fileSize;
                // The constructor fields map to the arguments like this: updateVideo(5, "a", "p",
                // "t") becomes VideoUpdate(5, "p", "t", "a").
                DbExecutor.execute(updateDao.database, false, true, new VideoUpdate(fileSize, detail, source, videoName));
                return Unit.INSTANCE;
        }
    }
}
