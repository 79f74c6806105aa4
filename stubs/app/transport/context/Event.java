// Stands for an internal of Google Data Transport (not served by any registry): an event to be sent to a backend.
package app.transport.context;

public class Event {
    public final String backendName;
    public final EventData data;

    public Event(String backendName, EventData data) {
        this.backendName = backendName;
        this.data = data;
    }
}
