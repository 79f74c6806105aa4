// Stands for an internal of Google Data Transport (not served by any registry): the priority of an upload.
package app.priority;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
