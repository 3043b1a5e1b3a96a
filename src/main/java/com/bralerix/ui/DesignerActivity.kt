/*
 * Shows a designer's themes using the grid and showThemes of CategoryThemesActivity. onCreate
 * builds the views, then hands the Designer from the extras to DesignerLoadCallback through a
 * one-item Observable. showDesigner fetches the designer's section and keeps the full list in
 * themes. onKeywordSelected filters that kept list without fetching again.
 */
package com.bralerix.ui

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.data.remote.DatasetRemoteDataSource
import app.store.ThemeAdapter
import app.ui.listeners.DesignerLoadCallback
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.widget.EmptyLayout
import com.ikeyboard.theme.simple.chat.R
import com.kika.kikaguide.moduleBussiness.theme.model.Designer
import io.reactivex.Observable
import kotlinx.coroutines.launch

/**
 * A designer's page (extra "key_designer"): the designer's name and themes, the section of the server named by the
 * designer's key. A keyword from the keyword popup narrows the themes to those whose names hold it.
 */
class DesignerActivity : BaseActivity() {
    @JvmField var keywordPopup: PopupWindow? = null
    private lateinit var adapter: ThemeAdapter
    private lateinit var layout: EmptyLayout
    /**
     * This holds the unfiltered result, so each keyword filters from the full list. It stays empty
     * until the fetch finishes, so a keyword picked before then shows the error view.
     */
    private var themes: List<PageItem> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_themes)
        findViewById<View>(R.id.iv_close)!!.setOnClickListener { finish() }
        adapter = CategoryThemesActivity.showThemeList(this)
        layout = findViewById<EmptyLayout>(R.id.emptyLayout)!!.apply { initView() }
        keywordPopup = PopupWindow(this)
        // Without the extra, onCreate returns here: the views exist, but no load starts and the
        // title keeps the layout's text.
        val designer = intent.getParcelableExtra<Designer>("key_designer") ?: return
        // With no scheduler, Observable.just emits the designer once on this thread while
        // subscribe runs.
        Observable.just(designer).subscribe(DesignerLoadCallback(this))
    }

    fun showDesigner(designer: Designer) {
        findViewById<TextView>(R.id.tv_title)!!.text = designer.name
        layout.setContentVisible(false)
        layout.setLoadingVisible(true)
        lifecycleScope.launch {
            // A null key is requested as the empty string.
            themes = DatasetRemoteDataSource.getKeyboardSectionData(designer.key ?: "", 0, 20)
            CategoryThemesActivity.showThemes(layout, adapter, null, themes)
        }
    }

    fun onKeywordSelected(keyword: String) {
        // The match ignores case, so "cat" keeps "Black Cat". A null title never matches, and an
        // empty keyword keeps every theme that has a title.
        CategoryThemesActivity.showThemes(layout, adapter, null, themes.filter { it.title?.contains(keyword, true) == true })
    }

    /** A keyword row of the keyword popup. */
    class ItemHolder(view: View, @JvmField val activity: DesignerActivity) : RecyclerView.ViewHolder(view)

    companion object {
        @JvmField var stateFlag = 0
    }
}
