/*
 * Static helpers used across the UI: string building and formatting, small map and list helpers,
 * warning logs, code-to-name switches, and closeQuietly, which releases a resource according to
 * its runtime type. closeQuietly routes every failure through rethrow, which throws the original
 * throwable unchanged while the compiler sees a RuntimeException, so checked exceptions leave
 * without a throws clause.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class Utils {

    /**
     * Maps a status code to a boolean: 1 to 3 give false, 4 and 5 give true, and any other value
     * reaches throw null, which raises a NullPointerException.
     */
    public static boolean isValidStatus(int status) {
        switch (status) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4:
                return true;
            case 5:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Sets the text before creating the dialog, so the shown view already carries it.
     */
    public static AlertDialog createDialog(TextView textView, String text, AlertDialog.Builder builder, View view, boolean cancelable) {
        textView.setText(text);
        builder.setView(view);
        builder.setCancelable(cancelable);
        return builder.create();
    }

    /**
     * Joins prefix, a, suffix, b in that order; formatPair(3, 7, "x", "-") gives "x3-7".
     */
    public static String formatPair(int a, int b, String prefix, String suffix) {
        return new StringBuilder(prefix).append(a).append(suffix).append(b).toString();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * Appends to the given builder, so earlier contents stay in the result; the login screen
     * passes an empty builder to join apiUrl and an endpoint name.
     */
    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Returns a new mutable HashMap holding a single Class key.
     */
    public static HashMap singletonMap(Class k, Object v) {
        HashMap hashMap = new HashMap();
        hashMap.put(k, v);
        return hashMap;
    }

    /**
     * The copy is made first, so later changes to the argument do not show through the returned
     * read-only view.
     */
    public static Map unmodifiableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap<>(hashMap));
    }

    /**
     * Releases the given resource in the way its type needs; an executor is shut down and awaited.
     */
    public static void closeQuietly(Cursor cursor) {
        try {
            // AutoCloseable is tested first, so anything that implements it is closed here and
            // never reaches the later branches.
            if (cursor instanceof AutoCloseable) {
                cursor.close();
                return;
            }
            if (cursor instanceof ExecutorService) {
                ExecutorService service = (ExecutorService) cursor;
                // The common pool is left running; any other executor is shut down and then
                // awaited in one-day waits until it terminates.
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        boolean interrupted = false;
                        do {
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                // On the first interrupt the executor is forced down with
                                // shutdownNow; waiting continues, and the interrupt flag is
                                // restored afterward so callers still see it.
                                if (!interrupted) {
                                    service.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        } while (!terminated);
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            if (cursor instanceof TypedArray) {
                ((TypedArray) cursor).recycle();
                return;
            }
            if (cursor instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) cursor).release();
                return;
            }
            if ((Object) cursor instanceof MediaDrm) {
                ((MediaDrm) (Object) cursor).release();
                return;
            }
            // Any other type raises IllegalArgumentException, which the catch passes on unchanged
            // through rethrow.
            throw new IllegalArgumentException();

        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns normally only for null; any non-null value throws ClassCastException.
     */
    public static void requireNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void logWithCode(String prefix, int responseCode, String response) {
        // The response string is the log tag and prefix plus code is the message;
        // logWithCode("code ", 404, body) logs "code 404" under the tag body.
        Log.w(response, new StringBuilder(prefix).append(responseCode).toString());
    }

    public static void logMessage(String prefix, String label, String response) {
        // Same layout as logWithCode, with a text label in place of the numeric code.
        Log.w(response, new StringBuilder(prefix).append(label).toString());
    }

    public static void addThree(ArrayList list, String a, String b, String c) {
        list.add(a);
        list.add(b);
        list.add(c);
    }

    public static String concatWith(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    /**
     * Maps 1 to 9 to anchor names, with 1 as NONE; any other value throws NullPointerException
     * through throw null.
     */
    public static String constraintName(int value) {
        switch (value) {
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            case 1:
                return "NONE";
            default:
                throw null;
        }
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at runtime; the declared
        // RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
