/*
 * Converts java.sql.Date to and from JSON strings for Gson, and its static factory creates a fresh
 * adapter for each matching request. Both reading and writing lock on the adapter, because the
 * SimpleDateFormat it shares is not thread-safe. Parsing restores the formatter's time zone
 * afterwards and wraps any failure in a JsonSyntaxException that names the text and the JSON path.
 */
package sql.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Reads and writes java.sql.Date as text: abbreviated month, day without padding, comma,
 * four-digit year. A null date is written through writer.nullValue() and nothing is formatted.
 */
public final class SqlDateTypeAdapter extends TypeAdapter {

    /**
     * Built with the default locale and time zone, so both the month abbreviations and the instant
     * a text maps to depend on the device's settings.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");
    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
        @Override // TypeAdapterFactory
        public final TypeAdapter create(Gson context, com.google.gson.reflect.TypeToken type) {
            // The comparison is by exact class, so a subclass of java.sql.Date gets null here and
            // Gson goes on to its other factories.
            if (type.getRawType() == Date.class) {
                return new SqlDateTypeAdapter(0);
            }
            return null;
        }
    };

    private SqlDateTypeAdapter() {
    }

    @Override // TypeAdapter
    public final Object read(com.google.gson.stream.JsonReader reader) throws IOException {
        java.util.Date parsed;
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
                    // The saved zone is put back even when parsing throws, so a single parse
                    // cannot leave the shared formatter in a different zone.
                    this.dateFormat.setTimeZone(timeZone);
                }
            } catch (ParseException e) {
                throw new JsonSyntaxException("Failed parsing '" + text + "' as SQL Date; at path " + reader.getPreviousPath(), e);
            }
        }
        // Only the millisecond instant is kept; "Jan 5, 2020" becomes local midnight of that day.
        return new Date(parsed.getTime());
    }

    @Override // TypeAdapter
    public final void write(com.google.gson.stream.JsonWriter writer, Object obj) throws IOException {
        String formatted;
        Date date = (Date) obj;
        if (date == null) {
            writer.nullValue();
            return;
        }
        synchronized (this) {
            formatted = this.dateFormat.format(date);
        }
        writer.value(formatted);
    }

    /**
     * The int argument is ignored, and the adapter ends up the same as one built by the private
     * constructor.
     */
    public SqlDateTypeAdapter(int i) {
        this();
    }
}
