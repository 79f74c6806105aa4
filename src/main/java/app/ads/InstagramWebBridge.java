/*
 * Connects JavaScript injected into a WebView with the hosting BrowserFragment. The page calls the
 * @JavascriptInterface methods, which do one of three things: post ScriptTask jobs back to the
 * WebView through showLoadingOverlay or showLoadingState, throttle a data callback and start
 * ShareLinkRunnable on the main thread after a delay, or turn media URL data into video and image
 * lists for host.processMediaLists. loadUrlContent sends an InstaGraphRequest, and
 * parsePostResponse reads response text in either of two JSON shapes. The state they share is
 * lastRequestTime and the static BrowserFragment.dsUserId and sessionId values, which select
 * script variants and login prompts.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebView;

import free.video.downloader.statussaver.model.instaModelGraph.EdgeSidecarToChildren;
import free.video.downloader.statussaver.model.instaModelGraph.EdgeXXXX;
import free.video.downloader.statussaver.model.instaModelGraph.NodeXXXX;
import free.video.downloader.statussaver.model.instaModelGraph.PostModel;
import free.video.downloader.statussaver.model.instaModelGraph.ShortcodeMedia;
import free.video.downloader.statussaver.model.instaPostItemModel.Candidate;
import free.video.downloader.statussaver.model.instaPostItemModel.CarouselMediaItem;
import free.video.downloader.statussaver.model.instaPostItemModel.ImageVersions2;
import free.video.downloader.statussaver.model.instaPostItemModel.Item;
import free.video.downloader.statussaver.model.instaPostItemModel.NewPostModel;
import free.video.downloader.statussaver.model.instaPostItemModel.VideoVersion;

import java.util.ArrayList;
import java.util.List;

import A5.ErrorHandler;
import app.ui.actions.BrowserFragment;
import app.ui.actions.CaptureViewCoroutine;
import coroutines.CoroutineBuilders;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * JavaScript interface for Instagram WebView
 * Handles callbacks from injected JavaScript for button clicks and data interception
 */
public final class InstagramWebBridge {
    
    /**
     * Receives every result and every loading-state, toast and dialog call made from this bridge.
     */
    public final BrowserFragment host;
    /**
     * Can be null; the methods that post to it check first and otherwise do nothing.
     */
    public final WebView webView;
    /**
     * SystemClock.elapsedRealtime() of the last accepted onData or onDataBatch call, in
     * milliseconds. It starts at 0, so the first call passes the one-second check unless the
     * device booted less than a second ago.
     */
    public long lastRequestTime = 0;
    public long lastResponseTime = 0;
    
    public InstagramWebBridge(BrowserFragment host, WebView webView) {
        this.host = host;
        this.webView = webView;
    }
    
    /**
     * Posts a ScriptTask with mode 3 to the WebView's message queue, so it runs on the UI thread
     * after work already queued there. parents, title and message go through unchanged, and null
     * strings are passed along as they are.
     */
    public final void showLoadingOverlay(String title, String message, String[] parents) {
        if (webView != null) {
            webView.post(new ScriptTask(this, parents, title, message, 3));
        }
    }
    
    /**
     * Reads BrowserFragment.dsUserId when called, not when the task runs: an empty id selects mode
     * 0 and any other id selects mode 1. dsUserId must not be null, or length() throws.
     */
    public final void showLoadingState(String title, String message, String[] parents) {
        // The script variant depends on whether a user id is stored
        if (BrowserFragment.dsUserId.length() == 0) {
            if (webView != null) {
                webView.post(new ScriptTask(this, parents, title, message, 0)); 
            }
        } else {
            if (webView != null) {
                webView.post(new ScriptTask(this, parents, title, message, 1));
            }
        }
    }
    
