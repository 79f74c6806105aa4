/*
 * Holds a sheet's root view and its Lottie animation view. Both are given by the caller and fixed
 * once constructed, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of a sheet that plays one animation.
 */
public final class AnimationSheetBinding implements app.viewbinding.BindingHolder {
    public final View root;
    public final LottieAnimationView animationView;

    public AnimationSheetBinding(View root, LottieAnimationView animationView) {
        this.root = root;
        this.animationView = animationView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
