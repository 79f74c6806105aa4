/*
 * EventCallback whose onViewed always runs the superclass handler first; when mode is 1 it then
 * also logs the JSON at info level.
 */
package app.adapter;

import android.util.Log;

import app.network.EventCallback;

public final class ViewedLogger extends EventCallback {

    public final int mode;

    public ViewedLogger(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public void onViewed(String json) {
        // Every mode other than 1 behaves exactly like the base class.
        switch ( this.mode ) {
            case 1:
                super.onViewed(json);

                Log.i("iZooto", "[onViewed]:-> "+json);
                break;
            default:
                super.onViewed(json);
                break;
        }
    }

}