    /**
     * Load content from an Instagram API URL
     */
    public final void loadUrlContent(String url, String publicValue, String dSUserIdValue) {
        // Builds a request for url. Its success runnable carries publicValue and dSUserIdValue,
        // and ErrorHandler(1) handles failure. The request is then handed to the object from
        // f.n.a.o, obtained with the WebView's context or null when there is no WebView. Any
        // exception ends the method with no callback to the host.
        try {
            View view = this.webView;
            f.n.a call = f.n.a.o(view != null ? view.getContext() : null);
            InstaGraphRequest funInstaGraphCall = new InstaGraphRequest(
                    url,
                    new AdRunnable(this, publicValue, dSUserIdValue, 1),
                    new ErrorHandler(1)
            );
            call.a(funInstaGraphCall);
        } catch (Exception ignored) {
            // Handle exception silently
        }
    }
    
    /**
     * Parse and process Instagram API response
     */
    public final void parsePostResponse(String response, String btnClass) {    
        // Picks the model by the start of the text: an exact graphql/shortcode_media prefix is
        // read as PostModel, and anything else as NewPostModel. Every URL kept has "&amp;" turned
        // back into "&"; for example "x.jpg?a=1&amp;b=2" becomes "x.jpg?a=1&b=2". Any exception,
        // including one thrown from a host call, lands in the catch at the end.
        try {
            ArrayList<String> arrVid = new ArrayList<>();
            ArrayList<String> arrImg = new ArrayList<>();
            j6.m_2 jsonParser = new j6.m_2();
            // The prefix match is case-sensitive and exact, so leading whitespace or reordered
            // keys send the text to the NewPostModel path.
            if (StringsKt.startsWith(response, "{\"graphql\":{\"shortcode_media\":", false)) {        
                // A missing graphql section makes getGraphql() return null and the next call
                // throw, which leads to the "No Data Found" handling below.
                PostModel model = (PostModel) jsonParser.b(PostModel.class, response);        
                ShortcodeMedia shortcodeMedia = model.getGraphql().getShortcode_media();
                String typename = shortcodeMedia != null ? shortcodeMedia.get__typename() : null;

                // A null or unrecognised __typename skips every branch and reaches
                // setLoadingState(false) further down, and processMediaLists is not called.
                if (typename != null) {
                    // A single image gives one display URL. If that URL is null, processMediaLists
                    // is still called with two empty lists.
                    if (typename.equals("GraphImage")) {
                        ShortcodeMedia imageMedia = model.getGraphql().getShortcode_media();
                        String displayUrl = imageMedia != null ? imageMedia.getDisplay_url() : null;
                        if (displayUrl != null) {
                            arrImg.add(StringsKt.replace(displayUrl, "&amp;", "&", false));
                        }
                        host.processMediaLists(arrVid, arrImg, btnClass, "Instagram");
                        return;
                    } else if (typename.equals("GraphVideo")) {
                        ShortcodeMedia videoMedia = model.getGraphql().getShortcode_media();
                        String videoUrl = videoMedia != null ? videoMedia.getVideo_url() : null;
                        if (videoUrl != null) {
                            arrVid.add(StringsKt.replace(videoUrl, "&amp;", "&", false));
                        }
                        host.processMediaLists(arrVid, arrImg, btnClass, "Instagram");
                        return;
                    } else if (typename.equals("GraphSidecar")) {
                        ShortcodeMedia sidecarMedia = model.getGraphql().getShortcode_media();
                        if (sidecarMedia != null) {
                            EdgeSidecarToChildren children = sidecarMedia.getEdge_sidecar_to_children();
                            if (children != null) {
                                Iterable<EdgeXXXX> edges = children.getEdges();
                                if (edges != null) {
                                    for (EdgeXXXX edge : edges) {
                                        NodeXXXX node = edge.getNode();
                                        // A null node takes the image path, where imageNode is
                                        // also null, so nothing is added for that edge.
                                        if (node != null && node.is_video()) {
                                            NodeXXXX videoNode = edge.getNode();
                                            String videoUrl = videoNode != null ? videoNode.getVideo_url() : null;
                                            if (videoUrl != null) {
                                                arrVid.add(StringsKt.replace(videoUrl, "&amp;", "&", false));
                                            }
                                            continue;
                                        }
                                        NodeXXXX imageNode = edge.getNode();
                                        String displayUrl = imageNode != null ? imageNode.getDisplay_url() : null;
                                        if (displayUrl != null) {
                                            arrImg.add(StringsKt.replace(displayUrl, "&amp;", "&", false));
                                        }
                                    }
                                }
                            }
                        }

                        // The loading state is cleared when no child produced a URL, but
                        // processMediaLists is still called with the empty lists.
                        if (arrImg.isEmpty() && arrVid.isEmpty()) {
                            host.setLoadingState(false);
                        }

                        host.processMediaLists(arrVid, arrImg, btnClass, "Instagram");
                        return;
                    }
                }
                host.setLoadingState(false);
                return;
            }

            // The list of items decides the result: a null list counts as empty and goes to the
            // branch that asks for login.
            NewPostModel newModel = (NewPostModel) new j6.m_2().b(NewPostModel.class, response); 
            List<Item> items = newModel.getItems();
            List emptyItems = CollectionsKt.emptyList();
            if (!(items == null ? emptyItems : items).isEmpty()) {
                List<Item> itemList = newModel.getItems();
                if (itemList == null) {
                    itemList = emptyItems;
                }
                // arrVid and arrImg are shared by every item and never cleared: processMediaLists
                // clears pendingItems and counts the lists it is given, so the last call lists
                // every item's media once.
                for (Item item : itemList) {
                    // Items with a positive carousel count are handled only by this loop. The
                    // continue at the end skips the single-media checks below for them.
                    if (item.getCarousel_media_count() > 0) {
                        List<CarouselMediaItem> carouselList = item.getCarousel_media();
                        if (carouselList == null) {
                            carouselList = new ArrayList<>();
                        }
                        for (CarouselMediaItem carouselItem : carouselList) {
                            Integer mediaType = carouselItem.getMedia_type();
                            // In a carousel, media_type 1 takes the first image candidate's URL
                            // and 2 takes the first video version's URL; other types add nothing.
                            // For example, two images and one video give arrImg two entries and
                            // arrVid one.
                            if (mediaType != null && mediaType.intValue() == 1) {
                                ImageVersions2 imageVersions = carouselItem.getImage_versions2();
                                List<Candidate> candidates;
                                Candidate candidate;
                                String url;
                                String mediaCarousel;
                                if (imageVersions != null
                                        && (candidates = imageVersions.getCandidates()) != null
                                        && (candidate = (Candidate) CollectionsKt.firstOrNull(candidates)) != null
                                        && (url = candidate.getUrl()) != null) {
                                    mediaCarousel = StringsKt.replace(url, "&amp;", "&", false);
                                } else {
                                    mediaCarousel = null;
                                }
                                // An entry is added only when a URL was found.
                                if (mediaCarousel != null) {
                                    arrImg.add(mediaCarousel);
                                }
                            }

                            // Image entries also reach this check and leave through the continue,
                            // because their type is not 2.
                            Integer videoMediaType = carouselItem.getMedia_type();
                            if (videoMediaType == null || videoMediaType.intValue() != 2) {
                                continue;
                            }
                            List<VideoVersion> videoVersions = carouselItem.getVideo_versions();
                            VideoVersion version;
                            String url;
                            String carouselVideo;
                            if (videoVersions != null
                                    && (version = (VideoVersion) CollectionsKt.firstOrNull(videoVersions)) != null
                                    && (url = version.getUrl()) != null) {
                                carouselVideo = StringsKt.replace(url, "&amp;", "&", false);
                            } else {
                                carouselVideo = null;
                            }
                            if (carouselVideo != null) {
                                arrVid.add(carouselVideo);
                            }
                        }
                        
                        // The empty check and processMediaLists run once per carousel item, after
                        // all of its children.
                        if (arrImg.isEmpty() && arrVid.isEmpty()) {
                            host.setLoadingState(false);
                        }
                        host.processMediaLists(arrVid, arrImg, btnClass, "Instagram");
                        continue;
                    }

                    // Non-carousel items use their own media_type in the same way: 1 reads the
                    // first image candidate and 2 reads the first video version.
                    Integer mediaType = item.getMedia_type();
                    if (mediaType != null && mediaType.intValue() == 1) {
                        ImageVersions2 imageVersions = item.getImage_versions2();
                        List<Candidate> candidates;
                        Candidate candidate;
                        String url;
                        String imageUrl;
                        if (imageVersions != null && (candidates = imageVersions.getCandidates()) != null
                                && (candidate = (Candidate) CollectionsKt.firstOrNull(candidates)) != null
                                && (url = candidate.getUrl()) != null) {
                            imageUrl = StringsKt.replace(url, "&amp;", "&", false);
                        } else {
                            imageUrl = null;
                        }

                        if (imageUrl != null) {
                            arrImg.add(imageUrl);
                        }
                        // This empty check runs only for image-type items; a video item with no
                        // URL leaves the loading state as it was.
                        if (arrImg.isEmpty() && arrVid.isEmpty()) {
                            host.setLoadingState(false);
                        }
                    }

                    Integer videoMediaType = item.getMedia_type();
                    if (videoMediaType != null && videoMediaType.intValue() == 2) { 
                        List<VideoVersion> videoVersions = item.getVideo_versions();
                        VideoVersion version;
                        String url;
                        String videoUrl;
                        if (videoVersions != null && (version = (VideoVersion) CollectionsKt.firstOrNull(videoVersions)) != null
                                && (url = version.getUrl()) != null) {
                            videoUrl = StringsKt.replace(url, "&amp;", "&", false);
                        } else {
                            videoUrl = null;
                        }
                        if (videoUrl != null) {
                            arrVid.add(videoUrl);
                        }
                    }  
                    // Runs after each non-carousel item, whatever its media type, including types
                    // that added nothing.
                    host.processMediaLists(arrVid, arrImg, btnClass, "Instagram");
                }
            } else {
                // Reached when there are no items: the host stops loading and shows the network
                // dialog, and the login toast appears only when no user id is stored.
                host.setLoadingState(false);
                host.showNetworkDialog();
                if(BrowserFragment.dsUserId.length() == 0){
                    host.showToast("Login Required");
                }
            }
        }catch (Exception e) {
            // Any failure in parsing, casting or host calls ends here. The toast and dialog come
            // before the loading state is cleared, and the login toast is added when dsUserId is
            // empty.
            host.showToast("No Data Found");
            host.showNetworkDialog();
            host.setLoadingState(false);
            if(BrowserFragment.dsUserId.length() == 0){
                host.showToast("Login Required");
            }
        }
    }
    
