// Stands for an internal of AndroidX core (not served by any registry): told the window insets of a view.
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
