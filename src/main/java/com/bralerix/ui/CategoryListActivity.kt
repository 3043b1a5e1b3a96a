/*
 * Lists the page items fetched for FetchItemsBlock.PAGE_KEY in a vertical list, one title per row.
 * A tap on a row starts CategoryThemesActivity with that item's key and title as extras. The list
 * gets its adapter only after the fetch in lifecycleScope returns, and the empty layout's error
 * view shows when the list is empty.
 */
package com.bralerix.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.remote.DatasetRemoteDataSource
import app.garvorix.FetchItemsBlock
import app.ui.listeners.FinishOnClickListener
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.widget.EmptyLayout
import com.ikeyboard.theme.simple.chat.R
import kotlinx.coroutines.launch

/** The theme categories (the sections of the keyboard home page); a category opens its themes. */
class CategoryListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_themes)
        findViewById<View>(R.id.iv_close)!!.setOnClickListener(FinishOnClickListener(this))
        val layout = findViewById<EmptyLayout>(R.id.emptyLayout)!!
        layout.initView()
        val list = findViewById<RecyclerView>(R.id.contentContainer)!!
        list.layoutManager = LinearLayoutManager(this)
        // The coroutine runs in the activity's lifecycleScope, so it is cancelled if the activity
        // is destroyed. Until it finishes, the RecyclerView has no adapter and shows nothing.
        lifecycleScope.launch {
            val categories = DatasetRemoteDataSource.getKeyboardPageData(FetchItemsBlock.PAGE_KEY)
            list.adapter = CategoryAdapter(categories)
            // An empty result turns the error view on and a non-empty one turns it off.
            layout.setErrorVisible(categories.isEmpty())
        }
    }

    /**
     * The adapter is an inner class so that the click handler can call startActivity on the
     * enclosing activity.
     */
    private inner class CategoryAdapter(val categories: List<PageItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = categories.size

        /**
         * There is only one view type, and onBindViewHolder casts the inflated root to TextView,
         * so title_item's root view has to be a TextView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.title_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val category = categories[position]
            (holder.itemView as TextView).text = category.title
            // Each bind installs a new listener that captures this row's category, so a recycled
            // row opens the category it now shows.
            holder.itemView.setOnClickListener {
                startActivity(Intent(this@CategoryListActivity, CategoryThemesActivity::class.java)
                    .putExtra("key_category", category.key).putExtra("key_title", category.title))
            }
        }
    }
}
