package sql.adapters;

import W1.m_2;
import W1.y_2;
import W1.z_2;

import java.sql.Timestamp;
import java.util.Date;

public class SqlTimestampTypeAdapterFactory implements z_2 {
    public SqlTimestampTypeAdapterFactory() {
    }

    @Override // W1.z_2
    public final y_2 a(m_2 context, d2.a_2 type) {
        if (type.getRawType() != Timestamp.class) {
            return null;
        }
        // Fails with NullPointerException here if context is null.
        context.getClass();
        // Reuses whatever adapter the context supplies for java.util.Date.
        return new SqlTimestampTypeAdapter(context.e(d2.a_2.get(Date.class)));
    }
}
