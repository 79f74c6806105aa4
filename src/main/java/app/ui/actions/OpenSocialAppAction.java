/*
 * Activity callbacks chosen by kind: two kinds try to open a specific installed app by package
 * name and one opens settings through AppUtils. The remaining two take a String or Boolean and do
 * nothing with it. When an app cannot be started the user gets an "App not found" toast.
 */
package app.ui.actions;

import kotlin.Unit;
import app.ads.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OpenSocialAppAction implements Function1 {
    public final int kind;

    public OpenSocialAppAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        android.app.Activity activity;
        android.content.Intent viewIntent;
        android.content.Intent launchIntentForPackage;
        // Kind 0 and the default kind follow the same steps and differ only in the package name.
        switch (this.kind) {
            case 0:
                activity = (android.app.Activity) obj;
                Intrinsics.checkNotNullParameter(activity, "isLive");
                try {
                    // From API 30, package visibility rules can make getLaunchIntentForPackage
                    // return null for an installed app, so a launcher intent limited to the
                    // package is started directly instead.
                    if (android.os.Build.VERSION.SDK_INT >= 30) {
                        viewIntent = new android.content.Intent("android.intent.action.MAIN");
                        viewIntent.addCategory("android.intent.category.LAUNCHER");
                        viewIntent.setPackage("com.facebook.katana");
                        activity.startActivity(viewIntent);
                    } else {
                        // Before API 30 the launch intent is looked up first; null means the
                        // package is not installed or has no launcher activity.
                        launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
                        if (launchIntentForPackage != null) {
                            activity.startActivity(launchIntentForPackage);
                        } else {
                            android.widget.Toast.makeText(activity, "App not found", 0).show();
                        }
                    }
                } catch (java.lang.Exception e) {
                    e.printStackTrace();
                    android.widget.Toast.makeText(activity, "App not found", 0).show();
                }
                return Unit.INSTANCE;
            case 1:
                activity = (android.app.Activity) obj;
                Intrinsics.checkNotNullParameter(activity, "isLive");
                AppUtils.openSettings(activity);
                return Unit.INSTANCE;
            case 2:
                // The String is cast and otherwise ignored.
                java.lang.String value = (java.lang.String) obj;
                return Unit.INSTANCE;
            case 3:
                ((java.lang.Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            // Every kind above 3 takes this path.
            default:
                activity = (android.app.Activity) obj;
                Intrinsics.checkNotNullParameter(activity, "isLive");
                try {
                    if (android.os.Build.VERSION.SDK_INT >= 30) {
                        viewIntent = new android.content.Intent("android.intent.action.MAIN");
                        viewIntent.addCategory("android.intent.category.LAUNCHER");
                        viewIntent.setPackage("com.twitter.android");
                        activity.startActivity(viewIntent);
                    } else {
                        launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage("com.twitter.android");
                        if (launchIntentForPackage != null) {
                            activity.startActivity(launchIntentForPackage);
                        } else {
                            android.widget.Toast.makeText(activity, "App not found", 0).show();
                        }
                    }
                } catch (java.lang.Exception e) {
                    e.printStackTrace();
                    android.widget.Toast.makeText(activity, "App not found", 0).show();
                }
                return Unit.INSTANCE;
        }
    }
}
