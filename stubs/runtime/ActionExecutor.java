// Stands for an internal of media3 (not served by any registry): runs its queued actions.
package runtime;

import java.util.ArrayDeque;

public class ActionExecutor {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public static void execute(ActionExecutor executor) {
        Runnable action;
        while ((action = executor.queue.poll()) != null) {
            action.run();
        }
    }
}
