// The layout-direction helper of ShowWhatsappData (rtlHelper): holds the screen (u) whose window decor view
// is turned right-to-left when the app's "is RTL" string resource says so, and an optional second owner.
package v2;

import androidx.fragment.app.FragmentActivity;

public final class l_2 {
    public final FragmentActivity u;
    public final Object owner;

    public l_2(FragmentActivity activity, Object owner) {
        this.u = activity;
        this.owner = owner;
    }
}
