package zoom;

/**
 * What a TouchImageView is doing with the touch in progress.
 */
public enum ZoomState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
