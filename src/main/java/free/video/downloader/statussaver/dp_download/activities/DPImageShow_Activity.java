/*
 * Fetches and shows one Instagram user's profile picture. The user arrives as JSON in the "user"
 * extra. onCreate shows a non-cancelable loading dialog, disables the download button, and then
 * requests the profile with Volley. That request goes out without cookies when the "pull"
 * preference is empty and through fetchWithCookies otherwise. Response listeners pass the URL to
 * handleProfilePic. An empty URL opens a login prompt, and a non-empty one is stored on the user
 * and loaded by Picasso. The download button is enabled only after a successful load.
 * requestUserInfo and requestUserLookup post signed JSON to baseUrl.
 */
package free.video.downloader.statussaver.dp_download.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import f.n.a;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.dp_download.models.InstaUser_Model;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import app.core.common.base.dpdownload.callbacks.ImageShowButtonListener;
import free.video.downloader.statussaver.dp_download.listeners.LoginConfirmListener;
import app.core.common.base.dpdownload.callbacks.UserLookupErrorListener;
import app.core.common.base.dpdownload.callbacks.UserInfoErrorListener;
import app.core.common.base.dpdownload.callbacks.ProfileRequest;
import app.core.common.base.dpdownload.callbacks.ImageShowBackListener;
import free.video.downloader.statussaver.dp_download.listeners.LoginCancelListener;
import app.core.common.base.dpdownload.callbacks.UserInfoResponseListener;
import app.core.common.base.dpdownload.callbacks.CookieProfileErrorListener;
import app.core.common.base.dpdownload.callbacks.CookieProfileResponseListener;
import app.core.common.base.dpdownload.callbacks.ProfileErrorListener;
import app.core.common.base.dpdownload.callbacks.ProfileResponseListener;
import app.core.common.base.dpdownload.callbacks.UserLookupResponseListener;
import app.core.common.base.dpdownload.utils.RequestCipher;

import org.json.JSONException;
import org.json.JSONObject;

public class DPImageShow_Activity extends AppCompatActivity {
    /**
     * Used as the Volley method argument, where 0 is Request.Method.GET.
     */
    public static final int defaultFlag = 0;
    /**
     * Stays empty unless onCreate decodes it, which happens only when extras exist. Both POST
     * helpers put it in front of their path.
     */
    public String baseUrl = "";
    public Dialog loadingDialog;
    public InstaUser_Model user;

