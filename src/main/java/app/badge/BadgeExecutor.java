/*
 * Contract for launcher badge handlers: lists supported launchers and applies a badge count to a
 * component.
 */
package app.badge;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface BadgeExecutor {
    List<String> getSupportLaunchers();

    void executeBadge(Context context, ComponentName componentName, int badgeCount) throws BadgeException;
}
