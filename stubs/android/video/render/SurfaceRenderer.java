// Stand-in for media3 VideoDecoderGLSurfaceView's renderer (a private class of the served library): it takes the
// pending decoder output buffer on each frame and hands it back to the decoder.
package video.render;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import androidx.media3.decoder.VideoDecoderOutputBuffer;

import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class SurfaceRenderer implements GLSurfaceView.Renderer {
    public final GLSurfaceView surfaceView;
    public final AtomicReference<VideoDecoderOutputBuffer> pendingBuffer = new AtomicReference<>();

    public SurfaceRenderer(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Clears to black and releases the buffer without drawing it; the library's renderer
        // uploads the frame's YUV planes and draws them.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        VideoDecoderOutputBuffer buffer = pendingBuffer.getAndSet(null);
        if (buffer != null) {
            buffer.release();
        }
    }
}
