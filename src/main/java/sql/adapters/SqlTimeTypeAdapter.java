package sql.adapters;

import W1.m_2;
import W1.p_2;
import W1.y_2;
import W1.z_2;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Reads and writes java.sql.Time as text. A null time is written through writer.w() and nothing is
 * formatted.
 */
public final class SqlTimeTypeAdapter extends y_2 {

    /**
     * Twelve-hour clock with an AM/PM marker, so 13:05:00 is written as 01:05:00 plus the PM
     * marker. The shared instance is guarded by the lock below.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a");
    public static final z_2 factory = new z_2() {
        @Override // W1.z_2
        public final y_2 a(m_2 context, d2.a_2 type) {
            if (type.getRawType() == Time.class) {
                return new SqlTimeTypeAdapter(0);
            }
            return null;
        }
    };

    private SqlTimeTypeAdapter() {
    }

    @Override // W1.y_2
    public final Object a(e2.a_2 reader) {
        Date parsed;
        // a null value is consumed and read as null
        if (reader.J() == 9) {
            reader.F();
            return null;
        }
        String text = reader.H();
        synchronized (this) {
            // Parsing may change the format's time zone; the finally block restores it so later
            // parses and formats use the same zone.
            TimeZone timeZone = this.dateFormat.getTimeZone();
            try {
                try {
                    parsed = this.dateFormat.parse(text);
                } finally {
                    this.dateFormat.setTimeZone(timeZone);
                }
            } catch (ParseException e) {
                throw new p_2("Failed parsing '" + text + "' as SQL Time; at path " + reader.v(true), e);
            }
        }
        // The pattern has no date fields, so the date part of the result is the epoch day.
        return new Time(parsed.getTime());
    }

    @Override // W1.y_2
    public final void b(e2.b_2 writer, Object obj) throws IOException {
        String formatted;
        Time time = (Time) obj;
        if (time == null) {
            writer.w();
            return;
        }
        synchronized (this) {
            formatted = this.dateFormat.format(time);
        }
        writer.E(formatted);
    }

    public SqlTimeTypeAdapter(int i) {
        this();
    }
}