    @JavascriptInterface
    public final void onData(String btnClass, String data) {
        // Calls less than 1000 ms after the last accepted call are dropped silently. For calls at
        // 5000, 5400 and 6100 ms, the first and third are accepted and the second is dropped. An
        // accepted call turns loading on at once and runs ShareLinkRunnable (mode 1) on the main
        // looper 1200 ms later.
        if (SystemClock.elapsedRealtime() - lastRequestTime >= 1000 ) {        
            lastRequestTime = SystemClock.elapsedRealtime();
            host.setLoadingState(true);
            new Handler(Looper.getMainLooper()).postDelayed(
                    new ShareLinkRunnable(this, data, 1), 1200); 
        }
    }

    @JavascriptInterface
    public final void onDataBatch(String btnClass, String data) {
        try{
            // Uses the same lastRequestTime as onData, so an accepted call to either method blocks
            // both for one second. This one schedules ShareLinkRunnable with mode 0.
            if (SystemClock.elapsedRealtime() - lastRequestTime >= 1000 ) {        
                lastRequestTime = SystemClock.elapsedRealtime();
                host.setLoadingState(true);
                new Handler(Looper.getMainLooper()).postDelayed(
                        new ShareLinkRunnable(this, data, 0), 1200); 
            }    
        }catch (Exception ignored) {
            // The catch clears the loading state only for failures while scheduling; failures
            // inside the delayed runnable never reach it.
            host.setLoadingState(false);
        }  
    }  
    
