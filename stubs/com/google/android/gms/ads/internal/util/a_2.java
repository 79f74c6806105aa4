// Stand-in for a helper that the app's compiled code calls under the shortened name
// com.google.android.gms.ads.internal.util.a_2: the start of an audio focus request for full focus.
package com.google.android.gms.ads.internal.util;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class a_2 {
    private a_2() {
    }

    public static AudioFocusRequest.Builder i() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }
}
