/*
 * Converts java.sql.Time to and from JSON strings for Gson, using a 12-hour clock with seconds and
 * an AM/PM marker. The static factory creates a new adapter only when the requested raw type is
 * exactly java.sql.Time. Both directions lock on the adapter around its shared SimpleDateFormat. A
 * failed parse becomes a JsonSyntaxException that carries the text and the JSON path.
 */
package sql.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Reads and writes java.sql.Time as text. A null time is written through writer.nullValue() and nothing is
 * formatted.
 */
public final class SqlTimeTypeAdapter extends TypeAdapter {

    /**
     * Uses the default locale and zone; in an English locale, a time of 14:05:09 is written as
     * "02:05:09 PM".
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a");
    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
        @Override // TypeAdapterFactory
        public final TypeAdapter create(Gson context, com.google.gson.reflect.TypeToken type) {
            // Subclasses of Time do not match, so Gson asks its other factories for them.
            if (type.getRawType() == Time.class) {
                return new SqlTimeTypeAdapter(0);
            }
            return null;
        }
    };

    private SqlTimeTypeAdapter() {
    }

    @Override // TypeAdapter
    public final Object read(com.google.gson.stream.JsonReader reader) throws IOException {
        Date parsed;
        // a null value is consumed and read as null
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String text = reader.nextString();
        synchronized (this) {
            TimeZone timeZone = this.dateFormat.getTimeZone();
            try {
                try {
                    parsed = this.dateFormat.parse(text);
                } finally {
                    // Restores the saved zone whether or not parsing succeeds, so the shared
                    // formatter's state stays the same from one call to the next.
                    this.dateFormat.setTimeZone(timeZone);
                }
            } catch (ParseException e) {
                throw new JsonSyntaxException("Failed parsing '" + text + "' as SQL Time; at path " + reader.getPreviousPath(), e);
            }
        }
        // No date is read from the text, so the resulting Time holds only the parsed time of day,
        // taken in the default zone.
        return new Time(parsed.getTime());
    }

    @Override // TypeAdapter
    public final void write(com.google.gson.stream.JsonWriter writer, Object obj) throws IOException {
        String formatted;
        Time time = (Time) obj;
        if (time == null) {
            writer.nullValue();
            return;
        }
        synchronized (this) {
            formatted = this.dateFormat.format(time);
        }
        writer.value(formatted);
    }

    /**
     * The int argument is ignored; the adapter is the same as one made by the private constructor.
     */
    public SqlTimeTypeAdapter(int i) {
        this();
    }
}
