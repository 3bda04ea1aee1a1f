// Stand-in for the cursor lambda of datatransport's SQLiteEventStore.loadClientMetrics (transport-runtime is not on
// the class path): reads the dropped-event rows into ClientMetrics; names as the code uses them.
package persistence;

import android.database.Cursor;

import java.util.Map;

import metrics.ClientMetrics;
import transport.ValueHolder;

public class CursorCallback {
    public final EventStore store;
    public final Map counts;
    public final ValueHolder builder;
    public final int kind;

    public CursorCallback(EventStore store, Map counts, ValueHolder builder, int kind) {
        this.store = store;
        this.counts = counts;
        this.builder = builder;
        this.kind = kind;
    }

    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            counts.put(cursor.getString(0), cursor.getLong(2));
        }
        return new ClientMetrics();
    }
}
