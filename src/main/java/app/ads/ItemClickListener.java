/*
 * Callback for a tapped list item with its position, or a tapped button.
 */
package app.ads;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
  
    void onButtonClick(View view);
}
