// Stands for an internal of Firebase Sessions (not served by any registry): the logger that sends session events to the transport.
package sessions;

public class EventLogger {
    public final String transportName;

    public EventLogger(String transportName) {
        this.transportName = transportName;
    }
}
