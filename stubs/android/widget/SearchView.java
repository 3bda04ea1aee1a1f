// Stand-in for the query state of appcompat's SearchView that its text watcher reads (search field, user query, go
// and voice buttons, voice/iconified flags and the update methods are not public in the served 1.3.1): a SearchView
// that keeps them readable; names as the code uses them.
package widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class SearchView extends androidx.appcompat.widget.SearchView {
    /** The search text field. */
    public final TextView B;
    /** The go button. */
    public final View G;
    /** The voice button. */
    public final View I;
    /** The user query. */
    public CharSequence k0;
    /** The voice button is enabled (no voice search is set up here). */
    public boolean j0;
    /** The view is iconified. */
    public boolean c0;
    /** The query text focus listener. */
    public View.OnFocusChangeListener W;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        B = findViewById(androidx.appcompat.R.id.search_src_text);
        G = findViewById(androidx.appcompat.R.id.search_go_btn);
        I = findViewById(androidx.appcompat.R.id.search_voice_btn);
        c0 = isIconified();
    }

    @Override
    public void setIconified(boolean iconify) {
        super.setIconified(iconify);
        c0 = iconify;
    }

    @Override
    public void setOnQueryTextFocusChangeListener(View.OnFocusChangeListener listener) {
        super.setOnQueryTextFocusChangeListener(listener);
        W = listener;
    }

    /** updateSubmitButton(hasText) */
    public void v(boolean hasText) {
        boolean show = isSubmitButtonEnabled() && !c0 && hasFocus() && (hasText || !j0);
        G.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** updateCloseButton() */
    public void r() {
        boolean show = !TextUtils.isEmpty(B.getText()) || isIconfiedByDefault();
        findViewById(androidx.appcompat.R.id.search_close_btn).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** updateSubmitArea() */
    public void u() {
        boolean show = (isSubmitButtonEnabled() || j0) && !c0
                && (G.getVisibility() == View.VISIBLE || I.getVisibility() == View.VISIBLE);
        findViewById(androidx.appcompat.R.id.submit_area).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
