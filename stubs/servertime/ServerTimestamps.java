// Stands for an internal of Firestore (not served by any registry): the parts of a pending server timestamp.
package servertime;

import protos.ProtoValue;

public final class ServerTimestamps {
    private ServerTimestamps() {
    }

    public static ProtoValue.TimestampValue localWriteTime(ProtoValue value) {
        return value.mapValue.fieldsMap.get("__local_write_time__").timestampValue;
    }

    public static ProtoValue previousValue(ProtoValue value) {
        return value.mapValue.fieldsMap.get("__previous_value__");
    }
}
