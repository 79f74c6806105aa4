/*
 * Page-change listener for ViewPager2 whose integer kind, chosen at construction, decides its job.
 * Kind 1 fans events out to a list of other callbacks. Kinds 0 and 2 to 6 reshape the skip, next
 * and done buttons of one onboarding-style screen when its last page is selected. Other kinds
 * refresh a toggler. The object in listeners is cast to a different type per kind, so kind and
 * target must match or the cast throws ClassCastException on the first event. Kind 1 handles all
 * three events, the screen kinds react only to page selection, and kind 7 also refreshes on
 * scroll-state changes.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import app.binding.SearchBinding;
import free.video.downloader.statussaver.activity.ActivityOnBoarding;
import app.batch.ui.PageFourSheet;
import app.batch.ui.PageThreeSheet;
import app.batch.ui.TabbedDialogFragment;
import app.batch.ui.PageTwoSheet;
import app.batch.ui.OnboardingSheet;
import app.binding.ActivityPreviewBinding;
import toggles.ViewToggler;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

/**
 * ViewPager2's callback supplies empty defaults, so only the overridden events reach this code.
 */
public final class MultiPageChangeListener extends ViewPager2.OnPageChangeCallback {
    // Selects the screen this callback serves; 1 forwards every event to a list of callbacks
    public final int kind;
    /**
     * Holds the target for the chosen kind: an ArrayList of callbacks for 1, ActivityOnBoarding
     * for 0, one sheet or dialog type for each of 2 to 6, and a ViewToggler for 7 or any other
     * value.
     */
    public final Object listeners;

