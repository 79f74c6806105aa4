// Stands for an internal of the ViewPager2/Material page machinery (package-private there, so the app cannot reach the
// real one): the object that MultiPageChangeListener's kinds 7 and up refresh on each page event. No app caller builds
// those kinds.
package toggles;

public interface ViewToggler {
    void refresh(boolean animate);
}
