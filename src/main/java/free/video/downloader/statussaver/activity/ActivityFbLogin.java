/*
 * Opens a login site in a WebView with JavaScript enabled and a fixed desktop-browser user agent,
 * showing a progress bar while it loads. It then starts two background threads running
 * FbLoginPollRunnable, with arguments 0 and 1, alongside the page. Back presses step back through
 * the web history before leaving the screen.
 */
package free.video.downloader.statussaver.activity;

import app.callbacks.FbLoginPollRunnable;
import app.callbacks.FbLoginChromeClient;

import app.ads.GeneralWebViewClient;

import app.binding.BioItemBinding;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityFbLogin extends AppCompatActivity {
    public BioItemBinding binding;
    public int loginAttempts;
    public Boolean isFirstLoad = true;

    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        // Below API 25, ANDing with -49 (the complement of 48) clears the 16 and 32 bits of uiMode
        // and keeps the other bits before the override is applied.
        if (Build.VERSION.SDK_INT < 25) {
            configuration.uiMode &= -49;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final AssetManager getAssets() {
        // Returns the assets of the current resources rather than the base context's, so asset
        // lookups follow the resources in use.
        return getResources().getAssets();
    }

    @Override
    public final void onBackPressed() {
        if (((WebView) binding.webView).canGoBack()) {
            ((WebView) binding.webView).goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BioItemBinding inflate = BioItemBinding.inflate(getLayoutInflater());
        binding = inflate;
        setContentView((RelativeLayout) inflate.rootLayout);
        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        WebSettings settings = ((WebView) binding.webView).getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/100.0.4896.60 Safari/537.36");
        ((WebView) binding.webView).setWebViewClient(new GeneralWebViewClient(this, 1));
        ((WebView) binding.webView).loadUrl("https://www.facebook.com/");
        // Both threads start right after loadUrl returns, without waiting for the page to finish.
        // Each receives this activity and runs off the UI thread.
        new Thread(new FbLoginPollRunnable(this, 0)).start();
        ((WebView) binding.webView).setWebChromeClient(new FbLoginChromeClient(this));
        new Thread(new FbLoginPollRunnable(this, 1)).start();
    }
}
