package json.sqltypes;

import com.google.gson.reflect.TypeToken;

import j6.m_2;
import j6.p;
import j6.y_2;
import j6.z_2;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlTimeAdapter extends y_2 {
    public static final z_2 FACTORY = new z_2() {
        @Override
        public y_2 a(m_2 gson, TypeToken typeToken) {
            // Only exactly java.sql.Time matches; subclasses and all other types get null.
            return typeToken.a==Time.class? new SqlTimeAdapter(): null;
        }
    };

    /**
     * The pattern has no date fields, so parsed values land on 1 January 1970 in the format's
     * zone; "hh" needs the "a" marker to tell 06 from 18.
     */
    public final SimpleDateFormat timeFormat =                                 // "06:36:42 PM"
            new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
        // ...use public static final instance field only
    }

    @Override
    public Time a(q6.a_2 in)  {
        if (in.g0() == 9) {
            in.c0();
            return null;
        }
        String time = in.e0();
        Time result;
        // SimpleDateFormat is not thread-safe, so parse and format share this lock.
        synchronized (this) {
            // the format's time zone is restored after parsing
            TimeZone oldTz = timeFormat.getTimeZone();
            try {
                result = new Time(timeFormat.parse(time).getTime());
            } catch (ParseException e) {
                throw new p("Failed parsing '" + time + "' as SQL Time; at path " + in.E(true), e);
            } finally {
                timeFormat.setTimeZone(oldTz);
            }
        }
        return result;
    }

    @Override
    public void b(q6.b_2 out, Object value) {
        Time timestamp = (Time) value;
        // A null Time is written with G() and never formatted.
        if (timestamp == null) {
            out.G();
            return;
        }
        String dateStr;
        synchronized (this) {
            dateStr = timeFormat.format(timestamp);
        }
        out.b0(dateStr);
    }
}
