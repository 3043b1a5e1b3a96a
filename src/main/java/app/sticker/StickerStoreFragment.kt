/*
 * Shows the sticker store with four pages in a ViewPager2: a sticker list, a ZalleRio category, a
 * sound category and text faces, joined to a TabLayout by a TabLayoutMediator. initViews reads the
 * source argument, builds the ordered fragment list and wires the adapter, mediator and tab
 * listener. StickerTabListener stores the selected index in currentTab, which getCurrentTabName
 * turns into an event name by comparing it with the index fields. It also refreshes the sound page
 * when that page asks for it. A main-looper handler scrolls the tab strip back to the selected tab
 * 50 ms after each resume or un-hide.
 */
package app.sticker

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import viewholder.ActionClickListener
import app.sticker.BaseFragment
import app.binding.ImageLayoutBinding
import app.binding.TabPagerBinding
import app.zallerio.CategoryZalleRioFragment
import app.sound.CategorySoundFragment
import app.sound.SoundSubFragment
import sticker.list.StickerListFragment
import app.textface.TextFaceFragment
import base.BaseBindingFragment
import app.util2.TabTextStyleListener
import app.util2.TabTextStyles
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.simple.chat.R
import com.bralerix.event.app.EventLogger
import com.bralerix.ikeyboarduirestruct.NavigationActivityNew
import com.bralerix.modularization.ZalleRio
import com.bralerix.modularization.Sound

class StickerStoreFragment() : BaseBindingFragment<TabPagerBinding>() {
    private var currentTab = 0
    private val fragments: ArrayList<Fragment> = ArrayList()
    private lateinit var fragmentPagerAdapter: StorePagerAdapter
    private lateinit var tabLayoutMediator: TabLayoutMediator
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var sourceName: String = ""
    /**
     * getCurrentTabName compares these indices with currentTab, so they must match the order in
     * which initViews adds fragments: sticker list 0, ZalleRio 1, sound 2, text face 3.
     */
    @JvmField var zalleRioTabIndex = 1
    @JvmField var soundTabIndex = 2
    @JvmField var textFaceTabIndex = 3

    private var soundFragment: CategorySoundFragment? = null
    private var zalleRioFragment: CategoryZalleRioFragment? = null

