package com.bralerix.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SetAsWallpaperBinding;
import app.data.remote.ContentServerHolder;
import app.wallpaper3.WallpaperRepository;
import com.bralerix.data.model.wallpaper.State;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperResContent;
import com.bralerix.ui.main.MainActivity;
import com.ikeyboard.theme.simple.chat.R;

import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import viewholder.InternalWallpaperViewHolder;

/** The older detail screen: opened by the built-in wallpaper's Apply, it sets that wallpaper; a locked one stays locked without a reward. */
@RunWith(RobolectricTestRunner.class)
public class OlderDetailScreenTest {

    private static void run(int ms) throws InterruptedException {
        for (int t = 0; t < ms; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    private static TextView action(WallpaperDetailActivity detail) throws InterruptedException {
        RecyclerView list = detail.findViewById(R.id.rvDetail);
        run(1000);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAction);
    }

    @Test
    public void setsTheBuiltInWallpaperAndKeepsALockedOneLocked() throws Exception {
        ContentServerHolder.INSTANCE.getServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("isAgree", true).commit();
        InternalWallpaperViewHolder.FACTORY.create(new FrameLayout(main)).itemView.findViewById(R.id.applyTV).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        WallpaperDetailActivity detail = Robolectric.buildActivity(WallpaperDetailActivity.class, opened).setup().get();

        action(detail).performClick();
        run(300);
        WallpaperDetailFragment sheet = (WallpaperDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.setAsSheet);
        ((SetAsWallpaperBinding) sheet.binding).setAsWallpaperText.performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(detail);
        for (int t = 0; t < 50 && detail.getSupportFragmentManager().findFragmentById(R.id.setAsSheet) != null; t++) {
            run(100);
        }
        assertNotNull("home screen set", shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull("lock screen untouched", shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull("the sheet closed", detail.getSupportFragmentManager().findFragmentById(R.id.setAsSheet));

        Wallpaper locked = BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, cont) -> WallpaperRepository.INSTANCE.getWallpaperResource(new Wallpaper("wp_2", "", "", new WallpaperResContent(), 0, false, new State(0), null, "", null), cont));
        WallpaperDetailActivity lockedDetail = Robolectric.buildActivity(WallpaperDetailActivity.class,
                new Intent(main, WallpaperDetailActivity.class).putExtra("wallpaper", locked)).setup().get();
        TextView unlock = action(lockedDetail);
        assertEquals(main.getString(R.string.unlock), unlock.getText().toString());
        unlock.performClick();
        run(1000);
        assertNotNull(lockedDetail.getSupportFragmentManager().findFragmentByTag("unlock"));
        assertTrue(WallpaperKt.isLocked(lockedDetail.getViewModel().wallpaper));
        assertNull(lockedDetail.getSupportFragmentManager().findFragmentById(R.id.setAsSheet));
        assertEquals(main.getString(R.string.unlock), action(lockedDetail).getText().toString());
    }
}
