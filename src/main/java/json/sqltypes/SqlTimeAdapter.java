/*
 * Gson adapter for java.sql.Time in a twelve-hour text form. FACTORY creates one only for the
 * exact Time raw type, null is read and written as JSON null, and the SimpleDateFormat is used
 * only under the adapter's lock because it is not thread-safe.
 */
package json.sqltypes;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlTimeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(Gson gson, TypeToken typeToken) {
            return typeToken.getRawType()==Time.class? new SqlTimeAdapter(): null;
        }
    };

    /**
     * hh counts 1 to 12 and the AM/PM marker settles the half-day, so "12:05:00 AM" reads as five
     * past midnight and "12:05:00 PM" as five past noon; the date part is the epoch day in the
     * default time zone, and the marker text follows the default locale.
     */
    public final SimpleDateFormat timeFormat =                                 // "06:36:42 PM"
            new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
        // ...use public static final instance field only
    }

    @Override
    public Time read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String time = in.nextString();
        Time result;
        synchronized (this) {
            // the format's time zone is restored after parsing
            TimeZone oldTz = timeFormat.getTimeZone();
            try {
                result = new Time(timeFormat.parse(time).getTime());
            } catch (ParseException e) {
                // A string without the marker or without seconds fails here, and the message
                // carries the JSON path of the bad value.
                throw new JsonSyntaxException("Failed parsing '" + time + "' as SQL Time; at path " + in.getPreviousPath(), e);
            } finally {
                timeFormat.setTimeZone(oldTz);
            }
        }
        return result;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Time timestamp = (Time) value;
        if (timestamp == null) {
            out.nullValue();
            return;
        }
        String dateStr;
        synchronized (this) {
            dateStr = timeFormat.format(timestamp);
        }
        out.value(dateStr);
    }
}
