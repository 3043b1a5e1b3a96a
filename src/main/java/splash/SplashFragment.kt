/*
 * Runs a splash screen that shows a progress card and staggered icon animations while the ad SDK
 * starts, then shows the splash ad. initViews records the start time, starts AdManager in a
 * lifecycle coroutine, picks the progress step delay and timeout from network availability, and
 * posts progressStepRunnable and timeoutRunnable on the main handler. When AdManager reports it is
 * initialized, a loaded splash ad leads to finishWhenReady, which holds the screen for at least
 * one second before completeLoading. completeLoading fills the bar, stops animations, clears the
 * handler and shows the ad now or at the next onResume. The ad listener reacts only to shown and
 * closed events.
 */
package splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ProgressCardBinding
import kotlinx.coroutines.launch
import analytics.Analytics
import adcore.AdCenter as AdStore
import ads.AdManager
import ads.SplashAd
import partner.PartnerCallback
import com.ikeyboard.theme.simple.chat.R
import base.BaseBindingFragment
import adevents.AdEventListener
import app.context.AppContextHolder
import remoteconfig.ListenerMatcher
import remoteconfig.RemoteConfig
import network.ThemeNetworkState
import runnables.ProgressStepRunnable
import tasks.TimeoutRunnable

class SplashFragment : BaseBindingFragment<ViewBinding>() {
    companion object {
        /**
         * -34 dp in pixels using the system display density; for example density 2.0 gives -68 px,
         * so a view moves up by that much.
         */
        private val slideOffset = -34 * Resources.getSystem().displayMetrics.density
    }

    /**
     * Every runnable here, including FadeListener's delayed tasks, runs on the UI thread, and
     * removeCallbacksAndMessages(null) in completeLoading and onDestroyView clears all of them at
     * once.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Uptime set in initViews; finishWhenReady measures its one-second minimum from this value.
     */
    private var startTimeMs = 0L
    private var timeoutMs = 0L
    @JvmField
    var progress = 0
    private var delayMs = 0L

    /**
     * Each runnable is one reused instance, so removeCallbacks before each postDelayed leaves at
     * most one pending copy.
     */
    private var progressStepRunnable = ProgressStepRunnable(this, 11)
    private var timeoutRunnable = TimeoutRunnable(this, 10)

    private var animatorSet: AnimatorSet? = null

    /**
     * Set when completeLoading runs before the fragment is resumed; onResume consumes it once.
     */
    private var pendingShow = false

    private val adListener = object : AdManager.InitializedListener {
        override fun onInitialized() {
            // The callback can arrive after the fragment is detached, when requireActivity and the
            // views are unusable.
            if (!isAdded) return
            val splashAd = SplashAd.ad
            val ad = AdStore.getAd(splashAd.oid)
            // Releases any ad stored under the splash ad's oid before attaching downloadListener.
            ad?.release()
            // downloadListener is declared below this object but is read only when onInitialized
            // runs, after construction; it is removed again in onDestroyView.
            splashAd.addListener(downloadListener)
            // An ad that is already loaded goes straight to the finish path; otherwise a load is
            // requested, and with no activity nothing is requested.
            if (splashAd.isLoaded()) {
                scheduleProgressStep()
                finishWhenReady()
            } else activity?.let {
                ads.AdUnit2.load(splashAd, it, null, 2, null)
            }

            activity?.let {
                AdManager.preloadScenes(it)
            }
        }
    }

