// Stands for an internal of media3 (ExoPlayer) (not served by any registry): a renderer that draws into the current output surface.
package app.dispatch;

import android.view.Surface;

public class SurfaceConsumer {
    public final Output output;

    public SurfaceConsumer(Output output) {
        this.output = output;
    }

    public interface Output {
        void setSurface(Surface surface);
    }
}
