/*
 * Handles java.sql.Timestamp for Gson by reusing whatever adapter Gson holds for java.util.Date.
 * Reading takes the Date that adapter yields and rewraps its milliseconds as a Timestamp, and a
 * null stays null. Writing passes the Timestamp straight to the Date adapter, since a Timestamp is
 * a Date.
 */
package sql.adapters;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampTypeAdapter extends TypeAdapter {
    public static final SqlTimestampTypeAdapterFactory factory = new SqlTimestampTypeAdapterFactory();
    public final TypeAdapter delegate;

    public SqlTimestampTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override // TypeAdapter
    public final Object read(com.google.gson.stream.JsonReader reader) throws IOException {
        Date date = (Date) this.delegate.read(reader);
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override // TypeAdapter
    public final void write(com.google.gson.stream.JsonWriter writer, Object obj) throws IOException {
        Timestamp timestamp = (Timestamp) obj;
        this.delegate.write(writer, timestamp);
    }
}
