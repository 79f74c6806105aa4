/*
 * Handles Android back presses for many screens through one OnBackPressedCallback: the action
 * number picks the behaviour, and target is the screen it acts on. Most actions finish the target
 * activity, or dismiss the target dialog or sheet. Action 2 saves the chosen language and applies
 * its locale before leaving the language screen. Action 25 runs the main fragment's page-aware
 * back navigation, which looks up fragments by tag in the activity's fragment manager and hands
 * the press to the first one found in a fixed order. When none is found, it falls back to the main
 * fragment or to the first bottom-bar tab.
 */
package app.navigation;

import app.ads.AppPrefs;
import app.ads.StoriesStore;
import app.batch.ui.NativeAdDialogFragment;
import app.batch.ui.OnboardingSheet;
import app.batch.ui.PageFourSheet;
import app.batch.ui.PageThreeSheet;
import app.batch.ui.PageTwoSheet;
import app.batch.ui.TabbedDialogFragment;
import app.batch.ui.TabsBottomSheet;
import app.ui.actions.BookmarksFragment;
import app.ui.actions.BrowserFragment;
import app.ui.actions.DownloadsFragment;
import app.ui.actions.FacebookFragment;
import app.ui.actions.FragmentActionRunnable2;
import app.ui.actions.HistoryFragment;
import app.ui.actions.PinLockFragment;
import app.ui.actions.PrivateMediaFragment;
import app.ui.actions.DownloadService;
import app.ui.actions.TwitterLinkFragment;
import app.ui.actions.UrlInputFragment;
import app.ui.actions.WhatsappStatusFragment;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import free.video.downloader.statussaver.activity.ActivityAdultSite;
import free.video.downloader.statussaver.activity.ActivityLanguage;
import free.video.downloader.statussaver.activity.ActivityOnBoarding;
import free.video.downloader.statussaver.activity.ActivityUserSuggestion;
import free.video.downloader.statussaver.activity.ActivityViewImage;
import free.video.downloader.statussaver.activity.MediaActivity;
import free.video.downloader.statussaver.bio.activity.ActivityBio;
import free.video.downloader.statussaver.bio.activity.ActivityBioEditShare;
import free.video.downloader.statussaver.bio.activity.ActivityBioSubCategory;
import free.video.downloader.statussaver.captions.activity.ActivityCaptionShare;
import free.video.downloader.statussaver.captions.activity.ActivityCaptionSubCategory;
import free.video.downloader.statussaver.captions.activity.ActivityCaptions;
import free.video.downloader.statussaver.dpcreater.activity.ActivityDpEditor;
import free.video.downloader.statussaver.zenvolio.activity.ActivityDpShare;
import free.video.downloader.statussaver.zenvolio.activity.ActivityDpTabs;
import free.video.downloader.statussaver.zenvolio.activity.ActivityPreview;
import free.video.downloader.statussaver.fragment.MainFragment;
import free.video.downloader.statussaver.hashtag.activity.ActivityHashTag;
import free.video.downloader.statussaver.hashtag.activity.ActivityHashTagDetails;
import free.video.downloader.statussaver.hashtag.activity.ActivityHashTagSubCategory;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import nl.joery.animatedbottombar.AnimatedBottomBar;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable extends androidx.activity.OnBackPressedCallback {
    /**
     * Selects the branch of handleOnBackPressed. Values 1 to 9 and 11 to 27 have their own cases,
     * and every other value runs the default case. It must match the type of target, because each
     * branch casts target without checking it.
     */
    public int action;
    /**
     * The screen acted on: an activity, a dialog or sheet fragment, or a MainFragment, depending
     * on action. A value of the wrong type throws ClassCastException at the cast in
     * handleOnBackPressed.
     */
    public Object target;

    /**
     * Created in the boolean constructor, which the other two constructors delegate to, so it is
     * non-null on every instance.
     */
    public final CopyOnWriteArrayList listeners;

    @Override
    public void handleOnBackPressed() {

        // target is read once here, and each case casts it to the one type that case expects.
        Object obj = this.target;
        switch (this.action) {
            case 1:
                ActivityAdultSite activityAdultSite = ((ActivityAdultSite) obj);
                activityAdultSite.finish();
                return;
            case 2:
                ActivityLanguage activityLanguage = (ActivityLanguage) obj;
                // With enabled false, nothing is saved or applied, but goToNextScreen below is
                // still called.
                if (activityLanguage.enabled) {
                    ((AppPrefs) activityLanguage.languageStore.getValue()).setString("selectedLanguage", chosenLanguage(activityLanguage, 2130903041));
                    Locale locale;

                    // The entry of array 2130903040 becomes the Locale. Setting it as the JVM
                    // default and pushing it into the activity's resource configuration makes
                    // later resource lookups in this process use that language.
                    locale = new Locale(chosenLanguage(activityLanguage, 2130903040));
                    Locale.setDefault(locale);
                    Configuration configuration = new Configuration();
                    configuration.locale = locale;
                    activityLanguage.getResources().updateConfiguration(configuration, activityLanguage.getResources().getDisplayMetrics());

                    // Read again after updateConfiguration, so the array is resolved under the new
                    // configuration.
                    String lan = chosenLanguage(activityLanguage, 2130903040);

                    // StoriesStore.prefs may still be null; in that case the language code is
                    // simply not written and no error is raised. apply writes asynchronously.
                    SharedPreferences sp = StoriesStore.prefs;
                    if (sp != null) {
                        SharedPreferences.Editor editor = sp.edit();
                        if (editor != null) {
                            SharedPreferences.Editor editor1 = editor.putString("isLanguageWebBrowserInstaDownload", lan);
                            if (editor1 != null) {
                                editor1.apply();
                            }
                        }
                    }
                }
                activityLanguage.goToNextScreen();

                return;
            case 3:
                // Back on onboarding moves forward to the user suggestion screen instead of
                // finishing it.
                ActivityOnBoarding onBoardingActivity = (ActivityOnBoarding) obj;
                onBoardingActivity.openUserSuggestion();
                return;
            case 4:
                // Back here moves on to the main activity rather than only closing the suggestion
                // screen.
                ActivityUserSuggestion activityUserSuggestion = (ActivityUserSuggestion) obj;
                activityUserSuggestion.openMainActivity();
                return;
            case 5:
                ActivityViewImage activityViewImage = ((ActivityViewImage) obj);
                activityViewImage.finish();
                return;

            case 6:
                MediaActivity mediaActivity = ((MediaActivity) obj);
                mediaActivity.finish();
                return;
            case 7:
                ActivityBio activityBio = ((ActivityBio) obj);
                activityBio.finish();
                return;
            case 8:
                ActivityBioEditShare activityBioEditShare = ((ActivityBioEditShare) obj);
                activityBioEditShare.finish();
                return;
            case 9:
                ActivityBioSubCategory activityBioSubCategory = ((ActivityBioSubCategory) obj);
                activityBioSubCategory.finish();
                return;
            case 11:
                NativeAdDialogFragment nativeAdDialogFragment = ((NativeAdDialogFragment) obj);
                // Dismisses only while the fragment is attached to an activity; when it is
                // detached, the press is consumed and nothing happens. Cases 12 and 14 to 17
                // follow the same rule.
                if (nativeAdDialogFragment.getActivity() != null) {
                    nativeAdDialogFragment.dismiss();
                }
                return;
            case 12:
                TabbedDialogFragment tabbedDialogFragment = ((TabbedDialogFragment) obj);
                if (tabbedDialogFragment.getActivity() != null) {
                    tabbedDialogFragment.dismiss();
                }
                return;
            case 13:
                PageThreeSheet pageThreeSheet = ((PageThreeSheet) obj);
                // Unlike the other sheets, any exception from dismiss is caught and printed, so it
                // does not escape the back dispatch.
                try {
                    if (pageThreeSheet.getActivity() != null) {
                        pageThreeSheet.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 14:
                PageTwoSheet pageTwoSheet = ((PageTwoSheet) obj);
                if (pageTwoSheet.getActivity() != null) {
                    pageTwoSheet.dismiss();
                }
                return;
            case 15:
                PageFourSheet pageFourSheet = ((PageFourSheet) obj);
                if (pageFourSheet.getActivity() != null) {
                    pageFourSheet.dismiss();
                }
                return;
            case 16:
                OnboardingSheet onboardingSheet = ((OnboardingSheet) obj);
                if (onboardingSheet.getActivity() != null) {
                    onboardingSheet.dismiss();
                }
                return;
            case 17:
                TabsBottomSheet tabsBottomSheet = ((TabsBottomSheet) obj);
                if (tabsBottomSheet.getActivity() != null) {
                    tabsBottomSheet.dismiss();
                }
                return;
            case 18:
                ActivityCaptionShare activityCaptionShare = ((ActivityCaptionShare) obj);
                activityCaptionShare.finish();
                return;
            case 19:
                ActivityCaptionSubCategory activityCaptionSubCategory = ((ActivityCaptionSubCategory) obj);
                activityCaptionSubCategory.finish();
                return;
            case 20:
                ActivityCaptions activityCaptions = ((ActivityCaptions) obj);
                activityCaptions.finish();
                return;
            case 21:
                ActivityDpEditor activityDpEditor = ((ActivityDpEditor) obj);
                activityDpEditor.finish();
                return;
            case 22:
                ActivityDpShare activityDpShare = ((ActivityDpShare) obj);
                activityDpShare.finish();
                return;
            case 23:
                ActivityDpTabs activityDpTabs = ((ActivityDpTabs) obj);
                activityDpTabs.finish();
                return;
            case 24:
                // The static imageUrl is cleared before finishing, so a later preview screen in
                // the same process does not see this value.
                ActivityPreview.imageUrl = null;
                ActivityPreview activityPreview = ((ActivityPreview) obj);
                activityPreview.finish();
                return;
            case 25:
                MainFragment mainFragment = ((MainFragment) obj);
                MainFragment mainFragment1 = mainFragment;
                // When binding is null, neither this branch nor the else-if below runs, so the
                // press is consumed with no effect.
                ViewPager2 viewPager2 = mainFragment1.binding != null ? (ViewPager2) mainFragment1.binding.viewPager : null;
                // Page 0 of the ViewPager2 takes the home path; every other page goes to the
                // else-if branch.
                if (viewPager2 != null && mainFragment.binding != null && ((ViewPager2) mainFragment.binding.viewPager).getCurrentItem() == 0) {
                    try {

                        // The bottom bar is made visible before any fragment handles the press,
                        // whichever branch follows.
                        if (mainFragment1.binding != null) {
                            ((AnimatedBottomBar) mainFragment1.binding.bottomBar).setVisibility(View.VISIBLE);
                        }

                        // Each of the seven lookups re-reads the activity and its support fragment
                        // manager. A missing activity, a missing tag, or a fragment of another
                        // type leaves that variable null.
                        FragmentActivity activity = mainFragment1.getActivity();
                        FragmentManager bookmarkManager = activity != null ? activity.getSupportFragmentManager() : null;
                        Object findFragmentByTag = bookmarkManager != null ? bookmarkManager.findFragmentByTag("loadBookmark") : null;
                        BookmarksFragment bookmarksFragment = (findFragmentByTag instanceof BookmarksFragment) ? (BookmarksFragment) findFragmentByTag : null;

                        FragmentActivity activity1 = mainFragment1.getActivity();
                        FragmentManager historyManager = activity1 != null ? activity1.getSupportFragmentManager() : null;
                        Object findFragmentByTag2 = historyManager != null ? historyManager.findFragmentByTag("loadHistory") : null;
                        HistoryFragment historyFragment = (findFragmentByTag2 instanceof HistoryFragment) ? (HistoryFragment) findFragmentByTag2 : null;

                        FragmentActivity activity2 = mainFragment1.getActivity();
                        FragmentManager webViewManager = activity2 != null ? activity2.getSupportFragmentManager() : null;
                        Object findFragmentByTag3 = webViewManager != null ? webViewManager.findFragmentByTag("loadWebView") : null;
                        BrowserFragment browserFragment = (findFragmentByTag3 instanceof BrowserFragment) ? (BrowserFragment) findFragmentByTag3 : null;

                        FragmentActivity activity3 = mainFragment1.getActivity();
                        FragmentManager feedbackManager = activity3 != null ? activity3.getSupportFragmentManager() : null;
                        Object findFragmentByTag4 = feedbackManager != null ? feedbackManager.findFragmentByTag("loadFeedback") : null;
                        UrlInputFragment urlInputFragment = (findFragmentByTag4 instanceof UrlInputFragment) ? (UrlInputFragment) findFragmentByTag4 : null;

                        FragmentActivity activity4 = mainFragment1.getActivity();
                        FragmentManager whatsappManager = activity4 != null ? activity4.getSupportFragmentManager() : null;
                        Object findFragmentByTag5 = whatsappManager != null ? whatsappManager.findFragmentByTag("loadWhatsapp") : null;
                        WhatsappStatusFragment whatsappStatusFragment = (findFragmentByTag5 instanceof WhatsappStatusFragment) ? (WhatsappStatusFragment) findFragmentByTag5 : null;

                        FragmentActivity activity5 = mainFragment1.getActivity();
                        FragmentManager facebookManager = activity5 != null ? activity5.getSupportFragmentManager() : null;
                        Object findFragmentByTag6 = facebookManager != null ? facebookManager.findFragmentByTag("loadFacebook") : null;
                        FacebookFragment facebookFragment = (findFragmentByTag6 instanceof FacebookFragment) ? (FacebookFragment) findFragmentByTag6 : null;

                        FragmentActivity activity6 = mainFragment1.getActivity();
                        FragmentManager twitterManager = activity6 != null ? activity6.getSupportFragmentManager() : null;
                        Object findFragmentByTag7 = twitterManager != null ? twitterManager.findFragmentByTag("loadTwitter") : null;
                        TwitterLinkFragment twitterLinkFragment = (findFragmentByTag7 instanceof TwitterLinkFragment) ? (TwitterLinkFragment) findFragmentByTag7 : null;

                        // The browser fragment is resumed independently of the chain below, so it
                        // can be resumed while another fragment still takes the press.
                        if (browserFragment != null) {
                            browserFragment.resumeWebView();
                        }
                        // Only the first non-null fragment handles the press, in this order:
                        // history, bookmarks, loadFeedback, loadWhatsapp, loadFacebook,
                        // loadTwitter. With history and bookmarks both present, only history
                        // clears its search.
                        if (historyFragment != null) {
                            historyFragment.clearSearch();
                        } else if (bookmarksFragment != null) {
                            bookmarksFragment.clearSearch();
                        } else if (urlInputFragment != null) {
                            urlInputFragment.closeScreen();
                        } else {
                            if (whatsappStatusFragment != null) {
                                whatsappStatusFragment.openFallbackFragment();
                            } else {
                                if (facebookFragment != null) {
                                    facebookFragment.popFragment();
                                } else {
                                    if (twitterLinkFragment != null) {
                                        twitterLinkFragment.closeFragment();
                                    } else {
                                        ((MainFragment) obj).handleHomeBackPress();
                                    }
                                }
                            }
                        }
                    } catch (Exception exception) {
                        // Any exception on the home path, such as one from a lookup or a handler,
                        // is logged at debug level under logTag and not rethrown.
                        Log.d(mainFragment.logTag, "handleHomeFragment: " + exception.getMessage());
                    }

                } else if (mainFragment.binding != null) {
                    ViewPager2 viewPager22 = mainFragment.binding != null ? (ViewPager2) mainFragment.binding.viewPager : null;
                    try {
                        // currentItem is the page index the ViewPager2 shows at the moment of the
                        // press.
                        int currentItem = viewPager22.getCurrentItem();
                        // Page 1 goes through the private and search fragments, pages 2 and 3
                        // share a home-style lookup chain, and any other page selects tab 0.
                        switch (currentItem) {
                            case 1:
                                // requireActivity throws IllegalStateException when the fragment
                                // is detached; the catch at the end of this branch logs it.
                                Object findFragmentByTag1 = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadPrivate");
                                PinLockFragment pinLockFragment = findFragmentByTag1 instanceof PinLockFragment ? (PinLockFragment) findFragmentByTag1 : null;
                                Object justLoadedLocal = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadSearch");
                                // The loadSearch tag is expected to hold a DownloadService; any
                                // other type leaves searchFragment null.
                                DownloadService searchFragment = justLoadedLocal instanceof DownloadService ? (DownloadService) justLoadedLocal : null;

                                // While the downloads selection bar is shown, the press only posts
                                // TRUE to filterLiveData; neither the fragment chain nor the
                                // sortLiveData update runs.
                                if (DownloadsFragment.selectionBarShown) {
                                    mainFragment.getViewModel().filterLiveData.setValue(Boolean.TRUE);
                                } else {
                                    // If either preference flag, selection or searchVideo, is
                                    // true, the fragment chain is skipped but the sortLiveData
                                    // update is not. A null SharedPreferences counts as false.
                                    SharedPreferences justLoadedSp = mainFragment.getPreferences().prefs;
                                    if (justLoadedSp == null || !justLoadedSp.getBoolean("selection", false)) {
                                        SharedPreferences searchVideoSp = mainFragment.getPreferences().prefs;
                                        if (searchVideoSp == null || !searchVideoSp.getBoolean("searchVideo", false)) {
                                            Object findFragmentByTag2 = mainFragment.requireActivity().getSupportFragmentManager().findFragmentByTag("loadAddPrivate");
                                            PrivateMediaFragment privateMediaFragment = findFragmentByTag2 instanceof PrivateMediaFragment ? (PrivateMediaFragment) findFragmentByTag2 : null;
                                            // The order here is private media, then pin lock, then
                                            // the loadSearch DownloadService; with none of them
                                            // present, tab 0 is selected.
                                            if (privateMediaFragment != null) {
                                                privateMediaFragment.onBackPressed();
                                            } else if (pinLockFragment != null) {
                                                View pinLockView = pinLockFragment.getView();
                                                if (pinLockView != null) {
                                                    // The pin lock action is posted on the fragment's
                                                    // view, so it runs on a later pass of the main
                                                    // thread's queue rather than inline. With no view,
                                                    // it is skipped.
                                                    pinLockView.post(new FragmentActionRunnable2(pinLockFragment, 1));
                                                }
                                            } else if (searchFragment != null) {
                                                searchFragment.handleBack();
                                            } else {
                                                if (mainFragment.binding != null) {
                                                    ((AnimatedBottomBar) mainFragment.binding.bottomBar).selectTabAt(0, true);
                                                }
                                            }
                                        }
                                    }
                                    // Runs whenever the selection bar is not shown, whichever
                                    // branch the preferences chose.
                                    mainFragment.getViewModel().sortLiveData.setValue(Boolean.TRUE);
                                }
                                break;
                            // Pages 2 and 3 use the home chain without the browser resume and the
                            // loadWhatsapp fragment. They fall back to tab 0 instead of
                            // handleHomeBackPress.
                            case 2:
                            case 3:
                                // requireActivity is called for each lookup, so a detached
                                // fragment fails at the first one and the catch below logs it.
                                FragmentManager bookmarkManager = mainFragment.requireActivity().getSupportFragmentManager();
                                Object findFragmentByTag3 = bookmarkManager.findFragmentByTag("loadBookmark");
                                BookmarksFragment viewBookmarks = (findFragmentByTag3) instanceof BookmarksFragment ? (BookmarksFragment) findFragmentByTag3 : null;
                                FragmentManager historyManager = mainFragment.requireActivity().getSupportFragmentManager();

                                Object findFragmentByTag4 = historyManager.findFragmentByTag("loadHistory");

                                HistoryFragment viewHistory = (findFragmentByTag4 instanceof HistoryFragment) ? (HistoryFragment) findFragmentByTag4 : null;
                                FragmentManager feedbackManager = mainFragment.requireActivity().getSupportFragmentManager();
                                Object findFragmentByTag5 = feedbackManager.findFragmentByTag("loadFeedback");

                                UrlInputFragment viewFeedback = (findFragmentByTag5) instanceof UrlInputFragment ? (UrlInputFragment) findFragmentByTag5 : null;
                                FragmentManager facebookManager = mainFragment.requireActivity().getSupportFragmentManager();
                                // Stays null unless the loadTwitter fragment has the expected
                                // type, so the cast below never fails.
                                Object twitterFound = null;
                                Object findFragmentByTag6 = facebookManager.findFragmentByTag("loadFacebook");

                                FacebookFragment viewFacebook = (findFragmentByTag6) instanceof FacebookFragment ? (FacebookFragment) findFragmentByTag6 : null;
                                FragmentManager twitterManager = mainFragment.requireActivity().getSupportFragmentManager();

                                Object twitterTag = twitterManager.findFragmentByTag("loadTwitter");
                                if ((twitterTag) instanceof TwitterLinkFragment) {
                                    twitterFound = twitterTag;
                                }
                                TwitterLinkFragment viewTwitter = (TwitterLinkFragment) twitterFound;

                                if (viewHistory != null) {
                                    viewHistory.clearSearch();
                                } else if (viewBookmarks != null) {
                                    viewBookmarks.clearSearch();
                                } else if (viewFeedback != null) {
                                    viewFeedback.closeScreen();
                                } else if (viewFacebook != null) {
                                    viewFacebook.popFragment();
                                } else if (viewTwitter != null) {
                                    viewTwitter.closeFragment();
                                } else if (mainFragment.binding != null) {
                                    ((AnimatedBottomBar) mainFragment.binding.bottomBar).selectTabAt(0, true);
                                }
                                break;
                            // Any other page index, for example 4, returns to tab 0 straight away.
                            default:
                                if (mainFragment.binding != null) {
                                    ((AnimatedBottomBar) mainFragment.binding.bottomBar).selectTabAt(0, true);
                                }
                                return;
                        }
                    } catch (Exception exception2) {
                        // Exceptions on the non-home path are logged under handleNonHomeFragments
                        // and not rethrown.
                        Log.d(mainFragment.logTag, "handleNonHomeFragments: " + exception2.getMessage());
                    }
                }
                return;
            case 26:
                ActivityHashTag activityHashTag = ((ActivityHashTag) obj);
                activityHashTag.finish();
                return;

            case 27:
                ActivityHashTagDetails activityHashTagDetails = ((ActivityHashTagDetails) obj);
                activityHashTagDetails.finish();
                return;
            // Any action not matched above, such as 10 or 28, is handled as the hashtag
            // subcategory screen and finished.
            default:
                ActivityHashTagSubCategory activityHashTagSubCategory = ((ActivityHashTagSubCategory) obj);
                activityHashTagSubCategory.finish();
                return;

        }
    }

    /**
     * The third argument only selects this overload. The callback always starts enabled, so it
     * receives back presses as soon as it is added to a dispatcher.
     */
    public ActionRunnable(int action, Object target, boolean mayInterruptIfRunning) {
        this(true);
        this.action = action;
        this.target = target;
    }

    /**
     * Starts disabled. An OnBackPressedDispatcher skips disabled callbacks, so this one does
     * nothing until setEnabled(true) is called.
     */
    public ActionRunnable(Object target, int action) {
        this(false);
        this.action = action;
        this.target = target;
    }

    /**
     * The flag is OnBackPressedCallback's initial enabled state.
     */
    public ActionRunnable(boolean atomic) {
        super(atomic);
        this.listeners = new CopyOnWriteArrayList();
    }

    /**
     * The language picked on the language screen, from the string array arrayId (2130903041 for
     * names, 2130903040 for codes): the row last tapped (the view model's currentIndex) or, with no
     * tap yet, the row marked when the list was built.
     */
    private static String chosenLanguage(ActivityLanguage activity, int arrayId) {
        // currentIndex comes from the HomeViewModel held in settingsLazy.
        int index = ((app.dispatch2.HomeViewModel) ((kotlin.Lazy) activity.settingsLazy).getValue()).currentIndex;
        String[] values = activity.getResources().getStringArray(arrayId);
        // For example, currentIndex 3 reads row 3, while currentIndex -1 falls back to
        // selectedIndex, such as 0 for the first row.
        int row = index != -1 ? Math.abs(index) : activity.selectedIndex;
        // A row past the end of the array returns defaultLanguage instead of throwing; with a
        // 5-entry array, row 5 gives defaultLanguage.
        return row < values.length ? values[row] : activity.defaultLanguage;
    }
}
