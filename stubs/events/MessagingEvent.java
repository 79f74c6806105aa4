// Stands for an internal of Firebase Cloud Messaging (not served by any registry): a messaging event to be logged.
package events;

public interface MessagingEvent {
}
