package animation;

import android.animation.ValueAnimator;

import com.bralerix.inputmethod.keyboard.ui.view.widget.TipIndicator;

/** Slides the indicator's highlight from the previous dot's side onto its currentIndex. */
public final class IndicatorForwardListener implements ValueAnimator.AnimatorUpdateListener {
    public final TipIndicator indicator;

    public IndicatorForwardListener(TipIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        indicator.offset = -1f * (1f - animation.getAnimatedFraction());
        indicator.invalidate();
    }
}
