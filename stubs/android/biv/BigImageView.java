// Stand-in for the tap-to-retry state of BigImageViewer's BigImageView (mTapToRetry, mThumbnail, mUri and
// mOnClickListener are private in the served 1.8.1): a BigImageView that keeps them readable; names as the code uses them.
package biv;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

public class BigImageView extends com.github.piasy.biv.view.BigImageView {
    public boolean mTapToRetry;
    public Uri mThumbnail;
    public Uri mUri;
    public View.OnClickListener mOnClickListener;

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTapToRetry(boolean tapToRetry) {
        super.setTapToRetry(tapToRetry);
        mTapToRetry = tapToRetry;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        mOnClickListener = listener;
    }

    @Override
    public void showImage(Uri thumbnail, Uri uri) {
        mThumbnail = thumbnail;
        mUri = uri;
        super.showImage(thumbnail, uri);
    }
}
