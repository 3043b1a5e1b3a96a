/*
 * Shows a store screen with three tabs (hot, for-you and 3D) in a view pager linked to a tab
 * layout, plus a setup warning bar driven by a permission check. onViewCreated creates the adapter
 * once, fills its tab list, styles the custom tab views and restores the selected index.
 * mTabSelectedListener keeps that index in currentTab, and onSaveInstanceState stores it.
 * TabAdapter maps each position to a TabType, builds the child fragment for it and keeps a weak
 * reference so hidden-state changes can be forwarded to the visible child. Swipes are reported to
 * the event logger only after registerPageListener has attached pageChangeListener, while tab 0 is
 * also reported from onViewCreated.
 */
package app.sticker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.context.AppContextHolder
import app.foryou.ForyouThemeFragment
import app.hot.HotThemeFragment
import permission.PermissionChecker
import app.theme3d.Theme3DFragment
import app.ui.listeners.BaseTrackFragment
import app.util2.RtlUtils
import app.util2.TabClickListener
import app.util2.TabLayoutUtils
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.simple.chat.R
import com.bralerix.event.app.EventLogger
import com.bralerix.ikeyboarduirestruct.NavigationActivityNew
import com.bralerix.widget.rtlviewpager.RtlViewPager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class HomeStoreFragment() : BaseTrackFragment() {
    private var mViewPager: RtlViewPager? = null
    private lateinit var mTabLayout: TabLayout

    private lateinit var mWarningBar: FrameLayout
    private lateinit var mWarningBarText: AppCompatTextView
    private var mAdapter: TabAdapter? = null

    /**
     * Index of the selected tab. mTabSelectedListener writes it, onSaveInstanceState saves it, and
     * onCreate and onViewCreated read it back.
     */
    private var currentTab = 0
    /**
     * Lets registerPageListener attach the listener once per fragment instance; nothing resets it,
     * not even onDestroy.
     */
    private var pageListenerRegistered = false

  /**
   * Bundle key under which currentTab is saved and restored.
   */
  private val stateKey = "saved_current_tab_index"
    /**
     * OTHER is what TabAdapter.getTabType returns for a position past the end of tabTypes: it
     * yields a plain Fragment, an empty title and the event name "hot".
     */
    enum class TabType {
        HOT,
        FOR_YOU,
        THREE_DIMENSION,
        OTHER
    }


    companion object {
        private const val COLOR_SELECT = R.color.tab_text_selected_color
        private const val COLOR_NORMAL = R.color.tab_text_normal_color
    }

    /**
     * Detaches the page listeners and the pager link before dropping the adapter, then clears
     * Glide's memory cache. An exception from Glide is only printed, so super.onDestroy still
     * runs.
     */
    override fun onDestroy() {
        mViewPager?.clearOnPageChangeListeners()
        mTabLayout.setupWithViewPager(null)
        mAdapter = null
        try {
            Glide.get(AppContextHolder.getInstance().getContext()).clearMemory()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Passes the hidden flag to the child at currentTab, but only while its weak reference still
     * holds a fragment. The bounds check skips an index the adapter no longer has. Each un-hide
     * also logs a store show event.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        mAdapter?.let {adapter ->
            if(currentTab >= 0 && currentTab < adapter.count){
                val fragmentRef = adapter.fragmentRefs[currentTab]
                fragmentRef?.get()?.onHiddenChanged(hidden)
            }
        }
        if(!hidden){
            EventLogger.reportEvent("navigation_tab","store","show", null)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        mWarningBar = view.findViewById(R.id.warning_bar)!!
        mWarningBarText = view.findViewById(R.id.warning_bar_text)!!
        // The pager and tab layout are looked up and wired for every new view; the adapter is created once.
        run {
            mViewPager = view.findViewById(R.id.view_pager)
            mTabLayout = view.findViewById(R.id.tab_layout)!!
            if (activity != null) {
                // The adapter survives view recreation, so its tab list and fragmentRefs carry
                // over to the new pager.
                if (mAdapter == null) mAdapter = TabAdapter(childFragmentManager)
                // A limit of 3 on each side keeps all three tabs created once they are built.
                mViewPager?.offscreenPageLimit = 3
                mViewPager?.adapter = mAdapter
                mTabLayout.setupWithViewPager(mViewPager)
                mTabLayout.addOnTabSelectedListener(mTabSelectedListener)
            }
        }
        if (activity != null) {
            val tabList = listOf<TabType>(TabType.HOT,TabType.FOR_YOU,TabType.THREE_DIMENSION)
            mAdapter?.let { adapter ->
                adapter.tabTypes.clear()
                adapter.tabTypes.addAll(tabList)
                adapter.notifyDataSetChanged()
            }
            val tabLayout = mTabLayout
            // Tapping a tab sets the pager page directly by the tab's position.
            val onTabClick = { clickedTab: TabLayout.Tab -> mViewPager?.currentItem = clickedTab.position }
            for (index in 0 until tabLayout.tabCount) {
                tabLayout.getTabAt(index)?.setCustomView(R.layout.design_layout_tab)
            }
            // Style each custom tab view according to its selection state
            for (index in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(index) ?: continue
                val customView = tab.customView ?: continue
                val indicator = customView.findViewById<View>(R.id.indicator)!!
                val textView = customView.findViewById<TextView>(android.R.id.text1)!!
                (customView.parent as? View)?.setOnClickListener(TabClickListener(tab) { onTabClick(tab) })
                // Only the first styling happens here: the selected tab gets 14sp text and a
                // visible indicator, the others 12sp and a hidden one. Later selection changes go
                // through TabLayoutUtils.updateTabColors in mTabSelectedListener.
                if (tab.isSelected) {
                    textView.setTextColor(tabLayout.context.resources.getColor(R.color.tab_text_selected_color))
                    textView.textSize = 14.0f
                    indicator.visibility = View.VISIBLE
                } else {
                    textView.setTextColor(tabLayout.context.resources.getColor(R.color.tab_text_normal_color))
                    textView.textSize = 12.0f
                    indicator.visibility = View.INVISIBLE
                }
            }
        }
        // A saved index replaces the value set in onCreate, falling back to 0 when the key is
        // missing.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt(stateKey, 0)
        }
        // Only index 0 is reported here. A restored non-zero index is reported by
        // pageChangeListener on the currentItem change below, and only if registerPageListener has
        // already run.
        if (currentTab == 0) {
            trackTabChange(0)
        }
        mViewPager?.currentItem = currentTab
    }

    /**
     * Jumps to the HOT tab on the main dispatcher. It does nothing when the adapter is null or HOT
     * is missing, because indexOf then returns -1.
     */
    fun loadDefaultTab() {
        val defaultType = TabType.HOT
        lifecycleScope.launch(Dispatchers.Main) {
            val index = mAdapter?.tabTypes?.indexOf(defaultType) ?: return@launch
            if (index >= 0) {
                mViewPager?.currentItem = index
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.intent?.getStringExtra("key_source")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt without a default gives 0 when the key is absent.
        savedInstanceState?.apply { currentTab = getInt(stateKey) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_kika_store, container, false)
        context?.let { context ->
            view.textDirection = if(RtlUtils.isRtl(context)) View.TEXT_DIRECTION_RTL  else View.TEXT_DIRECTION_LTR
        }
        // Consume touches so they do not reach the views below
        view.setOnTouchListener { _, _ -> true }
        return view
    }

    override fun onResume() {
        super.onResume()
        context?.let {context ->
            if (PermissionChecker.needsSetup(context)){
              mWarningBarText.text = context.getString(
                  R.string.setup_warning_bar,
                  context.getString(com.kika.modulesystem.R.string.app_name)
              )
              mWarningBar.visibility = View.VISIBLE
              mWarningBar.setOnClickListener {
                  context.startActivity(
                      Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                  )
              }
            }else{
              mWarningBar.visibility = View.GONE
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(stateKey, currentTab)
    }

    override fun getPageName(): String {
        return "home_fragment"
    }

  /**
   * Removing the listener before adding it avoids a duplicate. The flag is set only when the pager
   * exists, so a call made before the view is created can be repeated later.
   */
  fun registerPageListener() {
    if (!pageListenerRegistered) {
      mViewPager?.let {
        it.removeOnPageChangeListener(pageChangeListener)
        mViewPager?.addOnPageChangeListener(pageChangeListener)
        pageListenerRegistered = true
      }
    }
  }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener{
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Hides the soft keyboard for whatever view has focus, then logs the tab change only when
        // the host is NavigationActivityNew.
        override fun onPageSelected(position: Int) {

            activity?.apply {
                currentFocus?.let {
                    (AppContextHolder.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        it.windowToken,
                        0
                    )
                }
            }
            if (activity !is NavigationActivityNew) {
              return
            }
          trackTabChange(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

    }

    private val mTabSelectedListener = object : TabLayout.OnTabSelectedListener{
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Records the position so it survives state saving, tells the host activity about the
            // switch and restyles the tab texts.
            currentTab = tab.position
            if (activity is NavigationActivityNew) {
                (activity as NavigationActivityNew).onTabSwitched(true)
            }
            TabLayoutUtils.updateTabColors(mTabLayout, COLOR_SELECT, COLOR_NORMAL)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }

    }

    /**
     * Does nothing while detached or without an adapter. For example, position 2 logs "3d", and a
     * position past the list logs "hot" through getTabName's fallback.
     */
    fun trackTabChange(position: Int) {
        context?:return
        val adapter =mAdapter?:return
        val tabName = adapter.getTabName(position)
        val parameters = EventLogger.EventParams()
        parameters.put("n", tabName)
        EventLogger.reportEvent("fragment", "tab_change", "show", parameters)
    }

    /**
     * Builds the child fragments on demand. fragmentRefs holds weak references so the adapter does
     * not keep fragments alive, and getItem overwrites the entry whenever it recreates a position.
     */
    class TabAdapter(fm:FragmentManager) : FragmentStatePagerAdapter(fm) {
        val tabTypes: MutableList<TabType> = mutableListOf()
        val fragmentRefs = SparseArray<WeakReference<Fragment>>()

        override fun getItem(position: Int): Fragment {
            val tabType = getTabType(position)
            val fragment : Fragment = when(tabType){
                TabType.HOT -> {
                    HotThemeFragment().apply {
                        arguments = bundleOf("key_request_theme" to "")
                    }
                }
                TabType.FOR_YOU -> ForyouThemeFragment()
                TabType.THREE_DIMENSION -> Theme3DFragment()
                else -> Fragment()
            }
            fragmentRefs.put(position, WeakReference(fragment))
            return fragment
        }

        override fun getCount(): Int {
            return tabTypes.size
        }

        /**
         * Titles come from the application context held by AppContextHolder rather than from the
         * fragment.
         */
        override fun getPageTitle(position: Int): CharSequence {
            val tabType = getTabType(position)
            return when(tabType){
                TabType.HOT -> {
                    AppContextHolder.getInstance().getContext().getString(R.string.title_category_hot)
                }
                TabType.FOR_YOU ->{
                    AppContextHolder.getInstance().getContext().getString(R.string.title_category_foryou)
                }
                TabType.THREE_DIMENSION ->{
                    AppContextHolder.getInstance().getContext().getString(R.string.title_3d)
                }
                else -> ""
            }
        }

        fun getTabName(position: Int): String {
            return when(getTabType(position)) {
                TabType.HOT -> "hot"
                TabType.FOR_YOU -> "foryou"
                TabType.THREE_DIMENSION -> "3d"
                else -> "hot"
            }
        }
        /**
         * Expects a non-negative position. Any position at or past tabTypes.size maps to OTHER, so
         * a call made before the list is filled never indexes out of range.
         */
        fun getTabType(position: Int): TabType{
            return if(position < tabTypes.size){
                tabTypes[position]
            }else{
                TabType.OTHER
            }
        }

    }
}
