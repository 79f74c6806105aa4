/*
 * Converts java.sql.Timestamp through whatever Gson adapter it is given for java.util.Date.
 * Reading turns the delegate's Date into a Timestamp with the same milliseconds, or null when the
 * delegate yields null; writing passes the Timestamp straight through, which works because
 * Timestamp is a Date subclass.
 */
package json.sqltypes;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter {
    public static final SqlTimestampFactory FACTORY = new SqlTimestampFactory();

    public final TypeAdapter dateAdapter;

    public SqlTimestampAdapter(TypeAdapter dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = (Date)dateAdapter.read(in);
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Timestamp timestamp = (Timestamp) value;
        dateAdapter.write(out, timestamp);
    }
}
