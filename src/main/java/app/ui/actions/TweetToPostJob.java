/*
 * Turns a tweet URL and its parsed TweetModel into a Post the Twitter link screen can show. The
 * tweet id comes from the URL; text, author and media come from the model, and media entries are
 * sorted into image URLs and MP4 video streams. A type code is then chosen from what was
 * collected, and a lone video stream is moved into the image list. With no model the post keeps
 * only its URL, gets id -1 and ends with status 11.
 */
package app.ui.actions;

import free.video.downloader.statussaver.model.twitterGraph.Post;
import free.video.downloader.statussaver.model.twitterGraph.TweetModel;
import free.video.downloader.statussaver.model.twitterGraph.VideoStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import I0.u_2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TweetToPostJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TweetModel $tweetModel;
    public final String $tweetUrl;
    public final TwitterLinkFragment this$0;

    public TweetToPostJob(TwitterLinkFragment twitterLinkFragment, String str, TweetModel tweetModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = twitterLinkFragment;
        this.$tweetUrl = str;
        this.$tweetModel = tweetModel;
    }

    @Override
    public final Continuation create(Object $result, Continuation $completion) {
        return new TweetToPostJob(this.this$0, this.$tweetUrl, this.$tweetModel, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TweetToPostJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Matcher matcher = Pattern.compile("https?://(?:www\\.|m\\.|mobile\\.)?twitter\\.com/(?:i/web|[^/]+)/status/(\\d+)").matcher(this.$tweetUrl);
        String str = null;
        if (matcher.find()) {
            str = matcher.group(1);
        }
        Long tweetId = null;
        if (str != null) {
            // A digit run too long for a long gives null, just as a failed match does, and the
            // post id then becomes -1.
            tweetId = StringsKt.toLongOrNull(str);
        }
        Post post = new Post(0L, null, null, null, 0, 0L, 0, 0, 0, null, null, null, null, null, null, null, null, 131071, null);
        post.setId(tweetId != null ? tweetId.longValue() : -1L);
        post.setUrl(this.$tweetUrl);
        if (this.$tweetModel != null) {
            post.setContent(this.$tweetModel.fullText);
            post.setUsername(this.$tweetModel.username);
            post.setProfilePic(this.$tweetModel.profilePicUrl);
            List<TweetModel.MediaModel> mediaModels = this.$tweetModel.mediaModels;
            if (mediaModels != null) {
                List<TweetModel.MediaModel> $this$forEach$iv = mediaModels;
                for (TweetModel.MediaModel element$iv : $this$forEach$iv) {
                    TweetModel.MediaModel it = element$iv;
                    TweetModel.MediaModel.MediaType mediaType = it.type;
                    // Only videos go on to the stream list and set the display URL
                    switch (mediaType == null ? -1 : MediaTypeSwitchMap.$SwitchMap$free$video$downloader$statussaver$model$twitterGraph$TweetModel$MediaModel$MediaType[mediaType.ordinal()]) {
                        case 1:
                            break;
                        // A photo adds its URL and moves on to the next media item; a null or any
                        // other type also flags the post with "gif" and adds its URL as an image.
                        case 2:
                            post.getImageList().add(it.mediaUrl);
                            continue;
                        default:
                            post.setGif("gif");
                            post.getImageList().add(it.mediaUrl);
                            continue;
                    }
                    TweetModel.MediaModel.VideoInfo videoInfo = it.videoInfo;
                    List<TweetModel.MediaModel.VideoModel> videoModels = videoInfo == null ? null : videoInfo.videoModels;
                    if (videoModels != null) {
                        for (TweetModel.MediaModel.VideoModel element$iv2 : videoModels) {
                            TweetModel.MediaModel.VideoModel it2 = element$iv2;
                            VideoStream videoStream = new VideoStream(0L, null, 0L, null, null, 31, null);
                            videoStream.setBitrate(it2.bitrate);
                            videoStream.setContentType(it2.contentType);
                            videoStream.setUrl(it2.url);
                            // Example: a URL containing "/vid/1280x720/" gives "1280x720"; both
                            // sides need at least three digits and a lowercase x, so "64x64" stays
                            // unmatched and the stream gets "N/A".
                            Matcher resolutionMatcher = Pattern.compile("([0-9]{3,}[x][0-9]{3,})").matcher(it2.url);
                            String resolution = null;
                            if (resolutionMatcher.find()) {
                                resolution = resolutionMatcher.group(0);
                            }
                            if (resolution == null) {
                                resolution = "N/A";
                            }
                            videoStream.setResolution(resolution);
                            // Streams of any other content type are built here and then dropped.
                            if (StringsKt.contains(videoStream.getContentType(), "video/mp4", false)) {
                                post.getVideoStreams().add(videoStream);
                            }
                        }
                    }
                    // Each video item overwrites the display URL, so the last one wins; the type
                    // checks below may replace it again with the first image.
                    post.setDisplayUrl(it.mediaUrl);
                }
            }
            // Type codes are checked in this order: gif 5, video plus images 1, more than one
            // image 1 with the first image shown, video only 2, one image 0. For example, two
            // photos give type 1 with the first photo as display URL; with nothing collected the
            // type keeps its default.
            if (Intrinsics.areEqual(post.isGif(), "gif")) {
                post.setType(5);
            } else if (!post.getVideoStreams().isEmpty() && !post.getImageList().isEmpty()) {
                post.setType(1);
            } else if (post.getImageList().size() > 1) {
                post.setType(1);
                post.setDisplayUrl(post.getImageList().get(0));
            } else if (!post.getVideoStreams().isEmpty()) {
                post.setType(2);
            } else if (post.getImageList().size() == 1) {
                post.setType(0);
                post.setDisplayUrl(post.getImageList().get(0));
            }
            // Sorted only when there are at least two streams; the lambda hands each stream's
            // bitrate to the comparator.
            if (post.getVideoStreams().size() > 1) {
                CollectionsKt.sortWith(post.getVideoStreams(), new u_2((Function1<Object, Object>) stream -> ((VideoStream) stream).getBitrate(), 13));
            }
            // A single stream is moved into the image list as its URL text and the stream list is
            // emptied, so such a post carries no streams; the type chosen above stays as it was.
            if (post.getVideoStreams().size() == 1) {
                post.getImageList().add(String.valueOf(post.getVideoStreams().get(0).getUrl()));
                post.getVideoStreams().clear();
            }
        } else {
            post.setStatus(15);
        }
        // Runs after the else branch above, so a missing model ends with status 11, not 15.
        if (this.$tweetModel == null) {
            post.setId(-1L);
            post.setStatus(11);
        }
        return post;
    }
}
