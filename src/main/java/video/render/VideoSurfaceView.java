package video.render;

import android.content.Context;
import android.opengl.GLSurfaceView;

import decoder.OutputBuffer;

/**
 * GL surface that draws decoded output buffers through its own SurfaceRenderer. It redraws only
 * when a new buffer is handed over.
 */
public final class VideoSurfaceView extends GLSurfaceView implements VideoOutputRenderer {
    public final SurfaceRenderer renderer;

    public VideoSurfaceView(Context context) {
        super(context, null);
        SurfaceRenderer surfaceRenderer = new SurfaceRenderer(this);
        this.renderer = surfaceRenderer;
        // Keeping the EGL context across pause means GL state need not be rebuilt on resume.
        setPreserveEGLContextOnPause(true);
        setEGLContextClientVersion(2);
        setRenderer(surfaceRenderer);
        // Mode 0 is RENDERMODE_WHEN_DIRTY, so a frame is drawn only after requestRender.
        setRenderMode(0);
    }

    @Deprecated
    public VideoOutputRenderer getVideoDecoderOutputBufferRenderer() {
        return this;
    }

    public void setOutputBuffer(OutputBuffer outputBuffer) {
        SurfaceRenderer surfaceRenderer = this.renderer;
        // A buffer that was already pending is rejected.
        if (surfaceRenderer.pendingBuffer.getAndSet(outputBuffer) != null) {
            throw new ClassCastException();
        }
        surfaceRenderer.surfaceView.requestRender();
    }
}
