/*
 * Bundles many single-method callbacks (tab labels, transition notifications, value transforms,
 * task continuations, component factories, extractor providers and window-inset handling) in one
 * class whose behaviour is chosen by a final int mode fixed at construction. Methods that switch
 * on mode give certain mode numbers their own branch and send every other number to a default
 * branch. So an instance is built for one role and passed where that role's interface is expected.
 * No other state is shared, and no call order is required.
 */
package app.batch.ui;

import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;

import free.video.downloader.statussaver.captions.activity.ActivityCaptionShare;
import free.video.downloader.statussaver.captions.activity.ActivityCaptionSubCategory;
import free.video.downloader.statussaver.captions.activity.ActivityCaptions;
import free.video.downloader.statussaver.dpcreater.activity.ActivityDpEditor;
import free.video.downloader.statussaver.zenvolio.activity.ActivityDpShare;
import free.video.downloader.statussaver.zenvolio.activity.ActivityDpTabs;
import free.video.downloader.statussaver.zenvolio.activity.ActivityPreview;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import components.MyApp;
import conversion.ValueConverter;
import app.events.PauseListener;
import encoding.EventEncoder;
import events.MessagingEvent;
import extraction.ContainerExtractor;
import extraction.ExtractorsProvider;
import extractors.ExtractorItem;
import extractors.ParserExtractor;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import mapping.ValueMapper;
import parsers.ParserFactory;
import registry.ComponentFactory;
import kotlin.jvm.internal.Intrinsics;
import source.SourceRecord;
import status.FFmpegSessionRecord;
import status.StatusCallback;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.tabs.TabLayout;
import transforms.ValueTransform;
import transitions.ListenerNotification;
import transitions.TransitionCallbacks;
import transitions.TransitionInfo;
import wrapper.RecordWrapper;