    companion object {
        /**
         * For example, currentTab 2 gives "sound". An index that matches none of the fields gives
         * "", and no click event is logged for it.
         */
        private fun getCurrentTabName(fragment: StickerStoreFragment): String {
            return if (fragment.currentTab == 0) {
                "sticker"
            } else if (fragment.currentTab == fragment.zalleRioTabIndex) {
                "zallerio"
            } else if (fragment.currentTab == fragment.soundTabIndex) {
                "sound"
            } else if (fragment.currentTab == fragment.textFaceTabIndex) {
                "textface"
            } else {
                ""
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Indexes the fragment list by the pager's current item, which relies on initViews
            // having filled it. onPageShow is called on whichever of the two base types the page
            // is.
            val currentFragment = fragments[binding!!.viewPager.currentItem]
            (currentFragment as? BaseFragment)?.onPageShow()
            (currentFragment as? StickerListFragment)?.onPageShow()
            // The scroll runs 50 ms later on the main looper and reads binding again at that
            // point, since the view may be gone by then.
            handler.postDelayed({
                binding?.tabLayout?.let { it.setScrollPosition(it.selectedTabPosition, 0f, true) }
            }, 50L)
        }
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed({
            binding?.tabLayout?.let { it.setScrollPosition(it.selectedTabPosition, 0f, true) }
        }, 50L)
    }

    /**
     * Builds TabPagerBinding by hand. Each required child is looked up, and a missing one throws
     * NullPointerException naming its resource. The toolbar title is only checked for presence.
     * The root must be a LinearLayout and the toolbar a RelativeLayout, or the casts fail.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerBinding {
        val rootView = inflater.inflate(R.layout.fragment_sticker_store, container, false)
        val rootLayout: LinearLayout = rootView as LinearLayout
        val tabLayout: TabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.tabLayout) ?: throw  NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tabLayout))
        val toolbarLayoutView = ViewBindings.findChildViewById<View>(rootView, R.id.toolbarLayout) ?: throw NullPointerException("Missing required view with ID: "+ rootView.resources.getResourceName(R.id.toolbarLayout))
        val imageLayoutBinding = ViewBindings.findChildViewById<ImageView>(toolbarLayoutView, R.id.app_more)
            ?: throw NullPointerException("Missing required view with ID: "+ toolbarLayoutView.resources.getResourceName(R.id.app_more))
        ViewBindings.findChildViewById<TextView>(toolbarLayoutView, R.id.toolbar_title)
            ?: throw NullPointerException("Missing required view with ID: "+ toolbarLayoutView.resources.getResourceName(R.id.toolbar_title))
        val binding = ImageLayoutBinding(toolbarLayoutView as RelativeLayout, imageLayoutBinding)
        val viewPager2 = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.viewPager2)
            ?: throw NullPointerException("Missing required view with ID: "+ rootView.resources.getResourceName(R.id.viewPager2))
        return TabPagerBinding(rootLayout, tabLayout, binding, viewPager2)
    }

    override fun initViews() {
        arguments?.let {
            // A missing key_source becomes an empty sourceName.
            var source = it.getString("key_source")
            if (source == null) {
                source = ""
            }
            sourceName = source
        }
        binding!!.toolbarBinding.image.setOnClickListener(ActionClickListener(this, 2))
        var fragment: Fragment? = null
        // Clearing first keeps a repeated initViews call from adding a second set of pages.
        fragments.clear()
        fragment = StickerListFragment()
        val fragmentBundle = Bundle()
        fragmentBundle.putBoolean("is_force_optimized", true)
        fragmentBundle.putBoolean("hid_floating_button", true)
        fragmentBundle.putString("page_name", "sticker2_store_all_in_navigation_activity")
        fragment.arguments = fragmentBundle
        fragments.add(fragment)
        // The ZalleRio and sound pages come from their modules and are cast to the concrete
        // category types; any other type throws ClassCastException.
        val zalleRio = ZalleRio.getInstance().getBaseCategoryFragment() as CategoryZalleRioFragment
        zalleRioFragment = zalleRio
        // Only the two keyboard cool-font sources are passed through; every other source becomes
        // "app_cool_font".
        zalleRio.sourceName = if ("kb_cool_font_my" == sourceName || "kb_cool_font_recom" == sourceName
        ) sourceName else "app_cool_font"
        fragments.add(zalleRio)
        val sound = Sound.getInstance().getBaseCategoryFragment() as CategorySoundFragment
        soundFragment = sound
        fragments.add(sound)
        fragments.add(TextFaceFragment())
        fragmentPagerAdapter = StorePagerAdapter(this, fragments)
        binding!!.viewPager.adapter = fragmentPagerAdapter
        // Each tab gets the custom layout and its title from the sticker_store_tabs array at the
        // same position, so that array needs at least four entries.
        tabLayoutMediator = TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager) { tab, position ->
            tab.setCustomView(R.layout.design_layout_tab)
            tab.text = resources.getStringArray(R.array.sticker_store_tabs)[position]
        }
        binding!!.tabLayout.addOnTabSelectedListener(
            StickerTabListener(binding!!.tabLayout, TabTextStyles.getTextColorPair())
        )
        // attach creates the tabs from the adapter and keeps them in sync with the pager after
        // that.
        tabLayoutMediator.attach()
    }

    override fun getPageName(): String {
        return "sticker2_store_in_navigation_activity"
    }

    fun selectTabDelayed(index: Int) {
        // Posting defers the switch to a later pass of the main loop, where SelectTabTask receives
        // this fragment and the index.
        handler.post(SelectTabTask(this, index))
    }

    inner class StickerTabListener(tabLayout: TabLayout, textColorPair: Pair<Int, Int>) :
        TabTextStyleListener(tabLayout, textColorPair) {
        /**
         * After the base listener has restyled the tab text, this records the index, logs a click
         * under the tab's name, refreshes the sound sub-page when its needsRefresh flag is set,
         * and tells NavigationActivityNew about the switch.
         */
        override fun onTabSelected(tab: TabLayout.Tab) {
            super.onTabSelected(tab)
            currentTab = tab.position
            val currentTabName =
                getCurrentTabName(
                    this@StickerStoreFragment
                )
            if (!TextUtils.isEmpty(currentTabName)) {
                EventLogger.reportEvent("sticker_tab", currentTabName, "click", null)
            }
            if ("sound" == getCurrentTabName(this@StickerStoreFragment)) {
                val st = soundFragment
                if (st != null) {
                    val second = st.currentPage
                    if (second is SoundSubFragment && second.needsRefresh) {
                        second.refresh()
                    }
                }
            }
            if (activity is NavigationActivityNew) {
                (activity as NavigationActivityNew?)!!.onTabSwitched(true)
            }
        }
    }
}
