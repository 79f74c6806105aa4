// Stands for an internal of a list library (not served by any registry): told when a row button is clicked.
package clicks;

import android.view.View;

public interface ButtonClickListener {
    void onButtonClick(View view);
}