    @JavascriptInterface
    public final void onAccountBatchPostLoading(String[] parents) {
        // Each string is read from the host's resources and is null when the fragment has no
        // context. The title is reused for all four calls, which post four separate tasks in
        // order, the last two using literal class-name strings.
        Context context = this.host.getContext();
        Resources resources;
        String title = context != null && (resources = context.getResources()) != null ? resources.getString(2132017469) : null;
        context = this.host.getContext();
        String message = context != null && (resources = context.getResources()) != null ? resources.getString(2132017478) : null;
        this.showLoadingState(title, message, parents);
        context = this.host.getContext();
        message = context != null && (resources = context.getResources()) != null ? resources.getString(2132017479) : null;
        this.showLoadingState(title, message, parents);
        this.showLoadingState(
                title,
                "x972fbf xcfux6l x1qhh985 xm0m39n x1rg5ohu xln7xf2 xk390pu xdj266r x1sre0sj xat24cr x1gryazu xexx8yu x4uap5 x18d9i69 xkhd6sd x11njtxf",
                parents
        );
        this.showLoadingState(
                "_aatb _aatc _aatd _aatf _aath",
                "x972fbf xcfux6l x1qhh985 xm0m39n x1rg5ohu xln7xf2 xk390pu xdj266r x1sre0sj xat24cr x1gryazu xexx8yu x4uap5 x18d9i69 xkhd6sd x11njtxf",
                parents
        );
    }

