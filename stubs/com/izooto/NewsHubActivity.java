// Stand-in for the iZooto push SDK (com.izooto.NewsHubActivity): no iZooto notification exists here, so it closes at once.
package com.izooto;

import android.app.Activity;
import android.os.Bundle;

public class NewsHubActivity extends Activity {
    /** The news hub's page number, read by the hub's click listener. */
    public static int f0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
