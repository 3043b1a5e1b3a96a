/*
 * Shows the themes of one category in a two-column grid. onCreate reads the extras, builds the
 * grid through showThemeList and puts the empty layout into its loading state, then calls
 * loadThemes. loadThemes fetches the section named by the category key, and showThemes replaces
 * the adapter's themes and switches the loading, content and error views. DesignerActivity reuses
 * the two companion functions for its own theme grid.
 */
package com.bralerix.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.remote.DatasetRemoteDataSource
import app.store.ThemeAdapter
import app.ui.listeners.CategoryThemesFinishListener
import app.ui.listeners.EmptyViewCallback
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.ui.store.foryou.model.ForyouThumb
import com.bralerix.widget.EmptyLayout
import com.ikeyboard.theme.simple.chat.R
import kotlinx.coroutines.launch

/**
 * The themes of one category, a section of the keyboard home (extra "key_category": its key; "key_title": its
 * name). An empty category shows the empty layout, whose button loads it again.
 */
class CategoryThemesActivity : BaseActivity() {
    /**
     * This stays an empty string when the extra is missing, and that empty key is still what
     * loadThemes requests.
     */
    @JvmField var category: String = ""
    @JvmField var emptyTitle: TextView? = null
    @JvmField var emptyButton: TextView? = null
    @JvmField var stateLayout: EmptyLayout? = null
    private lateinit var adapter: ThemeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_themes)
        category = intent.getStringExtra("key_category") ?: ""
        findViewById<TextView>(R.id.tv_title)!!.text = intent.getStringExtra("key_title")
        findViewById<View>(R.id.iv_close)!!.setOnClickListener(CategoryThemesFinishListener(this))
        adapter = showThemeList(this)
        // The callback is set before initView, and the content view stays hidden with the loading
        // view shown until showThemes switches them.
        stateLayout = findViewById<EmptyLayout>(R.id.emptyLayout)!!.apply {
            setEmptyLifeCycle(EmptyViewCallback(this@CategoryThemesActivity))
            initView()
            setContentVisible(false)
            setLoadingVisible(true)
        }
        loadThemes(category)
    }

    /**
     * Each call starts a new coroutine with the same fixed arguments 0 and 20, so a retry repeats
     * the first request.
     */
    fun loadThemes(category: String) {
        lifecycleScope.launch {
            // stateLayout!! throws if this runs before onCreate has assigned it.
            showThemes(stateLayout!!, adapter, emptyTitle, DatasetRemoteDataSource.getKeyboardSectionData(category, 0, 20))
        }
    }

    companion object {
        /** Sets up the two-column theme list of a screen with activity_category_themes. */
        fun showThemeList(activity: BaseActivity): ThemeAdapter {
            val adapter = ThemeAdapter(activity)
            activity.findViewById<RecyclerView>(R.id.contentContainer)!!.apply {
                layoutManager = GridLayoutManager(activity, 2)
                this.adapter = adapter
            }
            return adapter
        }

        /** Fills the list with the themes, or shows the empty layout when there are none. */
        fun showThemes(layout: EmptyLayout, adapter: ThemeAdapter, emptyTitle: TextView?, items: List<PageItem>) {
            // Clearing first makes a reload replace the list rather than add to it.
            adapter.themes.clear()
            // Each PageItem becomes a ForyouThumb with "GET" and null in fixed positions, and its
            // thumbnail, package name, key and title in the others.
            items.mapTo(adapter.themes) { ForyouThumb(it.thumbUrl, "GET", it.pkgName, null, it.key, it.title) }
            adapter.notifyDataSetChanged()
            layout.setLoadingVisible(false)
            // Loading is hidden, and exactly one of content or error shows: for 3 items the
            // content shows, and for 0 the error view shows.
            layout.setContentVisible(items.isNotEmpty())
            layout.setErrorVisible(items.isEmpty())
            // A null emptyTitle, as DesignerActivity always passes, skips this.
            emptyTitle?.setText(R.string.empty_data)
        }
    }
}
