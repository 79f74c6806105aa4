/*
 * Decides whether algorithmic darkening can be used. The framework path needs API 33 or higher.
 * The WebView path first defers to the base check, and below API 29 it also needs the installed
 * WebView package's leading version number to be at least 105. The package comes from the platform
 * API on API 26 and up, and from WebViewCompatHelper below that.
 */
package app.webview.compat;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import webmessage.WebViewCompatHelper;

public final class AlgorithmicDarkeningFeature extends WebViewFeature {
    /**
     * Anchored with \A, so it matches only the digits at the very start: "104.0.5112.97" yields
     * 104, while a name starting with a letter yields no match.
     */
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isSupportedByFramework() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isSupportedByWebView() {
        boolean supported = super.isSupportedByWebView();
        if (supported) {
            int sdkInt = Build.VERSION.SDK_INT;
            // Below Android 10 the WebView package must be version 105 or newer
            if (sdkInt < 29) {
                int state = WebViewCompatHelper.state;
                PackageInfo currentWebViewPackage = null;
                if (sdkInt >= 26) {
                    currentWebViewPackage = WebView.getCurrentWebViewPackage();
                } else {
                    try {
                        currentWebViewPackage = WebViewCompatHelper.loadCurrentWebViewPackage();
                    } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                    }
                }
                // A lookup that threw, or that returned null, counts as unsupported rather than
                // falling back to the base result.
                if (currentWebViewPackage == null) {
                    return false;
                }
                Matcher matcher = this.versionPattern.matcher(currentWebViewPackage.versionName);
                // With no leading digits, find() is false and so is the result; "105.0.1" parses
                // to 105 and passes.
                return matcher.find() && Integer.parseInt(currentWebViewPackage.versionName.substring(matcher.start(), matcher.end())) >= 105;
            }
        }
        return supported;
    }
}
