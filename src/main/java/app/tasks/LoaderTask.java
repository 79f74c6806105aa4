package app.tasks;

/**
 * Loader work run on a plain thread. Kind 4 (ClickHandler kind 10, a story owner tapped on the
 * Facebook screen): the loader fetches that owner's stories; FacebookFragment's loader answers
 * through its own callback.
 */
public final class LoaderTask implements Runnable {
    /** What FacebookFragment's story loader does for this task. */
    public interface StoryLoader {
        void loadStories(String storyOwnerId);
    }

    public final int kind;
    public final Object loader;
    public final Object argument;

    public LoaderTask(int kind, Object loader, Object argument) {
        this.kind = kind;
        this.loader = loader;
        this.argument = argument;
    }

    @Override
    public void run() {
        ((StoryLoader) loader).loadStories((String) argument);
    }
}
