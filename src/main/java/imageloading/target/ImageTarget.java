package imageloading.target;

import com.bumptech.glide.request.target.Target;

/** The Glide target of a load, as ImageRequestListener hands it on. */
public final class ImageTarget {
    public final Target<?> target;

    public ImageTarget(Target<?> target) {
        this.target = target;
    }
}