     @JavascriptInterface
     public final void onAccountPostLoading(String[] parents) {
         // Posts two showLoadingState tasks that share one title and use two different message
         // resources.
         BrowserFragment fragment = this.host;
         
         Context context = fragment.getContext();
         Resources resources;
         String title = context != null && (resources = context.getResources()) != null ? resources.getString(2132017470) : null;
         context = fragment.getContext();      
         String message = context != null && (resources = context.getResources()) != null ? resources.getString(2132017478) : null;
         this.showLoadingState(title, message, parents);
         context = fragment.getContext();
         message = context != null && (resources = context.getResources()) != null ? resources.getString(2132017479) : null;
         this.showLoadingState(title, message, parents);
     }

    @JavascriptInterface
    public final void onFeedBatchPostLoading(String[] parents) {
        // Same sequence as onAccountPostLoading, with a different title resource.
        BrowserFragment fragment = this.host;
        Context context = fragment.getContext();
        Resources resources;
        String title = context != null && (resources = context.getResources()) != null ? resources.getString(2132017475) : null;
        context = fragment.getContext();
        String message = context != null && (resources = context.getResources()) != null ? resources.getString(2132017478) : null;
        this.showLoadingState(title, message, parents);
        context = fragment.getContext();
        message = context != null && (resources = context.getResources()) != null ? resources.getString(2132017479) : null;
        this.showLoadingState(title, message, parents);
    }
    
    @JavascriptInterface
    public final void onLoading(String[] parents) {
        // Same two-message sequence, but through showLoadingOverlay, so the tasks use mode 3
        // whatever dsUserId holds.
        BrowserFragment fragment = this.host;
        
        Context context = fragment.getContext();
        Resources resources;
        String title = context != null && (resources = context.getResources()) != null ? resources.getString(2132017482) : null;
        context = fragment.getContext();
        String message = context != null && (resources = context.getResources()) != null ? resources.getString(2132017478) : null;
        this.showLoadingOverlay(title, message, parents);
        context = fragment.getContext();
        message = context != null && (resources = context.getResources()) != null ? resources.getString(2132017479) : null;
        this.showLoadingOverlay(title, message, parents);
    }

