package sql.adapters;

import W1.y_2;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampTypeAdapter extends y_2 {
    public static final SqlTimestampTypeAdapterFactory factory = new SqlTimestampTypeAdapterFactory();
    public final y_2 delegate;

    public SqlTimestampTypeAdapter(y_2 delegate) {
        this.delegate = delegate;
    }

    @Override // W1.y_2
    public final Object a(e2.a_2 reader) throws e2.c_2, MalformedURLException, UnknownHostException {
        // A null from the delegate stays null. Otherwise the millisecond value becomes a Timestamp
        // with no sub-millisecond nanos.
        Date date = (Date) this.delegate.a(reader);
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override // W1.y_2
    public final void b(e2.b_2 writer, Object obj) throws IOException {
        Timestamp timestamp = (Timestamp) obj;
        // Timestamp is a java.util.Date, so the Date delegate writes it; null is passed on
        // unchanged.
        this.delegate.b(writer, timestamp);
    }
}
