/*
 * Shows the finished custom keyboard theme in a preview, saves it only after a rewarded ad pays
 * out, and then sends the user on to keyboard setup, the try-out screen or ThemeNavigator.
 * inflateBinding builds the view binding by hand and fails at once on any missing view. onCreate
 * styles the preview keys, routes each view-model LiveData to a preview or status action, and
 * starts the ads. On the unlock path, saveTheme shows or loads the ad, then the reward listener
 * saves the theme through ThemeManager, stores the result in viewModel.themeResource and moves the
 * status to APPLY. The apply button later reads that resource, and each route ends by finishing
 * this activity.
 */
package com.bralerix.tortaren

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import base.BindingActivity
import theme.ThemeManager
import launcher.ActivityLauncher
import adcore.AdCenter as AdManager
import adcore.AdInstance
import app.analytics.EventReporter
import app.analytics.ReportHelper
import app.binding.ZalleRioPreviewBinding as ActivityDiyThemeSaveBinding
import app.binding.GridLayoutBinding as ThemePreviewBinding
import app.boardmenu.MenuClickListener
import app.util2.StatusBarUtils
import ad.loader.SettingsStore
import ads.AdUnit2
import ads.RewardAdListener
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ikeyboard.theme.simple.chat.R
import com.bralerix.event.app.EventLogger
import com.bralerix.plugin.manager.App
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.RoundFrameLayout
import keysound.KeySoundManager as SoundManager
import permission.PermissionChecker
import lanridex.PreviewController
import themesave.DiyThemeSaveViewModel
import themesave.DiyThemeSaveViewModelFactory
import themesave.ThemeSaveState
import common.ThemeStorage
import tracking.TmUnlockBannerEvent.INSTANCE as AdRegistry
import tracking.ApplyEnterEvent.INSTANCE as InterstitialAdManager
import tracking.TmUnlockRewardEvent.INSTANCE as PurchaseManager
import adunits.ThemeNavigator
import service.ServiceManager
import service.ServiceType
import theme.button.ApplyStatusAction
import theme.button.DataErrorToast
import diypreview.DiyThemeSource
import theme.button.ExitHandler
import theme.button.PreviewBackgroundAction
import theme.button.PreviewBackgroundImageAction
import theme.button.PreviewDividerAction
import theme.button.PreviewFunctionKeyColorAction
import theme.button.PreviewKeyBackgroundAction
import theme.button.PreviewKeyColorAction
import theme.button.PreviewLabelColorAction
import theme.button.PreviewPanelBackgroundAction
import theme.button.PreviewTextColorAction
import theme.button.PreviewTypefaceAction
import ui.SoundDownloadManager

/**
 * Acts as its own click listener for the five wired views and as the PreviewController listener;
 * of the listener callbacks, only onPreviewClosed does any work.
 */
class DiyThemeSaveActivity : BindingActivity<ActivityDiyThemeSaveBinding>(), View.OnClickListener, PreviewController.PreviewListener {