    public ImageView downloadButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullimageshow);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        downloadButton = (ImageView) findViewById(R.id.button);


        findViewById(R.id.back).setOnClickListener(new ImageShowBackListener(this));
        // Stays disabled until Picasso reports a successful load.
        downloadButton.setEnabled(false);
        downloadButton.setOnClickListener(new ImageShowButtonListener(this));



        try {
            String message = getString(R.string.strPleaseWait);
            loadingDialog = new Dialog(this);
            // 1 is Window.FEATURE_NO_TITLE.
            loadingDialog.requestWindowFeature(1);
            // The user cannot dismiss the dialog; only the load or finish paths close it.
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.loading_screen2);
            TextView text = (TextView) loadingDialog.findViewById(R.id.text_dialog);
            text.setText(message);
            loadingDialog.show();
        } catch (Exception e) {
            // If the dialog cannot be built, a toast stands in for it and loadingDialog may stay
            // null. The dismiss calls check for that.
            Toast.makeText(this, getString(R.string.strPleaseWait), Toast.LENGTH_LONG).show();
        }



        // Without extras no request is made, and the loading dialog stays up.
        if (getIntent().getExtras() != null) {
            user = new com.google.gson.Gson().fromJson(getIntent().getExtras().getString("user"), InstaUser_Model.class);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            try {
                baseUrl = new RequestCipher().decode("LHYJgAeTOKdnpviDCNLzNCfn6R6ldDbZSCvZtd25y1A=");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Without a stored login the profile is requested without cookies
            if (preferences.getString("pull", "").equals("")) {

                String urlString = "";
                try {
                    // The profile URL is a decoded prefix, then user.pk, then a decoded suffix. If
                    // decoding throws, urlString stays "".
                    urlString = new RequestCipher().decode("EsPA6TxJo1HSu8mjZxU10BOw9t9E611DAFT1tTJJRFDLD5imVfAZXC1hvWDnzYkB") + user.pk + new RequestCipher().decode("UlZWIhRjJRIF4wqVkEz5tQ==");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Request<String> stringRequest = new ProfileRequest(this, defaultFlag, urlString,
                        new ProfileResponseListener(this),
                        new ProfileErrorListener(this));
                // 5000 ms initial timeout, one retry, and backoff multiplier 1.0, so the retry
                // also waits 5000 ms.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
                a.o(this).a(stringRequest);
            } else {
                fetchWithCookies();
            }
        }
    }

    /**
     * Same profile URL as the cookie-less path. Its anonymous request subclass adds headers, and
     * responses go to the cookie-specific listeners.
     */
    public final void fetchWithCookies() {
        String url = "";
        try {
            url = new RequestCipher().decode("EsPA6TxJo1HSu8mjZxU10BOw9t9E611DAFT1tTJJRFDLD5imVfAZXC1hvWDnzYkB") + user.pk + new RequestCipher().decode("UlZWIhRjJRIF4wqVkEz5tQ==");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request<String> stringRequest = new com.android.volley.toolbox.StringRequest(defaultFlag, url,
                new CookieProfileResponseListener(this),
                new CookieProfileErrorListener(this)) {

            // Request headers: stored Instagram cookies and an app user agent
            @Override
            public Map<String, String> getHeaders() {
                // Headers are rebuilt each time Volley asks for them, so they use the preferences
                // as they stand at that moment.
                HashMap<String, String> params = new HashMap<>();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(DPImageShow_Activity.this);
                String cookies = preferences.getString("pull", "");
                String cookies2 = preferences.getString("pull2", "");
                // Uses "pull" first and falls back to "pull2". When both are empty, no cookie
                // header is sent.
                if (!cookies.equals("")) {
                    params.put("cookie", cookies);
                } else if (!cookies2.equals("")) {
                    params.put("cookie", cookies2);
                }
                // The four %s placeholders take "23", "6.0.1", "samsung" and "SM-G935F" in that
                // order, which gives a fixed Android device user-agent string.
                params.put("User-Agent", String.format("Instagram 155.0.0.37.107 Android (%s/%s; 640dpi; 1440x2560; %s; %s; hero2lte; samsungexynos8890; en_US)", new Object[]{"23", "6.0.1", "samsung", "SM-G935F"}));
                params.put("Charset", "UTF-8");
                params.put("Accept", "application/json");
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        a.o(this).a(stringRequest);
    }

    /**
     * Called with the picture URL found by the listeners. An empty string means none was available
     * and opens a login prompt. Any other value is stored on the user and loaded, and exceptions
     * such as a null user are ignored.
     */
    public void handleProfilePic(String profile_pic_url) {
        if (profile_pic_url.equals("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.strLogin));
            builder.setMessage(getString(R.string.strLoginMsg));
            builder.setCancelable(true);
            builder.setNegativeButton(getString(R.string.strCancel), new LoginCancelListener(this));
            builder.setPositiveButton(R.string.strLogin, new LoginConfirmListener(this));
            builder.create().show();
            return;
        }
        try {
            user.setProfile_pic_url(profile_pic_url);
            loadProfilePic();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (!preferences.getString("pull", "").equals("")) {
            fetchWithCookies();
            return;
        }
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
        this.finish();
    }

    public void loadProfilePic() {
        // With an empty URL nothing is loaded and only the dialog is closed.
        if (!user.getProfile_pic_url().equals("")) {
            ImageView imageView = (ImageView) findViewById(R.id.photo_view);
            Picasso.get().load(user.getProfile_pic_url()).into(imageView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    if (DPImageShow_Activity.this.loadingDialog != null) {
                        DPImageShow_Activity.this.loadingDialog.dismiss();
                    }
                    downloadButton.setEnabled(true);
                }

                @Override
                public void onError(Exception e) {
                    Toast.makeText(DPImageShow_Activity.this, DPImageShow_Activity.this.getString(R.string.strImageloading), Toast.LENGTH_SHORT).show();
                    if (DPImageShow_Activity.this.loadingDialog != null) {
                        DPImageShow_Activity.this.loadingDialog.dismiss();
                    }
                }
            });
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * POSTs JSON (method 1) with p=pk, u=username, v1, v2 and a signature over pk concatenated
     * with username. For pk "123" and username "bob", the signed text is "123bob".
     */
    public void requestUserInfo() {
        String insta_guid = "";
        try {
            insta_guid = baseUrl + new RequestCipher().decode("Id3ZFwlviEbhL70A6m8mQg==");
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject insta_jsonObject = new JSONObject();
        try {
            insta_jsonObject.put("p", user.pk);
            insta_jsonObject.put("u", user.username);
            insta_jsonObject.put("v1", RequestCipher.getV1(DPImageShow_Activity.this));
            insta_jsonObject.put("v2", RequestCipher.getV2(DPImageShow_Activity.this));
            try {
                insta_jsonObject.put("a", (new RequestCipher().sign(user.pk + user.username)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException ignored) {
        }

        Request<JSONObject> req = new com.android.volley.toolbox.JsonObjectRequest(1, insta_guid, insta_jsonObject,
                new UserInfoResponseListener(this),
                new UserInfoErrorListener(this));
        // Allows 10 s per attempt with one retry, twice the 5 s used by the other requests.
        req.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        a.o(this).a(req);
    }

    /**
     * POSTs JSON with q=username, v1, v2 and a signature over the username alone, to baseUrl plus
     * a decoded path. If decoding fails, the URL is "".
     */
    public void requestUserLookup() {
        String insta_ipflop = "";
        try {
            insta_ipflop = baseUrl + new RequestCipher().decode("tQ0NipBHSlEBPxu4z2XQzA==");
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject post_json_object = new JSONObject();
        try {
            post_json_object.put("q", user.username);
            post_json_object.put("v1", RequestCipher.getV1(DPImageShow_Activity.this));
            post_json_object.put("v2", RequestCipher.getV2(DPImageShow_Activity.this));
            try {
                post_json_object.put("a", (new RequestCipher().sign(user.username)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException ignored) {
        }

        Request<JSONObject> jsonObjReq = new com.android.volley.toolbox.JsonObjectRequest(1, insta_ipflop, post_json_object,
                new UserLookupResponseListener(DPImageShow_Activity.this),
                new UserLookupErrorListener(DPImageShow_Activity.this));
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        a.o(this).a(jsonObjReq);
    }

}
