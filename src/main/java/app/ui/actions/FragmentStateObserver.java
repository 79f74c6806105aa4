/*
 * Handles values emitted to a downloads fragment's observers, with kind choosing among nine
 * callbacks: cases 0 to 7 and a default. The callbacks switch the ViewPager between its two pages
 * and post a deferred DelayedActionRunnable. Others track a finished-count badge in preferences
 * and may open a ProgressSheet when it grows, update the toolbar title and two check boxes, or
 * tear down selection or search mode. Every view access is guarded by null checks on the binding
 * and the view, so a callback that arrives after the view is gone only updates fields and
 * preferences. Every branch returns Unit.INSTANCE, as Function1 requires.
 */
package app.ui.actions;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.ads.AppPrefs;
import app.ads.StoriesStore;
import app.binding.SetupPageBinding;
import free.video.downloader.statussaver.utils.SmartViewPager;
import app.batch.ui.ProgressSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer callbacks of {@link DownloadsFragment}; {@code kind} selects which one runs.
 */
public final class FragmentStateObserver implements Function1 {
    /**
     * Cases 0 to 7 are explicit, and any other value falls into the default branch.
     */
    public final int kind;
    public final DownloadsFragment fragment;

    public FragmentStateObserver(DownloadsFragment downloadsFragment, int kind) {
        this.kind = kind;
        this.fragment = downloadsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        DownloadsFragment downloadsFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // Unboxing in the if below throws a NullPointerException if null is emitted.
                Boolean selected = (Boolean) obj;
                // The download icon is refreshed first, on both branches.
                downloadsFragment.updateDownloadIcon();
                // true shows page 1 and false shows page 0.
                if (selected) {
                    if (downloadsFragment.binding != null) {
                        ViewPager viewPager = (SmartViewPager) downloadsFragment.binding.viewPager;
                        if (viewPager != null) {
                            viewPager.setCurrentItem(1);
                        }
                    }
                } else {
                    if (downloadsFragment.binding != null) {
                        ViewPager viewPager = (SmartViewPager) downloadsFragment.binding.viewPager;
                        if (viewPager != null) {
                            viewPager.setCurrentItem(0);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                View view = downloadsFragment.getView();
                if (view != null) {
                    // The action runs in a later main-thread pass instead of inside the observer;
                    // when the fragment has no view yet, nothing is posted.
                    view.post(new DelayedActionRunnable(downloadsFragment, 0));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Integer num = (Integer) obj;
                SetupPageBinding pageBinding = downloadsFragment.binding;
                // z is true unless the pager exists and is on page 0, so the badge check is
                // skipped only while page 0 is showing.
                boolean z = (pageBinding != null ? (SmartViewPager) pageBinding.viewPager : null) == null || pageBinding == null
                        || ((SmartViewPager) pageBinding.viewPager).getCurrentItem() != 0;
                int intValue = num.intValue();
                // The sheet can open only when the count is positive and larger than the stored
                // finishedBadgeValue. For example, stored 2 and new 3 off page 0 qualifies, while
                // new 3 against a stored 3, or new 2 against a stored 3, does not.
                if (z && intValue > 0) {
                    SharedPreferences sharedPreferences = downloadsFragment.getPrefs().prefs;
                    if (!Intrinsics.areEqual(sharedPreferences != null ? Integer.valueOf(sharedPreferences.getInt("finishedBadgeValue", 0)) : null, num)) {
                        SharedPreferences badgePrefs = downloadsFragment.getPrefs().prefs;
                        Integer storedBadgeValue = badgePrefs != null ? Integer.valueOf(badgePrefs.getInt("finishedBadgeValue", 0)) : null;
                        Intrinsics.checkNotNull(storedBadgeValue);
                        if (storedBadgeValue.intValue() < num.intValue()) {
                            SharedPreferences ratingPrefs = StoriesStore.prefs;
                            // A missing preference store or key counts as true, so the sheet opens
                            // unless isAppRatedInstaDownload was stored as false.
                            if (ratingPrefs != null ? ratingPrefs.getBoolean("isAppRatedInstaDownload", true) : true) {
                                DialogFragment dialogFragment = new ProgressSheet();
                                FragmentActivity activity = downloadsFragment.getActivity();
                                // Shown with the tag rate_us_fragment; the manager passed is null
                                // when the fragment has no activity.
                                dialogFragment.show(activity != null ? activity.getSupportFragmentManager() : null, "rate_us_fragment");
                            }
                        }
                    }
                }
                // The new count is saved whatever happened above, so the next emission is compared
                // against this value.
                AppPrefs appPrefs = downloadsFragment.getPrefs();
                Intrinsics.checkNotNull(num);
                appPrefs.setInt(num, "finishedBadgeValue");
                return Unit.INSTANCE;
            }
            case 3: {
                Integer count = (Integer) obj;
                SetupPageBinding pageBinding = downloadsFragment.binding;
                ViewPager viewPager;
                String title;
                // On page 1 the title is the fixed string resource. Otherwise it is the count, a
                // space and a label (for example, 3 gives "3 " plus the label), and only that path
                // updates selectedCount.
                if ((pageBinding != null ? (SmartViewPager) pageBinding.viewPager : null) != null && pageBinding != null
                        && (viewPager = (SmartViewPager) pageBinding.viewPager) != null && viewPager.getCurrentItem() == 1) {
                    title = downloadsFragment.getResources().getString(2132017328);
                } else {
                    Intrinsics.checkNotNull(count);
                    downloadsFragment.selectedCount = count;
                    title = count + " " + downloadsFragment.getString(2132017780);
                }
                if (downloadsFragment.binding != null) {
                    Toolbar toolbar = (Toolbar) downloadsFragment.binding.toolbar;
                    if (toolbar != null) {
                        toolbar.setTitle(title);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Boolean bool = (Boolean) obj;
                if (downloadsFragment.binding != null) {
                    // Mirrors the emitted flag onto the first check box; a null flag throws in
                    // checkNotNull.
                    MaterialCheckBox materialCheckBox = downloadsFragment.binding.firstCheckBox;
                    if (materialCheckBox != null) {
                        Intrinsics.checkNotNull(bool);
                        materialCheckBox.setChecked(bool.booleanValue());
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Boolean bool = (Boolean) obj;
                if (downloadsFragment.binding != null) {
                    // Same as case 4, but for the second check box.
                    MaterialCheckBox materialCheckBox = downloadsFragment.binding.secondCheckBox;
                    if (materialCheckBox != null) {
                        Intrinsics.checkNotNull(bool);
                        materialCheckBox.setChecked(bool.booleanValue());
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Delegates fully to the fragment and ignores the emitted value.
                downloadsFragment.resetSelectionUi();
                return Unit.INSTANCE;
            }
            case 7: {
                // Leaves selection mode and restores the default toolbar and actions.
                if ((Boolean) obj) {
                    // The stored selection flag is cleared before any view changes, and the whole
                    // branch runs only when true is emitted.
                    downloadsFragment.getPrefs().setBoolean("selection", false);
                    if (downloadsFragment.binding != null) {
                        ViewGroup toolbar = (Toolbar) downloadsFragment.binding.toolbar;
                        if (toolbar != null) {
                            // Toolbar child 1 is hidden by position, so this depends on the
                            // toolbar's child order.
                            View childAt = toolbar.getChildAt(1);
                            if (childAt != null) {
                                childAt.setVisibility(View.GONE);
                            }
                        }
                    }
                    // The in-memory selection state is reset even when the binding is null.
                    downloadsFragment.selectionMode = false;
                    downloadsFragment.selectedCount = 0;
                    if (downloadsFragment.binding != null) {
                        View titleText = downloadsFragment.binding.titleText;
                        if (titleText != null) {
                            titleText.setVisibility(View.GONE);
                        }
                    }
                    if (downloadsFragment.binding != null) {
                        View checkBoxView = downloadsFragment.binding.firstCheckBox;
                        if (checkBoxView != null) {
                            checkBoxView.setVisibility(View.GONE);
                        }
                    }
                    if (downloadsFragment.binding != null) {
                        Toolbar toolbar = (Toolbar) downloadsFragment.binding.toolbar;
                        if (toolbar != null) {
                            toolbar.setTitle(downloadsFragment.getString(2132017328));
                        }
                    }
                    if (downloadsFragment.binding != null) {
                        MaterialCheckBox materialCheckBox = downloadsFragment.binding.firstCheckBox;
                        if (materialCheckBox != null) {
                            materialCheckBox.setChecked(false);
                        }
                    }
                    // On page 0 the three action views follow showDelete. When it is true all
                    // three are visible; when it is false only activeDownloadsText is visible. Off
                    // page 0, or with no binding or pager, all three are hidden and the download
                    // icon is refreshed.
                    ViewPager viewPager;
                    if (downloadsFragment.binding != null
                            && (viewPager = (SmartViewPager) downloadsFragment.binding.viewPager) != null
                            && viewPager.getCurrentItem() == 0) {
                        SharedPreferences sharedPreferences = downloadsFragment.getPrefs().prefs;
                        if (sharedPreferences != null && sharedPreferences.getBoolean("showDelete", false)) {
                            if (downloadsFragment.binding != null) {
                                View iconView = downloadsFragment.binding.iconView;
                                if (iconView != null) {
                                    iconView.setVisibility(View.VISIBLE);
                                }
                            }
                            if (downloadsFragment.binding != null) {
                                View priceText = (AppCompatImageView) downloadsFragment.binding.priceText;
                                if (priceText != null) {
                                    priceText.setVisibility(View.VISIBLE);
                                }
                            }
                            if (downloadsFragment.binding != null) {
                                View activeDownloadsText = (AppCompatImageView) downloadsFragment.binding.activeDownloadsText;
                                if (activeDownloadsText != null) {
                                    activeDownloadsText.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (downloadsFragment.binding != null) {
                                View iconView = downloadsFragment.binding.iconView;
                                if (iconView != null) {
                                    iconView.setVisibility(View.GONE);
                                }
                            }
                            if (downloadsFragment.binding != null) {
                                View priceText = (AppCompatImageView) downloadsFragment.binding.priceText;
                                if (priceText != null) {
                                    priceText.setVisibility(View.GONE);
                                }
                            }
                            if (downloadsFragment.binding != null) {
                                View activeDownloadsText = (AppCompatImageView) downloadsFragment.binding.activeDownloadsText;
                                if (activeDownloadsText != null) {
                                    activeDownloadsText.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        if (downloadsFragment.binding != null) {
                            View iconView = downloadsFragment.binding.iconView;
                            if (iconView != null) {
                                iconView.setVisibility(View.GONE);
                            }
                        }
                        if (downloadsFragment.binding != null) {
                            View priceText = (AppCompatImageView) downloadsFragment.binding.priceText;
                            if (priceText != null) {
                                priceText.setVisibility(View.GONE);
                            }
                        }
                        if (downloadsFragment.binding != null) {
                            View activeDownloadsText = (AppCompatImageView) downloadsFragment.binding.activeDownloadsText;
                            if (activeDownloadsText != null) {
                                activeDownloadsText.setVisibility(View.GONE);
                            }
                        }
                        downloadsFragment.updateDownloadIcon();
                    }
                    // Posted last, after the views are restored; postValue delivers it later on
                    // the main thread.
                    downloadsFragment.getViewModel().resetSelectionLiveData.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Leaves selection and search mode and restores the default toolbar and actions.
                if ((Boolean) obj) {
                    downloadsFragment.getPrefs().setBoolean("selection", false);
                    // Both the selection and searchVideo flags are cleared, and clearSelection
                    // runs before any view is touched.
                    downloadsFragment.getPrefs().setBoolean("searchVideo", false);
                    downloadsFragment.clearSelection();
                    if (downloadsFragment.binding != null) {
                        ViewGroup toolbar = (Toolbar) downloadsFragment.binding.toolbar;
                        if (toolbar != null) {
                            View childAt = toolbar.getChildAt(1);
                            if (childAt != null) {
                                childAt.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (downloadsFragment.binding != null) {
                        View titleText = downloadsFragment.binding.titleText;
                        if (titleText != null) {
                            titleText.setVisibility(View.GONE);
                        }
                    }
                    if (downloadsFragment.binding != null) {
                        View checkBoxView = downloadsFragment.binding.firstCheckBox;
                        if (checkBoxView != null) {
                            checkBoxView.setVisibility(View.GONE);
                        }
                    }
                    if (downloadsFragment.binding != null) {
                        Toolbar toolbar = (Toolbar) downloadsFragment.binding.toolbar;
                        if (toolbar != null) {
                            toolbar.setTitle(downloadsFragment.getString(2132017328));
                        }
                    }
                    if (downloadsFragment.binding != null) {
                        MaterialCheckBox materialCheckBox = downloadsFragment.binding.firstCheckBox;
                        if (materialCheckBox != null) {
                            materialCheckBox.setChecked(false);
                        }
                    }
                    // Unlike case 7, this rule uses completedListSize and leaves priceText
                    // unchanged. On page 0 with a positive size, iconView and activeDownloadsText
                    // are shown; otherwise both are hidden.
                    ViewPager viewPager;
                    if (downloadsFragment.binding != null
                            && (viewPager = (SmartViewPager) downloadsFragment.binding.viewPager) != null
                            && viewPager.getCurrentItem() == 0) {
                        SharedPreferences sharedPreferences = downloadsFragment.getPrefs().prefs;
                        if ((sharedPreferences != null ? sharedPreferences.getInt("completedListSize", 0) : 0) > 0) {
                            if (downloadsFragment.binding != null) {
                                View iconView = downloadsFragment.binding.iconView;
                                if (iconView != null) {
                                    iconView.setVisibility(View.VISIBLE);
                                }
                            }
                            if (downloadsFragment.binding != null) {
                                View activeDownloadsText = (AppCompatImageView) downloadsFragment.binding.activeDownloadsText;
                                if (activeDownloadsText != null) {
                                    activeDownloadsText.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (downloadsFragment.binding != null) {
                                View iconView = downloadsFragment.binding.iconView;
                                if (iconView != null) {
                                    iconView.setVisibility(View.GONE);
                                }
                            }
                            if (downloadsFragment.binding != null) {
                                View activeDownloadsText = (AppCompatImageView) downloadsFragment.binding.activeDownloadsText;
                                if (activeDownloadsText != null) {
                                    activeDownloadsText.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        if (downloadsFragment.binding != null) {
                            View iconView = downloadsFragment.binding.iconView;
                            if (iconView != null) {
                                iconView.setVisibility(View.GONE);
                            }
                        }
                        if (downloadsFragment.binding != null) {
                            View activeDownloadsText = (AppCompatImageView) downloadsFragment.binding.activeDownloadsText;
                            if (activeDownloadsText != null) {
                                activeDownloadsText.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Ends by posting false to pagesLiveData, not resetSelectionLiveData as case 7
                    // does.
                    downloadsFragment.getViewModel().pagesLiveData.postValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
