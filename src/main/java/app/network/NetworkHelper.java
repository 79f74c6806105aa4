package app.network;

import android.app.Activity;

import app.ads.AppUtils;
import retrofit2.Retrofit;

/** The report endpoint's Retrofit client, built once (ClickHandler kind 22), and the offline notice. */
public final class NetworkHelper {
    public static Retrofit retrofit;

    private NetworkHelper() {
    }

    public static void showNoInternetDialog(Activity activity) {
        AppUtils.showNoInternetDialog(activity);
    }
}
