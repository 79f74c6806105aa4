/*
 * Maps each TweetModel media type ordinal to a switch case number: video to 1, photo to 2 and any
 * other type to 0, which TweetToPostJob handles in its default branch.
 */
package app.ui.actions;

import free.video.downloader.statussaver.model.twitterGraph.TweetModel;

public abstract class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$free$video$downloader$statussaver$model$twitterGraph$TweetModel$MediaModel$MediaType;

    static {
        // Sized by the enum's value count, so every ordinal is a valid index.
        int[] iArr = new int[TweetModel.MediaModel.MediaType.values().length];
        try {
            iArr[TweetModel.MediaModel.MediaType.video.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TweetModel.MediaModel.MediaType.photo.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$free$video$downloader$statussaver$model$twitterGraph$TweetModel$MediaModel$MediaType = iArr;
    }
}
