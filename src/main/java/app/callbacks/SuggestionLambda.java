/*
 * Groups several two-argument Kotlin callbacks, chosen by caseId, each reading the single captured
 * target as a different type. Case 0 updates the suggestion screen's button and card for a
 * selection. Cases 1 and 2 find the next delimiter in a character sequence and return its start
 * and length. Case 3 renames the current download item through a coroutine. The default branch is
 * a fold step that checks an emission context against the collector's context.
 */
package app.callbacks;

import android.view.View;
import app.binding.ListRowBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.ui.actions.DownloadService;
import app.ui.actions.SaveDetailsCoroutine;
import free.video.downloader.statussaver.activity.ActivityUserSuggestion;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import coroutines.CoroutineBuilders;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.ranges.IntProgression;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlin.text.StringsKt;

public final class SuggestionLambda implements Function2 {
    /**
     * Selects the branch; 0 to 3 have their own case and any other value uses the context-fold
     * branch.
     */
    public final int caseId;

    /**
     * An ActivityUserSuggestion, List of String, char array, DownloadService or SafeCollector
     * depending on caseId, cast unchecked in invoke.
     */
    public final Object target;

    public SuggestionLambda(Object target, int i) {
        this.caseId = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String savePath;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.caseId) {
            case 0: {
                boolean isEnabled = (Boolean) first;
                String currentCategory = (String) second;

                int i = ActivityUserSuggestion.DEFAULT_VALUE;

                ActivityUserSuggestion activityUserSuggestion = (ActivityUserSuggestion) target;

                // Each view is reached through the binding and skipped if it is null; button y
                // gets alpha 1.0 when the flag in first is true and 0.5 otherwise, and its
                // clickability is not changed.
                ListRowBinding binding = activityUserSuggestion.binding;
                if (binding != null) {
                    ((MaterialButton) binding.y).setAlpha(isEnabled ? 1.0f : 0.5f);
                }

                // The free-text card is only shown for the "Others" category
                if (Intrinsics.areEqual(currentCategory, "Others")) {
                    ListRowBinding cardBinding = activityUserSuggestion.binding;
                    if (cardBinding != null) {
                        ((MaterialCardView) cardBinding.x).setVisibility(View.VISIBLE);
                    }
                } else {
                    ListRowBinding cardBinding = activityUserSuggestion.binding;
                    if (cardBinding != null) {
                        ((MaterialCardView) cardBinding.x).setVisibility(View.GONE);
                    }
                }

                return unit;
            }
            // Finds the earliest position at or after the start index in second where any string
            // of the target list begins. It returns a Pair of that position and the matched
            // string's length, or null if nothing matches; matching is case-sensitive.
            case 1: {
                CharSequence sequence = (CharSequence) first;
                int intValue = (Integer) second;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                List<String> list = (List<String>) target;
                int i = 0;
                Pair match = null;
                // A one-element list takes a direct indexOf search instead of the scan; the size
                // checks inside cannot throw because the size is already known to be 1.
                if (list.size() == 1) {
                    int size = list.size();
                    if (size == 0) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    if (size != 1) {
                        throw new IllegalArgumentException("List has more than one element.");
                    }
                    String str2 = list.get(0);
                    int index = StringsKt.indexOf(sequence, str2, intValue, false);
                    if (index >= 0) {
                        match = new Pair(index, str2);
                    }
                } else {
                    // Negative start indexes are clamped to 0 before scanning.
                    if (intValue < 0) {
                        intValue = 0;
                    }
                    i = intValue;
                    // The progression runs from the start up to sequence.length() inclusive, so
                    // the last probe sits at the end of the text, where only a zero-length string
                    // can match.
                    IntProgression progression = new IntProgression(intValue, sequence.length(), 1);
                    boolean isString = sequence instanceof String;
                    int step = progression.getStep();
                    int last = progression.getLast();
                    // String input uses String region matching and other CharSequence types use
                    // regionMatchesImpl; the scan is otherwise the same.
                    if (isString) {
                        if ((step > 0 && i <= last) || (step < 0 && last <= i)) {
                            // At each position the list is tried in order and the first string
                            // whose characters match there wins, so list order decides between
                            // overlapping delimiters. Example: text "a;;b", list [";", ";;"],
                            // start 0: position 1 matches ";" first, giving Pair(1, 1).
                            while (true) {
                                Iterator<String> it = list.iterator();
                                String next;
                                while (true) {
                                    if (!it.hasNext()) {
                                        next = null;
                                        break;
                                    }
                                    next = it.next();
                                    String str3 = next;
                                    String str4 = (String) sequence;
                                    if (StringsKt.regionMatches(str3, 0, str4, i, str3.length(), false)) {
                                        break;
                                    }
                                }
                                String str5 = next;
                                if (str5 != null) {
                                    match = new Pair(i, str5);
                                    break;
                                }
                                if (i == last) {
                                    break;
                                }
                                i += step;
                            }
                        }
                    } else if ((step > 0 && i <= last) || (step < 0 && last <= i)) {
                        while (true) {
                            Iterator<String> it2 = list.iterator();
                            String next2;
                            while (true) {
                                if (!it2.hasNext()) {
                                    next2 = null;
                                    break;
                                }
                                next2 = it2.next();
                                String str6 = next2;
                                if (StringsKt.regionMatchesImpl(str6, 0, sequence, i, str6.length(), false)) {
                                    break;
                                }
                            }
                            String str7 = next2;
                            if (str7 != null) {
                                match = new Pair(i, str7);
                                break;
                            }
                            if (i == last) {
                                break;
                            }
                            i += step;
                        }
                    }
                }
                // The matched string is replaced by its length, so callers receive only a start
                // and a length.
                if (match != null) {
                    String str8 = (String) match.getSecond();
                    Integer n = str8.length();
                    return new Pair(match.getFirst(), n);
                }
                return null;
            }
            // Single-character variant: searches case-sensitively for any char of the target array
            // from the start index and returns Pair(index, 1), since each delimiter is one char
            // wide. Example: "a,b" with [','] from 0 gives Pair(1, 1), and from 2 gives null.
            case 2: {
                CharSequence sequence = (CharSequence) first;
                int intValue = (Integer) second;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                int index = StringsKt.indexOfAny(sequence, (char[]) target, intValue, false);
                if (index >= 0) {
                    return new Pair(index, 1);
                }
                return null;
            }
            // When first is true, the new path keeps the directory of the current item's video
            // path and appends the new name in second. Example: "/storage/x/clip.mp4" with
            // "new.mp4" gives "/storage/x/new.mp4"; a path with no slash is kept whole, giving
            // "clip.mp4/new.mp4"; a missing item or path gives "/new.mp4".
            case 3: {
                boolean isEnabled = (Boolean) first;
                String fileName = (String) second;
                String savePath1;
                Intrinsics.checkNotNullParameter(fileName, "newName");
                if (isEnabled) {
                    DownloadService downloadService = (DownloadService) target;
                    VideoDetailsBucket videoDetailsBucket = downloadService.getCurrentItem();
                    if (videoDetailsBucket != null) {
                        savePath1 = videoDetailsBucket.getVideoPath();
                    } else {
                        savePath1 = null;
                    }
                    if (savePath1 != null) {
                        savePath = StringsKt.substringBeforeLast(savePath1, "/", savePath1);
                    } else {
                        savePath = "";
                    }
                    String fullSavePath = savePath + "/" + fileName;
                    // getCurrentItem is read again, and the save coroutine launches only when that
                    // read is non-null; it runs on the IO dispatcher in the service's lifecycle
                    // scope with the item, the new name and the full path.
                    VideoDetailsBucket videoDetailsBucket2 = downloadService.getCurrentItem();
                    if (videoDetailsBucket2 != null) {
                        androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(downloadService);
                        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        CoroutineBuilders.launch(scope, Dispatchers.getIO(), new SaveDetailsCoroutine(downloadService, videoDetailsBucket2, fileName, fullSavePath, null), 2);
                    }
                }

                return unit;
            }
            // Fold step over an emission context: first is the running count and second the
            // current element, which is compared with the element under the same key in the
            // collector's collectContext.
            default: {
                int intValue = (Integer) first;
                Element element = (Element) second;
                Key key = element.getKey();
                Element collectElement = ((SafeCollector) target).collectContext.get(key);

                // For the Job key, the emitting job is walked up through ScopeCoroutine parents
                // until it reaches the collector's job or a job that is not a ScopeCoroutine; a
                // ScopeCoroutine without a parent handle ends the walk at null.
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job emissionJob = (Job) element;
                    Object emissionParent = null;
                    // Walk up through scope coroutines to find the job that emitted
                    while (emissionJob != null) {
                        if (emissionJob == collectJob || !(emissionJob instanceof ScopeCoroutine)) {
                            emissionParent = emissionJob;
                            break;
                        }
                        ScopeCoroutine scopeCoroutine = (ScopeCoroutine) emissionJob;
                        ChildHandle parentHandle = scopeCoroutine.getParentHandle$kotlinx_coroutines_core();
                        if (parentHandle != null) {
                            emissionJob = parentHandle.getParent();
                            continue;
                        }
                        emissionJob = null;
                    }

                    // Ending anywhere other than the collector's job means the emission came from
                    // a different coroutine, which throws IllegalStateException; when both jobs
                    // are null the check passes and the count is left unchanged.
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    if (collectJob != null) {
                        intValue++;
                    }
                } else if (element != collectElement) {
                    intValue = Integer.MIN_VALUE;
                } else {
                    intValue++;
                }
                return intValue;
            }
        }
    }
}