    /**
     * Created lazily on first access; the factory receives the intent that started this activity.
     */
    private val viewModel: DiyThemeSaveViewModel by viewModels {
        DiyThemeSaveViewModelFactory(intent)
    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mPreviewHolder: PreviewController
    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as the activity result API requires. The apply button launches it only
     * when PermissionChecker.isGranted is true.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == RESULT_OK && !PermissionChecker.isGranted(this)) {
            handleTryoutResult(true)
        }
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container. It then looks
     * up each child, and an absent ID throws here rather than on first use.
     */
    override fun inflateBinding(): ActivityDiyThemeSaveBinding {
        val view = layoutInflater.inflate(R.layout.activity_diy_theme_save, null, false)
        val adContainer = view.requireChildView<FrameLayout>(R.id.ad_container)
        val bgAdView = view.requireChildView<View>(R.id.bgAdView)
        val fabLanriDexSwitch = view.requireChildView<FloatingActionButton>(R.id.fab_keyboard_preview_switch)
        val ivDiyThemeSaveClose = view.requireChildView<AppCompatImageView>(R.id.iv_diy_theme_save_close)
        val loadingIV = view.requireChildView<ProgressBar>(R.id.loadingIV)
        view.requireChildView<NestedScrollView>(R.id.sv_content_container)
        val themePreviewView = view.requireChildView<View>(R.id.theme_preview)

        // 校验预览键盘布局中的子视图
        val addition = themePreviewView.requireChildView<FrameLayout>(R.id.addition)
        // Lookups whose result is discarded still go through requireChildView, so they only assert
        // that the view exists in the layout.
        themePreviewView.requireChildView<ImageView>(R.id.background)
        themePreviewView.requireChildView<ImageView>(R.id.button_effect_hide_keyboard)
        val divider1 = themePreviewView.requireChildView<View>(R.id.divider_1)
        val divider2 = themePreviewView.requireChildView<View>(R.id.divider_2)
        themePreviewView.requireChildView<TextView>(R.id.function3)
        themePreviewView.requireChildView<TextView>(R.id.function4)
        themePreviewView.requireChildView<TextView>(R.id.function5)
        themePreviewView.requireChildView<TextView>(R.id.function6)
        themePreviewView.requireChildView<ImageView>(R.id.gesture_line)
        themePreviewView.requireChildView<ImageView>(R.id.icon1)
        themePreviewView.requireChildView<ImageView>(R.id.icon4)
        themePreviewView.requireChildView<ImageView>(R.id.icon5)
        themePreviewView.requireChildView<ImageView>(R.id.icon6)
        themePreviewView.requireChildView<ImageView>(R.id.icon8)
        themePreviewView.requireChildView<ImageView>(R.id.icon9)
        val iconContainer4 = themePreviewView.requireChildView<FrameLayout>(R.id.icon_container4)
        val iconContainer5 = themePreviewView.requireChildView<FrameLayout>(R.id.icon_container5)
        val iconContainer6 = themePreviewView.requireChildView<FrameLayout>(R.id.icon_container6)
        val iconContainer8 = themePreviewView.requireChildView<FrameLayout>(R.id.icon_container8)
        val keyTagContainer1 = themePreviewView.requireChildView<FrameLayout>(R.id.key_tag_container1)
        val keyTagContainer10 = themePreviewView.requireChildView<FrameLayout>(R.id.key_tag_container10)
        val keyTagContainer2 = themePreviewView.requireChildView<FrameLayout>(R.id.key_tag_container2)
        val keyTagContainer3 = themePreviewView.requireChildView<FrameLayout>(R.id.key_tag_container3)
        val keyTagContainer4 = themePreviewView.requireChildView<FrameLayout>(R.id.key_tag_container4)
        val keyTagContainer5 = themePreviewView.requireChildView<FrameLayout>(R.id.key_tag_container5)
        val keyTagContainer6 = themePreviewView.requireChildView<FrameLayout>(R.id.key_tag_container6)
        val keyTagContainer7 = themePreviewView.requireChildView<FrameLayout>(R.id.key_tag_container7)
        val keyTagContainer8 = themePreviewView.requireChildView<FrameLayout>(R.id.key_tag_container8)
        val keyTagContainer9 = themePreviewView.requireChildView<FrameLayout>(R.id.key_tag_container9)
        themePreviewView.requireChildView<RelativeLayout>(R.id.layout_blur)
        themePreviewView.requireChildView<RelativeLayout>(R.id.layout_button_animator)
        themePreviewView.requireChildView<RelativeLayout>(R.id.layout_button_effect)
        themePreviewView.requireChildView<LinearLayout>(R.id.layout_function)
        themePreviewView.requireChildView<RelativeLayout>(R.id.layout_opacity)
        themePreviewView.requireChildView<RelativeLayout>(R.id.layout_sound)
        themePreviewView.requireChildView<RelativeLayout>(R.id.layout_text_color)
        val popup = themePreviewView.requireChildView<FrameLayout>(R.id.popup)
        val popupContent = themePreviewView.requireChildView<FrameLayout>(R.id.popup_content)
        themePreviewView.requireChildView<LinearLayout>(R.id.preview_keyboard_1)
        // The cast throws ClassCastException unless the preview's root is a LinearLayout; it
        // becomes the first argument of the preview binding.
        val themePreviewRoot = themePreviewView as LinearLayout
        themePreviewView.requireChildView<AppCompatSeekBar>(R.id.seek_bar_blur)
        themePreviewView.requireChildView<ImageView>(R.id.seek_bar_blur_hide_keyboard)
        themePreviewView.requireChildView<AppCompatImageView>(R.id.seek_bar_blur_icon)
        themePreviewView.requireChildView<AppCompatSeekBar>(R.id.seek_bar_opacity)
        themePreviewView.requireChildView<Space>(R.id.seek_bar_opacity_cover)
        themePreviewView.requireChildView<ImageView>(R.id.seek_bar_opacity_hide_keyboard)
        themePreviewView.requireChildView<AppCompatImageView>(R.id.seek_bar_opacity_icon)
        themePreviewView.requireChildView<AppCompatSeekBar>(R.id.seek_bar_sound)
        themePreviewView.requireChildView<ImageView>(R.id.seek_bar_sound_hide_keyboard)
        themePreviewView.requireChildView<AppCompatImageView>(R.id.seek_bar_sound_icon)
        themePreviewView.requireChildView<AppCompatSeekBar>(R.id.seek_bar_text_color)
        themePreviewView.requireChildView<ImageView>(R.id.seek_bar_text_color_hide_keyboard)
        themePreviewView.requireChildView<AppCompatImageView>(R.id.seek_bar_text_color_icon)
        themePreviewView.requireChildView<TextView>(R.id.tag1)
        themePreviewView.requireChildView<TextView>(R.id.tag10)
        themePreviewView.requireChildView<TextView>(R.id.tag2)
        themePreviewView.requireChildView<TextView>(R.id.tag3)
        themePreviewView.requireChildView<TextView>(R.id.tag4)
        themePreviewView.requireChildView<TextView>(R.id.tag5)
        themePreviewView.requireChildView<TextView>(R.id.tag6)
        themePreviewView.requireChildView<TextView>(R.id.tag7)
        themePreviewView.requireChildView<TextView>(R.id.tag8)
        themePreviewView.requireChildView<TextView>(R.id.tag9)
        themePreviewView.requireChildView<TextView>(R.id.tv1)
        themePreviewView.requireChildView<TextView>(R.id.tv10)
        themePreviewView.requireChildView<TextView>(R.id.tv11)
        themePreviewView.requireChildView<TextView>(R.id.tv12)
        themePreviewView.requireChildView<TextView>(R.id.tv13)
        themePreviewView.requireChildView<TextView>(R.id.tv14)
        themePreviewView.requireChildView<TextView>(R.id.tv15)
        themePreviewView.requireChildView<TextView>(R.id.tv16)
        themePreviewView.requireChildView<TextView>(R.id.tv17)
        themePreviewView.requireChildView<TextView>(R.id.tv18)
        themePreviewView.requireChildView<TextView>(R.id.tv19)
        themePreviewView.requireChildView<TextView>(R.id.tv2)
        themePreviewView.requireChildView<TextView>(R.id.tv20)
        themePreviewView.requireChildView<TextView>(R.id.tv21)
        themePreviewView.requireChildView<TextView>(R.id.tv22)
        themePreviewView.requireChildView<TextView>(R.id.tv23)
        themePreviewView.requireChildView<TextView>(R.id.tv24)
        themePreviewView.requireChildView<TextView>(R.id.tv25)
        themePreviewView.requireChildView<TextView>(R.id.tv26)
        themePreviewView.requireChildView<TextView>(R.id.tv27)
        themePreviewView.requireChildView<TextView>(R.id.tv3)
        themePreviewView.requireChildView<TextView>(R.id.tv4)
        themePreviewView.requireChildView<TextView>(R.id.tv5)
        themePreviewView.requireChildView<TextView>(R.id.tv6)
        themePreviewView.requireChildView<TextView>(R.id.tv7)
        themePreviewView.requireChildView<TextView>(R.id.tv8)
        themePreviewView.requireChildView<TextView>(R.id.tv9)
        themePreviewView.requireChildView<RelativeLayout>(R.id.view_theme_preview)
        // Arguments are positional, so their order must match the binding's constructor. Swapping
        // two FrameLayouts would still compile and would wire the wrong containers.
        val themePreview = ThemePreviewBinding(
            themePreviewRoot, addition, divider1,
            divider2, iconContainer4, iconContainer5, iconContainer6,
            iconContainer8, keyTagContainer1, keyTagContainer10, keyTagContainer2,
            keyTagContainer3, keyTagContainer4, keyTagContainer5, keyTagContainer6,
            keyTagContainer7, keyTagContainer8, keyTagContainer9, popup,
            popupContent,
        )

        val themePreviewLayout = view.requireChildView<RoundFrameLayout>(R.id.theme_preview_layout)
        val tvAdUnlock = view.requireChildView<AppCompatTextView>(R.id.tvAdUnlock)
        val tvDiyThemeSaveApply = view.requireChildView<AppCompatTextView>(R.id.tv_diy_theme_save_apply)
        val viewActionDivider = view.requireChildView<View>(R.id.view_action_divider)
        // The root must be a ConstraintLayout or the cast throws. The nested preview binding goes
        // in as themePreview, which onCreate reads through binding.themePreview.root.
        return ActivityDiyThemeSaveBinding(
            view as ConstraintLayout, adContainer,
            bgAdView, fabLanriDexSwitch, ivDiyThemeSaveClose, loadingIV, themePreview,
            themePreviewLayout, tvAdUnlock, tvDiyThemeSaveApply, viewActionDivider,
        )
    }

