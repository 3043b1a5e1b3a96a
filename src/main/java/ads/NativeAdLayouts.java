/*
 * Supplies the native-ad setup pieces: a list of two ad-network event handlers, a set of model
 * providers, and a set of view-holder factories, each reached through its INSTANCE singleton. The
 * static initializer merges seven per-network lookup tables into one map per network. It wraps
 * each map in a mapper with that network's revenue reporter, wraps the mapper in a handler, and
 * publishes both handlers through factories. Each model provider builds a fresh model object on
 * every call. Each factory inflates one layout, checks that a fixed sequence of child views is
 * present, packs the found views into a binding and returns a holder around it; its lifecycle
 * hooks are empty and its scale type is center-crop.
 */
package ads;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.simple.chat.R;

import java.util.List;
import java.util.Objects;

import ad.holder.NativeAdTextPlainHolder;
import ad.holder.NativeAdMediaAltHolder;
import ad.holder.NativeAdMediaBannerHolder;
import ad.holder.NativeAdMediaCompactHolder;
import ad.holder.NativeAdMediaHolder;
import ad.holder.NativeAdMediaWideHolder;
import ad.holder.NativeAdTextAltHolder;
import ad.holder.NativeAdTextCompactHolder;
import ad.holder.NativeAdTextHolder;
import ad.holder.NativeBannerLayoutMax;
import ad.holder.NativeLayoutMax;
import ad.holder.NativeLayoutMax2;
import ad.holder.NativeLayoutMax3;
import ad.holder.NativeLayoutMax4;
import ad.holder.NativeLayoutMax5;
import ad.holder.NativeLayoutMax6;
import ad.holder.NativeLayoutMax7;
import ad.holder.NativeLayoutMax8;
import admob.AdMobEventMapper;
import admob.handler.AdMobEventHandler;
import admodel.ModelProvider;
import admodel.NativeAdModel;
import app.binding.NativeAdBinding;
import app.binding.NativeAdCardBinding;
import app.binding.NativeAdCompactBinding;
import app.binding.NativeAdCompactCardBinding;
import app.binding.NativeAdLargeBinding;
import app.binding.NativeAdLargeCardBinding;
import app.binding.NativeAdListBinding;
import app.binding.NativeAdSmallCardBinding;
import app.binding.NativeAdWithMedia2Binding;
import app.state.StateMaps;
import applovin.AppLovinEventMapper;
import applovin.handler.AppLovinEventHandler;
import kotlin.jvm.internal.Intrinsics;
import click.ClickEventMaps;
import kotlin.collections.CollectionsKt;
import events.EventHandler;
import impression.ImpressionEventMaps;
import lifecycle.LifecycleEventMaps;
import nativead.NativeAdHolder;
import nativead.NativeAdOptionsConfig;
import zaltelin.DetailEventMaps;
import theme.tracking.TrackerRegistry;
import tracking.EventRegistry;

/**
 * Holds no instance fields; the only shared state is the static factories list, built once when
 * the class is first initialized. Every nested provider and factory is its own independent
 * singleton.
 */
public final class NativeAdLayouts {
    /**
     * Declared above the static block, so Java's textual initialization order assigns it before
     * that block runs; the requireNonNull checks below depend on this ordering.
     */
    public static final NativeAdLayouts INSTANCE = new NativeAdLayouts();
    /**
     * Assigned once, at the end of the static initializer, from a fully filled array, so code that
     * reads it after class initialization sees both handlers.
     */
    public static final List<EventHandler> factories;

    /**
     * Stateless provider: createModel allocates a new NativeLayoutMax7 each time. The digit in the
     * provider's name does not match the model's suffix, so read the mapping from the method body,
     * not from the name.
     */
    public static final class NativeAdModelProvider3 implements ModelProvider {
        public static final NativeAdModelProvider3 INSTANCE = new NativeAdModelProvider3();

        /**
         * No caching here, so two calls yield two distinct model objects that share no state.
         */
        @Override
        public final NativeAdModel createModel() {
            return new NativeLayoutMax7();
        }
    }

