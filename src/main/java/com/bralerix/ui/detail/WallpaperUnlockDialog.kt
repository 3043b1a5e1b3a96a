/*
 * Shows a bottom sheet that plays an unlock ad and reports the download and apply state of the
 * wallpaper passed in its arguments. It shares WallpaperPreviewViewModel with the hosting
 * activity. initData puts the wallpaper into that model and onDestroy clears it again. Once the
 * view exists, the sheet is made transparent and opened to full screen height, and on dismiss the
 * navigation bar can be hidden again.
 */
package com.bralerix.ui.detail

import placements.AdPlacements
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import base.BindingBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.ikeyboard.theme.simple.chat.R
import com.bralerix.data.model.wallpaper.Wallpaper
import app.binding.WallpaperDialogUnlockConfirmBinding
import extensions.hide
import extensions.show
import app.detail.WallpaperPreviewViewModel

class WallpaperUnlockDialog :
    BindingBottomSheetDialogFragment<WallpaperDialogUnlockConfirmBinding>() {
        /**
         * Scoped to the activity's ViewModelStore, so the model outlives this dialog and is the
         * same instance that other fragments of that activity receive.
         */
        private val viewModelLazy = createViewModelLazy(
        WallpaperPreviewViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    val viewModel by viewModelLazy

    override fun getViewBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): WallpaperDialogUnlockConfirmBinding {
        // Inflated without attaching to viewGroup, and the binding is returned only when all eight
        // required children are found.
        val view = layoutInflater.inflate(R.layout.wallpaper_dialog_unlock_confirm, viewGroup, false)
        // Id of the first required view that is missing, used in the error message
        var id = R.id.actionGroup
        val actionGroup = ViewBindings.findChildViewById<View>(view, R.id.actionGroup)
        if (actionGroup != null) {
            id = R.id.adContainer
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.adContainer)
            if (adContainer != null) {
                id = R.id.ivStep1Finish
                val ivStep1Finish = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivStep1Finish)
                if (ivStep1Finish != null) {
                    id = R.id.llUnlock
                    val llUnlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llUnlock)
                    if (llUnlock != null) {
                        id = R.id.loadingBar
                        val loadingBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loadingBar)
                        if (loadingBar != null) {
                            id = R.id.step1
                            val step1 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.step1)
                            if (step1 != null) {
                                id = R.id.touchView
                                val touchView = ViewBindings.findChildViewById<View>(view, R.id.touchView)
                                if (touchView != null) {
                                    id = R.id.tvThemeName
                                    val tvThemeName =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvThemeName)
                                    if (tvThemeName != null) {
                                        // The root must be a ConstraintLayout; any other root type
                                        // makes this cast throw ClassCastException rather than the
                                        // NullPointerException below.
                                        return WallpaperDialogUnlockConfirmBinding(view as ConstraintLayout, actionGroup,
                                            adContainer, ivStep1Finish, llUnlock, loadingBar, step1, touchView,
                                            tvThemeName)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if llUnlock is absent, id was set to R.id.llUnlock just before its lookup,
        // so the message carries that view's full resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        AdPlacements.unlockAd.showInto(binding.frameContainer,  requireActivity())

        // While downloadingData is true, only the progress bar shows; when it is false, only the
        // info layout shows. Observing with viewLifecycleOwner stops updates once the view is
        // destroyed.
        viewModel.downloadingData.observe(viewLifecycleOwner) {
            binding.infoLayout.isVisible = !it
            binding.progressBar.isVisible = it
        }

        viewModel.applyingData.observe(viewLifecycleOwner) {
            // When applyingData is true, the icon appears and the text reports a successful
            // unlock; when it is false, the icon is hidden and the watch-ad hint is shown.
            if (it) {
                binding.iconImage.show()
                binding.titleText.text = getString(R.string.apply)
                binding.descriptionText.text = getString(R.string.unlock_wallpaper_success)
            } else {
                binding.iconImage.hide()
                binding.titleText.text = getString(R.string.ok)
                binding.descriptionText.text = getString(R.string.unlock_watch_ad_hint_text)
            }
        }

        binding.infoLayout.setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {
        // Null when the dialog has no arguments or no wallpaper under this key, and the shared
        // model then holds null.
        viewModel.wallpaper = arguments?.getParcelable("extra_wallpaper")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content view sits inside the sheet container; a transparent container lets the
        // layout's own background show, and a peek height equal to the screen height makes the
        // collapsed sheet as tall as the screen.
        try {
            (view.getParent() as View).setBackgroundColor(Color.TRANSPARENT)
            val from: BottomSheetBehavior<*> = BottomSheetBehavior.from(view.getParent() as View)
            from.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
        } catch (_: Exception) {
            // The parent may not be a bottom sheet; the default look is kept then.
        }
    }

    override fun getTheme(): Int {
        return R.style.ColorNavigationBarBottomSheet
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the wallpaper held by the activity-scoped model so it does not stay set after
        // this dialog is gone.
        viewModel.wallpaper = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Missing arguments or a false flag leave the system bars as they are.
        if (arguments?.getBoolean("extra_hide_nav_bar") == true) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        }
    }

    companion object {
        /**
         * The wallpaper may be null; it is stored under the same key that initData reads.
         */
        fun newInstance(wallpaper: Wallpaper?, hideNavBar: Boolean) = WallpaperUnlockDialog().also {
            it.arguments = Bundle().apply {
                putParcelable("extra_wallpaper", wallpaper)
                putBoolean("extra_hide_nav_bar", hideNavBar)
            }
        }
    }
}
