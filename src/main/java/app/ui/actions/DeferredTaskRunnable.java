/*
 * A Runnable with two jobs picked by which constructor built it; both share generic fields that
 * run() casts back per mode. Mode 0 saves one file for a PrivateMediaFragment through
 * VideoSaveCallback while the fragment and its activity are still alive. Mode 1 turns a byte array
 * into a document, stamps it with a Timestamp from the captured seconds and nanoseconds, and
 * stores it in a shared map if the optional filter accepts it.
 */
package app.ui.actions;

import android.app.Activity;

import com.google.firebase.Timestamp;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

public final class DeferredTaskRunnable implements Runnable {
    public final Object fragment;

    public final Serializable payload;
    public final Serializable target;
    public final int primaryId;
    public final int secondaryId;
    public final int mode;
    public final Object label;

    public DeferredTaskRunnable(PrivateMediaFragment recentMediaFragment, String name, File file, String parentPath, int parentId, int itemId) {
        this.mode=0;
        this.fragment = recentMediaFragment;

        this.payload = name;
        this.target = file;
        this.label = parentPath;
        this.primaryId = parentId;
        this.secondaryId = itemId;

    }
    public DeferredTaskRunnable(f9.n_2 query, byte[] bytes, int seconds, int nanoseconds, C0.c_2 filter, HashMap hashMap) {
        this.mode=1;
        this.fragment = query;

        this.payload = bytes;
        this.primaryId = seconds;
        this.secondaryId = nanoseconds;
        this.label = filter;
        this.target = hashMap;

    }

    @Override
    public final void run() {
        switch(this.mode){
            case 0->{
                PrivateMediaFragment recentMediaFragment = (PrivateMediaFragment) this.fragment;

                File file = (File) this.target;
                int parentId = this.primaryId;
                int itemId = this.secondaryId;
                String name = (String) this.payload;
                String label2 = (String) this.label;


                VideoSaveCallback videoSaveCallback = new VideoSaveCallback(recentMediaFragment,name, file,label2, parentId, itemId);
                Activity appCompatActivity = recentMediaFragment.getActivity();
                // Skips the save if the fragment has no activity, is not added or is detached, so
                // a task posted earlier does nothing once the screen is gone.
                if (appCompatActivity == null || !recentMediaFragment.isAdded() || recentMediaFragment.isDetached()) {
                } else {
                    try {
                        if (appCompatActivity.isFinishing() || appCompatActivity.isDestroyed()) {
                        } else {
                            videoSaveCallback.invoke(appCompatActivity);
                        }
                    } catch (Exception e) {
                        // Errors from the save are printed and swallowed rather than thrown out of
                        // the message queue.
                        e.printStackTrace();
                    }
                }
            }
            default->{
                f9.n_2 cache = (f9.n_2) this.fragment;
                byte[] byteArray=(byte[])this.payload;
                int timestampInSeconds = this.primaryId;
                int nanos = this.secondaryId;
                C0.c_2 filter = (C0.c_2)this.label;
                HashMap observers = (HashMap)this.target;

                s5.k_2 document;
                try {
                    if (false) {
                        throw (com.google.protobuf.Q_2) null;
                    }
                    document = ((m.c_2) cache.v).b(u5.b_2.J(byteArray));
                    document.d = new s5.n_2(new Timestamp(timestampInSeconds, nanos));
                } catch (com.google.protobuf.Q_2 e) {
                    com.bumptech.glide.d_2.H("MaybeDocument failed to parse: %s", e);
                    // throw null raises a NullPointerException, so a parse failure still ends the
                    // task.
                    throw null;
                }

                // A null filter accepts every document; otherwise apply must return a Boolean.
                // Accepted documents are stored under document.a, replacing any earlier one with
                // that key.
                if (filter == null || ((Boolean) filter.apply(document)).booleanValue()) {
                    // The put holds the map's own monitor, so it cannot interleave with other code
                    // that locks the same map.
                    synchronized (observers) {
                        observers.put(document.a, document);
                    }
                }
            }
        }
    }
}