    // 按 ID 查找必需的子视图，找不到时抛出异常
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * The order of steps matters here. The preview controller must exist before its keys are
     * restyled, and unlockListener is added before loadAd so that load state changes reach
     * updateAdState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All five views share onClick, which dispatches on the view ID.
        binding.ivDiyThemeSaveClose.setOnClickListener(this)
        binding.bgAdView.setOnClickListener(this)
        binding.tvAdUnlock.setOnClickListener(this)
        binding.tvDiyThemeSaveApply.setOnClickListener(this)
        binding.themePreviewLayout.setOnClickListener(this)
        // Wraps the preview root and the floating switch button and reports back to this activity
        // through PreviewListener. The menu listener gets this activity and the value 1.
        mPreviewHolder = PreviewController(
            binding.themePreview.root,
            binding.fabLanriDexSwitch,
            this,
            MenuClickListener(this, 1),
        )
        // The panel content starts hidden, the blur and fade animations start at once, and both
        // slide animations are reset before any key styling.
        mPreviewHolder.panel.content.visibility = View.GONE
        mPreviewHolder.blurAnimation.start()
        mPreviewHolder.fadeAnimation.start()
        mPreviewHolder.slideIn.reset()
        mPreviewHolder.slideOut.reset()

        // One pixel value drives every margin rule below. With 3 px, ordinary, function and space
        // keys get 3 px on both sides, while edge keys get 6 px on their outer side only.
        val margin = resources.getDimensionPixelSize(R.dimen.custom_keyboard_key_margin)
        mPreviewHolder.keys.forEach { view ->
            view.layoutParams!!.let { params ->
                if (params is ViewGroup.MarginLayoutParams) {
                    params.leftMargin = margin
                    params.rightMargin = margin
                }
                view.layoutParams = params
            }
        }

