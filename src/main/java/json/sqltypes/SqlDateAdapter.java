package json.sqltypes;

import com.google.gson.reflect.TypeToken;

import j6.m_2;
import j6.p;
import j6.y_2;
import j6.z_2;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Each factory match builds a new instance; within one instance the SimpleDateFormat keeps mutable
 * state, so parse and format share a synchronized block.
 */
public final class SqlDateAdapter extends y_2 {
    public static final z_2 FACTORY = new z_2() {
        @Override
        public y_2 a(m_2 gson, TypeToken typeToken) {
            // Only exactly java.sql.Date matches; subclasses and all other types get null.
            return typeToken.a == Date.class ? new SqlDateAdapter() : null;
        }
    };

    /**
     * No Locale is passed, so month names are parsed and written in the default locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy"); // "May 6, 2009"

    private SqlDateAdapter() {
    }

    @Override
    public Date a(q6.a_2 in) {
        if (in.g0() == 9) {
            in.c0();
            return null;
        }
        // Only the branch above yields null; parsing either produces a Date or throws p carrying
        // the input and path.
        String date = in.e0();
        Date result;
        synchronized (this) {
            // the format's time zone is restored after parsing
            TimeZone oldTz = dateFormat.getTimeZone();
            try {
                result = new Date(dateFormat.parse(date).getTime());
            } catch (ParseException e) {
                throw new p("Failed parsing '" + date + "' as SQL Date; at path " + in.E(true), e);
            } finally {
                dateFormat.setTimeZone(oldTz);
            }
        }
        return result;
    }

    @Override
    public void b(q6.b_2 out, Object value) {
        Date timestamp = (Date) value;
        if (timestamp == null) {
            out.G();
            return;
        }
        String dateStr;
        synchronized (this) {
            dateStr = dateFormat.format(timestamp);
        }
        out.b0(dateStr);
    }
}
