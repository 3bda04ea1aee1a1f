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
    public final TextView searchSrcText;
    /** The go button. */
    public final View goButton;
    /** The voice button. */
    public final View voiceButton;
    /** The user query. */
    public CharSequence userQuery;
    /** The voice button is enabled (no voice search is set up here). */
    public boolean voiceButtonEnabled;
    /** The view is iconified. */
    public boolean iconified;
    /** The query text focus listener. */
    public View.OnFocusChangeListener queryTextFocusListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchSrcText = findViewById(androidx.appcompat.R.id.search_src_text);
        goButton = findViewById(androidx.appcompat.R.id.search_go_btn);
        voiceButton = findViewById(androidx.appcompat.R.id.search_voice_btn);
        iconified = isIconified();
    }

    @Override
    public void setIconified(boolean iconify) {
        super.setIconified(iconify);
        iconified = iconify;
    }

    @Override
    public void setOnQueryTextFocusChangeListener(View.OnFocusChangeListener listener) {
        super.setOnQueryTextFocusChangeListener(listener);
        queryTextFocusListener = listener;
    }

    /** updateSubmitButton(hasText) */
    public void updateSubmitButton(boolean hasText) {
        // Nothing here sets voiceButtonEnabled to true, so in these checks it is always false.
        boolean show = isSubmitButtonEnabled() && !iconified && hasFocus() && (hasText || !voiceButtonEnabled);
        goButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** updateCloseButton() */
    public void updateCloseButton() {
        // Unlike appcompat, this skips the expanded-in-action-view check and leaves the close
        // icon's drawable state unchanged.
        boolean show = !TextUtils.isEmpty(searchSrcText.getText()) || isIconfiedByDefault();
        findViewById(androidx.appcompat.R.id.search_close_btn).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** updateSubmitArea() */
    public void updateSubmitArea() {
        boolean show = (isSubmitButtonEnabled() || voiceButtonEnabled) && !iconified
                && (goButton.getVisibility() == View.VISIBLE || voiceButton.getVisibility() == View.VISIBLE);
        findViewById(androidx.appcompat.R.id.submit_area).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
