/*
 * Runs one of three jobs, chosen by constructor and action. Built with a StatusRepository, action
 * 0 updates a video path by position, and action 1 makes one write by id and one by name;
 * deleteVideo uses action 1. Built with a ShowWhatsappData screen, it acts as a confirmation
 * callback: on true it deletes the file, drops the entry, refreshes the pager, and schedules a
 * scan half a second later.
 */
package status;

import app.callbacks.ScanAndNotifyRunnable;
import actions.VideoPathUpdate;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.Unit;

import dao.IdQuery;
import dao.NameQuery;
import app.database.insert.StatusSaverDatabase;

import dbaccess.DbExecutor;

import free.video.downloader.statussaver.activity.ShowWhatsappData;

import kotlin.jvm.functions.Function1;

import java.io.File;

public final class VideoFileAction implements Function1 {
    public final int action;
    public final String path;
    /**
     * Holds a StatusRepository for actions 0 and 1 and a ShowWhatsappData for action 2. invoke
     * casts it according to the action.
     */
    public final Object owner;
    /**
     * A row id for action 1, since deleteVideo passes its videoId, and an index into mediaPaths
     * for action 2.
     */
    public final int position;

    public VideoFileAction(StatusRepository owner, int position, String path, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
        this.path = path;
    }

    public VideoFileAction(String path, ShowWhatsappData owner, int position) {
        this.action = 2;
        this.path = path;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                StatusSaverDatabase statusDao = ((StatusRepository) this.owner).statusDao;
                String videoPath = this.path;
                DbExecutor.execute(statusDao.database, false, true, new VideoPathUpdate(videoPath, this.position, 1));
                return Unit.INSTANCE;
            case 1:
                StatusRepository statusRepository = (StatusRepository) this.owner;
                DbExecutor.execute(statusRepository.statusDao.database, false, true, new IdQuery(this.position, 2));
                String videoName = this.path;
                DbExecutor.execute(statusRepository.statusDao.database, false, true, new NameQuery(videoName, 2));
                return Unit.INSTANCE;
            default:
                // obj must be a non-null Boolean, because unboxing null throws. false leaves the
                // file and the list unchanged.
                if ((Boolean) obj) {
                    File file = new File(this.path);
                    file.delete();
                    ShowWhatsappData showWhatsappData = (ShowWhatsappData) this.owner;
                    // remove(int) drops the entry at this index, so position must still fall
                    // within mediaPaths.
                    showWhatsappData.mediaPaths.remove(this.position);
                    PagerAdapter adapter = showWhatsappData.showAdapter;
                    adapter.notifyDataSetChanged();
                    // The scan is posted to the main looper 500 ms later, after the adapter has
                    // already been notified.
                    new Handler(Looper.getMainLooper()).postDelayed(new ScanAndNotifyRunnable(showWhatsappData, file, 1), 500L);
                }
                return Unit.INSTANCE;
        }
    }
}