    static {
        // Slot 0 is filled with the AdMob handler and slot 1 with the AppLovin handler. Both must
        // be set before listOf runs at the end of this block.
        EventHandler[] eventHandlers = new EventHandler[2];
        // Only checks that the outer singleton is already set, and throws NullPointerException if
        // it is not; the field order above guarantees it is set.
        Objects.requireNonNull(INSTANCE);
        // The map is raw-typed and gets its entries from seven tables in a fixed order. putAll
        // overwrites existing keys, so a key found in several tables keeps the value from the last
        // table copied. LifecycleEventMaps beats TrackerRegistry, which beats StateMaps, and so on
        // back to EventRegistry, which has the lowest precedence.
        ArrayMap adMobMap = new ArrayMap<>();
        EventRegistry eventRegistry = EventRegistry.INSTANCE;
        // The first table copied, so any of its keys that reappear in a later table are replaced
        // by that later value.
        adMobMap.putAll(EventRegistry.adMobLayouts);
        ClickEventMaps clickEventMaps = ClickEventMaps.INSTANCE;
        adMobMap.putAll(ClickEventMaps.adMobLayouts);
        ImpressionEventMaps impressionEventMaps = ImpressionEventMaps.INSTANCE;
        adMobMap.putAll(ImpressionEventMaps.adMobLayouts);
        DetailEventMaps detailEventMaps = DetailEventMaps.INSTANCE;
        adMobMap.putAll(DetailEventMaps.adMobLayouts);
        StateMaps stateMaps = StateMaps.instance;
        adMobMap.putAll(StateMaps.adMobLayouts);
        TrackerRegistry trackerRegistry = TrackerRegistry.instance;
        adMobMap.putAll(TrackerRegistry.adMobLayouts);
        LifecycleEventMaps lifecycleEventMaps = LifecycleEventMaps.INSTANCE;
        // The last table copied; its entries win over every earlier table for shared keys.
        adMobMap.putAll(LifecycleEventMaps.adMobLayouts);
        // Combines the merged table with the AdMob revenue reporter singleton. The handler built
        // next wraps this mapper, so adMobMap must be fully populated by this point.
        AdMobEventMapper adMobEventMapper = new AdMobEventMapper(adMobMap, AdMobRevenueReporter.INSTANCE);
        eventHandlers[0] = new AdMobEventHandler(adMobEventMapper);
        // Repeats the same non-null check before the second network's table is built; it cannot
        // fail for the same reason the first one cannot.
        Objects.requireNonNull(INSTANCE);
        // Built in the same way as the AdMob map, from each table's appLovinLayouts field in the
        // same order, so the same last-write-wins precedence applies to duplicate keys.
        ArrayMap appLovinMap = new ArrayMap<>();
        appLovinMap.putAll(EventRegistry.appLovinLayouts);
        appLovinMap.putAll(ClickEventMaps.appLovinLayouts);
        appLovinMap.putAll(ImpressionEventMaps.appLovinLayouts);
        appLovinMap.putAll(DetailEventMaps.appLovinLayouts);
        appLovinMap.putAll(StateMaps.appLovinLayouts);
        appLovinMap.putAll(TrackerRegistry.appLovinLayouts);
        appLovinMap.putAll(LifecycleEventMaps.appLovinLayouts);
        // Pairs the merged AppLovin table with its own revenue reporter, so the two networks never
        // share a mapper or a reporter.
        AppLovinEventMapper appLovinEventMapper = new AppLovinEventMapper(appLovinMap, AppLovinRevenueReporter.INSTANCE);
        eventHandlers[1] = new AppLovinEventHandler(appLovinEventMapper);
        // Kotlin's listOf turns the filled array into a List that keeps index order, so iteration
        // visits the handler in the first slot before the one in the second.
        factories = CollectionsKt.listOf(eventHandlers);
    }

    /**
     * Stateless provider whose createModel returns a new NativeLayoutMax8 on every call.
     */
    public static final class NativeAdModelProvider4 implements ModelProvider {
        public static final NativeAdModelProvider4 INSTANCE = new NativeAdModelProvider4();

        @Override
        public final NativeAdModel createModel() {
            return new NativeLayoutMax8();
        }
    }

    /**
     * Stateless provider for the suffix-less NativeLayoutMax; each call allocates a new instance.
     */
    public static final class NativeAdModelProvider5 implements ModelProvider {
        public static final NativeAdModelProvider5 INSTANCE = new NativeAdModelProvider5();

        @Override
        public final NativeAdModel createModel() {
            return new NativeLayoutMax();
        }
    }

    /**
     * Stateless provider for NativeLayoutMax2; each call allocates a new instance.
     */
    public static final class NativeAdModelProvider6 implements ModelProvider {
        public static final NativeAdModelProvider6 INSTANCE = new NativeAdModelProvider6();

        @Override
        public final NativeAdModel createModel() {
            return new NativeLayoutMax2();
        }
    }

    /**
     * Stateless provider for NativeLayoutMax3; each call allocates a new instance.
     */
    public static final class NativeAdModelProvider7 implements ModelProvider {
        public static final NativeAdModelProvider7 INSTANCE = new NativeAdModelProvider7();

        @Override
        public final NativeAdModel createModel() {
            return new NativeLayoutMax3();
        }
    }

    /**
     * Stateless provider for NativeLayoutMax5; each call allocates a new instance.
     */
    public static final class NativeAdModelProvider8 implements ModelProvider {
        public static final NativeAdModelProvider8 INSTANCE = new NativeAdModelProvider8();