    /**
     * Pairs an arbitrary target with a kind. Nothing here checks that they match, so a wrong
     * pairing only surfaces when an event arrives.
     */
    public MultiPageChangeListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.listeners = target;
    }

    private final void ignoreSelection(int position) {}

    private final void ignoreScroll(float positionOffset, int position, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only kinds 1 and 7 respond to scroll-state changes. Kind 3 and every other kind end as a
        // no-op.
        switch (kind) {
            case 1:
                // The loop iterates the ArrayList directly, so a callback that adds or removes
                // entries mid-dispatch makes the iterator throw ConcurrentModificationException.
                // That exception is rethrown as IllegalStateException with the original as cause.
                try {
                    for (ViewPager2.OnPageChangeCallback onPageChangeCallback
                            : (ArrayList<ViewPager2.OnPageChangeCallback>) listeners) {
                        onPageChangeCallback.onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            case 3:
                break;
            case 7:
                ((ViewToggler) listeners).refresh(false);
                break;
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the fan-out kind forwards scroll progress. The screen kinds change their buttons
        // only in onPageSelected, so they ignore it.
        switch (kind) {
            case 1:
                try {
                    for (ViewPager2.OnPageChangeCallback pageChangeCallback
                            : (ArrayList<ViewPager2.OnPageChangeCallback>) listeners) {
                        pageChangeCallback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // Each screen kind compares position against its own last page index: 4 for kinds 0 and 5,
        // 2 for kind 3, and 1 for kinds 2, 4 and 6.
        switch (kind) {
            case 0:
                {
                    ActivityOnBoarding activity = (ActivityOnBoarding) this.listeners;
                    // On the last page, skip and next become INVISIBLE, which keeps their space in
                    // the layout, and done becomes VISIBLE. The next label is also swapped to
                    // resource 2132017424 even though the button is hidden. Example: selecting
                    // page 4 hides skip and next and shows done; going back to page 3 runs the
                    // else branch and restores them.
                    if (position == 4) {
                        SearchBinding binding = activity.binding;
                        // A null binding skips the update without error, so selections are ignored
                        // while no view is bound.
                        if (binding != null) {
                            ((MaterialButton) binding.skipButton).setVisibility(View.INVISIBLE);
                            String string = activity.getString(2132017424);
                            MaterialButton nextButton = (MaterialButton) binding.nextButton;
                            nextButton.setText(string);
                            nextButton.setVisibility(View.INVISIBLE);
                            ((MaterialButton) binding.doneButton).setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Any other page restores skip and next, removes done with GONE so it
                        // takes no space, and sets next back to resource 2132017650. This runs on
                        // every non-last selection, so leaving the last page undoes its button
                        // state.
                        SearchBinding binding = activity.binding;
                        if (binding != null) {
                            ((MaterialButton) binding.skipButton).setVisibility(View.VISIBLE);
                            MaterialButton nextButton = (MaterialButton) binding.nextButton;
                            nextButton.setVisibility(View.VISIBLE);
                            ((MaterialButton) binding.doneButton).setVisibility(View.GONE);
                            nextButton.setText(activity.getString(2132017650));
                        }
                    }
                    return;
                }
            case 1:
                try {
                    // Callbacks receive the event in list order. An exception other than the
                    // concurrent-modification case propagates and stops delivery to the remaining
                    // entries.
                    for (ViewPager2.OnPageChangeCallback onPageChangeCallback
                            : (ArrayList<ViewPager2.OnPageChangeCallback>) this.listeners) {
                        onPageChangeCallback.onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            e);
                }
            case 2:
                {
                    // Same button logic as kind 0, but position 1 counts as the last page here.
                    TabbedDialogFragment guide = (TabbedDialogFragment) this.listeners;
                    if (position == 1) {
                        ActivityPreviewBinding binding = guide.binding;
                        if (binding != null) {
                            ((MaterialButton) binding.skipButton).setVisibility(View.INVISIBLE);
                            String string = guide.getString(2132017424);
                            MaterialButton nextButton = (MaterialButton) binding.nextButton;
                            nextButton.setText(string);
                            nextButton.setVisibility(View.INVISIBLE);
                            ((MaterialButton) binding.doneButton).setVisibility(View.VISIBLE);
                        }
                    } else {
                        ActivityPreviewBinding binding = guide.binding;
                        if (binding != null) {
                            ((MaterialButton) binding.skipButton).setVisibility(View.VISIBLE);
                            MaterialButton nextButton = (MaterialButton) binding.nextButton;
                            nextButton.setVisibility(View.VISIBLE);
                            ((MaterialButton) binding.doneButton).setVisibility(View.GONE);
                            nextButton.setText(guide.getString(2132017650));
                        }
                    }
                    return;
                }
            case 3:
                {
                    PageThreeSheet guide = (PageThreeSheet) this.listeners;
                    // Kind 3 treats position 2 as the last page. Unlike the others, it re-reads
                    // binding and null-checks each button before every single change, so a missing
                    // button skips only that one step. It sets the label through getText, which
                    // keeps any styling stored in the resource.
                    if (position == 2) {
                        ActivityPreviewBinding binding = guide.binding;
                        if (binding != null) {
                            View skipButton = (MaterialButton) binding.skipButton;
                            if (skipButton != null) {
                                skipButton.setVisibility(View.INVISIBLE);
                            }
                        }
                        ActivityPreviewBinding binding1 = guide.binding;
                        if (binding1 != null) {
                            TextView nextButton = (MaterialButton) binding1.nextButton;
                            if (nextButton != null) {
                                nextButton.setText(guide.getText(2132017424));
                            }
                        }
                        ActivityPreviewBinding binding2 = guide.binding;
                        if (binding2 != null) {
                            View nextButton = (MaterialButton) binding2.nextButton;
                            if (nextButton != null) {
                                nextButton.setVisibility(View.INVISIBLE);
                            }
                        }
                        ActivityPreviewBinding binding3 = guide.binding;
                        if (binding3 != null) {
                            View doneButton = (MaterialButton) binding3.doneButton;
                            if (doneButton != null) {
                                doneButton.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        ActivityPreviewBinding binding = guide.binding;
                        if (binding != null) {
                            View skipButton = (MaterialButton) binding.skipButton;
                            if (skipButton != null) {
                                skipButton.setVisibility(View.VISIBLE);
                            }
                        }
                        ActivityPreviewBinding binding1 = guide.binding;
                        if (binding1 != null) {
                            View nextButton = (MaterialButton) binding1.nextButton;
                            if (nextButton != null) {
                                nextButton.setVisibility(View.VISIBLE);
                            }
                        }
                        ActivityPreviewBinding binding2 = guide.binding;
                        if (binding2 != null) {
                            View doneButton = (MaterialButton) binding2.doneButton;
                            if (doneButton != null) {
                                doneButton.setVisibility(View.GONE);
                            }
                        }
                        ActivityPreviewBinding binding3 = guide.binding;
                        if (binding3 != null) {
                            TextView nextButton = (MaterialButton) binding3.nextButton;
                            if (nextButton != null) {
                                nextButton.setText(guide.getText(2132017650));
                            }
                        }
                    }
                    return;
                }
            case 4:
                {
                    PageTwoSheet intro = (PageTwoSheet) this.listeners;
                    // Kinds 4 and 6 toggle visibility only and leave the next label unchanged;
                    // their last page is position 1.
                    if (position == 1) {
                        ActivityPreviewBinding binding = intro.binding;
                        if (binding != null) {
                            ((MaterialButton) binding.skipButton).setVisibility(View.INVISIBLE);
                            ((MaterialButton) binding.nextButton).setVisibility(View.INVISIBLE);
                            ((MaterialButton) binding.doneButton).setVisibility(View.VISIBLE);
                        }
                    } else {
                        ActivityPreviewBinding binding = intro.binding;
                        if (binding != null) {
                            ((MaterialButton) binding.skipButton).setVisibility(View.VISIBLE);
                            ((MaterialButton) binding.nextButton).setVisibility(View.VISIBLE);
                            ((MaterialButton) binding.doneButton).setVisibility(View.GONE);
                        }
                    }
                    return;
                }
            case 5:
                {
                    // Mirrors kind 0 exactly, including the last page at index 4, but reads the
                    // binding and strings from the sheet.
                    PageFourSheet guide = (PageFourSheet) this.listeners;
                    if (position == 4) {
                        ActivityPreviewBinding binding = guide.binding;
                        if (binding != null) {
                            ((MaterialButton) binding.skipButton).setVisibility(View.INVISIBLE);
                            String string = guide.getString(2132017424);
                            MaterialButton nextButton = (MaterialButton) binding.nextButton;
                            nextButton.setText(string);
                            nextButton.setVisibility(View.INVISIBLE);
                            ((MaterialButton) binding.doneButton).setVisibility(View.VISIBLE);
                        }
                    } else {
                        ActivityPreviewBinding binding = guide.binding;
                        if (binding != null) {
                            ((MaterialButton) binding.skipButton).setVisibility(View.VISIBLE);
                            MaterialButton nextButton = (MaterialButton) binding.nextButton;
                            nextButton.setVisibility(View.VISIBLE);
                            ((MaterialButton) binding.doneButton).setVisibility(View.GONE);
                            nextButton.setText(guide.getString(2132017650));
                        }
                    }
                    return;
                }
            case 6:
                {
                    // Identical to kind 4 apart from the target type.
                    OnboardingSheet tips = (OnboardingSheet) this.listeners;
                    if (position == 1) {
                        ActivityPreviewBinding binding = tips.binding;
                        if (binding != null) {
                            ((MaterialButton) binding.skipButton).setVisibility(View.INVISIBLE);
                            ((MaterialButton) binding.nextButton).setVisibility(View.INVISIBLE);
                            ((MaterialButton) binding.doneButton).setVisibility(View.VISIBLE);
                        }
                    } else {
                        ActivityPreviewBinding binding = tips.binding;
                        if (binding != null) {
                            ((MaterialButton) binding.skipButton).setVisibility(View.VISIBLE);
                            ((MaterialButton) binding.nextButton).setVisibility(View.VISIBLE);
                            ((MaterialButton) binding.doneButton).setVisibility(View.GONE);
                        }
                    }
                    return;
                }
            default:
                ((ViewToggler) this.listeners).refresh(false);
                return;
        }
    }

    /**
     * The no-argument form is the fan-out kind with an empty list of initial capacity 3. Callbacks
     * placed in that list receive every event; changing it during dispatch triggers the
     * IllegalStateException above.
     */
    public MultiPageChangeListener() {
        super();
        this.kind = 1;
        this.listeners = new ArrayList<>(3);
    }
}