    override fun initViews() {
        startTimeMs = SystemClock.uptimeMillis()
        lifecycleScope.launch {
            AdManager.init(AppContextHolder.getInstance().context)
            AdManager.addInitializedListener(adListener)
            val listener = AdManager.remoteListener
            val config = RemoteConfig.instance
            // Drops earlier registrations that match this listener before adding it, so repeated
            // calls keep one copy; if config is already initialized, notifyComplete delivers the
            // completion the new listener would otherwise miss.
            RemoteConfig.listeners.removeAll(ListenerMatcher(listener))
            RemoteConfig.listeners.add(listener)
            if (RemoteConfig.isInitialized) config.notifyComplete()
        }

        val ctx = requireContext().applicationContext
        // Online: 70 ms steps and a 7 s timeout; offline: 30 ms steps, a 3 s timeout and a toast.
        if (ThemeNetworkState.isNetworkAvailable(ctx)) {
            delayMs = 70
            timeoutMs = 7000
        } else {
            delayMs = 30
            timeoutMs = 3000
            Toast.makeText(
                ctx, R.string.out_of_network, Toast.LENGTH_SHORT
            ).show()
        }
        scheduleProgressStep()
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, timeoutMs)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent(context, "splash_normal", "show")
    }

    override fun startAnimations() {
        // The cast holds because inflateBinding only returns a ProgressCardBinding.
        val binding = binding as ProgressCardBinding
        // Two 333 ms legs per image, rise then return, with delays in steps of 333: coverImage
        // rises 0–333 ms and returns 333–666 while closeImage rises, and so on, so the set ends at
        // 1332 + 333 = 1665 ms.
        val ad1 = createSlideAnimator(binding.coverImage, 0f, slideOffset, 0)
        val ad2 = createSlideAnimator(binding.coverImage, slideOffset, 0f, 333)
        val ad3 = createSlideAnimator(binding.closeImage, 0f, slideOffset, 333)
        val ad4 = createSlideAnimator(binding.closeImage, slideOffset, 0f, 666)
        val ad5 = createSlideAnimator(binding.actionImage, 0f, slideOffset, 666)
        val ad6 = createSlideAnimator(binding.actionImage, slideOffset, 0f, 999)
        val ad7 = createSlideAnimator(binding.badgeImage, 0f, slideOffset, 999)
        val ad8 = createSlideAnimator(binding.badgeImage, slideOffset, 0f, 1332)
        animatorSet = AnimatorSet().also {
            it.playTogether(ad1, ad2, ad3, ad4, ad5, ad6, ad7, ad8)
            it.addListener(AnimatorEndListener(it))
            it.start()
        }
    }

    /**
     * Passes the intent's "data" extra to the activity when it implements PartnerCallback (missing
     * or blank gives onNoData), then either posts OpenMainRunnable or finishes the activity.
     */
    fun navigateNext(force: Boolean) {
        val act = requireActivity()
        val tracker = act as? PartnerCallback
        val data = act.intent?.getStringExtra("data")
        if (data.isNullOrBlank()) tracker?.onNoData()
        else tracker?.handleData(data)
        if (force) {
            handler.post(androidx.appcompat.app.OpenMainRunnable(act, 1))
        } else act.finish()
    }

    fun finishWhenReady() {
        // The timeout is removed first so it cannot fire during the wait below.
        handler.removeCallbacks(timeoutRunnable)
        val elapsed = SystemClock.uptimeMillis() - startTimeMs
        // Example: elapsed 400 ms posts SplashCompleteRunnable after 600 ms; elapsed 1200 ms
        // completes at once.
        if (elapsed >= 1000L) completeLoading() else {
            handler.postDelayed(androidx.appcompat.app.SplashCompleteRunnable(this, 4), 1_000L - elapsed)
        }
    }

    fun scheduleProgressStep() {
        // Replaces any pending step with one that runs after delayMs.
        handler.removeCallbacks(progressStepRunnable)
        handler.postDelayed(progressStepRunnable, delayMs)
    }

    fun completeLoading() {
        progress = 100
        (binding as ProgressCardBinding).progressBar.progress = 100
        (binding as ProgressCardBinding).titleText.visibility = View.GONE
        animatorSet?.let {
            // Listeners are removed before end(), which would otherwise deliver onAnimationEnd to
            // AnimatorEndListener.
            it.removeAllListeners()
            it.end()
        }
        // Cancels pending progress steps, the timeout, the delayed complete runnable and fade
        // tasks so none run after completion.
        handler.removeCallbacksAndMessages(null)
        // The splash ad gets the activity only while the fragment is at least resumed; otherwise
        // it waits for onResume.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            SplashAd.ad.show(requireActivity())
        } else pendingShow = true
    }

    override fun onResume() {
        super.onResume()
        // Shows the ad that completeLoading deferred because the fragment was not resumed.
        if (pendingShow) {
            pendingShow = false
            SplashAd.ad.show(requireActivity())
        }
    }

    /**
     * Animates translationY from fromOffset to toOffset over 333 ms after startDelay; FadeListener
     * uses fromOffset to tell a rising leg (0) from a returning one.
     */
    private fun createSlideAnimator(
        view: ImageView,
        fromOffset: Float,
        toOffset: Float,
        startDelay: Long
    ): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, "translationY", fromOffset, toOffset)
        animator.duration = 333
        animator.startDelay = startDelay
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addListener(FadeListener(fromOffset, view, this))
        return animator
    }

    private val downloadListener = object : AdEventListener {
        override fun onAdLoaded(oid: String) {}
        override fun onAdError(oid: String, message: String?) {}
        override fun onAdFailed(oid: String) {}
        // Showing the ad calls navigateNext(true), which posts OpenMainRunnable rather than
        // finishing.
        override fun onAdShown(oid: String) {
            navigateNext(true)
        }

        // Closing the ad goes back through finishWhenReady.
        override fun onAdClosed(oid: String) {
            finishWhenReady()
        }

        override fun onAdClicked(oid: String) {}
    }

    override fun onDestroyView() {
        // Stops ad callbacks from reaching a fragment whose view is gone.
        SplashAd.ad.removeListener(downloadListener)
        animatorSet?.let {
            it.removeAllListeners()
            it.end()
        }
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Looks up each required child in turn, setting id to the one being looked for; the first
     * missing one ends the chain and is named in the exception. The root must be a
     * ConstraintLayout.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.splash_fragment, container, false)
        // bgIV and logoIV are only required to be present; the binding does not keep them
        var id = R.id.bgIV
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.bgIV) != null) {
            id = R.id.keyboardIV
            val keyboardIV = ViewBindings.findChildViewById<ImageView>(view, R.id.keyboardIV)
            if (keyboardIV != null) {
                id = R.id.loadingPB
                val loadingPB = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loadingPB)
                if (loadingPB != null) {
                    id = R.id.logoIV
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.logoIV) != null) {
                        id = R.id.moreIV
                        val moreIV = ViewBindings.findChildViewById<ImageView>(view, R.id.moreIV)
                        if (moreIV != null) {
                            id = R.id.progressTV
                            val progressTV = ViewBindings.findChildViewById<TextView>(view, R.id.progressTV)
                            if (progressTV != null) {
                                id = R.id.snsIV
                                val snsIV = ViewBindings.findChildViewById<ImageView>(view, R.id.snsIV)
                                if (snsIV != null) {
                                    id = R.id.wallpaperIV
                                    val wallpaperIV = ViewBindings.findChildViewById<ImageView>(view, R.id.wallpaperIV)
                                    if (wallpaperIV != null) {
                                        return ProgressCardBinding(
                                            view as ConstraintLayout,
                                            keyboardIV,
                                            loadingPB,
                                            moreIV,
                                            progressTV,
                                            snsIV,
                                            wallpaperIV
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the first view not found; for example, a missing moreIV leaves id equal to
        // R.id.moreIV.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Starts a per-leg effect when a slide leg begins, chosen by that leg's starting offset.
     */
    private class FadeListener(
        private val offset: Float,
        private val view: ImageView,
        private val fragment: SplashFragment
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animator: Animator) {
            // A leg starting at 0 is the rise: a TransitionDrawable gets a 100 ms transition, and
            // any other drawable is left alone.
            if (offset == 0.0f) {
                val drawable = view.drawable
                if (drawable is TransitionDrawable) {
                    (drawable as TransitionDrawable).startTransition(100)
                }
            } else {
                // On the return leg, the task is posted 233 ms after start, 100 ms before the 333
                // ms leg ends; it goes on the fragment's handler, so clearing that handler cancels
                // it.
                fragment.handler.postDelayed(com.google.android.exoplayer2.ui.SplashIconLandTask(view, 3), 233L)
            }
        }
    }
}
