/*
 * Builds an activity, registers the default ad sources and one native scene, kb_detail_na, mapped
 * from a hand-made config, then calls DetailNaEvent.showInto on a FrameLayout. Without test fill,
 * the call shows nothing and no ad is held afterwards. With test fill, the first call still
 * returns null, but after the looper is drained a second call renders the ad into the parent.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.ikeyboard.theme.simple.chat.R;
import com.kk.valtara.config.AdConfig;
import com.kk.valtara.config.AdId;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import adscene.AdScenes;
import adsource.AdSourceRegistry;
import mapper.AdConfigMapper;
import tracking.DetailNaEvent;

/** A native placement renders the loaded ad's assets into its layout's views. */
@RunWith(RobolectricTestRunner.class)
public class NativePlacementTest {

    /**
     * The registries and the test-fill switch are static, so each run clears them to leave no
     * state for the next test.
     */
    @After
    public void tearDown() {
        MobileAds.setTestFill(false);
        AdSourceRegistry.sources.clear();
        AdScenes.scenes.clear();
    }

    @Test
    public void showIntoBindsTitleBodyCallToActionAndIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSourceRegistry.sources.addAll(DefaultAdSources.sources);
        // One position of format 4 with a single group holding one AdMob id, native-unit.
        AdScenes.scenes.addAll(AdConfigMapper.toAdInstances(new AdConfig(1, Collections.singletonList(
                new AdConfig.AdPosition("kb_detail_na", 4, Collections.singletonList(
                        Collections.singletonList(new AdId(4, "native-unit", 1, "AdMob"))))))));
        FrameLayout parent = new FrameLayout(activity);
        assertNull(DetailNaEvent.INSTANCE.showInto(parent, activity));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(DetailNaEvent.INSTANCE.getViewAd());

        MobileAds.setTestFill(true);
        assertNull(DetailNaEvent.INSTANCE.showInto(parent, activity));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(DetailNaEvent.INSTANCE.showInto(parent, activity));
        // Each asset view of the inflated layout is checked for the text expected for unit
        // native-unit; the icon only has to have a drawable.
        assertEquals("Ad native-unit", ((TextView) parent.findViewById(R.id.ad_title)).getText().toString());
        assertEquals("Body of native-unit", ((TextView) parent.findViewById(R.id.ad_desc)).getText().toString());
        assertEquals("Install", ((TextView) parent.findViewById(R.id.ad_button)).getText().toString());
        assertNotNull(((ImageView) parent.findViewById(R.id.ad_icon)).getDrawable());
    }
}
