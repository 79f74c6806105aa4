// Stands for an internal of AndroidX Navigation (the navigator state that ViewModelFactoryLambda's case 0 adds a back
// stack entry to); the app does not use Navigation, and no app code builds case 0.
package app.navigation;

public abstract class NavigatorState {
    /** Puts entry on top of the back stack this state keeps. */
    public abstract void addEntry(NavBackStackEntry entry);
}
