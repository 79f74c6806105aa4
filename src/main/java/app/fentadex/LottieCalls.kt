package app.fentadex

import com.airbnb.lottie.LottieAnimationView

// Lottie's calls under the shortened names this package's compiled code uses: e() = playAnimation(),
// a() = cancelAnimation().
internal fun LottieAnimationView.e() = playAnimation()

internal fun LottieAnimationView.a() = cancelAnimation()
