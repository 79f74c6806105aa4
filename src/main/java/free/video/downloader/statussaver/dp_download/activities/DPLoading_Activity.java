/*
 * Runs an account search for the query passed in the "search" intent extra and shows the matches
 * in a list. startSearch picks the anonymous GET or the cookie GET depending on whether the "pull"
 * preference is set. Each request that yields no users falls through to a next step, and the GET
 * chain ends in a login dialog. Every JSON reply goes through parse, which refills the shared
 * users list shown by the adapter and stops the loading animation. sendSearchRequest and
 * sendSearchRequestAlt form a separate POST chain that ends in searchOrPromptLogin, and a result
 * for request code 100 restarts the search or closes the screen.
 */
package free.video.downloader.statussaver.dp_download.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;

import androidx.appcompat.app.AppCompatActivity;
import f.n.a;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.dp_download.adapters.SearchUserAdapter;
import free.video.downloader.statussaver.dp_download.listeners.DPLoadingBackListener;
import free.video.downloader.statussaver.dp_download.listeners.DPLoadingUserListener;
import free.video.downloader.statussaver.dp_download.listeners.LoginCancelListener;
import free.video.downloader.statussaver.dp_download.listeners.LoginConfirmListener;
import free.video.downloader.statussaver.dp_download.models.InstaUser_Model;
import free.video.downloader.statussaver.dp_download.utils.CryptoHelper;
import free.video.downloader.statussaver.dp_download.utils.WrapperLinearLayoutManager;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("FieldCanBeLocal")
public class DPLoading_Activity extends AppCompatActivity {

    /**
     * The same list instance is handed to the adapter in onCreate, and parse clears and refills it
     * in place rather than replacing it.
     */
    public final List<InstaUser_Model> users = new ArrayList<>();
    /**
     * Read from the intent in onCreate before any request is built. It is appended raw to the GET
     * URL and sent as "q" and encrypted as "a" in the POST bodies, and a missing extra
     * concatenates as the text "null".
     */
    public String searchQuery;
    public RecyclerView recyclerView;
    public SearchUserAdapter adapter;
    public LottieAnimationView loadingAnimation;
    public TextView textView;
    /**
     * Shared prefix of both POST endpoints, decrypted once in onCreate. If decryption throws, it
     * keeps its default of null.
     */
    public String baseUrl;

