/*
 * Holds direct references to the browser screen's views so callers can reach them without repeated
 * lookups. The constructor takes the main views as arguments. It then builds one UrlBarBinding
 * over the toolbar layout and fills a second set of fields: some alias objects it already holds
 * under other names, and some are found by id under the root view. Because the aliases point at
 * the same instances, a change made through one name shows through every other name for that view.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.viewbinding.BindingHolder;
import app.binding.FragmentHomeItemsBinding;
import free.video.downloader.statussaver.R;

/**
 * Every field is final and set once in the constructor, so the views a binding exposes are fixed
 * for its whole life.
 */
public final class BrowserBinding implements BindingHolder {
    public final FragmentHomeItemsBinding adBanner;
    public final AppCompatImageView backImage;
    public final AppCompatImageView closeImage;
    public final ConstraintLayout contentLayout;
    public final LottieAnimationView downloadAnimation;
    public final ConstraintLayout errorLayout;
    public final AppCompatImageView forwardImage;
    public final AppCompatImageView logoImage;
    public final LottieAnimationView loadingAnimation;
    public final AppCompatImageView menuImage;
    public final ConstraintLayout noInternetLayout;
    public final ProgressBar progressBar;
    public final LinearProgressIndicator progressIndicator;
    public final AppCompatImageView reloadImage;
    public final ConstraintLayout rootLayout;
    public final RelativeLayout webContainer;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppCompatTextView titleText;
    public final ConstraintLayout toolbarLayout;
    public final WebView webView;

    /**
     * Arguments are matched by position, not name, so callers must pass them in exactly this
     * order. Six parameters share AppCompatImageView and five share ConstraintLayout, so a swapped
     * pair still compiles but binds the wrong view.
     */
    public BrowserBinding(ConstraintLayout rootView, ConstraintLayout toolbarLayout, ConstraintLayout contentLayout, ProgressBar progressBar, AppCompatImageView backImage, AppCompatImageView forwardImage, LottieAnimationView loadingAnimation, LottieAnimationView downloadAnimation, AppCompatImageView closeImage, AppCompatImageView reloadImage, AppCompatTextView titleText, AppCompatImageView menuImage, LinearProgressIndicator progressIndicator, ConstraintLayout errorLayout, SwipeRefreshLayout swipeRefresh, RelativeLayout webContainer, FragmentHomeItemsBinding adBanner, ConstraintLayout noInternetLayout, WebView webView, AppCompatImageView logoImage) {
        this.rootLayout = rootView;
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.backImage = backImage;
        this.forwardImage = forwardImage;
        this.loadingAnimation = loadingAnimation;
        this.downloadAnimation = downloadAnimation;
        this.closeImage = closeImage;
        this.reloadImage = reloadImage;
        this.titleText = titleText;
        this.menuImage = menuImage;
        this.progressIndicator = progressIndicator;
        this.errorLayout = errorLayout;
        this.swipeRefresh = swipeRefresh;
        this.webContainer = webContainer;
        this.adBanner = adBanner;
        this.noInternetLayout = noInternetLayout;
        this.webView = webView;
        this.logoImage = logoImage;
        // One UrlBarBinding is created here over the toolbar layout and shared by addressBar and
        // the five other url-bar fields set below, so they all refer to a single instance.
        this.addressBar = new UrlBarBinding(toolbarLayout);
        this.searchBar = this.addressBar;
        this.searchField = this.addressBar;
        this.urlBar = this.addressBar;
        this.headerLayout = toolbarLayout;
        // findViewById searches the root's subtree and returns null when no view carries the id,
        // so headerView, countText and the other looked-up fields can be null if the inflated
        // layout lacks them; check before use.
        this.headerView = rootView.findViewById(R.id.browser_header_view);
        this.floatingButton = downloadAnimation;
        this.contentView = contentLayout;
        this.loadingView = loadingAnimation;
        this.loadingButton = reloadImage;
        this.previewImage = logoImage;
        this.placeholderView = titleText;
        this.countText = rootView.findViewById(R.id.tab_count_text);
        // Views of the browser layout (fragment_web_browser) that the page helpers read: the
        // download button, the found-video thumbnail, the loading texts and the capture panel.
        this.urlInput = this.addressBar;
        this.clEmptyPlaceHolder = this.addressBar;
        this.actionButton = rootView.findViewById(R.id.browser_action_button);
        this.thumbnail = rootView.findViewById(R.id.browser_thumbnail);
        this.overlay = rootView.findViewById(R.id.browser_overlay);
        this.tvTitleLoading = rootView.findViewById(R.id.browser_loading_title);
        this.tvLoading = rootView.findViewById(R.id.browser_loading_text);
        this.viewLoadingg = rootView.findViewById(R.id.browser_loading_background);
        this.ivLoading = loadingAnimation;
        this.ivLoadingImage = downloadAnimation;
        // downloadAnimation is now reachable under four names (itself, floatingButton,
        // ivLoadingImage and MULTI_LAYER), all one Lottie view.
        this.MULTI_LAYER = downloadAnimation;
        this.toggleView = rootView.findViewById(R.id.browser_toggle_view);
    }

    // Names the browser screen's helpers use for these views. The address bar (the URL field in
    // the toolbar) and the tab counter are looked up by id.
    public final UrlBarBinding addressBar;
    public final UrlBarBinding searchBar;
    public final UrlBarBinding searchField;
    public final UrlBarBinding urlBar;
    public final ConstraintLayout headerLayout;
    public final View headerView;
    public final LottieAnimationView floatingButton;
    public final ConstraintLayout contentView;
    public final LottieAnimationView loadingView;
    public final AppCompatImageView loadingButton;
    public final AppCompatImageView previewImage;
    public final AppCompatTextView placeholderView;
    public final AppCompatTextView countText;
    public final UrlBarBinding urlInput;
    public final UrlBarBinding clEmptyPlaceHolder;
    public final AppCompatImageView actionButton;
    public final AppCompatImageView thumbnail;
    public final View overlay;
    public final AppCompatTextView tvTitleLoading;
    public final AppCompatTextView tvLoading;
    public final View viewLoadingg;
    public final LottieAnimationView ivLoading;
    public final LottieAnimationView ivLoadingImage;
    public final LottieAnimationView MULTI_LAYER;
    public final View toggleView;

    @Override
    public final View getRoot() {
        // Returns the layout passed as rootView, the same view whose subtree the by-id fields were
        // searched in.
        return this.rootLayout;
    }
}
