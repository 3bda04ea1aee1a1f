// Stand-in for the countdown view of com.github.iwgang:countdownview (cn.iwgang.countdownview.CountdownView), which is
// not served: it counts down to zero, shows the time left as HH:MM:SS and calls the interval listener as it goes.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {
    private CountDownTimer timer;
    private long interval;
    private long previousIntervalTime;
    private OnCountdownIntervalListener intervalListener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts counting down from millisecond; a value of zero or less does nothing. */
    public void start(long millisecond) {
        if (millisecond <= 0) {
            return;
        }
        if (timer != null) {
            timer.cancel();
        }
        previousIntervalTime = millisecond;
        show(millisecond);
        timer = new CountDownTimer(millisecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                update(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                update(0);
            }
        };
        timer.start();
    }

    /** Calls listener each time at least interval ms of the countdown have passed. */
    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.interval = interval;
        this.intervalListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
        }
    }

    private void update(long remainTime) {
        show(remainTime);
        if (intervalListener != null && interval > 0 && previousIntervalTime - remainTime >= interval) {
            previousIntervalTime = remainTime;
            intervalListener.onInterval(this, remainTime);
        }
    }

    private void show(long remainTime) {
        long seconds = remainTime / 1000;
        // The time is always HH:MM:SS text set on a TextView, with no day or millisecond fields,
        // whereas the library's view draws its own configurable time fields.
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }
}
