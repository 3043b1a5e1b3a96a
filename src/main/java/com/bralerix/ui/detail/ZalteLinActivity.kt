/*
 * Runs a sticker detail screen that shows a sticker's icon, title and element grid, and offers one
 * action at a time: download, unlock, apply or a download progress bar. The view model's stateData
 * codes 1 to 5 choose which action view is visible. Button clicks go through handleClick.
 * Unlocking goes through a reward ad whose listener, adCallback, is registered in observeViewModel
 * and removed in onDestroy. Interstitials are shown at random when the screen opens and closes.
 * Native and reward ads are loaded on resume.
 */
package com.bralerix.ui.detail

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import base.BindingActivity

import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bumptech.glide.Glide
import com.ikeyboard.theme.simple.chat.R
import com.bralerix.data.model.ResStickerItem
import com.bralerix.ui.themes.detail.ThemeUnlockDialog
import com.bralerix.ui.tryout.TryoutKeyboardActivity

import app.detail.ZalteLinAdapter
import app.detail.ZalteLinViewModel
import app.themedetail.ThemeDetailEventViewModel
import app.state.DetailEnterState
import app.state.DetailExitState
import app.state.DetailNaState
import app.state.UnlockNaState
import app.state.UnlockRwState
import app.binding.StickerListBinding
import app.util2.StatusBarUtils
import ads.AdUnit2
import ads.RewardAdListener
import common2.EventObserver
import ui.setup.BundleFactory
import adevents.AdEventListener
import permission.PermissionChecker
import uiutils.ShareUtils

class ZalteLinActivity : BindingActivity<StickerListBinding>() {

    /**
     * Holds the sticker item, its download and the tracking calls; every state code shown on
     * screen comes from this view model's stateData.
     */
    private val stickerViewModel: ZalteLinViewModel by viewModels()
    /**
     * Shared with the unlock and download dialogs through posted events, so their clicks and
     * progress reach this activity.
     */
    private val tryoutViewModel: ThemeDetailEventViewModel by viewModels()
    private val stickerAdapter = ZalteLinAdapter()
    /**
     * Kept only so the state 4 branch can tell whether the unlock dialog is still on screen; it
     * stays null until the unlock button is first clicked.
     */
    private var unlockDialog: ThemeUnlockDialog? = null

    private val adCallback = object : RewardAdListener() {

        // set when the reward ad was requested but not loaded yet
        var pendingShow = false

        // The super call runs first, so the inherited rewardEarned flag is read after the base
        // class has handled the reward; the isFinishing check stops state changes on a closing
        // screen.
        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            if (isFinishing) return
            if (rewardEarned) {
                // State 3 is written before the download starts, so the download button and the
                // unlock tracking come ahead of the later states.
                stickerViewModel.stateLiveData.value = 3
                stickerViewModel.downloadSticker()
            } else {
                // When no reward was earned, progress 0 is posted to the dialogs instead of
                // downloading.
                tryoutViewModel.postProgress(0)
            }
        }

        override fun onAdDismissed(oid: String) {
            if (isFinishing) return
            // This only applies to the dismissal that follows an unlock click made while no ad was
            // loaded. The flag is cleared first, so show runs once per such click.
            if (pendingShow) {
                pendingShow = false
                UnlockRwState.instance.show(this@ZalteLinActivity)
            }
        }

