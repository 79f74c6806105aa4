// Stands for an internal of media3 (not served by any registry): the window index and media period id of a media source event.
package events;

public class EventContext {
    public final int index;
    public final Object id;

    public EventContext(int index, Object id) {
        this.index = index;
        this.id = id;
    }
}
