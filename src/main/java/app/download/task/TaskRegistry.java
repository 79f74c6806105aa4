package app.download.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.DownloadTask;
import app.download.TransferInfo;

/** The TaskModel of every download being followed, by task id. */
public final class TaskRegistry {
    private final ModelFactory factory;
    private final Map<Integer, TaskModel> models = new ConcurrentHashMap<>();

    public TaskRegistry(ModelFactory factory) {
        this.factory = factory;
    }

    public TaskModel add(DownloadTask task, TransferInfo info) {
        TaskModel model = factory.create(task.id, info);
        models.put(task.id, model);
        return model;
    }

    /** The model of task, null when it is not followed. */
    public TaskModel lookup(DownloadTask task) {
        return models.get(task.id);
    }

    /** Stops following task and gives its model (a new one when it was not followed). */
    public TaskModel remove(DownloadTask task, TransferInfo info) {
        TaskModel model = models.remove(task.id);
        return model != null ? model : factory.create(task.id, info);
    }
}
