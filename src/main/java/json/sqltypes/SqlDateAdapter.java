/*
 * Gson adapter that reads and writes java.sql.Date as a month-name date string, with JSON null in
 * both directions. FACTORY supplies a new adapter only when the requested raw type is exactly
 * java.sql.Date and returns null otherwise, so Gson tries other factories. Both directions lock on
 * the adapter because SimpleDateFormat keeps mutable state and is not thread-safe.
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

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(Gson gson, TypeToken typeToken) {
            return typeToken.getRawType() == Date.class ? new SqlDateAdapter() : null;
        }
    };

    /**
     * The pattern uses the default locale and time zone, so month names must match the device
     * language and a parsed date lands on local midnight; any time of day is dropped when writing.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy"); // "May 6, 2009"

    private SqlDateAdapter() {
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String date = in.nextString();
        Date result;
        synchronized (this) {
            // the format's time zone is restored after parsing
            TimeZone oldTz = dateFormat.getTimeZone();
            try {
                result = new Date(dateFormat.parse(date).getTime());
            } catch (ParseException e) {
                throw new JsonSyntaxException("Failed parsing '" + date + "' as SQL Date; at path " + in.getPreviousPath(), e);
            } finally {
                dateFormat.setTimeZone(oldTz);
            }
        }
        return result;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Date timestamp = (Date) value;
        if (timestamp == null) {
            out.nullValue();
            return;
        }
        String dateStr;
        synchronized (this) {
            dateStr = dateFormat.format(timestamp);
        }
        out.value(dateStr);
    }
}
