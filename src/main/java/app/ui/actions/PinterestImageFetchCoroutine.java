package app.ui.actions;

import androidx.appcompat.widget.AppCompatEditText;

import app.ads.AppUtils;
import app.binding.BrowserBinding;
import free.video.downloader.statussaver.model.GeneralVideoInfo;

import java.net.URL;
import java.util.ArrayList;

/**
 * Builds one image entry for the given URL and hands it to the browser fragment. The body never
 * suspends.
 */
public final class PinterestImageFetchCoroutine extends V9.h_2 implements da.p {
    public final BrowserFragment fragment;
    public final String videoUrl;
    public final String title;

    public PinterestImageFetchCoroutine(T9.d_2 continuation, String videoUrl, String title, BrowserFragment browserFragment) {
        super(2, continuation);
        this.fragment = browserFragment;
        this.videoUrl = videoUrl;
        this.title = title;
    }

    @Override
    public final T9.d_2 create(Object obj, T9.d_2 continuation) {
        return new PinterestImageFetchCoroutine(continuation, this.videoUrl, this.title, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PinterestImageFetchCoroutine coroutine = (PinterestImageFetchCoroutine) create((oa.z_2) obj, (T9.d_2) continuation);
        O9.m_2 unit = O9.m_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            U9.a_2 coroutineSingletons = U9.a_2.COROUTINE_SUSPENDED;
            com.bumptech.glide.c_2.E(obj);
            ArrayList pendingItems = this.fragment.pendingItems;
            // Clearing first leaves this image as the only pending item.
            pendingItems.clear();
            // This network lookup throws on a malformed URL. The error is rethrown unchecked and
            // pendingItems stays empty.
            Integer num = new Integer(AppUtils.getContentLengthOrDefault(new URL(this.videoUrl)));
            BrowserBinding browserBinding = this.fragment.binding;
            // With no binding, String.valueOf yields the text "null".
            String searchText = String.valueOf(browserBinding != null ? ((AppCompatEditText) browserBinding.searchField.editText).getText() : null);
            pendingItems.add(new GeneralVideoInfo(num, this.title, this.videoUrl, this.videoUrl, "Image", false, null, null, "Image", searchText, "Pinterest", null, 2272));
            BrowserBinding currentBinding = this.fragment.binding;
            // Page info is fetched only when the fragment's userAgent equals the current search
            // text. Otherwise the item waits in pendingItems.
            if (ea.i.a(this.fragment.userAgent, String.valueOf(currentBinding != null ? ((AppCompatEditText) currentBinding.searchField.editText).getText() : null))) {
                this.fragment.fetchPageInfo();
            }
            return O9.m_2.a;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
