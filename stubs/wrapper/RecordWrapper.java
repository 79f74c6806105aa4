// Stands for an internal of an outside library (not served by any registry): wraps one SourceRecord.
package wrapper;

import source.SourceRecord;

public final class RecordWrapper {
    public final SourceRecord record;

    public RecordWrapper(SourceRecord record) {
        this.record = record;
    }
}
