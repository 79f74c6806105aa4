// Stands for an internal of Firestore (the Value protobuf) (not served by any registry): one stored value and its kind.
package protos;

import java.util.List;
import java.util.Map;

public class ProtoValue {
    /** The kinds of value, in the protobuf's order. */
    public enum ValueTypeCase {
        /**
         * Unlike the protobuf enum, these constants carry no field numbers.
         */
        NULL_VALUE, BOOLEAN_VALUE, INTEGER_VALUE, DOUBLE_VALUE, TIMESTAMP_VALUE, STRING_VALUE, BYTES_VALUE,
        REFERENCE_VALUE, GEO_POINT_VALUE, ARRAY_VALUE, MAP_VALUE, VALUETYPE_NOT_SET
    }

    /**
     * Set by hand and not tied to the fields below, which may all hold values at once; protobuf
     * keeps one oneof value.
     */
    public ValueTypeCase valueTypeCase = ValueTypeCase.VALUETYPE_NOT_SET;
    public boolean booleanValue;
    public long integerValue;
    public double doubleValue;
    public TimestampValue timestampValue;
    public String stringValue;
    public byte[] bytesValue;
    public String referenceValue;
    public GeoPointValue geoPointValue;
    public ArrayValue arrayValue;
    public MapValue mapValue;

    public static class TimestampValue {
        public final long seconds;
        public final int nanos;

        public TimestampValue(long seconds, int nanos) {
            this.seconds = seconds;
            this.nanos = nanos;
        }
    }

    public static class GeoPointValue {
        public final double latitude;
        public final double longitude;

        public GeoPointValue(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static class ArrayValue {
        public final List<ProtoValue> valuesList;

        public ArrayValue(List<ProtoValue> valuesList) {
            this.valuesList = valuesList;
        }

        public int getValuesCount() {
            return valuesList.size();
        }
    }

    public static class MapValue {
        public final Map<String, ProtoValue> fieldsMap;

        public MapValue(Map<String, ProtoValue> fieldsMap) {
            this.fieldsMap = fieldsMap;
        }
    }
}
