package app.dpcreator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * The photo filters of the DP editor (the filter list of MultiViewAdapter and the editor's preview).
 * Each method gives a filtered copy of the bitmap; the source stays as it is. The list's names:
 * k Saturize, n Mono, o Tone, p Natural, q Mellow, r Luv, s Soft, t Grey, u Sketchy, l Emerald,
 * m Blurry. kind is the number the callers build it with (14).
 */
public final class ImageFilters {
    public final int kind;

    public ImageFilters(int kind) {
        this.kind = kind;
    }

    /** Saturize: colours twice as strong. */
    public Bitmap k(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(2.0f);
        return apply(source, matrix);
    }

    /** Mono: black and white with more contrast. */
    public Bitmap n(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        matrix.postConcat(contrast(1.4f));
        return apply(source, matrix);
    }

    /** Tone: sepia. */
    public Bitmap o(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        ColorMatrix sepia = new ColorMatrix();
        sepia.setScale(1.0f, 0.85f, 0.65f, 1.0f);
        matrix.postConcat(sepia);
        return apply(source, matrix);
    }

    /** Natural: a little warmer and brighter. */
    public Bitmap p(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(1.08f, 1.04f, 0.96f, 1.0f);
        matrix.postConcat(brightness(10f));
        return apply(source, matrix);
    }

    /** Mellow: softer colours, lifted shadows. */
    public Bitmap q(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.7f);
        matrix.postConcat(contrast(0.85f));
        matrix.postConcat(brightness(15f));
        return apply(source, matrix);
    }

    /** Luv: a pink tint. */
    public Bitmap r(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(1.1f, 0.9f, 1.0f, 1.0f);
        matrix.postConcat(brightness(12f));
        return apply(source, matrix);
    }

    /** Soft: less contrast and saturation. */
    public Bitmap s(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.8f);
        matrix.postConcat(contrast(0.75f));
        return apply(source, matrix);
    }

    /** Grey: plain greyscale. */
    public Bitmap t(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        return apply(source, matrix);
    }

    /** Sketchy: greyscale with very strong contrast, like a pencil sketch. */
    public Bitmap u(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        matrix.postConcat(contrast(2.5f));
        return apply(source, matrix);
    }

    /** Emerald: a green tint. */
    public Bitmap l(Context context, Bitmap source) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(0.85f, 1.15f, 0.95f, 1.0f);
        return apply(source, matrix);
    }

    /** Blurry: shrunk to an eighth and drawn back at full size with smoothing. */
    public Bitmap m(Context context, Bitmap source) {
        int w = Math.max(1, source.getWidth() / 8);
        int h = Math.max(1, source.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    private static ColorMatrix contrast(float scale) {
        float translate = (1f - scale) * 128f;
        return new ColorMatrix(new float[]{
                scale, 0, 0, 0, translate,
                0, scale, 0, 0, translate,
                0, 0, scale, 0, translate,
                0, 0, 0, 1, 0});
    }

    private static ColorMatrix brightness(float offset) {
        return new ColorMatrix(new float[]{
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0});
    }

    private static Bitmap apply(Bitmap source, ColorMatrix matrix) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0f, 0f, paint);
        return out;
    }
}
