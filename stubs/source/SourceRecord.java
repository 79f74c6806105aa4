// Stands for an internal of an outside library (not served by any registry): a record that a wrapper is built around.
package source;

public interface SourceRecord {
}
