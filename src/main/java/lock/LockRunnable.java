/*
 * Sets a process-wide lock flag when posted code runs it; kind is stored, but run sets the flag
 * whatever kind holds.
 */
package lock;

/** Posted when the app goes to the background; when it runs, the app is locked until the lock screen is passed. */
public final class LockRunnable implements Runnable {
    /** True once the app has stayed in the background long enough to need the lock screen on return. */
    public static volatile boolean locked;

    public final int kind;

    public LockRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // The flag is static and volatile, so every instance shares it and a write here is seen by
        // any thread that reads it later.
        locked = true;
    }
}
