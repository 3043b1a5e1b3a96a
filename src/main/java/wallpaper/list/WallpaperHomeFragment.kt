/*
 * Builds a wallpaper home screen: a collapsing app bar, a tab strip and a pager of wallpaper
 * categories, with its views bound by hand. The binding fails with the name of the first required
 * view it cannot find. setupViews loads colors and a drawable, hooks an app bar offset listener
 * and click listeners, attaches the pager adapter to the tabs through a TabLayoutMediator, and
 * loads a wallpaper image with Glide. observeViewModels maps the wallpaper view model's load state
 * onto the status page, feeds each loaded category list into the adapter and starts the fetch; a
 * partner entry with an image source shows a toolbar icon that hides on scroll.
 */
package wallpaper.list

import agent.util.AgentHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.MainTabsBinding
import app.boardmenu.MenuClickListener
import app.toolbar.SwitchClickListener
import app.util2.TabTextStyleListener
import app.util2.TabTextStyles
import base.BaseBindingFragment
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.MenuOrApplyClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.simple.chat.R
import com.bralerix.widget.RippleTextView
import com.bralerix.ui.weiget.ScrollHiddenBehavior
import com.bralerix.ui.weiget.StatusPageView
import entry.EntryClickListener
import launcher.ActivityLauncher
import viewholder.LoadState as State
import tabs.HomeTabStrategy
import ui.partner.PartnerEntryViewModel
import ui.pager.CategoryPagerAdapter

class WallpaperHomeFragment : BaseBindingFragment<MainTabsBinding>() {
    /**
     * Scoped to this fragment; supplies the load state and the category list observed in
     * observeViewModels.
     */
    private val wallpaperViewModel by viewModels<HomeWallpaperViewModel>()

    /**
     * Created through its Factory with the argument 2; its publicEntry decides whether the toolbar
     * icon is shown.
     */
    val partnerViewModel by viewModels<PartnerEntryViewModel> { PartnerEntryViewModel.Factory(2) }

    val pageChangeHelper = SwitchClickListener(this, 2)

    /**
     * Assigned only in setupViews; the tabsData observer reads it, so a list emitted before
     * setupViews has run would throw UninitializedPropertyAccessException.
     */
    lateinit var homePagerAdapter: CategoryPagerAdapter

    private lateinit var tabLayoutMediator: TabLayoutMediator

    @JvmField
    var expandedTabBackground: Drawable? = null

    /**
     * Stays 0 unless setupViews finds an activity.
     */
    @JvmField
    @ColorInt
    var expandedBgColor: Int = 0

    /**
     * Stays 0 unless setupViews finds an activity.
     */
    @JvmField
    @ColorInt
    var neonBgColor: Int = 0

    companion object {}