        mPreviewHolder.functionKeys.forEach { view ->
            view.setBackgroundColor(0x00000000)
            view.layoutParams!!.let { params ->
                if (params is ViewGroup.MarginLayoutParams) {
                    params.leftMargin = margin
                    params.rightMargin = margin
                }
                view.layoutParams = params
            }
        }

        // The space key gets the same side margins as the letter keys but keeps its own
        // background.
        mPreviewHolder.space.let { space ->
            space.layoutParams!!.let { params ->
                if (params is ViewGroup.MarginLayoutParams) {
                    params.leftMargin = margin
                    params.rightMargin = margin
                }
                space.layoutParams = params
            }
        }

        // Left-edge keys double only leftMargin; their rightMargin keeps whatever value the layout
        // gave it.
        mPreviewHolder.leftKeys.forEach { view ->
            view.setBackgroundColor(0x00000000)
            view.layoutParams!!.let { params ->
                if (params is ViewGroup.MarginLayoutParams) {
                    params.leftMargin = margin * 2
                }
                view.layoutParams = params
            }
        }

        // Mirror of the left edge: only rightMargin doubles, and leftMargin keeps its layout
        // value.
        mPreviewHolder.rightKeys.forEach { view ->
            view.setBackgroundColor(0x00000000)
            view.layoutParams!!.let { params ->
                if (params is ViewGroup.MarginLayoutParams) {
                    params.rightMargin = margin * 2
                }
                view.layoutParams = params
            }
        }

