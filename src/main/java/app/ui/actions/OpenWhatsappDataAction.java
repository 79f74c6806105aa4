/*
 * Callback used in two ways. The four-argument constructor fixes kind 2, and accept then forwards
 * an event to the MediaEventListener it is given, using the EventContext's index and id, the
 * LoadInfo, the MediaData and the position. The five-argument constructor stores a
 * WhatsappImagesFragment, an activity, a position and a type string, and onDone then starts
 * ShowWhatsappData with "position" and "type" extras. source, host and type are held as Object and
 * cast back, so calling a method the constructor did not prepare for throws ClassCastException.
 */
package app.ui.actions;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import free.video.downloader.statussaver.activity.ShowWhatsappData;
import free.video.downloader.statussaver.fragment.WhatsappImagesFragment;

import callbacks.CoroutineCallback;
import app.ads.ResultCallback;
import events.EventContext;
import media.LoadInfo;
import media.MediaData;
import media.MediaEventListener;

public final class OpenWhatsappDataAction implements ResultCallback, CoroutineCallback {
    public final int kind;
    public final Object source;
    public final Object type;
    public final Object host;

    /**
     * source holds the EventContext, host the LoadInfo and type the MediaData; accept casts them
     * back in that order.
     */
    public OpenWhatsappDataAction(EventContext value, LoadInfo value2, MediaData value3, int position) {
        this.kind = 2;
        this.source = value;
        this.host = value2;
        this.type = value3;
        this.position = position;
    }

    public OpenWhatsappDataAction(WhatsappImagesFragment sf, FragmentActivity activity, int position, String type, int kind) {
        this.kind = kind;
        this.source = sf;
        this.host = activity;
        this.position = position;
        this.type = type;
    }

    @Override
    public void accept(Object object) {
        // There is only a default branch, so every kind forwards the event the same way.
        switch (this.kind) {
            default:
                MediaEventListener listener = (MediaEventListener) object;
                EventContext eventContext = (EventContext) this.source;
                listener.onEvent(eventContext.index, eventContext.id, (LoadInfo) this.host, (MediaData) this.type, this.position);
                break;
        }
    }

    @Override
    public void onDone() {
        // Both branches do the same thing, so kind 0 and every other kind open the viewer with the
        // same extras.
        switch (this.kind) {
            case 0:
                final int sp = position;
                String title = (String) type;
                WhatsappImagesFragment sf = (WhatsappImagesFragment) source;
                FragmentActivity activity = (FragmentActivity) host;
                Intent intent = new Intent(activity, ShowWhatsappData.class);
                intent.putExtra("position", sp);
                intent.putExtra("type", title);
                // Starting from the fragment requires it to be attached to an activity at the
                // moment onDone runs.
                sf.startActivity(intent);
                break;
            default:

                final int sp2 = position;
                String title2 = (String) type;
                WhatsappImagesFragment sf2 = (WhatsappImagesFragment) source;
                FragmentActivity activity2 = (FragmentActivity) host;
                Intent intent2 = new Intent(activity2, ShowWhatsappData.class);
                intent2.putExtra("position", sp2);
                intent2.putExtra("type", title2);
                sf2.startActivity(intent2);
                break;
        }
    }

    public final int position;
}