        override fun onError(oid: String, errorMsg: String) {
            // Ad errors are only reported; the screen's state does not change.
            AdEventListener.instance.catchAdErrorEvent(oid, errorMsg)
        }
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one missing, with id
     * still naming that view. If ivShare is absent, for example, id is R.id.ivShare when the chain
     * falls through, and the exception names that resource. cardStickerContainer must be present
     * but is not passed to the binding.
     */
    override fun createViewBinding(): StickerListBinding {
        val view = layoutInflater.inflate(R.layout.activity_sticker_detail, null, false)
        var id = R.id.adContainer
        val adContainer = ViewBindings.findChildViewById<CardView>(view, id)
        if (adContainer != null) {
            id = R.id.cardStickerContainer
            if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
                id = R.id.ivClose
                val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                if (ivClose != null) {
                    id = R.id.ivIcon
                    val ivIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                    if (ivIcon != null) {
                        id = R.id.ivShare
                        val ivShare = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                        if (ivShare != null) {
                            id = R.id.pbDownloadPercent
                            val pbDownloadPercent = ViewBindings.findChildViewById<ProgressBar>(view, id)
                            if (pbDownloadPercent != null) {
                                id = R.id.rvList
                                val rvList = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                if (rvList != null) {
                                    id = R.id.tvApply
                                    val tvApply = ViewBindings.findChildViewById<AppCompatButton>(view, id)
                                    if (tvApply != null) {
                                        id = R.id.tvDownload
                                        val tvDownload = ViewBindings.findChildViewById<AppCompatButton>(view, id)
                                        if (tvDownload != null) {
                                            id = R.id.tvTitle
                                            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                            if (tvTitle != null) {
                                                id = R.id.tvUnlock
                                                val tvUnlock = ViewBindings.findChildViewById<AppCompatButton>(view, id)
                                                if (tvUnlock != null) {
                                                    // The root is cast to FrameLayout, so the layout's
                                                    // top view has to be one.
                                                    return StickerListBinding(
                                                        view as FrameLayout, adContainer, ivClose, ivIcon,
                                                        ivShare, pbDownloadPercent, rvList, tvApply,
                                                        tvDownload, tvTitle, tvUnlock
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun readIntentExtras() {
        binding.rvList.apply {
            // Shows the sticker elements four to a row.
            layoutManager = GridLayoutManager(this@ZalteLinActivity, 4)
            adapter = stickerAdapter
        }
        // The sticker item has to be set here, because observeViewModel reads it to pick the first
        // state.
        stickerViewModel.stickerItem = intent?.getParcelableExtra("extra_sticker_res")
        stickerViewModel.trackDetailPage(intent, "show")
        tryoutViewModel.themeManager = UnlockNaState.instance
        binding.tvDownload.setOnClickListener {
            handleClick(it)
        }
        binding.tvUnlock.setOnClickListener {
            handleClick(it)
        }
        binding.tvApply.setOnClickListener {
            handleClick(it)
        }
        binding.ivClose.setOnClickListener {
            closeActivity()
        }
        binding.ivShare.setOnClickListener {
            handleClick(it)
        }
        // show the interstitial about half of the time
        if ((1..100).random() <= 50) {
            DetailEnterState.instance.show(this)
        }
        // Both interstitials are loaded after the enter check, so the enter ad shows only if it
        // was already loaded.
        AdUnit2.load(DetailEnterState.instance, this, null, 0, null)
        AdUnit2.load(DetailExitState.instance, this, null, 0, null)
    }

    override fun observeViewModel() {
        // Paired with removeListener in onDestroy so the ad unit does not keep calling a destroyed
        // activity.
        UnlockRwState.instance.addListener(adCallback)
        // sticker data
        stickerViewModel.stickerData.observe(this) { item: ResStickerItem ->
            Glide.with(binding.ivIcon).load(item.thumbUrl).into(binding.ivIcon)
            val title = item.title
            // A null title is shown as an empty string.
            binding.tvTitle.text = title?.let { it }.orEmpty()
            stickerAdapter.selectedSticker = item
            val content = item.stickerContent
            if (content != null) {
                val elements = content.stickerConfigs
                // The element list is replaced only when both the content and its configs are
                // non-null; otherwise the previous elements stay.
                if (elements != null) {
                    stickerAdapter.elements.clear()
                    stickerAdapter.elements.addAll(elements)
                    stickerAdapter.notifyDataSetChanged()
                }
            }
        }
        // state
        stickerViewModel.stateData.observe(this) { state: Int? ->
            when (state) {
                1 -> showDownloadButton()
                2 -> {
                    hideActionViews()
                    binding.tvUnlock.isVisible = true
                }

                4 -> {
                    hideActionViews()
                    binding.pbDownloadPercent.isVisible = true
                    // When no unlock dialog is on screen, a separate download dialog is opened.
                    // Otherwise progress 1 is posted so the open unlock dialog shows the download.
                    if (unlockDialog == null || !unlockDialog!!.isShowing()) {
                        ThemeUnlockDialog.factory.newDownloadDialog(null)
                            .showSafely(supportFragmentManager, "DownloadDialog")
                    } else {
                        tryoutViewModel.postProgress(1)
                    }
                }

                5 -> {
                    hideActionViews()
                    binding.tvApply.isVisible = true
                    // Reaching state 5 also tells the dialogs that the download finished.
                    tryoutViewModel.postFinish()
                    stickerViewModel.trackDetailPage(intent, "apply")
                }

                3 -> {
                    showDownloadButton()
                    stickerViewModel.trackDetailPage(intent, "unlock")
                }
            }
        }

        // Unlock click
        tryoutViewModel.unlockEventDataView.observe(this,
            EventObserver {
                // When an ad is already loaded, pendingShow is cleared so a later dismissal does
                // not call show a second time.
                if (UnlockRwState.instance.isLoaded()) {
                    // See the note above: show is called right away because the ad is loaded.
                    adCallback.pendingShow = false
                    UnlockRwState.instance.show(this@ZalteLinActivity)
                } else {
                    adCallback.pendingShow = true
                    AdUnit2.load(UnlockRwState.instance, this@ZalteLinActivity, null, 0, null)
                    // With no ad loaded, the dialog is still given a result while the ad loads.
                    tryoutViewModel.postUnlockResult()
                }
            }
        )
        // Apply action
        tryoutViewModel.actionResultDataView.observe(this,
            EventObserver {
                openTryout()
            }
        )

        tryoutViewModel.actionNameDataView.observe(this) {
            stickerViewModel.trackUnlockPopup(intent, it)
        }
        // download progress
        stickerViewModel.progressData.observe(this) { progress: Int ->
            binding.pbDownloadPercent.progress = progress
            // Each progress value updates the bar and is also passed on to any open dialog.
            tryoutViewModel.postProgressValue(progress)
        }
        val resItem = stickerViewModel.stickerItem
        if (resItem != null) {
            val res = resItem.res
            if (res != null) {
                stickerViewModel.stickerLiveData.value = res
            }
        }
        // Picks the first state: an added sticker starts at 5 (apply). Otherwise a lock of type 1
        // starts at 2 (unlock), any other type starts at 1 (download), and a null item or lock
        // sets no state.
        if (stickerViewModel.stickerItem?.isAdded == true) {
            stickerViewModel.stateLiveData.value = 5
        } else {
            val lock = stickerViewModel.stickerItem?.res?.lock
            if (lock != null) {
                stickerViewModel.stateLiveData.value = if (lock.type != 1) 1 else 2
            }
        }
        // Back presses take the same path as the close icon, including the random exit
        // interstitial.
        onBackPressedDispatcher.addCallback(this) {
            closeActivity()
        }
    }

    private fun showDownloadButton() {
        hideActionViews()
        binding.tvDownload.isVisible = true
    }

    // open keyboard tryout
    private fun openTryout() {
        // Type 9 with an empty package name and source is passed to the tryout screen.
        val intent = Intent(this, TryoutKeyboardActivity::class.java)
        intent.putExtra("key_tryout_type", 9)
        intent.putExtra("key_package_name", "")
        intent.putExtra("key_source", "")
        val sourceIntent = getIntent()
        if (sourceIntent != null) {
            // The tracking spec is built only when this activity still has an intent.
            intent.putExtra("track_spec", stickerViewModel.buildTrackSpec(sourceIntent))
        }
        startActivity(intent)
        // This detail screen finishes so that back from the tryout does not return to it.
        finish()
    }

    // close ZalteLinActivity
    fun closeActivity() {
        // show the interstitial about half of the time
        if ((1..100).random() <= 50) {
            DetailExitState.instance.show(this)
        }
        finish()
    }

    // actions click
    private fun handleClick(v: View) {
        // When this check holds, every action button sends the user to keyboard setup instead, and
        // the clicked view is ignored.
        if (PermissionChecker.isNotUsingLeanKeyboardFollowSystemKeyboard(this)) {
            val bundle = BundleFactory.setupBundle()
            val intent = Intent(this, SetupKeyboardActivity::class.java)
            intent.putExtra(
                "extra_bundle",
                bundle
            )
            startActivity(intent)
            return
        }
        val id = v.id
        // Views are matched by comparing their IDs with the binding's views. Any other view does
        // nothing.
        if (id == binding.tvDownload.id) {
            // download sticker
            stickerViewModel.downloadSticker()
        } else if (id == binding.tvUnlock.id) {
            // unlock
            stickerViewModel.trackDetailPage(intent, "unlock_click")
            // A new unlock dialog replaces the stored one on each click, so the state 4 check
            // looks at the latest dialog.
            unlockDialog = ThemeUnlockDialog.factory.newUnlockDialog(null)
            unlockDialog?.showSafely(supportFragmentManager, "UnlockDialog")
            stickerViewModel.trackUnlockPopup(intent, "show")
        } else if (id == binding.tvApply.id) {
            // apply
            stickerViewModel.trackDetailPage(intent, "apply_click")
            openTryout()
        } else if (id == binding.ivShare.id) {
            ShareUtils.share(this, getString(R.string.sticker_share_content))
        }
    }

    /**
     * Hides all four action views so that each state can then reveal exactly one of them.
     */
    private fun hideActionViews() {
        binding.tvDownload.isVisible = false
        binding.tvApply.isVisible = false
        binding.tvUnlock.isVisible = false
        binding.pbDownloadPercent.isVisible = false
    }

    override fun onDestroy() {
        super.onDestroy()
        UnlockRwState.instance.removeListener(adCallback)
    }

    override fun onResume() {
        super.onResume()
        // A native ad is placed into adContainer on every resume, and the reward ad is reloaded so
        // an unlock click is more likely to find it loaded.
        DetailNaState.instance.showInto(binding.adContainer, this)
        AdUnit2.load(UnlockRwState.instance, this, null, 0, null)
    }

    override fun onAttachedSetup() {
        StatusBarUtils.setDefaultStatusBar(this)
    }

    companion object
}
