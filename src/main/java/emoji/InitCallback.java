/*
 * Handles the outcome of loading emoji metadata for the owning EmojiManager. A failure is handed
 * to the manager's failLoading; on success the metadata is stored, an EmojiProcessor is built from
 * it with the manager's span source and glyph filter, the manager's state is set to loaded under
 * its write lock, and the queued callbacks are posted to the manager's handler.
 */
package emoji;

import loading.TimeFormatter;

import events.EventCallback;

import initstate.InitHolder;

import android.os.Build;

import dispatch.ListenerDispatcher;

import processing.EmojiProcessor;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

import app.binding.ItemLanguageBinding;

public final class InitCallback extends TimeFormatter {
    public final InitHolder holder;

    public InitCallback(InitHolder initHolder) {
        this.holder = initHolder;
    }

    @Override // TimeFormatter
    public final void onLoadFailed(Throwable t) {
        ((EmojiManager) holder.owner).failLoading(t);
    }

    @Override // TimeFormatter
    public final void onMetadataLoaded(ItemLanguageBinding metadata) {
        InitHolder initHolder = this.holder;
        initHolder.metadata = metadata;
        EmojiManager owner;
        // On API 34 and above the sets come through HostFragment, which returns the same
        // EventCallback defaults as the other branch.
        initHolder.processor = new EmojiProcessor((ItemLanguageBinding) initHolder.metadata, (owner = (EmojiManager) initHolder.owner).spanSource, owner.glyphFilter, Build.VERSION.SDK_INT >= 34 ? HostFragment.codepointSets() : EventCallback.defaultCodepointSets());
        EmojiManager manager = (EmojiManager) initHolder.owner;
        ArrayList list = new ArrayList<>();
        ((ReadWriteLock) manager.lock).writeLock().lock();
        try {
            // Setting the state and draining the queue under one write lock keeps them consistent
            // for readers; dispatch then runs on a copy after the lock is released.
            manager.loadState = 1;
            list.addAll(manager.pendingCallbacks);
            manager.pendingCallbacks.clear();
        } finally {
            ((ReadWriteLock) manager.lock).writeLock().unlock();
        }
        // Notify the waiting callbacks on the manager's handler
        manager.handler.post(new ListenerDispatcher(list, manager.loadState, null));
    }


}
