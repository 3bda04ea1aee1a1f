/*
 * Custom LinearLayout that rebuilds its children from totalPages and currentPage: each setter
 * stores its value and calls showPages, which clears the row and adds one clickable TextView per
 * page, with the current page in bold. A tap does not change currentPage; the callback must call
 * setCurrentPage if the highlight should move.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of page numbers for the paged history screens. Pages are counted from 0 (shown as 1, 2,
 * ...); a tap on a page calls the IndexCallback with its index.
 */
public final class PaginationView extends LinearLayout {
    public IndexCallback callback;
    public int totalPages;
    public int currentPage;

    public PaginationView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public PaginationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setIndexCallback(IndexCallback callback) {
        this.callback = callback;
    }

    public void setPagination(int totalPages) {
        this.totalPages = totalPages;
        showPages();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        showPages();
    }

    private void showPages() {
        // Clearing first means repeated setter calls never duplicate pages. A totalPages of zero
        // or less leaves the row empty, and a currentPage outside the range makes no page bold.
        removeAllViews();
        for (int i = 0; i < totalPages; i++) {
            final int index = i;
            TextView pageView = new TextView(getContext());
            pageView.setText(String.valueOf(i + 1));
            pageView.setPadding(24, 12, 24, 12);
            pageView.setTypeface(null, i == currentPage ? Typeface.BOLD : Typeface.NORMAL);
            pageView.setOnClickListener(view -> {
                if (callback != null) {
                    callback.onIndexSelected(index);
                }
            });
            addView(pageView);
        }
    }
}