    @JavascriptInterface
    public final void onLoadingPublic(String[] parents) {
        BrowserFragment fragment = this.host;

        Context context = fragment.getContext();
        Resources resources;
        String title = context != null && (resources = context.getResources()) != null ? resources.getString(2132017484) : null;
        context = fragment.getContext();
        String message = context != null && (resources = context.getResources()) != null ? resources.getString(2132017478) : null;
        this.showLoadingOverlay(title, message, parents);
        context = fragment.getContext();
        message = context != null && (resources = context.getResources()) != null ? resources.getString(2132017479) : null;
        this.showLoadingOverlay(title, message, parents);

        if(BrowserFragment.dsUserId.length() == 0){
            context = fragment.getContext();
            message = context != null && (resources = context.getResources()) != null ? resources.getString(2132017478) : null;
            this.showLoadingState(title, message, parents);
            context = fragment.getContext();
            message = context != null && (resources = context.getResources()) != null ? resources.getString(2132017479) : null;
            this.showLoadingState(title, message, parents);
        }
    }

    @JavascriptInterface
    public final void onLoadingSingle(String[] parents) {
        // Does nothing unless a session id is stored. If parents contains the first resolved
        // string (compared with equals, so a null title matches a null element), a mode 2 task is
        // posted with a second resource as title and the matched string as message. Otherwise that
        // second resource becomes the overlay title with a literal class string. The closing
        // showLoadingState call runs in both cases.
        if (BrowserFragment.sessionId.length() > 0) {
            BrowserFragment fragment = this.host;
            Context context = fragment.getContext();
            Resources resources;
            String title = context != null && (resources = context.getResources()) != null ? resources.getString(2132017468) : null;
            String message;
            if ((ArraysKt.indexOf(parents, title) >= 0 ? 1 : 0) != 0) {
                context = fragment.getContext();
                title = context != null && (resources = context.getResources()) != null ? resources.getString(2132017471) : null;
                context = fragment.getContext();
                message = context != null && (resources = context.getResources()) != null ? resources.getString(2132017468) : null;
                if (webView != null) {
                    webView.post(new ScriptTask(this, parents, title, message, 2));
                }
            } else {
                context = fragment.getContext();
                message = context != null && (resources = context.getResources()) != null ? resources.getString(2132017471) : null;
                this.showLoadingOverlay(
                        message,
                        "x11i5rnm x1gryazu",
                        parents
                );
            }
            this.showLoadingState(
                    "x78zum5 xdt5ytf x5yr21d xa1mljc xh8yej3 xwib8y2",
                    "x11i5rnm x1gryazu",
                    parents
            );
        }
    }
 
    @JavascriptInterface
    public final void onSearchPostLoading(String[] parents) {
        // Posts two overlay tasks that share one title and use two different message resources.
        BrowserFragment fragment = this.host;
        Context context = fragment.getContext();
        Resources resources;
        String title = context != null && (resources = context.getResources()) != null ? resources.getString(2132017485) : null;
        context = fragment.getContext();
        String message = context != null && (resources = context.getResources()) != null ? resources.getString(2132017478) : null;
        this.showLoadingOverlay(title, message, parents);
        context = fragment.getContext();
        message = context != null && (resources = context.getResources()) != null ? resources.getString(2132017479) : null;
        this.showLoadingOverlay(title, message, parents);
    }

