package actions;

import app.database.insert.VideoLockUpdate;

import kotlin.jvm.functions.Function1;

/**
 * The name the status/ jobs use for moving a saved video: VideoLockUpdate gives the row with this
 * id its new path and marks it locked when locked is 1 (any other value unlocks it).
 */
public final class VideoPathUpdate implements Function1 {
    private final Function1 block;

    public VideoPathUpdate(String videoPath, int id, int locked) {
        this.block = new VideoLockUpdate(videoPath, id, locked == 1);
    }

    @Override
    public Object invoke(Object argument) {
        return this.block.invoke(argument);
    }
}
