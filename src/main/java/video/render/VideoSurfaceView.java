/*
 * GL view that draws decoded video buffers. The constructor wires a SurfaceRenderer for OpenGL ES
 * 2 with on-demand drawing, and setOutputBuffer places each new buffer in the renderer's pending
 * slot and then asks for a redraw.
 */
package video.render;

import android.content.Context;
import android.opengl.GLSurfaceView;

import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.exoplayer.video.VideoDecoderOutputBufferRenderer;

public final class VideoSurfaceView extends GLSurfaceView implements VideoDecoderOutputBufferRenderer {
    public final SurfaceRenderer renderer;

    public VideoSurfaceView(Context context) {
        super(context, null);
        SurfaceRenderer surfaceRenderer = new SurfaceRenderer(this);
        this.renderer = surfaceRenderer;
        // Asks GLSurfaceView to keep the EGL context across pause, so GL resources need not be
        // rebuilt on resume where the device allows it.
        setPreserveEGLContextOnPause(true);
        setEGLContextClientVersion(2);
        setRenderer(surfaceRenderer);
        // Frames are drawn only when requestRender is called, which setOutputBuffer does for each
        // new buffer, instead of in a continuous loop.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    @Deprecated
    public VideoDecoderOutputBufferRenderer getVideoDecoderOutputBufferRenderer() {
        return this;
    }

    public void setOutputBuffer(VideoDecoderOutputBuffer outputBuffer) {
        SurfaceRenderer surfaceRenderer = this.renderer;
        // A buffer that was still pending is never drawn, so it is released.
        VideoDecoderOutputBuffer oldBuffer = surfaceRenderer.pendingBuffer.getAndSet(outputBuffer);
        if (oldBuffer != null) {
            oldBuffer.release();
        }
        surfaceRenderer.surfaceView.requestRender();
    }
}
