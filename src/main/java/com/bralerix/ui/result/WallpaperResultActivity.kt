/*
 * Shows the just-applied wallpaper card and an ad row, then appends pages of wallpapers from
 * WallpaperRepository as the user scrolls. items is the list WallpaperApplyNavigator renders, so
 * each change to it here is followed by the matching notify call. loadMore runs once from initView
 * and again on every later call, with page and loading letting only one request run at a time and
 * none after the last page. The close button goes to OkClickHandler through onClick.
 */
package com.bralerix.ui.result

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import app.analytics.ReportHelper
import app.binding.RecyclerLayoutBinding
import app.wallpaper.result.OkClickHandler
import app.wallpaper.result.ResultScrollListener
import app.wallpaper.result.WallpaperApplyNavigator
import app.wallpaper.result.WallpaperSpanSizeLookup
import app.wallpaper3.WallpaperRepository
import base.BindingActivity
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.ApplySucceedItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.toItems
import com.bralerix.data.model.wallpaper.Wallpaper
import com.ikeyboard.theme.simple.chat.R
import kotlinx.coroutines.launch

/** After a wallpaper was set: the applied card with OK, then more wallpapers to browse, paged. */
class WallpaperResultActivity : BindingActivity<RecyclerLayoutBinding>(), View.OnClickListener {
    /**
     * Shared with the adapter as its backing list; the first two entries are always the applied
     * card and the ad row.
     */
    @JvmField
    val items = ArrayList<Item>()

    @JvmField
    var wallpaperAdapter: WallpaperApplyNavigator? = null

    /**
     * The next page to request, taken from each response's offset; it becomes -1 once a load
     * returns no data, which stops all further loads.
     */
    private var page = 0
    /**
     * True from adding the loading row until the response has been merged.
     */
    private var loading = false

    override fun createBinding(): RecyclerLayoutBinding {
        val root = layoutInflater.inflate(R.layout.activity_wallpaper_result, null) as android.widget.LinearLayout
        return RecyclerLayoutBinding(
            root, root.findViewById<ImageView>(R.id.ivResultClose)!!, root.findViewById<RecyclerView>(R.id.rvResult)!!
        )
    }

    override fun initView() {
        // A missing wallpaper extra reaches the card as null.
        items.add(ApplySucceedItem(intent.getParcelableExtra("wallpaper")))
        items.add(AdPlaceholderItem)
        val adapter = WallpaperApplyNavigator(this, items)
        wallpaperAdapter = adapter
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = WallpaperSpanSizeLookup(this, 3)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(ResultScrollListener(this))
        binding.imageView.setOnClickListener(this)
        reportAction("show")
        loadMore()
    }

    /** Appends the next page of wallpapers; one load at a time, none after the last page. */
    fun loadMore() {
        if (loading || page < 0) return
        loading = true
        // The loading row is found again by indexOf once the response arrives, so its position is
        // not tracked here.
        items.add(LoadingItem)
        wallpaperAdapter?.notifyItemInserted(items.size - 1)
        lifecycleScope.launch {
            // Runs in the lifecycle scope, so a response after the screen is destroyed is never
            // merged.
            val data = WallpaperRepository.getWallpapers("wallpaper_detail", page)
            val at = items.indexOf(LoadingItem)
            if (at >= 0) {
                items.removeAt(at)
                wallpaperAdapter?.notifyItemRemoved(at)
            }
            val start = items.size
            if (data == null) {
                page = -1
            } else {
                page = data.offset
                for (section in data.sections) {
                    // start is 2 only on the first page (card and ad row alone), so only then does
                    // the first section's title go in; e.g. sections A and B add A's title, A's
                    // wallpapers, then B's wallpapers.
                    if (start == 2 && section === data.sections.first()) {
                        section.title?.let { items.add(TitleItem(it, false)) }
                    }
                    items.addAll(section.items.toItems())
                }
            }
            // With no data the count is zero and nothing is inserted.
            wallpaperAdapter?.notifyItemRangeInserted(start, items.size - start)
            loading = false
        }
    }

    /** OK on the applied card, or the close button: the screen closes. */
    override fun onClick(v: View?) {
        OkClickHandler(this).invoke()
    }

    fun reportAction(action: String) {
        // Each event goes under wallpaper_result_page with the action name and the parameters
        // ReportHelper builds.
        Analytics.reportEvent(this, "wallpaper_result_page", action, ReportHelper.buildInstalledParams(this))
    }

    companion object {
        /**
         * A null wallpaper is allowed and reaches the applied card as a null extra.
         */
        fun start(activity: Activity, wallpaper: Wallpaper?) {
            activity.startActivity(
                Intent(activity, WallpaperResultActivity::class.java).putExtra("wallpaper", wallpaper)
            )
        }
    }
}
