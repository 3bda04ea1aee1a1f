// Stand-in for datatransport's SQLiteEventStore (transport-runtime is not on the class path) with the members its
// critical sections use; names as the code uses them.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import metrics.DropReason;

public class EventStore {
    public final SQLiteDatabase database;
    public final Clock clock;
    public final Config config;

    public EventStore(SQLiteDatabase database, Clock clock, Config config) {
        this.database = database;
        this.clock = clock;
        this.config = config;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** tryWithCursor: runs the callback on the cursor and closes it. */
    public static Object applyToCursor(Cursor cursor, CursorCallback callback) {
        // Same as tryWithCursor: the cursor is closed even when the callback throws.
        try {
            return callback.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** recordLogEventDropped */
    public void recordDropped(int count, DropReason reason, String logSource) {
    }

    /** loadActiveContexts: the transport contexts with stored events. */
    public Object queryContexts(IndexedFunction function) {
        return new java.util.ArrayList<transport.TransportContext>();
    }

    /** The store's clock. */
    public interface Clock {
        long getTime();
    }

    /** The store's settings; maxAge = event clean-up age in ms. */
    public static class Config {
        public long maxAge;
    }
}
