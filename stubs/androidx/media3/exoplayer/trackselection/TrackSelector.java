// Stand-in for media3 (androidx.media3.exoplayer.trackselection.TrackSelector): the base of the track selectors a
// player is built with. The stand-in player has no tracks to select.
package androidx.media3.exoplayer.trackselection;

public abstract class TrackSelector {
}
