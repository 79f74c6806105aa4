package app.download.task;

import app.download.BlockInfo;
import app.download.TransferInfo;

/**
 * Makes the TaskModel of a download that starts with info: the downloader writes each file as one
 * block (index 0), which starts at the bytes already on disk.
 */
public final class ModelFactory {
    public TaskModel create(int id, TransferInfo info) {
        TaskModel model = new TaskModel(id);
        long offset = info == null ? 0L : info.totalOffset();
        model.blockOffsets.put(0, offset);
        model.blockSpeeds.put(0, new BlockInfo());
        model.currentOffset = offset;
        return model;
    }
}