        // Bottom keys double only bottomMargin, so with a 3 px margin they get 6 px below them and
        // keep their side margins.
        mPreviewHolder.bottomKeys.forEach { view ->
            view.setBackgroundColor(0x00000000)
            view.layoutParams!!.let { params ->
                if (params is ViewGroup.MarginLayoutParams) {
                    params.bottomMargin = margin * 2
                }
                view.layoutParams = params
            }
        }

        // Each LiveData feeds an action object built with this activity, except DataErrorToast,
        // which is a shared instance. The observers are bound to this lifecycle: they receive
        // values only while the activity is at least started, and they are removed when it is
        // destroyed.
        viewModel.errorEvents.observe(this, Observer(DataErrorToast.INSTANCE::invoke))
        // Status changes go to ApplyStatusAction. onRewardEarned sets the status to APPLY, and
        // saveTheme acts only while it is PURCHASE.
        viewModel.status.observe(this, Observer(ApplyStatusAction(this)::invoke))
        viewModel.textColorChange.observe(this, Observer(PreviewTextColorAction(this)::invoke))
        viewModel.labelColorChange.observe(this, Observer(PreviewLabelColorAction(this)::invoke))
        viewModel.typefaceChange.observe(this, Observer(PreviewTypefaceAction(this)::invoke))
        viewModel.keyColorChange.observe(this, Observer(PreviewKeyColorAction(this)::invoke))
        viewModel.keyBackgroundChange.observe(this, Observer(PreviewKeyBackgroundAction(this)::invoke))
        viewModel.functionKeyColorChange.observe(this, Observer(PreviewFunctionKeyColorAction(this)::invoke))
        viewModel.backgroundChange.observe(this, Observer(PreviewBackgroundAction(this)::invoke))
        viewModel.dividerChange.observe(this, Observer(PreviewDividerAction(this)::invoke))
        viewModel.panelBackgroundChange.observe(this, Observer(PreviewPanelBackgroundAction(this)::invoke))
        // ExitHandler handles exitRequests separately from exitPage and the close button.
        viewModel.exitRequests.observe(this, Observer(ExitHandler(this)::invoke))
        viewModel.keyboardBackgroundChange.observe(this, Observer(PreviewBackgroundImageAction(this)::invoke))
        // The theme applied in place (the keyboard already set up) goes on to the try-out.
        viewModel.dialogVisible.observe(this) { visible -> if (visible) handleTryoutResult(true) }

        // Both calls run on every create, including a recreation after a configuration change.
        AdRegistry.showInto(binding.adContainer, this)
        InterstitialAdManager.show(this)

        // unlockListener is declared further down but is already set here, because property
        // initializers run during construction. It is removed again in onDestroy.
        PurchaseManager.apply {
            addListener(unlockListener)
            loadAd(this@DiyThemeSaveActivity)
        }
        EventReporter.logEvent("diy_finish_page", "show", ReportHelper.buildInstalledParams(App.getContext()))

