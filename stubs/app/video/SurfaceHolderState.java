// Stands for an internal of media3 (ExoPlayer) (not served by any registry): the surface texture and surface that the consumers draw into.
package app.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import app.dispatch.SurfaceConsumer;

import java.util.concurrent.CopyOnWriteArrayList;

public class SurfaceHolderState {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<SurfaceConsumer> consumers = new CopyOnWriteArrayList<>();
}
