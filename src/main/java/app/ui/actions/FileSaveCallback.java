/*
 * A Function1 with two uses chosen by constructor. Mode 0 answers a yes/no prompt for MainFragment
 * by turning off the isWifi preference and starting the download. Mode 1 writes a lock flag for a
 * path through StatusRepository's Room database. The shared fields change meaning per mode, so
 * invoke casts them by mode.
 */
package app.ui.actions;

import free.video.downloader.statussaver.fragment.MainFragment;
import free.video.downloader.statussaver.model.GeneralVideoInfo;

import app.database.insert.StatusSaverDatabase;
import app.database.insert.VideoLockUpdate;
import status.StatusRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FileSaveCallback implements Function1 {
    public final Object source;

    public final int index;
    public final Object videoInfo;
    public final int mode;
    public final boolean flag;

    public FileSaveCallback(MainFragment mainFragment, GeneralVideoInfo generalVideoInfo, boolean flag, int index) {
        this.mode=0;
        this.source = mainFragment;
        this.videoInfo = generalVideoInfo;
        this.flag = flag;
        this.index = index;

    }

    public FileSaveCallback(StatusRepository post, int idNew, boolean lockedNew, String pathNew) {
        this.mode=1;
        this.source = post;
        this.index = idNew;
        this.flag = lockedNew;
        this.videoInfo = pathNew;


    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode){
            case 0-> {
                // The argument must be a Boolean: false leaves everything untouched, while null
                // fails on unboxing.
                boolean confirmed = ((Boolean) obj).booleanValue();
                if (confirmed) {
                    MainFragment fragment = (MainFragment) source;
                    fragment.getPreferences().putBoolean("isWifi", false);
                    fragment.downloadVideoAsync((GeneralVideoInfo) videoInfo, this.flag, index);
                }

                return Unit.INSTANCE;
            }
            default->{

                Object dispatchContext = obj;
                // In this mode the argument is only checked for null and is otherwise unused.
                Intrinsics.checkNotNullParameter(dispatchContext, "p1");

                StatusRepository statusRepository = (StatusRepository) source;
                StatusSaverDatabase database = statusRepository.database;

                // Runs VideoLockUpdate blocking as a write inside a transaction (read-only false,
                // in-transaction true), with the path, id and lock flag given at construction.
                androidx.room.util.DBUtil.performBlocking(database.database, false, true, new VideoLockUpdate((String) videoInfo, index, this.flag));
                return Unit.INSTANCE;


            }

        }
    }
}
