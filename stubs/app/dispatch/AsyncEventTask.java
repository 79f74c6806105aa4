// Stands for an internal of media3 (audio sink) (not served by any registry): tells a listener about an event on its own thread (kind 8: an audio track was released).
package app.dispatch;

import app.audio.ProgressListener;

public final class AsyncEventTask implements Runnable {
    public final int kind;
    public final Object listener;
    public final Object argument;

    public AsyncEventTask(int kind, Object listener, Object argument) {
        this.kind = kind;
        this.listener = listener;
        this.argument = argument;
    }

    @Override
    public void run() {
        ((ProgressListener) listener).onAudioTrackReleased(argument);
    }
}
