/*
 * Checks once, at class load, whether java.sql.Date can be loaded, and records the result in
 * supported. Only when it can are the Date, Time and Timestamp factory fields set; otherwise all
 * three stay null, so any code using them has to check supported or null first.
 */
package sql.adapters;

import com.google.gson.TypeAdapterFactory;

public abstract class SqlTypeSupport {
    public static TypeAdapterFactory sqlDateFactory;
    public static TypeAdapterFactory sqlTimeFactory;
    public static SqlTimestampTypeAdapterFactory sqlTimestampFactory;
    public static final boolean supported;

    static {
        // the java.sql types may be missing on some platforms
        boolean z = false;
        try {
            Class.forName("java.sql.Date");
            z = true;
        } catch (ClassNotFoundException unused) {
        }
        supported = z;
        if (z) {
            sqlTimestampFactory = SqlTimestampTypeAdapter.factory;
            sqlDateFactory = SqlDateTypeAdapter.factory;
            sqlTimeFactory = SqlTimeTypeAdapter.factory;
        } else {
            sqlTimestampFactory = null;
            sqlDateFactory = null;
            sqlTimeFactory = null;
        }
    }
}