        @Override
        public final NativeAdModel createModel() {
            return new NativeLayoutMax5();
        }
    }

    /**
     * Stateless provider for NativeLayoutMax6; each call allocates a new instance.
     */
    public static final class NativeAdModelProvider9 implements ModelProvider {
        public static final NativeAdModelProvider9 INSTANCE = new NativeAdModelProvider9();

        @Override
        public final NativeAdModel createModel() {
            return new NativeLayoutMax6();
        }
    }

    /**
     * Factory for the sticker-feed banner layout. It needs a NativeAdView root plus choice, body,
     * call-to-action, icon container, icon and title views, in that order, and returns a
     * NativeAdTextPlainHolder built on NativeAdBinding.
     */
    public static final class NativeBannerStickerFeedFactory implements NativeAdOptionsConfig {
        public static final NativeBannerStickerFeedFactory INSTANCE = new NativeBannerStickerFeedFactory();

        /**
         * Each lookup sits inside the success branch of the one before it, and id is updated just
         * before each lookup. On the first miss, control drops out of every branch to the throw at
         * the end, with id still holding the ID that failed.
         */
        @Override
        public final NativeAdHolder createHolder(ViewGroup parent) {
            // Kotlin's Intrinsics throws a NullPointerException naming "parent" before anything is
            // inflated.
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            // attachToRoot is false, so the parent supplies only a context and layout params, and
            // the new view is not added to parent here.
            View rootView = from.inflate(R.layout.admob_native_banner_sticker_feed,
                    parent, false);
            // Worked case: if bodyTV is absent, adChoice passes, id is set to R.id.bodyTV, and the
            // null result skips all the inner branches. The throw then names bodyTV's resource.
            int id = R.id.adChoice;
            AppCompatTextView tvChoice = ViewBindings.findChildViewById(rootView, id);
            if (tvChoice != null) {
                // The layout's root itself must be a NativeAdView, or this cast throws
                // ClassCastException. The cast runs only after the adChoice lookup has succeeded.
                NativeAdView root = (NativeAdView) rootView;
                id = R.id.bodyTV;
                AppCompatTextView itemDescription = ViewBindings.findChildViewById(
                        rootView, id);
                if (itemDescription != null) {
                    id = R.id.ctaTV;
                    AppCompatTextView appButton = ViewBindings.findChildViewById(
                            rootView, id);
                    if (appButton != null) {
                        id = R.id.iconContainer;
                        CardView iconContainer = ViewBindings.findChildViewById(
                                rootView, id);
                        if (iconContainer != null) {
                            id = R.id.iconIV;
                            AppCompatImageView iconOfApp = ViewBindings.findChildViewById(
                                    rootView, id);
                            if (iconOfApp != null) {
                                id = R.id.titleTV;
                                AppCompatTextView titleApp = ViewBindings.findChildViewById(
                                        rootView, id);
                                if (titleApp != null) {
                                    // The same root object fills the first two constructor
                                    // arguments, because in this layout the outer view and the ad
                                    // view are one and the same.
                                    NativeAdBinding sticker = new NativeAdBinding(root,
                                            root, itemDescription, appButton, iconOfApp, titleApp);
                                    return new NativeAdTextPlainHolder(sticker);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. getResourceName gives the
            // package-qualified type/entry name, so the message identifies the exact view that
            // failed rather than a bare integer.
            String missingID = rootView.getResources().getResourceName(id);
            // Unchecked exception, so a layout that does not match this factory fails when the
            // holder is created, not later when ad content is bound.
            throw new NullPointerException("Missing required view with ID: ".concat(missingID));
        }

        /**
         * All five lifecycle hooks of this factory are empty; it keeps no views or state between
         * createHolder calls, so there is nothing to attach, prepare, bind, detach or release.
         */
        @Override
        public final void detach() {
        }

        /**
         * Center-crop, the same scale type returned by every factory in this class.
         */
        @Override
        public final ImageView.ScaleType getScaleType() {
            return ImageView.ScaleType.CENTER_CROP;
        }

        @Override
        public final void release() {
        }

        @Override
        public final void attach() {
        }

        @Override
        public final void prepare() {
        }

        @Override
        public final void bind() {
        }
    }

    /**
     * Stateless provider for NativeBannerLayoutMax; each call allocates a new instance.
     */
    public static final class NativeAdModelProvider1 implements ModelProvider {
        public static final NativeAdModelProvider1 INSTANCE = new NativeAdModelProvider1();

        @Override
        public final NativeAdModel createModel() {
            return new NativeBannerLayoutMax();
        }
    }

    /**
     * Factory for the sticker-preview banner. It checks the same views as the feed factory except
     * the icon container, and returns a NativeAdTextAltHolder built on NativeAdListBinding.
     */
    public static final class NativeBannerStickerPreviewFactory implements NativeAdOptionsConfig {
        public static final NativeBannerStickerPreviewFactory INSTANCE = new NativeBannerStickerPreviewFactory();

        /**
         * Uses the same nested-lookup scheme as the feed factory: the reused id variable carries
         * the first missing ID down to the throw.
         */
        @Override
        public final NativeAdHolder createHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            View rootView = from.inflate(R.layout.admob_native_banner_sticker_preview,
                    parent, false);
            // Worked case: if iconIV is missing, adChoice, bodyTV and ctaTV pass, id becomes
            // R.id.iconIV, the null check fails, and the exception message names iconIV.
            int id = R.id.adChoice;
            AppCompatTextView choiceTV = ViewBindings.findChildViewById(rootView, id);
            if (choiceTV != null) {
                // The root must be a NativeAdView here too; otherwise the cast fails with
                // ClassCastException instead of the missing-view message.
                NativeAdView root = (NativeAdView) rootView;
                id = R.id.bodyTV;
                AppCompatTextView bodyTV = ViewBindings.findChildViewById(rootView, id);
                if (bodyTV != null) {
                    id = R.id.ctaTV;
                    AppCompatTextView ctaTV = ViewBindings.findChildViewById(rootView, id);
                    if (ctaTV != null) {
                        id = R.id.iconIV;
                        AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                        if (iconImage != null) {
                            id = R.id.titleTV;
                            AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
                            if (titleTV != null) {
                                // The root again fills both the root slot and the ad-view slot of
                                // the binding.
                                NativeAdListBinding sticker = new NativeAdListBinding(root,
                                        root, bodyTV, ctaTV, iconImage, titleTV);
                                return new NativeAdTextAltHolder(sticker);
                            }
                        }
                    }
                }
            }
            // Reached only on a null lookup, with id holding the ID that failed.
            String missingID = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingID));
        }

        @Override
        public final void detach() {
        }

        /**
         * Center-crop, as in every other factory in this class.
         */
        @Override
        public final ImageView.ScaleType getScaleType() {
            return ImageView.ScaleType.CENTER_CROP;
        }

        @Override
        public final void release() {
        }

        @Override
        public final void attach() {
        }

        @Override
        public final void prepare() {
        }

        @Override
        public final void bind() {
        }
    }

    /**
     * Text-only large layout, inflated from native_ad_without_media2. It checks the same five
     * views as the preview factory in the same order and returns a NativeAdTextHolder over
     * NativeAdLargeBinding.
     */
    public static final class NativeAdNoMediaLargeFactory implements NativeAdOptionsConfig {
        public static final NativeAdNoMediaLargeFactory INSTANCE = new NativeAdNoMediaLargeFactory();

        /**
         * Keeps each ID in its own local instead of reusing one variable. It still reports the
         * first missing view, because each else branch copies the failing ID into choiceId.
         */
        @Override
        public final NativeAdHolder createHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            View rootView = from.inflate(R.layout.native_ad_without_media2,
                    parent, false);
            // choiceId also serves as the ID to report. If adChoice itself is missing, no else
            // branch runs and choiceId keeps this initial value.
            int choiceId = R.id.adChoice;
            AppCompatTextView itemChoice = ViewBindings.findChildViewById(rootView, choiceId);
            if (itemChoice != null) {
                // The root must be a NativeAdView; the cast runs only after adChoice is found.
                NativeAdView nativeAdView = (NativeAdView) rootView;
                int descriptionId = R.id.bodyTV;
                AppCompatTextView bodyTV = ViewBindings.findChildViewById(rootView, descriptionId);
                if (bodyTV != null) {
                    int buttonId = R.id.ctaTV;
                    AppCompatTextView callToAction = ViewBindings.findChildViewById(rootView, buttonId);
                    if (callToAction != null) {
                        int iconAdId = R.id.iconIV;
                        AppCompatImageView iconAppImage = ViewBindings.findChildViewById(rootView, iconAdId);
                        if (iconAppImage != null) {
                            int titleId = R.id.titleTV;
                            AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, titleId);
                            if (titleTV != null) {
                                NativeAdLargeBinding binding = new NativeAdLargeBinding(
                                        nativeAdView,
                                        nativeAdView,
                                        bodyTV,
                                        callToAction,
                                        iconAppImage,
                                        titleTV);
                                return new NativeAdTextHolder(binding);
                            }
                            // Only reached when titleTV was null, since the success branch above
                            // returns; choiceId now names the title.
                            choiceId = titleId;
                        } else {
                            // Icon lookup failed, so its ID becomes the one reported.
                            choiceId = iconAdId;
                        }
                    } else {
                        // Worked case: if ctaTV is missing, control lands here and the exception
                        // names R.id.ctaTV's resource entry.
                        choiceId = buttonId;
                    }
                } else {
                    // Body lookup failed, so the body ID is reported.
                    choiceId = descriptionId;
                }
            }
            // choiceId now holds whichever of the five IDs failed first.
            String missingId = rootView.getResources().getResourceName(choiceId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        @Override
        public final void detach() {
        }

        /**
         * Center-crop, like every other factory here.
         */
        @Override
        public final ImageView.ScaleType getScaleType() {
            return ImageView.ScaleType.CENTER_CROP;
        }

        @Override
        public final void release() {
        }

        @Override
        public final void attach() {
        }

        @Override
        public final void prepare() {
        }

        @Override
        public final void bind() {
        }
    }

    /**
     * Factory for a media layout whose root is a CardView containing a NativeAdView child with ID
     * container. It checks nine views before building a NativeAdSmallCardBinding for a
     * NativeAdMediaAltHolder.
     */
    public static final class NativeAdWithMedia5Factory implements NativeAdOptionsConfig {
        public static final NativeAdWithMedia5Factory INSTANCE = new NativeAdWithMedia5Factory();

        /**
         * The lookup order is button, choice, description, icon, title, container, media group,
         * media view, then the outer relative layout. The exception names the first of these that
         * is absent.
         */
        @Override
        public final NativeAdHolder createHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            View rootView = from.inflate(R.layout.native_ad_with_media5,
                    parent, false);
            // This first lookup targets an AppCompatButton rather than a text view, unlike the
            // text-only factories, which start with adChoice.
            int id = R.id.ad_button;
            AppCompatButton callToAction = ViewBindings.findChildViewById(rootView, id);
            if (callToAction != null) {
                id = R.id.adChoice;
                AppCompatTextView adAdvertizer = ViewBindings.findChildViewById(
                        rootView, id);
                if (adAdvertizer != null) {
                    id = R.id.ad_desc;
                    AppCompatTextView bodyText = ViewBindings.findChildViewById(
                            rootView, id);
                    if (bodyText != null) {
                        id = R.id.ad_icon;
                        AppCompatImageView rvIcon = ViewBindings.findChildViewById(
                                rootView, id);
                        if (rvIcon != null) {
                            // The root must be a CardView; the cast runs only after the icon is
                            // found, so layouts missing earlier views report the missing ID
                            // instead of a ClassCastException.
                            CardView container = (CardView) rootView;
                            id = R.id.ad_title;
                            AppCompatTextView itemTitle = ViewBindings.findChildViewById(
                                    rootView, id);
                            if (itemTitle != null) {
                                id = R.id.container;
                                // Here the NativeAdView is a descendant, not the root, so it is
                                // located by ID like any other child, and a missing one is
                                // reported by name.
                                NativeAdView itemContainerMain = ViewBindings.findChildViewById(
                                        rootView, id);
                                if (itemContainerMain != null) {
                                    id = R.id.mediaGroup;
                                    ConstraintLayout mediaGroup = ViewBindings.findChildViewById(
                                            rootView, id);
                                    if (mediaGroup != null) {
                                        id = R.id.media_view;
                                        MediaView adMedia = ViewBindings.findChildViewById(
                                                rootView, id);
                                        if (adMedia != null) {
                                            id = R.id.rlAd;
                                            RelativeLayout rootContainerAd = ViewBindings.findChildViewById(
                                                    rootView, id);
                                            if (rootContainerAd != null) {
                                                // The card root, button, description, icon, title,
                                                // ad view and media view fill the seven constructor
                                                // arguments; the card root comes first.
                                                NativeAdSmallCardBinding card = new NativeAdSmallCardBinding(
                                                        container,
                                                        callToAction,
                                                        bodyText,
                                                        rvIcon,
                                                        itemTitle,
                                                        itemContainerMain,
                                                        adMedia);
                                                return new NativeAdMediaAltHolder(card);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only on a null lookup, with id naming the first view that failed.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        @Override
        public final void detach() {
        }

        /**
         * Center-crop, as in every factory here.
         */
        @Override
        public final ImageView.ScaleType getScaleType() {
            return ImageView.ScaleType.CENTER_CROP;
        }

        @Override
        public final void release() {
        }

        @Override
        public final void attach() {
        }

        @Override
        public final void prepare() {
        }

        @Override
        public final void bind() {
        }
    }

    /**
     * Same shape as the media-5 factory, but no mediaGroup lookup, so only eight views are
     * checked. It returns a NativeAdMediaHolder over NativeAdWithMedia2Binding.
     */
    public static final class NativeAdWithMedia2Factory implements NativeAdOptionsConfig {
        public static final NativeAdWithMedia2Factory INSTANCE = new NativeAdWithMedia2Factory();

        /**
         * Nested lookups with one reused id variable, so the throw names the first missing view
         * among the eight.
         */
        @Override
        public final NativeAdHolder createHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            View rootView =
                    from.inflate(R.layout.native_ad_with_media2, parent, false);
            int id = R.id.ad_button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.adChoice;
                AppCompatTextView itemChoice = ViewBindings.findChildViewById(rootView, id);
                if (itemChoice != null) {
                    id = R.id.ad_desc;
                    AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
                    if (bodyText != null) {
                        id = R.id.ad_icon;
                        AppCompatImageView iconAdImage = ViewBindings.findChildViewById(rootView, id);
                        if (iconAdImage != null) {
                            // The root of native_ad_with_media2 must be a CardView; the cast runs
                            // after the icon check passes.
                            CardView containerCardView = (CardView) rootView;
                            id = R.id.ad_title;
                            AppCompatTextView headline = ViewBindings.findChildViewById(rootView, id);
                            if (headline != null) {
                                id = R.id.container;
                                NativeAdView adContainer = ViewBindings.findChildViewById(rootView, id);
                                if (adContainer != null) {
                                    // Goes straight from container to media_view; there is no
                                    // mediaGroup check between them as in the media-3, media-5 and
                                    // media-6 factories, so a layout without that ID still
                                    // succeeds here.
                                    id = R.id.media_view;
                                    MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
                                    if (mediaView != null) {
                                        id = R.id.rlAd;
                                        RelativeLayout rlContainerAd = ViewBindings.findChildViewById(rootView, id);
                                        if (rlContainerAd != null) {
                                            // The card root, button, description, icon, headline,
                                            // ad view and media view, in that order.
                                            NativeAdWithMedia2Binding adWithMedia = new NativeAdWithMedia2Binding(
                                                    containerCardView,
                                                    button,
                                                    bodyText,
                                                    iconAdImage,
                                                    headline,
                                                    adContainer,
                                                    mediaView);
                                            return new NativeAdMediaHolder(adWithMedia);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Worked case: if rlAd is missing, every earlier lookup passed and id equals
            // R.id.rlAd, so the message names that view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        @Override
        public final void detach() {
        }

        @Override
        public final ImageView.ScaleType getScaleType() {
            return ImageView.ScaleType.CENTER_CROP;
        }

        @Override
        public final void release() {
        }

        @Override
        public final void attach() {
        }

        @Override
        public final void prepare() {
        }

        @Override
        public final void bind() {
        }
    }

    /**
     * Stateless provider for NativeLayoutMax4; each call allocates a new instance.
     */
    public static final class NativeAdModelProvider2 implements ModelProvider {
        public static final NativeAdModelProvider2 INSTANCE = new NativeAdModelProvider2();

        @Override
        public final NativeAdModel createModel() {
            return new NativeLayoutMax4();
        }
    }

    /**
     * Media factory for native_ad_with_media3. It checks the same nine views in the same order as
     * the media-5 factory and returns a NativeAdMediaBannerHolder over NativeAdCardBinding.
     */
    public static final class NativeAdWithMedia3Factory implements NativeAdOptionsConfig {
        public static final NativeAdWithMedia3Factory INSTANCE = new NativeAdWithMedia3Factory();

        /**
         * The reused id variable carries the first missing ID to the throw at the end.
         */
        @Override
        public final NativeAdHolder createHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            View rootView =
                    from.inflate(R.layout.native_ad_with_media3, parent, false);
            int id = R.id.ad_button;
            AppCompatButton adButton = ViewBindings.findChildViewById(rootView, id);
            if (adButton != null) {
                id = R.id.adChoice;
                AppCompatTextView adOptionButton = ViewBindings.findChildViewById(rootView, id);
                if (adOptionButton != null) {
                    id = R.id.ad_desc;
                    AppCompatTextView adDescription = ViewBindings.findChildViewById(rootView, id);
                    if (adDescription != null) {
                        id = R.id.ad_icon;
                        AppCompatImageView adIcon = ViewBindings.findChildViewById(rootView, id);
                        if (adIcon != null) {
                            // The root must be a CardView; the cast runs only once the button,
                            // choice, description and icon have been found.
                            CardView containerMediaAds = (CardView) rootView;
                            id = R.id.ad_title;
                            AppCompatTextView adTitle = ViewBindings.findChildViewById(rootView, id);
                            if (adTitle != null) {
                                id = R.id.container;
                                NativeAdView containerAdView = ViewBindings.findChildViewById(rootView, id);
                                if (containerAdView != null) {
                                    // This factory does require mediaGroup, so a layout lacking
                                    // that ID fails here even if the media view exists.
                                    id = R.id.mediaGroup;
                                    ConstraintLayout constraintMedia = ViewBindings.findChildViewById(rootView, id);
                                    if (constraintMedia != null) {
                                        id = R.id.media_view;
                                        MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
                                        if (mediaView != null) {
                                            id = R.id.rlAd;
                                            RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
                                            if (rlAd != null) {
                                                // Same seven-argument order as the other card
                                                // bindings: root, button, description, icon, title,
                                                // ad view, media view.
                                                NativeAdCardBinding adLoadedCardBanner = new NativeAdCardBinding(
                                                        containerMediaAds,
                                                        adButton,
                                                        adDescription,
                                                        adIcon,
                                                        adTitle,
                                                        containerAdView,
                                                        mediaView);
                                                return new NativeAdMediaBannerHolder(adLoadedCardBanner);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only on a null lookup; the resource name comes from the last value written
            // to id.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        @Override
        public final void detach() {
        }

        @Override
        public final ImageView.ScaleType getScaleType() {
            // Center-crop, like the other factories.
            return ImageView.ScaleType.CENTER_CROP;
        }

        @Override
        public final void release() {
        }

        @Override
        public final void attach() {
        }

        @Override
        public final void prepare() {
        }

        @Override
        public final void bind() {
        }
    }

    /**
     * Compact text-only layout from native_ad_without_media, returning a NativeAdTextCompactHolder
     * over NativeAdCompactBinding. The lookups use plain TextView and ImageView types, so any
     * subclass in the layout satisfies them, whereas the other text factories ask for AppCompat
     * types.
     */
    public static final class NativeAdNoMediaFactory implements NativeAdOptionsConfig {
        public static final NativeAdNoMediaFactory INSTANCE = new NativeAdNoMediaFactory();

        /**
         * Checks choice, body, call-to-action, icon and title in order, with id tracking the ID
         * being looked up.
         */
        @Override
        public final NativeAdHolder createHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            View rootView = from.inflate(R.layout.native_ad_without_media,
                    parent, false);
            int id = R.id.adChoice;
            AppCompatTextView adAdvertizer = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertizer != null) {
                // The root must be a NativeAdView; the cast runs after the adChoice check
                // succeeds.
                NativeAdView root = (NativeAdView) rootView;
                id = R.id.bodyTV;
                TextView bodyTV = ViewBindings.findChildViewById(rootView, id);
                if (bodyTV != null) {
                    id = R.id.ctaTV;
                    TextView ctaTV = ViewBindings.findChildViewById(rootView, id);
                    if (ctaTV != null) {
                        id = R.id.iconIV;
                        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                        if (iconImage != null) {
                            id = R.id.titleTV;
                            TextView titleTV = ViewBindings.findChildViewById(rootView, id);
                            if (titleTV != null) {
                                // The root fills both of the first two arguments, as in the other
                                // text-only factories.
                                NativeAdCompactBinding sticker = new NativeAdCompactBinding(root,
                                        root, bodyTV, ctaTV, iconImage, titleTV);
                                return new NativeAdTextCompactHolder(sticker);
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, naming the view that failed.
            String missingID = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingID));
        }

        @Override
        public final void detach() {
        }

        @Override
        public final ImageView.ScaleType getScaleType() {
            // Center-crop, like the other factories.
            return ImageView.ScaleType.CENTER_CROP;
        }

        @Override
        public final void release() {
        }

        @Override
        public final void attach() {
        }

        @Override
        public final void prepare() {
        }

        @Override
        public final void bind() {
        }
    }

    /**
     * Media factory for native_ad_with_media6. It checks nine views, mediaGroup included, and
     * returns a NativeAdMediaWideHolder over NativeAdCompactCardBinding.
     */
    public static final class NativeAdWithMedia6Factory implements NativeAdOptionsConfig {
        public static final NativeAdWithMedia6Factory INSTANCE = new NativeAdWithMedia6Factory();

        /**
         * Same nested-lookup scheme: each successful find leads to the next, and a null result
         * falls through to the throw with id set to that view.
         */
        @Override
        public final NativeAdHolder createHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            View rootView = from.inflate(R.layout.native_ad_with_media6,
                    parent, false);
            int id = R.id.ad_button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.adChoice;
                AppCompatTextView adChoiceView = ViewBindings.findChildViewById(
                        rootView, id);
                if (adChoiceView != null) {
                    id = R.id.ad_desc;
                    AppCompatTextView adDescription = ViewBindings.findChildViewById(
                            rootView, id);
                    if (adDescription != null) {
                        id = R.id.ad_icon;
                        AppCompatImageView iconImage = ViewBindings.findChildViewById(
                                rootView, id);
                        if (iconImage != null) {
                            // The root must be a CardView, cast only after the icon check passes.
                            CardView containerAds = (CardView) rootView;
                            id = R.id.ad_title;
                            AppCompatTextView adTitle = ViewBindings.findChildViewById(
                                    rootView, id);
                            if (adTitle != null) {
                                id = R.id.container;
                                NativeAdView containerAdCardView = ViewBindings.findChildViewById(
                                        rootView, id);
                                if (containerAdCardView != null) {
                                    // Required here as in the media-3 and media-5 factories; its
                                    // absence stops holder creation with this ID in the message.
                                    id = R.id.mediaGroup;
                                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(
                                            rootView, id);
                                    if (constraintLayout != null) {
                                        id = R.id.media_view;
                                        MediaView mediaView = ViewBindings.findChildViewById(
                                                rootView, id);
                                        if (mediaView != null) {
                                            id = R.id.rlAd;
                                            RelativeLayout containerAds2 = ViewBindings.findChildViewById(
                                                    rootView, id);
                                            if (containerAds2 != null) {
                                                // Arguments follow the shared card-binding order,
                                                // with the CardView root first and the media view
                                                // last.
                                                NativeAdCompactCardBinding compactCard = new NativeAdCompactCardBinding(
                                                        containerAds,
                                                        button,
                                                        adDescription,
                                                        iconImage,
                                                        adTitle,
                                                        containerAdCardView,
                                                        mediaView);
                                                return new NativeAdMediaWideHolder(compactCard);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Worked case: if container is missing, id equals R.id.container, and the exception
            // message ends with that ID's resource name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        @Override
        public final void detach() {
        }

        @Override
        public final ImageView.ScaleType getScaleType() {
            // Center-crop, like the other factories.
            return ImageView.ScaleType.CENTER_CROP;
        }

        @Override
        public final void release() {
        }

        @Override
        public final void attach() {
        }

        @Override
        public final void prepare() {
        }

        @Override
        public final void bind() {
        }
    }

    /**
     * Media factory for native_ad_with_media. Like the media-2 factory, it checks eight views
     * without mediaGroup, and returns a NativeAdMediaCompactHolder over NativeAdLargeCardBinding.
     */
    public static final class NativeAdWithMediaFactory implements NativeAdOptionsConfig {
        public static final NativeAdWithMediaFactory INSTANCE = new NativeAdWithMediaFactory();

        /**
         * The lookup chain matches the media-2 factory exactly, so both layouts must provide the
         * same eight IDs.
         */
        @Override
        public final NativeAdHolder createHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            View rootView =
                    from.inflate(R.layout.native_ad_with_media, parent, false);
            int id = R.id.ad_button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.adChoice;
                AppCompatTextView itemChoice = ViewBindings.findChildViewById(rootView, id);
                if (itemChoice != null) {
                    id = R.id.ad_desc;
                    AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
                    if (bodyText != null) {
                        id = R.id.ad_icon;
                        AppCompatImageView iconAdImage = ViewBindings.findChildViewById(rootView, id);
                        if (iconAdImage != null) {
                            // The root must be a CardView; the NativeAdView is looked up
                            // afterwards as the container child.
                            CardView containerCardView = (CardView) rootView;
                            id = R.id.ad_title;
                            AppCompatTextView headline = ViewBindings.findChildViewById(rootView, id);
                            if (headline != null) {
                                id = R.id.container;
                                NativeAdView adContainer = ViewBindings.findChildViewById(rootView, id);
                                if (adContainer != null) {
                                    // No mediaGroup lookup precedes this one, so it is not
                                    // required by this factory.
                                    id = R.id.media_view;
                                    MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
                                    if (mediaView != null) {
                                        id = R.id.rlAd;
                                        RelativeLayout rlContainerAd = ViewBindings.findChildViewById(rootView, id);
                                        if (rlContainerAd != null) {
                                            // The card root, button, description, icon, headline,
                                            // ad view and media view fill the binding in that
                                            // order.
                                            NativeAdLargeCardBinding adWithMedia = new NativeAdLargeCardBinding(
                                                    containerCardView,
                                                    button,
                                                    bodyText,
                                                    iconAdImage,
                                                    headline,
                                                    adContainer,
                                                    mediaView);
                                            return new NativeAdMediaCompactHolder(adWithMedia);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the eight lookups returned null, with id naming it.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        @Override
        public final void detach() {
        }

        @Override
        public final ImageView.ScaleType getScaleType() {
            // Center-crop, the scale type every factory in this class returns.
            return ImageView.ScaleType.CENTER_CROP;
        }

        @Override
        public final void release() {
        }

        @Override
        public final void attach() {
        }

        @Override
        public final void prepare() {
        }

        @Override
        public final void bind() {
        }
    }
}
