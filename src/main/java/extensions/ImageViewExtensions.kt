/*
 * Spins the image about its centre (pivots at half its width and height), one linear turn per
 * second, without end until the animation is cleared or replaced.
 */
package extensions

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView

/** Spins the image while its step is still pending. */
fun AppCompatImageView.loading() {
    val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    rotate.duration = 1000L
    rotate.repeatCount = Animation.INFINITE
    rotate.interpolator = LinearInterpolator()
    startAnimation(rotate)
}
