/*
 * Callback that takes a Boolean and, when it is true, stores false under the "isWifi" preference
 * key. Kind 0 then also calls resumeStoppedTasks; every other kind only stores the flag.
 */
package app.ui.actions;

import free.video.downloader.statussaver.fragment.InProgressFragment;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class WifiToggleCallback implements Function1 {
    public final int kind;
    public final InProgressFragment this$0;

    public WifiToggleCallback(InProgressFragment this$0, int i) {
        this.kind = i;
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A null argument makes the unboxing throw; false leaves the preference untouched.
                if (((Boolean) obj).booleanValue()) {
                    this.this$0.getPreferences().putBoolean("isWifi", false);
                    this.this$0.resumeStoppedTasks();
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) obj).booleanValue()) {
                    this.this$0.getPreferences().putBoolean("isWifi", false);
                }
                return Unit.INSTANCE;
        }
    }
}
