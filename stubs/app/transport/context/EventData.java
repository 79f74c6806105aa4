// Stands for an internal of Google Data Transport (not served by any registry): the payload of an event.
package app.transport.context;

public class EventData {
    public final byte[] payload;

    public EventData(byte[] payload) {
        this.payload = payload;
    }
}
