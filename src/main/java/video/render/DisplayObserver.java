/*
 * Contract for reporting display changes to a DispatchTask until it is unbound.
 */
package video.render;

public interface DisplayObserver {
    void bind(DispatchTask displayListener);

    void unbind();
}