    /**
     * Searches without a login cookie.
     */
    public void searchUsersAnonymous() {


        // Starts empty so the variable is still assigned when decrypt throws and the request is
        // built anyway.
        String url = "";
        try {
            url = new CryptoHelper().decrypt("c3Lws/lyrMfAn5ULPkZuFNTmCse7r5FY4I4qoQvnSJK9hvQknKPNGQJk4GBAfma3y2eOCco7pKdM3FOX9gUVKeaGTVpn+nmSwZs6WW116NM=") + searchQuery;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 = GET
        Request<String> request = new StringRequest(0, url, response -> {
            try {
                // parse swallows its own JSON errors, so the catch below only runs when the body
                // itself is not a JSON object.
                parse(new JSONObject(response));
                // A reply without users, such as a login-required one, also moves on.
                if (users.isEmpty()) {
                    searchUsersWithCookie();
                }
            } catch (Exception e) {
                // When the body isn't JSON, parse never runs, so users still holds whatever an
                // earlier parse left, and the fallback happens only if that is empty.
                if (users.isEmpty()) {
                    searchUsersWithCookie();
                }
            }
        }, error -> {
            // Network and HTTP errors take the same fallback to the cookie search.
            if (users.isEmpty()) {
                searchUsersWithCookie();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("User-Agent", String.format("Instagram 155.0.0.37.107 Android (%s/%s; 640dpi; 1440x2560; %s; %s; hero2lte; samsungexynos8890; en_US)", "23", "6.0.1", "samsung", "SM-G935F"));
                headers.put("Charset", "UTF-8");
                headers.put("Accept", "application/json");
                return headers;
            }
        };
        // Volley's DefaultRetryPolicy with a 5000 ms timeout, one retry and a backoff multiplier
        // of 1.0, so the retry also waits 5 s.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        a.o(this).a(request);
    }

    /**
     * Searches via the first encrypted endpoint.
     */
    public final void sendSearchRequest() {
        String url = "";
        try {
            // The endpoint path is appended to baseUrl, so both depend on decryption having worked
            // in onCreate.
            url = baseUrl + (new CryptoHelper().decrypt("rWfVtzaEqzUKk4LiI4FE/A=="));

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        JSONObject object = new JSONObject();
        try {
            // Body carries the plain query as "q", two values from CryptoHelper as "v1" and "v2",
            // and the encrypted query as "a".
            object.put("q", searchQuery);
            object.put("v1", CryptoHelper.getV1(this));
            object.put("v2", CryptoHelper.getV2(this));

            try {
                // A failing encrypt only drops "a" from the body, and the request is still sent
                // with the other fields.
                object.put("a", (new CryptoHelper().encrypt(searchQuery)));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (JSONException ignored) {
        }
        // 1 = POST
        JsonObjectRequest request = new JsonObjectRequest(1, url, object, response -> {
            // parse has already updated the list and the screen, so the only decision left here is
            // whether to try the second endpoint.
            parse(response);
            if (users.isEmpty()) {
                sendSearchRequestAlt();
            }
        }, error -> sendSearchRequestAlt());
        // This first POST gets a 10 s timeout with one retry, twice the 5 s used by the other
        // requests.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        a.o(this).a(request);
    }

    /**
     * Searches via the second encrypted endpoint.
     */
    public void sendSearchRequestAlt() {
        String url = "";
        try {
            url = baseUrl + (new CryptoHelper().decrypt("tQ0NipBHSlEBPxu4z2XQzA=="));

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        JSONObject object = new JSONObject();
        try {
            object.put("q", searchQuery);
            object.put("v1", CryptoHelper.getV1(this));
            object.put("v2", CryptoHelper.getV2(this));

            try {
                object.put("a", (new CryptoHelper().encrypt(searchQuery)));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (JSONException ignored) {
        }
        // 1 = POST
        JsonObjectRequest request = new JsonObjectRequest(1, url, object, response -> {
            parse(response);
            if (users.isEmpty()) {
                // Last step of the POST chain: an empty or failed reply leads to the login prompt.
                searchOrPromptLogin();
            }
        }, error -> searchOrPromptLogin());
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        a.o(this).a(request);
    }


    /**
     * Searches with the stored login cookie.
     */
    public void searchUsersWithCookie() {
        String url = "";
        try {
            // Same URL as the anonymous search; only the headers differ.
            url = new CryptoHelper().decrypt("c3Lws/lyrMfAn5ULPkZuFNTmCse7r5FY4I4qoQvnSJK9hvQknKPNGQJk4GBAfma3y2eOCco7pKdM3FOX9gUVKeaGTVpn+nmSwZs6WW116NM=") + searchQuery;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 = GET
        Request<String> request = new StringRequest(0, url, response -> {
            try {
                parse(new JSONObject(response));
                if (users.isEmpty()) {
                    // Last step of the GET chain. An empty or unreadable reply, or an error, ends
                    // in the login dialog with no further request.
                    showLoginDialog();
                }
            } catch (Exception e) {
                showLoginDialog();
            }
        }, error -> showLoginDialog()) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(DPLoading_Activity.this);
                String pull = sharedPreferences.getString("pull", "");
                String pull2 = sharedPreferences.getString("pull2", "");

                // "pull" wins over "pull2", which is used only when "pull" is empty. With both
                // empty, no cookie header is sent. startSearch only comes here directly when
                // "pull" is set, but the anonymous fallback can reach it with "pull" empty, which
                // is when "pull2" counts.
                if (!pull.equals("")) {
                    headers.put("cookie", pull);
                } else if (!pull2.equals("")) {
                    headers.put("cookie", pull2);
                }
                headers.put("User-Agent", String.format("Instagram 155.0.0.37.107 Android (%s/%s; 640dpi; 1440x2560; %s; %s; hero2lte; samsungexynos8890; en_US)", "23", "6.0.1", "samsung", "SM-G935F"));
                headers.put("Charset", "UTF-8");
                headers.put("Accept", "application/json");
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        a.o(this).a(request);
    }

    /**
     * Parses the search response into the user list.
     */
    private void parse(JSONObject response) {
        // Cleared first so the list reflects only this reply. A missing "users" key or a malformed
        // entry stops the loop, keeping only the entries added before it.
        users.clear();
        try {
            JSONArray userList = response.getJSONArray("users");

            for (int i = 0; i < userList.length(); i++) {
                JSONObject obj = userList.getJSONObject(i);
                // Each entry nests the account under "user". Gson maps keys to InstaUser_Model
                // fields by name, so {"users":[{"user":{"username":"a","pk":5}}]} yields one user
                // with username "a" and pk 5.
                JSONObject userObj = obj.getJSONObject("user");
                InstaUser_Model user = new Gson().fromJson(userObj.toString(), InstaUser_Model.class);
                users.add(user);
            }
            adapter.notifyDataSetChanged();

        } catch (Exception ignored) {
        }

        if (users.isEmpty()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(getString(R.string.nodata));
        }
        // Runs on every parse, empty or not, so a fallback request that follows an empty reply
        // runs with the spinner already hidden.
        loadingAnimation.cancelAnimation();
        loadingAnimation.setVisibility(View.GONE);
    }

    /**
     * Fetch request param & start request
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the adapter and searchQuery must be set before startSearch, because parse
        // calls adapter.notifyDataSetChanged and every URL uses the query.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_screen);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        try {
            baseUrl = (new CryptoHelper().decrypt("LHYJgAeTOKdnpviDCNLzNCfn6R6ldDbZSCvZtd25y1A="));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Intialize variables
        recyclerView = findViewById(R.id.recyclerView);
        loadingAnimation = findViewById(R.id.LottieAnimationView1);
        textView = findViewById(R.id.TextView1);

        findViewById(R.id.back).setOnClickListener(new DPLoadingBackListener(this));

        recyclerView.setLayoutManager(new WrapperLinearLayoutManager(this));
        adapter = new SearchUserAdapter(users);


        recyclerView.setAdapter(adapter);
        searchQuery = getIntent().getStringExtra("search");
        // The listener is attached after the adapter is built but before any reply can arrive.
        adapter.listener = new DPLoadingUserListener(this);

        startSearch();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the support action bar that up navigation was handled by closing
        // this screen.
        finish();
        return true;
    }

    /**
     * Shows the login dialog; only if showing it throws does it fall back to a toast and start
     * ActivityLoginAuth with "LogIn" set and request code 10.
     */
    public final void searchOrPromptLogin() {
        try {
            showLoginDialog();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.strLoginMsg), Toast.LENGTH_LONG).show();
            Intent intent = new Intent(DPLoading_Activity.this, ActivityLoginAuth.class);
            intent.putExtra("LogIn", true);
            startActivityForResult(intent, 10);
        }
    }


    /**
     * A stored "pull" cookie skips the anonymous attempt and goes straight to the cookie search.
     * Any exception here is ignored, and then no search starts.
     */
    public void startSearch() {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            String pull = sharedPreferences.getString("pull", "");

            if (pull.equals("")) {
                searchUsersAnonymous();
            } else {
                searchUsersWithCookie();
            }
        } catch (Exception ignored) {
        }
    }

    public final void showLoginDialog() {
        // A reply that comes after the screen is gone has no window to show the dialog in.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(DPLoading_Activity.this);
        builder.setTitle(getString(R.string.strLogin));
        builder.setMessage(getString(R.string.strLoginMsg));
        // Being cancelable, the dialog can be dismissed with Back, in which case neither button
        // listener runs.
        builder.setCancelable(true);
        builder.setNegativeButton(getString(R.string.strCancel), new LoginCancelListener(this));
        builder.setPositiveButton(R.string.strLogin, new LoginConfirmListener(this));
        builder.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String pull = sharedPreferences.getString("pull", "");
        switch (requestCode) {
            case 100:
                if (!pull.equals(""))
                    startSearch();
                else
                    finish();
                break;
        }
    }
}
