// Stand-in for datatransport's SchemaManager (the events database helper) (internal to the served library, not reachable from outside it); names as the code uses them.
package persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SchemaManager extends SQLiteOpenHelper {
    /** The schema version. */
    public static final int SCHEMA_VERSION = 1;

    public SchemaManager(int version, Context context, String name) {
        super(context, name, null, version);
    }

    /**
     * Creates no tables; the library's SchemaManager builds the events schema here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
