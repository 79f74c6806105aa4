package json.sqltypes;

import j6.y_2;

import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends y_2 {
    public static final SqlTimestampFactory FACTORY = new SqlTimestampFactory();

    public final y_2 dateAdapter;

    public SqlTimestampAdapter(y_2 dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp a(q6.a_2 in) {
        Date date = (Date)dateAdapter.a(in);
        // Only milliseconds carry over, so sub-millisecond nanos read back as zero; null stays
        // null.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void b(q6.b_2 out, Object value) {
        Timestamp timestamp = (Timestamp) value;
        // A Timestamp is a java.util.Date, so it goes to the delegate unchanged.
        dateAdapter.b(out, timestamp);
    }
}
