/*
 * Single-method callback that receives a TimeFormatter through onLoaded.
 */
package emoji;

import loading.TimeFormatter;

public interface LoaderListener {
    void onLoaded(TimeFormatter timeFormatter);
}