        // Bound to this activity's lifecycle, this callback sends dispatcher-handled back presses
        // to exitPage.
        onBackPressedDispatcher.addCallback(this) {
            exitPage()
        }
    }

    /**
     * With applied set to true, it tries to open the try-out keyboard with the saved theme; with
     * false, it goes through ThemeNavigator. Every path finishes this activity; the
     * storage-failure path finishes through its own early return.
     */
    fun handleTryoutResult(applied: Boolean) {
        if (applied) {
            // A null themeResource is not rejected here. The prefix and version fall back to empty
            // strings, and the storage check and the try-out launch still run with it.
            val themeResource = viewModel.themeResource
            val prefix = themeResource?.prefix ?: ""
            val version = themeResource?.customTheme?.timeStamp ?: ""
            // When the storage check fails, the try-out screen is skipped and the page just
            // closes. The return keeps finish from running twice.
            if (!ThemeStorage.checkStorage(this, "diy", prefix, version.toString())) {
                finish()
                return
            }
            // The factory builds the try-out intent with the "diy" tag and the resource, and the
            // try-out is started before this activity finishes.
            TryoutKeyboardActivity.intentFactory.create(this, "diy", themeResource)
                .also { 
                    startActivity(it)
                }
        } else {
            ThemeNavigator.navigate(this)
        }
        finish()
    }

    /**
     * Both branches end the same way, navigating through ThemeNavigator and then finishing; the
     * saved branch gets there through handleTryoutResult(false).
     */
    private fun exitPage() {
        val saved = viewModel.customTheme?.isSaved == true
        if (saved) {
            handleTryoutResult(false, )
        } else {
            ThemeNavigator.navigate(this, )
            finish()
        }
    }

    /**
     * This anonymous listener captures the activity through viewModel and updateAdState, so
     * onDestroy has to remove it from PurchaseManager.
     */
    private val unlockListener: RewardAdListener = object : RewardAdListener() {
        // The theme is saved only here, after the reward. With a null customTheme nothing is
        // saved, yet the status still moves to APPLY.
        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            val customTheme = viewModel.customTheme
            if (customTheme != null) {
                // Sound settings change only when the theme names a sound. A loaded sound gets the
                // current key sound volume and turns key sounds on, while a failed load clears the
                // sound and turns them off. A theme without a sound leaves the current settings as
                // they are.
                if (customTheme.sound != null) {
                    val sound = SoundDownloadManager.loadSound(customTheme.sound)
                    val settings = ServiceManager.getService(ServiceType.SERVICE_SETTING) as SettingsStore
                    if (sound != null) {
                        sound.setVolume(settings.getKeySoundVolume())
                        SoundManager.getInstance().setSound(sound)
                        settings.setSoundEnabled(true)
                    } else {
                        SoundManager.getInstance().setSound(null)
                        settings.setSoundEnabled(false)
                    }
                }
                // The saved resource replaces viewModel.themeResource, which the apply button and
                // handleTryoutResult read later. The themes are persisted before change listeners
                // are notified.
                val themeManager = ThemeManager.Holder.INSTANCE
                viewModel.themeResource = themeManager.saveCustomTheme(customTheme)
                themeManager.persistCustomThemes()
                themeManager.changeNotifier.notifyChanged()
                // Once isSaved is true, exitPage and onBackPressed take their saved branches.
                customTheme.isSaved = true
                App.getInstance()
                val extra = EventLogger.Extra()
                val url = DiyThemeSource.imageUrl
                // A null image URL is reported as "own_pic".
                extra.bundle.putString("url", url ?: "own_pic")
                EventLogger.reportEvent("theme_customized_save", "success", "item", extra)
                val buttonEffect = customTheme.buttonEffect
                if (buttonEffect != null && buttonEffect.type != 0) {
                    val id = buttonEffect.id
                    val eventTag = EventLogger.eventTag
                    // 按键特效的埋点参数（当前未上报）
                    val bundle = Bundle()
                    bundle.putString("pkgName", App.getContext().packageName)
                    bundle.putString("themeVersion", "20180126")
                    bundle.putString("button_effect_id", id.toString())
                }
            }
            // Once the status is APPLY, saveTheme no longer loads or shows the ad, and the status
            // observer is notified of the change.
            viewModel.mutableStatus.value = ThemeSaveState.APPLY
        }

        // Any change in the reward ad's state refreshes the unlock controls.
        override fun onAdStateChanged(oid: String) {
            updateAdState()
        }
    }

    // 解锁按钮的点击处理：购买状态下展示或加载广告
    fun saveTheme() {
        // Nothing happens while the status has no value yet.
        val curState = viewModel.status.value ?: return
        // 仅在购买状态下处理：广告已加载则展示，否则加载广告并刷新状态
        if (curState == ThemeSaveState.PURCHASE) {
            PurchaseManager.apply {
                // A ready ad is shown. Otherwise a load is requested and the controls are
                // refreshed at once to match the current ad state.
                if (isLoaded()) {
                    show(
                        this@DiyThemeSaveActivity,
                    )
                } else {
                    loadAd(
                        this@DiyThemeSaveActivity,
                    )
                    updateAdState()
                }
            }
            // The unlock click is logged only in the PURCHASE state.
            EventReporter.logEvent("diy_finish_page", "unlock_click", ReportHelper.buildInstalledParams(App.getContext()))
        }
    }

    /**
     * Looks up the ad for PurchaseManager's oid in AdManager. A loaded ad hides the unlock text
     * and shows the loading spinner, while a missing or unloaded one hides the spinner and shows
     * the unlock text. bgAdView is shown in both cases.
     */
    private fun updateAdState() {
        // Skipped while finishing, so a late ad callback does not touch the views of a closing
        // page.
        if (isFinishing) return
        val purchaseManager: AdUnit2 = PurchaseManager
        val oid: String = purchaseManager.oid
        val ad: AdInstance? = AdManager.getAd(oid)
        if (ad != null && ad.isLoaded(null)) {
            ActivityLauncher.hide(binding.tvAdUnlock)
            ActivityLauncher.show(binding.bgAdView)
            ActivityLauncher.show(binding.loadingIV)
        } else {
            ActivityLauncher.hide(binding.loadingIV)
            ActivityLauncher.show(binding.bgAdView)
            ActivityLauncher.show(binding.tvAdUnlock)
        }
    }

    override fun getPageName() = "DiyThemeSaveActivity"

    /**
     * For a saved theme it first sets dialogVisible to false, which the dialogVisible observer
     * ignores, then closes without navigating anywhere.
     */
    override fun onBackPressed() {
        val saved = viewModel.customTheme?.isSaved == true
        if (saved) {
            viewModel.dialogVisible.value = false
        }
        finish()
    }

    override fun onDestroy() {
        // Removed before super.onDestroy, so PurchaseManager stops calling into this destroyed
        // activity.
        PurchaseManager.removeListener(unlockListener)
        super.onDestroy()
    }

    /**
     * A null view or an unlisted ID does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // These three views share the unlock action.
            R.id.bgAdView,
            R.id.tvAdUnlock,
            R.id.theme_preview_layout -> {
                saveTheme()
            }
            R.id.iv_diy_theme_save_close -> {
                exitPage()
            }
            R.id.tv_diy_theme_save_apply -> {
                // When the check passes, SetupKeyboardActivity runs first and resultLauncher acts
                // on its result. Otherwise the theme is applied here, and setting dialogVisible to
                // true sends the page on to the try-out.
                if (PermissionChecker.isGranted(this)) {
                    // Bundle(3) is sized for the three "diy" entries, which SetupKeyboardActivity
                    // gets under "extra_bundle".
                    val extra = Bundle(3).apply {
                        putString("name", "diy")
                        putString("key", "diy")
                        putString("source", "diy")
                    }
                    val intent = Intent(this, SetupKeyboardActivity::class.java)
                    intent.putExtra("extra_bundle", extra)
                    ActivityLauncher.launch(resultLauncher, intent)
                } else {
                    // Without a saved resource, nothing is applied and dialogVisible stays
                    // unchanged, though the click is still logged.
                    viewModel.themeResource?.let {
                        ThemeManager.Holder.INSTANCE.applyTheme(it)
                        viewModel.dialogVisible.value = true
                    }
                    EventReporter.logEvent("diy_finish_page", "apply_click", ReportHelper.buildInstalledParams(App.getContext()))
                }
            }

        }
    }

    /**
     * The scroll, tab, load and progress callbacks are no-ops on this page.
     */
    override fun onScrollChanged(scrollPercent: Float, fromUser: Boolean) {
    }

    override fun onTabSelected(tabIndex: Int) {
    }

    override fun onPreviewLoaded() {
    }

    override fun onPreviewProgress(percent: Int) {

    }

    /**
     * Closing the preview restores the default status bar.
     */
    override fun onPreviewClosed() {
        StatusBarUtils.setDefaultStatusBar(this)
    }
}
