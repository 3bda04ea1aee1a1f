/*
 * Keeps a DispatchTask informed of the default display's refresh rate. bind stores the listener,
 * registers for DisplayManager events and pushes the current rate at once. onDisplayChanged pushes
 * the rate again for the default display, and unbind stops both.
 */
package video.render;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Display;

import androidx.media3.common.util.Util;

public final class DisplayRefreshMonitor implements DisplayObserver, DisplayManager.DisplayListener {
    public final DisplayManager displayManager;
    public DispatchTask listener;

    public DisplayRefreshMonitor(DisplayManager displayManager) {
        this.displayManager = displayManager;
    }

    @Override // video.render.DisplayObserver
    public final void bind(DispatchTask displayListener) {
        this.listener = displayListener;
        // Display events arrive on this thread's looper, or on the main looper when the thread has
        // none.
        Handler handler = Util.createHandlerForCurrentOrMainLooper(null);
        DisplayManager displayManager = this.displayManager;
        displayManager.registerDisplayListener(this, handler);
        displayListener.updateRefreshRate(displayManager.getDisplay(Display.DEFAULT_DISPLAY));
    }

    @Override // video.render.DisplayObserver
    public final void unbind() {
        this.displayManager.unregisterDisplayListener(this);
        // Clearing the listener makes any display event that arrives after unbind a no-op.
        this.listener = null;
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int displayId) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int displayId) {
        DispatchTask displayListener;
        // Changes to other displays are ignored, as are events that arrive once no listener is
        // bound.
        if (displayId != Display.DEFAULT_DISPLAY || (displayListener = this.listener) == null) {
            return;
        }
        displayListener.updateRefreshRate(this.displayManager.getDisplay(Display.DEFAULT_DISPLAY));
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int displayId) {
    }
}
