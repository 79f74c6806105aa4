// Stands for an internal of Firebase Crashlytics (not served by any registry): the queue that sends crash reports through the transport.
package app.crash;

import app.binding.CreatorItemBinding;

public class ReportQueue {
    public final CreatorItemBinding transport;

    public ReportQueue(CreatorItemBinding transport) {
        this.transport = transport;
    }
}