public final class MultiDispatch implements PauseListener, com.google.android.material.textfield.v_2, Continuation,
        ValueTransform, ValueMapper, com.google.firebase.storage.o_2, OnApplyWindowInsetsListener, ListenerNotification,
        ValueConverter, StatusCallback, TabLayoutMediator.TabConfigurationStrategy, ComponentFactory, ExtractorsProvider {
    @Override
    public void onPause() {
        int marker = PostPreviewSheet.INITIAL_POSITION;
    }

    /**
     * Builds a fresh one-element array on every call, holding a ParserExtractor over the default
     * parser factory with the literal 16.
     */
    @Override
    public ContainerExtractor[] createExtractors() {
        return new ContainerExtractor[]{new ParserExtractor(ParserFactory.defaultInstance, 16)};
    }

    @Override
    public void a(Object obj, com.google.firebase.storage.b_2 snapshot) {
        throw new ClassCastException();
    }

    /**
     * Does not depend on mode: positions 0, 1 and 2 get fixed labels, and any other position keeps
     * whatever text the tab already had.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        String previewUrl = ActivityPreview.imageUrl;
        switch (position) {
            case 0: {
                tab.setText("Instagram");
                break;
            }
            case 1: {
                tab.setText("Facebook");
                break;
            }
            case 2: {
                tab.setText("WhatsApp");
                break;
            }
        }
    }

    /**
     * Mode 10 starts, 11 ends, 12 cancels and 13 pauses. Every other mode resumes, including
     * numbers meant for other roles such as 5. Only the first three pass the info on.
     */
    @Override
    public void notifyListener(TransitionCallbacks callbacks, TransitionInfo info) {
        switch (mode) {
            case 10:
                callbacks.onStart(info);
                return;
            case 11:
                callbacks.onEnd(info);
                return;
            case 12:
                callbacks.onCancel(info);
                return;
            case 13:
                callbacks.onPause();
                return;
            default:
                callbacks.onResume();
                return;
        }
    }

    @Override
    public void onStatus(FFmpegSessionRecord record) {
    }


    public MultiDispatch(int type) {
        this.mode = type;
    }

    public final int mode;

    /**
     * Mode 26 wraps a record and mode 5 serializes an event. Every other mode casts the input to
     * ExtractorItem and returns it, so null passes through and any other type throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object input) {
        switch (mode) {
            case 26:
                SourceRecord src = (SourceRecord) input;
                // getClass() throws NullPointerException for a null record, so no wrapper is built
                // around null.
                src.getClass();
                return new RecordWrapper(src);

            case 5:
                MessagingEvent data = (MessagingEvent) input;
                EventEncoder serializer = com.google.firebase.messaging.n_2.a;
                // Same null check on the shared encoder, made before the buffer is allocated.
                serializer.getClass();
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                // An IOException is swallowed and the bytes written before it are returned; that
                // is an empty array if encoding failed at once.
                try {
                    serializer.encode(data, buffer);
                } catch (IOException ignored) {
                }
                return buffer.toByteArray();

            default:
                return (ExtractorItem) input;
        }
    }

    /**
     * The task is never read: mode 2 yields the boxed Integer 403 and any other mode yields -1.
     */
    @Override
    public Object then(Task task) {
        switch (mode) {
            case 2:
                return 403;
            default:
                return -1;
        }
    }

    /**
     * Modes 15, 16 and 17 each pick one TransportRegistrar factory; any other mode falls to the
     * FirestoreRegistrar factory.
     */
    @Override
    public Object create(MyApp myApp) {
        switch (mode) {
            case 17:
                return TransportRegistrar.a(myApp);
            case 16:
                return TransportRegistrar.b(myApp);
            case 15:
                return TransportRegistrar.c(myApp);

            default:
                return FirestoreRegistrar.a(myApp);

        }
    }

    /**
     * Every branch does the same work and differs only in which activity's static field it reads
     * first. It pads the view by the four sides of the type-7 insets, replacing any padding set in
     * layout, and returns the insets unconsumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat i) {
        switch (mode) {
            case 20: {
                int marker = ActivityDpEditor.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(v, "v");
                Insets i2 = i.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(i2, "getInsets(...)");
                // For example, insets of left 0, top 63, right 0 and bottom 126 become exactly
                // that padding, keeping content clear of those edges.
                v.setPadding(i2.left, i2.top, i2.right, i2.bottom);
                return i;
            }

            case 7: {
                int marker = ActivityCaptionShare.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(v, "v");
                Insets i2 = i.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(i2, "getInsets(...)");
                v.setPadding(i2.left, i2.top, i2.right, i2.bottom);
                return i;
            }

            case 8: {
                int marker = ActivityCaptionSubCategory.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(v, "v");
                Insets i2 = i.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(i2, "getInsets(...)");
                v.setPadding(i2.left, i2.top, i2.right, i2.bottom);
                return i;
            }

            case 9: {
                List captions = ActivityCaptions.captionList;
                Intrinsics.checkNotNullParameter(v, "v");
                Insets i2 = i.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(i2, "getInsets(...)");
                v.setPadding(i2.left, i2.top, i2.right, i2.bottom);
                return i;
            }

            case 21: {
                int marker = ActivityDpShare.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(v, "v");
                Insets i2 = i.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(i2, "getInsets(...)");
                v.setPadding(i2.left, i2.top, i2.right, i2.bottom);
                return i;
            }

            case 22: {
                int marker = ActivityDpTabs.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(v, "v");
                Insets i2 = i.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(i2, "getInsets(...)");
                v.setPadding(i2.left, i2.top, i2.right, i2.bottom);
                return i;
            }

            // Every unlisted mode lands here, so an instance built for any role pads its view the
            // same way.
            default: {
                String previewUrl = ActivityPreview.imageUrl;
                Intrinsics.checkNotNullParameter(v, "v");
                Insets i2 = i.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(i2, "getInsets(...)");
                v.setPadding(i2.left, i2.top, i2.right, i2.bottom);
                return i;
            }


        }

    }
}
