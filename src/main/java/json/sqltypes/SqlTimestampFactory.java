/*
 * Gson factory that answers only for the exact java.sql.Timestamp raw type and wraps the adapter
 * Gson currently holds for java.util.Date, so Timestamps take whatever form that Date adapter
 * gives.
 */
package json.sqltypes;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.sql.Timestamp;
import java.util.Date;

public class SqlTimestampFactory implements TypeAdapterFactory {
    public SqlTimestampFactory() { }

    @Override
    public TypeAdapter create(Gson gson, TypeToken typeToken) {
        if (typeToken.getRawType() != Timestamp.class) return null;
        return new SqlTimestampAdapter(gson.getAdapter(TypeToken.get(Date.class)));
    }
}
