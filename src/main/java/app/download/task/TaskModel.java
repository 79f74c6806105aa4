package app.download.task;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import app.download.BlockInfo;

/**
 * Progress bookkeeping of one download: bytes and speed per block, their sum (currentOffset) and
 * the speed of the whole task.
 */
public final class TaskModel {
    public final int id;
    public final SparseArray<Long> blockOffsets = new SparseArray<>();
    public final SparseArray<BlockInfo> blockSpeeds = new SparseArray<>();
    public final BlockInfo taskSpeed = new BlockInfo();
    public final BlockTracker blockTracker = new BlockTracker();
    public long currentOffset;

    public TaskModel(int id) {
        this.id = id;
    }

    /** Which blocks have received their last byte. */
    public static final class BlockTracker {
        private final SparseBooleanArray finished = new SparseBooleanArray();

        public synchronized void finish(int blockIndex) {
            finished.put(blockIndex, true);
        }

        public synchronized boolean isFinished(int blockIndex) {
            return finished.get(blockIndex, false);
        }
    }
}
