/*
 * Static view and form helpers that keep no state, so each call stands alone. They read an
 * EditText's text, add it to lists or request maps, write a count or total into a TextView, set a
 * RecyclerView's grid layout and build dialogs. The count and total setters append to whatever the
 * passed StringBuilder already holds, so callers hand in a fresh builder.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Small view and form helpers shared by the screens' listeners and adapters. */
public final class UiHelper {
    /**
     * Private so the class is only used through its static methods.
     */
    private UiHelper() {
    }

    /** A screen's string extra, or fallback when it was not handed in. */
    public static String extra(Activity activity, String name, String fallback) {
        String value = activity.getIntent().getStringExtra(name);
        // getStringExtra gives null when the intent lacks the extra, and only null is replaced: an
        // extra sent as "" comes back as "", not as fallback.
        return value == null ? fallback : value;
    }

    public static boolean isEmpty(EditText editText) {
        return editText.getText().toString().isEmpty();
    }

    public static int parseNumber(EditText editText) {
        // Throws NumberFormatException on empty text, non-digits or a value outside int range, so
        // callers check isEmpty first.
        return Integer.parseInt(editText.getText().toString());
    }

    public static void addAmount(EditText editText, ArrayList list) {
        // The list is raw, so the text goes in as a String whatever the list was declared to hold.
        list.add(editText.getText().toString());
    }

    /** Puts the field's text into a request's parameters under key. */
    public static void putText(EditText editText, Map params, String key) {
        params.put(key, editText.getText().toString());
    }

    public static void addFour(ArrayList list, String first, String second, String third, String fourth) {
        list.add(first);
        list.add(second);
        list.add(third);
        list.add(fourth);
    }

    /** Shows the number of bids of list. */
    public static void joinInto(List list, StringBuilder builder, String suffix, TextView textView) {
        // Appends to the builder's existing content: a builder holding "Bids: " with three items
        // and suffix "" shows "Bids: 3".
        builder.append(list.size());
        builder.append(suffix);
        textView.setText(builder.toString());
    }

    /** Shows a total amount. */
    public static void setTotal(StringBuilder builder, int total, String suffix, TextView textView) {
        builder.append(total);
        builder.append(suffix);
        textView.setText(builder.toString());
    }

    /** Lays the list out in span columns (1 = a plain vertical list). */
    public static void setupList(int span, RecyclerView recyclerView) {
        // A GridLayoutManager with span 1 lays items out in one column, like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), span));
    }

    public static AlertDialog buildDialog(AlertDialog.Builder builder, View view, boolean cancelable) {
        builder.setView(view);
        builder.setCancelable(cancelable);
        // The dialog is created but not shown; the caller adjusts its window and calls show.
        return builder.create();
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // The inflater comes from parent's context, but root supplies the layout params, and
        // attach true also adds the view to root.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
