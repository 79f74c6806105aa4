package json.sqltypes;

import com.google.gson.reflect.TypeToken;

import j6.m_2;
import j6.y_2;
import j6.z_2;

import java.sql.Timestamp;
import java.util.Date;

public class SqlTimestampFactory implements z_2 {
    public SqlTimestampFactory() { }

    @Override
    public y_2 a(m_2 gson, TypeToken typeToken) {
        if (typeToken.a != Timestamp.class) return null;
        // Any type other than exactly Timestamp gets null; the wrapped y_2 is the one obtained for
        // java.util.Date.
        return new SqlTimestampAdapter(gson.e(new TypeToken<>(Date.class)));
    }
}
