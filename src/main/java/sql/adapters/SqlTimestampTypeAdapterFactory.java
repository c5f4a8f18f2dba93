/*
 * Creates a SqlTimestampTypeAdapter only for exactly java.sql.Timestamp, wrapping the Date adapter
 * that the given Gson resolves; every other type gets null, so Gson tries its remaining factories.
 */
package sql.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.sql.Timestamp;
import java.util.Date;

public class SqlTimestampTypeAdapterFactory implements TypeAdapterFactory {
    public SqlTimestampTypeAdapterFactory() {
    }

    @Override // TypeAdapterFactory
    public final TypeAdapter create(Gson context, com.google.gson.reflect.TypeToken type) {
        if (type.getRawType() != Timestamp.class) {
            return null;
        }
        // Dereferencing context makes a null Gson fail here with NullPointerException.
        context.getClass();
        return new SqlTimestampTypeAdapter(context.getAdapter(com.google.gson.reflect.TypeToken.get(Date.class)));
    }
}
