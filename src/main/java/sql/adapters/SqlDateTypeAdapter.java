package sql.adapters;

import W1.m_2;
import W1.p_2;
import W1.y_2;
import W1.z_2;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Reads and writes java.sql.Date as text: abbreviated month, day without padding, comma,
 * four-digit year. A null date is written through writer.w() and nothing is formatted.
 */
public final class SqlDateTypeAdapter extends y_2 {

    /**
     * SimpleDateFormat is not thread-safe, so every parse and format below holds this adapter's
     * lock. Month names follow the default locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");
    public static final z_2 factory = new z_2() {
        @Override // W1.z_2
        public final y_2 a(m_2 context, d2.a_2 type) {
            // Only exactly java.sql.Date gets an adapter; every other raw type, subclasses
            // included, gets null.
            if (type.getRawType() == Date.class) {
                return new SqlDateTypeAdapter(0);
            }
            return null;
        }
    };

    private SqlDateTypeAdapter() {
    }

    @Override // W1.y_2
    public final Object a(e2.a_2 reader) {
        java.util.Date parsed;
        // a null value is consumed and read as null
        if (reader.J() == 9) {
            reader.F();
            return null;
        }
        String text = reader.H();
        synchronized (this) {
            // Parsing can replace the format's time zone with one read from the text. Restoring it
            // in finally keeps later calls on the original zone, even when parsing fails.
            TimeZone timeZone = this.dateFormat.getTimeZone();
            try {
                try {
                    parsed = this.dateFormat.parse(text);
                } finally {
                    this.dateFormat.setTimeZone(timeZone);
                }
            } catch (ParseException e) {
                throw new p_2("Failed parsing '" + text + "' as SQL Date; at path " + reader.v(true), e);
            }
        }
        // Only the milliseconds of the parsed instant are kept.
        return new Date(parsed.getTime());
    }

    @Override // W1.y_2
    public final void b(e2.b_2 writer, Object obj) throws IOException {
        String formatted;
        Date date = (Date) obj;
        if (date == null) {
            writer.w();
            return;
        }
        synchronized (this) {
            formatted = this.dateFormat.format(date);
        }
        writer.E(formatted);
    }

    public SqlDateTypeAdapter(int i) {
        this();
    }
}
