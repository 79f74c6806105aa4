// Stands for an internal of Firestore (not served by any registry): the sort order of value kinds.
package firestoremodel;

import protos.ProtoValue;

public final class ValueTypes {
    private ValueTypes() {
    }

    /**
     * 0 null, 1 boolean, 2 number, 3 timestamp, 4 server timestamp, 5 string, 6 bytes, 7 reference,
     * 8 geo point, 9 array, 10 vector, 11 map.
     */
    public static int typeOrder(ProtoValue value) {
        switch (value.valueTypeCase) {
            case NULL_VALUE: return 0;
            case BOOLEAN_VALUE: return 1;
            case INTEGER_VALUE:
            case DOUBLE_VALUE: return 2;
            case TIMESTAMP_VALUE: return 3;
            case STRING_VALUE: return 5;
            case BYTES_VALUE: return 6;
            case REFERENCE_VALUE: return 7;
            case GEO_POINT_VALUE: return 8;
            case ARRAY_VALUE: return 9;
            case MAP_VALUE: {
                ProtoValue type = value.mapValue.fieldsMap.get("__type__");
                if (type != null && "server_timestamp".equals(type.stringValue)) {
                    return 4;
                }
                if (type != null && "__vector__".equals(type.stringValue)) {
                    return 10;
                }
                return 11;
            }
            default:
                throw new IllegalArgumentException("Invalid value type: " + value.valueTypeCase);
        }
    }
}
