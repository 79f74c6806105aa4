/*
 * Exposes EventCallback's default codepoint sets through a static call.
 */
package emoji;

import events.EventCallback;

import java.util.Set;

public abstract class HostFragment {
    public static Set<int[]> codepointSets() {
        return EventCallback.defaultCodepointSets();
    }
}
