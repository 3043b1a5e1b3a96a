/*
 * Covers key sounds end to end: the detail screen downloads, unpacks and applies a sound, then the
 * try-out screen sets the volume. The store page lists local and downloaded sounds and deletes one
 * in edit mode. A downloaded sound that is not applied stays listed, and the my-downloads page
 * uninstalls an installed sound pack. The openDetail and openStorePage helpers open those screens
 * and wait on them with waitFor. Some tests first apply Rain through openDetail, so the setting
 * and the download folder they check depend on that step.
 */
package app.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Waits.waitFor;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.sound.ui.KeyboardSoundTryActivity;
import com.bralerix.sound.ui.SoundContentActivity;
import com.ikeyboard.theme.simple.chat.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ad.loader.SettingsStore;
import app.data.remote.ContentServerHolder;
import app.sound2.SoundApplyState;
import service.ServiceManager;
import service.ServiceType;
import sound.SoundFragment;
import ui.SoundDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class KeySoundJobsTest {

    /**
     * Builds the Rain sound, with its preview and download addresses on the test content server.
     * Each call returns a new object, and download checks compare it with the earlier one.
     */
    private static Sound rain() {
        Sound sound = new Sound();
        sound.name = "Rain";
        sound.type = 5;
        sound.preview = ContentServerHolder.INSTANCE.getServer().getBase() + "/files/kb_theme_1.png";
        sound.download_url = ContentServerHolder.INSTANCE.getServer().getBase() + "/files/sound_rain.zip";
        return sound;
    }

    /** Opens the sound's detail as the lists do and waits until its download has settled. */
    private static SoundContentActivity openDetail(Sound sound) throws InterruptedException {
        // Passes the sound as the key_sound parcelable, the same way the lists do. Then it waits
        // until the download and unpacking reach APPLY.
        Intent intent = new Intent().putExtra("key_sound", sound);
        SoundContentActivity activity = Robolectric.buildActivity(SoundContentActivity.class, intent).setup().get();
        waitFor(() -> activity.viewModel.state.getValue() == SoundApplyState.APPLY);
        return activity;
    }

    /** Puts the sound store on host and waits for its current page's view. */
    private static SoundSubFragment openStorePage(AppCompatActivity host) throws InterruptedException {
        CategorySoundFragment store = new CategorySoundFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();
        // Waits until the store has a current page and that page has its view, then casts it to
        // SoundSubFragment.
        waitFor(() -> store.getCurrentPage() != null && store.getCurrentPage().getView() != null);
        return (SoundSubFragment) store.getCurrentPage();
    }

    /**
     * Labels each row by its type: TextView rows (headers) give their text, and every other row
     * becomes "card".
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            texts.add(child instanceof TextView ? ((TextView) child).getText().toString() : "card");
        }
        return texts;
    }

    @Test
    public void detailDownloadsUnpacksAppliesAndSetsTheVolume() throws Exception {
        SoundContentActivity activity = openDetail(rain());
        assertEquals(SoundApplyState.APPLY, activity.viewModel.state.getValue());
        // When APPLY is reached, the progress bar reads 100 and the completed and apply views are
        // shown.
        assertEquals(100, activity.binding.downloadProgress.getProgress());
        assertEquals(View.VISIBLE, activity.binding.completedView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.firstStatusView.getVisibility());
        assertTrue(SoundDownloadManager.getInstance().isDownloaded(rain()));

        // Applying stores "Rain" as the sound setting and starts the try-out activity.
        activity.binding.firstStatusView.performClick();
        assertEquals(SoundApplyState.APPLIED, activity.viewModel.state.getValue());
        assertEquals(View.VISIBLE, activity.binding.appliedText.getVisibility());
        assertEquals("Rain", SettingsStore.getSoundSetting(null));
        Intent tryOut = shadowOf(activity).getNextStartedActivity();
        assertEquals(KeyboardSoundTryActivity.class.getName(), tryOut.getComponent().getClassName());

        KeyboardSoundTryActivity tryActivity = Robolectric.buildActivity(KeyboardSoundTryActivity.class, tryOut).setup().get();
        SeekBar volume = tryActivity.getBinding().sizeSeekBar;
        // The volume bar is set when the try-out screen loads, so the test waits for its starting
        // value of 50.
        waitFor(() -> volume.getProgress() == 50);
        assertEquals(50, volume.getProgress());
        // Simulates the user dragging the bar to 80. The setting then stores 0.8, so progress 80
        // maps to 80 / 100.
        shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 80, true);
        SettingsStore settings = (SettingsStore) ServiceManager.getService(ServiceType.SERVICE_SETTING);
        // The volume is written to the settings service after the change event, so the test polls
        // before reading it.
        waitFor(() -> settings.getVolume() > 0);
        assertEquals(0.8f, settings.getVolume(), 0.001f);
    }

    @Test
    public void storePageListsLocalAndDownloadedSoundsAndThePickerDeletes() throws Exception {
        // Downloads and applies Rain first, so the store has a local sound to list.
        openDetail(rain()).binding.firstStatusView.performClick();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SoundSubFragment page = openStorePage(host);
        RecyclerView list = page.requireView().findViewById(R.id.contentContainer);
        waitFor(() -> list.getChildCount() == 4);
        // Child 0 is the "My sounds" header and children 1 to 3 are cards. Card child i shows
        // localSounds[i - 1], so Rain at index 2 is child 3.
        assertEquals(List.of("My sounds", "card", "card", "card"), texts(list));
        assertEquals("Rain", page.adapter.localSounds.get(2).name);

        // The first card is "Sound Off", and clicking it starts the detail screen with that sound.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals("Sound Off", ((Sound) detail.getParcelableExtra("key_sound")).name);

        // Setting isPlaying and rebinding shows each card's delete button.
        page.adapter.isPlaying = true;
        page.adapter.notifyDataSetChanged();
        waitFor(() -> list.getChildAt(3).findViewById(R.id.delete_button_action).getVisibility() == View.VISIBLE);
        View delete = list.getChildAt(3).findViewById(R.id.delete_button_action);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // Deleting Rain removes its folder. The sound setting goes back to "Sound Off" because
        // Rain was the applied sound.
        delete.performClick();
        File folder = new File(SoundDownloadManager.getInstance().getDirectory(rain()));
        waitFor(() -> !folder.exists());
        assertTrue(page.soundDeleted);
        assertTrue(SoundDownloadManager.getInstance().getDownloadedSounds().isEmpty());
        assertEquals("Sound Off", SettingsStore.getSoundSetting(null));
        assertFalse(folder.exists());
    }

    @Test
    public void aDownloadedSoundNotInUseStaysInTheStoreList() throws Exception {
        openDetail(rain()).binding.firstStatusView.performClick();
        waitFor(() -> !SoundDownloadManager.getInstance().getDownloadedSounds().isEmpty());
        // Switches the setting away from Rain, so the list is checked for a sound that is
        // downloaded but not applied.
        SettingsStore.setSoundSetting("Default");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SoundSubFragment page = openStorePage(host);
        RecyclerView list = page.requireView().findViewById(R.id.contentContainer);
        waitFor(() -> list.getChildCount() == 4);
        assertEquals("Rain", page.adapter.localSounds.get(2).name);
    }

    @Test
    public void myDownloadsSoundsPageListsSoundsAndEditUninstallsAPack() throws Exception {
        // Installs a sound pack package on the shadow package manager, so the my-downloads page
        // lists it as an installed pack.
        PackageInfo pack = new PackageInfo();
        pack.packageName = "com.ikeyboard.sound.piano";
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(host.getPackageManager()).installPackage(pack);
        // Downloads Rain without applying it, so it appears in the list as the last of four rows.
        openDetail(rain());
        SoundFragment page = new SoundFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.requireView().findViewById(R.id.contentContainer);
        waitFor(() -> list.getChildCount() == 4);
        assertEquals(4, list.getChildCount());
        assertEquals("Rain", page.soundList.get(3).name);

        page.onVisibilityChanged(true);
        waitFor(() -> list.getChildAt(2).findViewById(R.id.delete_button_action).getVisibility() == View.VISIBLE);
        View delete = list.getChildAt(2).findViewById(R.id.delete_button_action);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // The delete on row 2 removes the installed pack. It does this by starting an
        // ACTION_DELETE intent with a package: URI instead of deleting files.
        delete.performClick();
        Intent uninstall = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.ikeyboard.sound.piano", uninstall.getDataString());
    }
}
