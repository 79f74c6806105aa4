package app.callbacks;

import androidx.appcompat.widget.r1_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.ui.actions.DownloadService;
import app.ui.actions.SaveDetailsCoroutine;
import free.video.downloader.statussaver.activity.ActivityUserSuggestion;
import free.video.downloader.statussaver.model.VideoDetailsBucket;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Two-argument callback whose behaviour is chosen by caseId. The target holds each case's
 * receiver: the activity, a delimiter list, a char array, the service or the collector.
 */
public final class SuggestionLambda implements da.p {
    public final int caseId;

    public final Object target;

    public SuggestionLambda(Object target, int i) {
        this.caseId = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String savePath;
        O9.m_2 unit = O9.m_2.a;
        Object target = this.target;
        // Each case casts first, second and target to its own types. A target that does not match
        // its caseId fails with ClassCastException.
        switch (this.caseId) {
            case 0: {
                boolean isEnabled = (Boolean) first;
                String currentCategory = (String) second;

                int i = ActivityUserSuggestion.DEFAULT_VALUE;

                ActivityUserSuggestion activityUserSuggestion = (ActivityUserSuggestion) target;

                // The binding can be null, so every view access is guarded. Alpha only dims the
                // button; it does not stop clicks.
                r1_2 binding = activityUserSuggestion.binding;
                if (binding != null) {
                    ((MaterialButton) binding.y).setAlpha(isEnabled ? 1.0f : 0.5f);
                }

                // The free-text card is only shown for the "Others" category
                if (ea.i.a(currentCategory, "Others")) {
                    r1_2 cardBinding = activityUserSuggestion.binding;
                    if (cardBinding != null) {
                        ((MaterialCardView) cardBinding.x).setVisibility(0);
                    }
                } else {
                    r1_2 cardBinding = activityUserSuggestion.binding;
                    if (cardBinding != null) {
                        ((MaterialCardView) cardBinding.x).setVisibility(8);
                    }
                }

                return unit;
            }
            // Returns the earliest index at or after intValue where any listed delimiter starts,
            // paired with that delimiter's length, or null when none occurs.
            case 1: {
                CharSequence sequence = (CharSequence) first;
                int intValue = (Integer) second;
                ea.i.e(sequence, "$this$DelimitedRangesSequence");
                List<String> list = (List<String>) target;
                int i = 0;
                O9.g_2 match = null;
                // A single delimiter takes a direct index search instead of trying each position.
                if (list.size() == 1) {
                    int size = list.size();
                    if (size == 0) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    if (size != 1) {
                        throw new IllegalArgumentException("List has more than one element.");
                    }
                    String str2 = list.get(0);
                    int index = ma.e_2.o0(sequence, str2, intValue, false, 4);
                    if (index >= 0) {
                        match = new O9.g_2(index, str2);
                    }
                } else {
                    // A negative start is clamped to 0. The loop below visits last itself, so
                    // positions run up to sequence.length() inclusive.
                    if (intValue < 0) {
                        intValue = 0;
                    }
                    i = intValue;
                    ja.a_2 progression = new ja.c_2(intValue, sequence.length(), 1);
                    boolean isString = sequence instanceof String;
                    int step = progression.v;
                    int last = progression.u;
                    // Strings and other CharSequences use different region-match helpers. At each
                    // index, delimiters are tried in list order, so the first listed match wins.
                    // With ["ab", "a"] on "xab" from 0, index 1 matches "ab" and yields (1, 2).
                    if (isString) {
                        if ((step > 0 && i <= last) || (step < 0 && last <= i)) {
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
                                    if (ma.m_2.e0(0, i, str3.length(), str3, str4, false)) {
                                        break;
                                    }
                                }
                                String str5 = next;
                                if (str5 != null) {
                                    match = new O9.g_2(i, str5);
                                    break;
                                }
                                // Stop after checking last, so i never steps beyond the range.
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
                                if (ma.e_2.t0(str6, 0, sequence, i, str6.length(), false)) {
                                    break;
                                }
                            }
                            String str7 = next2;
                            if (str7 != null) {
                                match = new O9.g_2(i, str7);
                                break;
                            }
                            if (i == last) {
                                break;
                            }
                            i += step;
                        }
                    }
                }
                // The caller gets the delimiter's length rather than the delimiter, so it can skip
                // past the match.
                if (match != null) {
                    String str8 = (String) match.u;
                    Integer n = str8.length();
                    return new O9.g_2(match.t, n);
                }
                return null;
            }
            // Delimiters are single chars, so a match length is always 1.
            case 2: {
                CharSequence sequence = (CharSequence) first;
                int intValue = (Integer) second;
                ea.i.e(sequence, "$this$DelimitedRangesSequence");
                int index = ma.e_2.p0(sequence, (char[]) target, intValue, false);
                if (index >= 0) {
                    return new O9.g_2(index, 1);
                }
                return null;
            }
            // Rename confirmation; nothing happens unless isEnabled is true.
            case 3: {
                boolean isEnabled = (Boolean) first;
                String fileName = (String) second;
                String savePath1;
                ea.i.e(fileName, "newName");
                if (isEnabled) {
                    DownloadService downloadService = (DownloadService) target;
                    VideoDetailsBucket videoDetailsBucket = downloadService.videoDetails;
                    if (videoDetailsBucket != null) {
                        savePath1 = videoDetailsBucket.getVideoPath();
                    } else {
                        savePath1 = null;
                    }
                    // Without a stored path the directory part is empty, so "clip.mp4" becomes
                    // "/clip.mp4".
                    if (savePath1 != null) {
                        savePath = ma.e_2.C0(savePath1, "/", savePath1);
                    } else {
                        savePath = "";
                    }
                    String fullSavePath = savePath + "/" + fileName;
                    VideoDetailsBucket videoDetailsBucket2 = downloadService.videoDetails;
                    // videoDetails is read again; if it is null now, no save is launched. The save
                    // runs in the service's lifecycle scope.
                    if (videoDetailsBucket2 != null) {
                        androidx.lifecycle.t_2 scope = androidx.lifecycle.W_2.e(downloadService);
                        va.e_2 dispatcher = oa.K_2.a;
                        oa.B_2.q(scope, va.d_2.v, new SaveDetailsCoroutine(downloadService, videoDetailsBucket2, fileName, fullSavePath, null), 2);
                    }
                }

                return unit;
            }
            // Fold step over the emission context. Each element that agrees with the collector's
            // context adds 1. Any mismatch sets Integer.MIN_VALUE, which stays negative however
            // many increments follow, so the total cannot equal a real count.
            default: {
                int intValue = (Integer) first;
                T9.g_2 element = (T9.g_2) second;
                T9.h_2 key = element.getKey();
                T9.g_2 collectElement = ((sa.k_2) target).u.i(key);

                // Job elements get special treatment: from the emitting job, climb through scope
                // coroutines to the nearest other ancestor. That ancestor must be the collecting
                // job, or the emission came from another coroutine.
                if (key == oa.x_2.u) {
                    oa.d0_2 collectJob = (oa.d0_2) collectElement;
                    oa.d0_2 emissionJob = (oa.d0_2) element;
                    Object emissionParent = null;
                    // Walk up through scope coroutines to find the job that emitted
                    while (emissionJob != null) {
                        if (emissionJob == collectJob || !(emissionJob instanceof ta.q_2)) {
                            emissionParent = emissionJob;
                            break;
                        }
                        ta.q_2 scopeCoroutine = (ta.q_2) emissionJob;
                        // Without a parent handle the walk ends with a null parent. That passes
                        // only when the collector has no job.
                        oa.o_2 parentHandle = (oa.o_2) oa.k0_2.u.get(scopeCoroutine);
                        if (parentHandle != null) {
                            emissionJob = parentHandle.getParent();
                            continue;
                        }
                        emissionJob = null;
                    }

                    if (emissionParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // Counted only when the collecting context carries a job.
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