    // Binds the required views of the layout; reports the id of the first one that is missing.
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): MainTabsBinding {
        val view = inflater.inflate(R.layout.fragment_wallpaper_home, container, false)
        // Each lookup first records its id here, so when one returns null, return@run leaves the
        // block with that id. For example, a missing tabLayout leaves missingId equal to
        // R.id.tabLayout.
        var missingId = R.id.appActionBar
        run {
            val appActionBar =
                ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appActionBar) ?: return@run
            missingId = R.id.app_more
            val appMore = ViewBindings.findChildViewById<ImageView>(view, R.id.app_more) ?: return@run
            missingId = R.id.applyTV
            val applyTV = ViewBindings.findChildViewById<RippleTextView>(view, R.id.applyTV) ?: return@run
            missingId = R.id.bgIV
            val bgIV = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.bgIV) ?: return@run
            missingId = R.id.categoryStatusView
            val categoryStatusView =
                ViewBindings.findChildViewById<StatusPageView>(view, R.id.categoryStatusView) ?: return@run
            missingId = R.id.collapsingToolBar
            // Checked only for presence; the result is not passed to the binding.
            ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsingToolBar) ?: return@run
            // The layout's root must be a CoordinatorLayout, or this cast throws
            // ClassCastException.
            val root = view as CoordinatorLayout
            missingId = R.id.internalWallpaperLayout
            // Presence check only, like collapsingToolBar.
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.internalWallpaperLayout) ?: return@run
            missingId = R.id.ivPartnerEntry
            val ivPartnerEntry =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivPartnerEntry) ?: return@run
            missingId = R.id.previewLayout
            val previewLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.previewLayout) ?: return@run
            missingId = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout) ?: return@run
            missingId = R.id.toolbarLayout
            val toolbarLayout =
                ViewBindings.findChildViewById<RelativeLayout>(view, R.id.toolbarLayout) ?: return@run
            missingId = R.id.toolbar_title
            // Presence check only.
            ViewBindings.findChildViewById<TextView>(view, R.id.toolbar_title) ?: return@run
            missingId = R.id.viewPager2
            val viewPager2 = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager2) ?: return@run
            missingId = R.id.wallpaperIV
            val wallpaperIV = ViewBindings.findChildViewById<ImageView>(view, R.id.wallpaperIV) ?: return@run
            // Returning from the function here skips the throw below, which runs only when a
            // lookup failed.
            return MainTabsBinding(
                root, appActionBar, appMore, applyTV, bgIV, categoryStatusView,
                ivPartnerEntry, previewLayout, tabLayout, toolbarLayout, viewPager2, wallpaperIV
            )
        }
        // getResourceName turns the id into its full package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        binding.backgroundImage.setOnClickListener(MenuClickListener(this, 3))

        ActivityLauncher.loadBackground(requireActivity(), binding.backButton)

        // With no activity attached, the colors and drawable keep their defaults and no offset
        // listener is added.
        activity?.let { activity ->
            expandedTabBackground =
                ContextCompat.getDrawable(activity, R.drawable.bg_shape_home_tablayout_expanded)

            expandedBgColor = ContextCompat.getColor(activity, R.color.bg_home_expanded_color)
            neonBgColor = ContextCompat.getColor(activity, R.color.neon_bg_color)

            binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))
        }

        // Unchecked cast: the factory instance is assumed to build a Fragment from two strings.
        val adapter = CategoryPagerAdapter(this, WallpaperFragmentFactory.instance as Function2<String, String, Fragment>)
        homePagerAdapter = adapter

        binding.viewPager.adapter = adapter

        val tabLayoutView = binding.tabLayout
        // HomeTabStrategy configures each tab the mediator creates from the adapter's pages.
        tabLayoutMediator = TabLayoutMediator(
            tabLayoutView,
            binding.viewPager, HomeTabStrategy(this)
        )

        val tabTextInfoHelper =
            TabTextStyleListener(binding.tabLayout, TabTextStyles.getTextColorPair())
        // Registered before attach, so it also sees the selection made while attach builds the
        // tabs.
        binding.tabLayout.addOnTabSelectedListener(tabTextInfoHelper)

        // Must follow setting the adapter, because TabLayoutMediator.attach throws
        // IllegalStateException when the ViewPager2 has no adapter.
        tabLayoutMediator.attach()

        val wallpaperResId = AgentHelper.getWallpaperResId(resources)

        Glide.with(requireActivity())
            .load(wallpaperResId)
            .into(binding.avatarImage)

        binding.rippleTextView.setOnClickListener(MenuOrApplyClickListener(this, 4))
    }

    override fun observeViewModels() {
        // Retry reruns the same fetch; the state observer then shows loading again.
        binding.statusPage.setRetryListener {
            wallpaperViewModel.fetchWallpaperHomeCategories()
        }

        // Each emission hides both indicators first so at most one is visible; states other than
        // LOADING and ERROR leave both hidden.
        wallpaperViewModel.stateData.observe(this) {
            binding.statusPage.setErrorVisible(false)
            binding.statusPage.setLoadingVisible(false)
            when (it) {
                State.LOADING -> binding.statusPage.setLoadingVisible(
                    true
                )
                State.ERROR -> binding.statusPage.setErrorVisible(true)
                else -> Unit
            }
        }
        // Each emitted list replaces the adapter's categories.
        wallpaperViewModel.tabsData.observe(this) { list ->
            homePagerAdapter.setCategories(list)
        }

        // Called after the observers above are registered.
        wallpaperViewModel.fetchWallpaperHomeCategories()

        partnerViewModel.publicEntry.observe(viewLifecycleOwner) { model ->
            model.creative?.src?.let {
                Glide.with(this)
                    .load(it)
                    .into(binding.toolbarIcon)

                binding.toolbarIcon.visibility = View.VISIBLE
                binding.toolbarIcon.setOnClickListener(EntryClickListener(this, 2))

                // Each emission installs a fresh ScrollHiddenBehavior. The layout params are
                // reassigned so the icon picks up the new behavior.
                val scrollBehavior = ScrollHiddenBehavior()
                val layoutParams =
                    binding.toolbarIcon.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.behavior = scrollBehavior
                binding.toolbarIcon.layoutParams = layoutParams
            }
        }

        partnerViewModel.fetchPartnerEntry()
    }
}
