// Stands for an internal of WorkManager (an older release than the served 2.10.0, whose internals differ) (not served by any registry): the id and generation of a work item.
package app.work.model;

public final class WorkId {
    public final String workSpecId;
    public final int generation;

    public WorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
