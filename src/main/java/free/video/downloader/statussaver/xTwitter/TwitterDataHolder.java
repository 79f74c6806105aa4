/*
 * Process-wide singleton with two EngineSelector slots, primary and secondary, both null until
 * assigned.
 */
package free.video.downloader.statussaver.xTwitter;

import engine.EngineSelector;

public final class TwitterDataHolder {
    public static final TwitterDataHolder instance = new TwitterDataHolder();
    public EngineSelector primary;
    public EngineSelector secondary;
}
