// Stands for an internal of media3 extractors (not served by any registry): maps a time in microseconds to a stream position.
package extractor;

public interface TimestampConverter {
    long toTargetTime(long timeUs);
}
