/*
 * Full-screen view of one Instagram user's profile picture. The user arrives as JSON in the "user"
 * extra. Picasso loads the picture into a zoomable PhotoView, and separate callback objects get
 * the spinner, loading text and retry button so they can handle the load result and retries. The
 * back and download buttons hand their clicks to listener classes. The static activeInstance
 * points at the live activity until it is destroyed.
 */
package free.video.downloader.statussaver.dp_download.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.ybq.android.spinkit.SpinKitView;

import androidx.appcompat.app.AppCompatActivity;

import free.video.downloader.statussaver.R;
import free.video.downloader.statussaver.dp_download.models.InstaUser_Model;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import app.core.common.base.dpdownload.callbacks.MediumQualityBackListener;
import app.core.common.base.dpdownload.callbacks.MediumQualityRetryListener;
import app.core.common.base.dpdownload.callbacks.MediumQualityButtonListener;
import app.core.common.base.dpdownload.callbacks.MediumQualityImageCallback;

public class ActivityMediumQuality extends AppCompatActivity {

    /**
     * Static reference to the current instance, set in onCreate and cleared in onDestroy.
     */
    public static ActivityMediumQuality activeInstance;
    public InstaUser_Model user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mediumqulityimage);
        // Set on every onCreate and cleared in onDestroy.
        activeInstance = this;


        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // The user is parsed only when the intent carries extras.
        if (getIntent().getExtras() != null) {
            user = new Gson().fromJson(getIntent().getExtras().getString("user"), InstaUser_Model.class);
        }

        SpinKitView spinKit = (SpinKitView) findViewById(R.id.spin_kit);
        PhotoView photoView = (PhotoView) findViewById(R.id.photo_view);
        TextView mTvProgressText = (TextView) findViewById(R.id.tvLoading);
        Button mRetryButton = (Button) findViewById(R.id.btnRetry);

        findViewById(R.id.back).setOnClickListener(new MediumQualityBackListener(this));

        try {
            // Any exception from starting the load is swallowed, such as Picasso rejecting an
            // empty URL, so the screen stays on its loading state.
            Picasso.get().load(user.getProfile_pic_url()).into(photoView, new MediumQualityImageCallback(this, spinKit, mTvProgressText, mRetryButton));
        } catch (Exception ignored) {
        }

        mRetryButton.setOnClickListener(new MediumQualityRetryListener(this, mRetryButton, mTvProgressText, spinKit, photoView));

        TextView ab_text = (TextView) findViewById(R.id.a1);
        // Header text is "@username" followed by the full name on a second line.
        ab_text.setText("@" + user.username + "\n" + user.full_name);

        findViewById(R.id.button).setOnClickListener(new MediumQualityButtonListener(this));

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so a newer instance created before this one is
        // destroyed keeps its reference.
        if (activeInstance == this) {
            activeInstance = null;
        }
        super.onDestroy();
    }


}
