/*
 * Contract for tracking the current activity, the app context, the foreground state and the entry
 * state, with activity and focus listeners registered in add/remove pairs. The two wait methods
 * take a Kotlin Continuation and return Object, which is how a suspend function returning Boolean
 * looks from Java.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;

import kotlin.coroutines.Continuation;

public interface AppStateProvider {
    Activity getCurrent();

    Context getAppContext();

    void addActivityLifecycleHandler(ActivityLifecycleListener handler);

    EntryState getEntryState();

    void removeActivityLifecycleHandler(ActivityLifecycleListener handler);

    void setEntryState(EntryState entryState);

    void addApplicationLifecycleHandler(ApplicationFocusListener listener);

    void removeApplicationLifecycleHandler(ApplicationFocusListener listener);

    boolean isInForeground();

    Object waitUntilActivityReady(Continuation<? super Boolean> continuation);


    Object waitUntilSystemConditionsAvailable(Continuation<? super Boolean> continuation);
}