    @JavascriptInterface
    public final void onSinglePostLoading(String[] parents) {
        // Same four-call pattern as onAccountBatchPostLoading, but through showLoadingOverlay. The
        // last literal title also differs by one class token.
        BrowserFragment fragment = this.host;
        Context context = fragment.getContext();
        Resources resources;
        String title = context != null && (resources = context.getResources()) != null ? resources.getString(2132017487) : null;
        context = fragment.getContext();
        String message = context != null && (resources = context.getResources()) != null ? resources.getString(2132017478) : null;
        this.showLoadingOverlay(title, message, parents);
        context = fragment.getContext();
        message = context != null && (resources = context.getResources()) != null ? resources.getString(2132017479) : null;
        this.showLoadingOverlay(title, message, parents);
        this.showLoadingOverlay(
                title,
                "x972fbf xcfux6l x1qhh985 xm0m39n x1rg5ohu xln7xf2 xk390pu xdj266r x1sre0sj xat24cr x1gryazu xexx8yu x4uap5 x18d9i69 xkhd6sd x11njtxf",
                parents
        );
        this.showLoadingOverlay(
                "_aatb _aatc _aatd _aatf",
                "x972fbf xcfux6l x1qhh985 xm0m39n x1rg5ohu xln7xf2 xk390pu xdj266r x1sre0sj xat24cr x1gryazu xexx8yu x4uap5 x18d9i69 xkhd6sd x11njtxf",
                parents
        );
    }

    @JavascriptInterface
    public final void onCompleteBatch(String btnClass, String vidUrls, String imgUrls, String data) {
        ArrayList<String> arrVid;
        ArrayList<String> arrImg;
        boolean isEmpty;
        try {
            // Strip the brackets of the JSON-like arrays and split on commas
            Iterable<String> vidList = StringsKt.split(StringsKt.replace(
                    StringsKt.replace(vidUrls, "[", "", false),
                    "]", "", false),
                    new String[]{","}, false, 0);
            ArrayList<String> trimmedVid = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vidList, 10));
            for (String url : vidList) {
                trimmedVid.add(StringsKt.trim(url).toString());
            }
            ArrayList vidCopy = new ArrayList(trimmedVid);

            Iterable<String> imgList = StringsKt.split(StringsKt.replace(
                    StringsKt.replace(imgUrls, "[", "", false),
                    "]", "", false), 
                    new String[]{","}, false, 0);
            ArrayList<String> trimmedImg = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(imgList, 10));
            for (String url : imgList) {
                trimmedImg.add(StringsKt.trim(url).toString());
            }
            ArrayList imgCopy = new ArrayList(trimmedImg);

            arrVid = new ArrayList<>();
            arrImg = new ArrayList<>();

            for (Object imgItem : imgCopy) {
                String img = StringsKt.replace(StringsKt.replace((String) imgItem, "&amp;", "&", false), "\"", "", false);
                if (URLUtil.isValidUrl(img)) {
                    arrImg.add(img);
                }
            }

            for (Object vidItem : vidCopy) {
                String vid = StringsKt.replace(StringsKt.replace((String) vidItem, "&amp;", "&", false), "\"", "", false);
                if (URLUtil.isValidUrl(vid)) {
                    arrVid.add(vid);
                }
            }
                   
            // A failure while parsing returns here without touching the loading state or calling
            // the host.
            isEmpty = arrImg.isEmpty();
        } catch (Exception e) {
            return;
        }
        BrowserFragment browserFragment = this.host;
        try {
            // The toast, dialog and loading reset happen only when both lists came out empty.
            if (isEmpty && arrVid.isEmpty()) {
                browserFragment.showToast("No Data Found");
                browserFragment.showNetworkDialog();
                browserFragment.setLoadingState(false);
            } else {              
                browserFragment.processMediaLists(arrVid, arrImg, "https://www.instagram.com/p/" + StringsKt.substringBefore(StringsKt.substringAfterLast(data, "href=\"/p/", data), "/", StringsKt.substringAfterLast(data, "href=\"/p/", data)) + "/", "Instagram");
            }
        } catch (Exception e) {           
        }
    }

    @JavascriptInterface
    public final void onBatchStart(String data) {
        // Hands a new CaptureViewCoroutine to CoroutineBuilders.launch in the fragment's lifecycle
        // scope, so it is tied to that lifecycle. The coroutine gets the fragment and a new, empty
        // ObjectRef.
        BrowserFragment browserFragment = this.host; 
        ObjectRef listVideos = new ObjectRef();
        CoroutineBuilders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(browserFragment), null, new CaptureViewCoroutine(browserFragment, listVideos, null), 3);       
    }

}
