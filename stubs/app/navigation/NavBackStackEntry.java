// Stands for an internal of AndroidX Navigation: one entry of a navigator's back stack (ViewModelFactoryLambda case 0).
package app.navigation;

public class NavBackStackEntry {
    public final String id;

    public NavBackStackEntry(String id) {
        this.id = id;
    }
}
