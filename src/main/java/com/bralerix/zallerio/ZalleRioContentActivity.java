package com.bralerix.zallerio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.tryout.ObserverAdapter;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.ikeyboard.theme.simple.chat.R;

import app.binding.ZalleRioDownloadBindingBase;
import app.zallerio.binding.AppliedHandler;
import app.zallerio.binding.ContentBinder;
import app.zallerio.binding.DataErrorToast;
import app.zallerio.binding.ProgressBinder;
import app.zallerio.binding.StatusVisibilityHandler;
import app.zallerio.binding.TitleBinder;
import app.zallerio.binding.ZalleRioManager;
import status.CoolFontStatus;

/**
 * The detail of one cool font (extra "key_zallerio"): its preview, and by its state Add (adds it to
 * my fonts, with progress), Apply (makes it the keyboard's font and opens the try-out) or applied.
 */
public class ZalleRioContentActivity extends AppCompatActivity {
    public static final String KEY_ZALLERIO = "key_zallerio";

    public ZalleRioDownloadBindingBase binding;
    public ZalleRioResouce font;
    /** While set, leaving a detail that was opened on its own returns to the cool font store. */
    public boolean finishFlag = true;
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> content = new MutableLiveData<>();
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public final MutableLiveData<CoolFontStatus> status = new MutableLiveData<>();
    public final MutableLiveData<Boolean> applied = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> dataError = new MutableLiveData<>(false);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Intent newIntent(Context context, ZalleRioResouce font) {
        return new Intent(context, ZalleRioContentActivity.class).putExtra(KEY_ZALLERIO, font);
    }

    public static ZalleRioDownloadBindingBase getBinding(ZalleRioContentActivity activity) {
        return activity.binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_cool_font_content, null, false, null);
        setContentView(binding.getRoot());
        binding.setFontName(getString(R.string.cool_font));
        binding.setClickListener(this::onActionClick);
        title.observe(this, new ObserverAdapter(new TitleBinder(this)));
        content.observe(this, new ObserverAdapter(new ContentBinder(this)));
        progress.observe(this, new ObserverAdapter(new ProgressBinder(this)));
        status.observe(this, new ObserverAdapter(new StatusVisibilityHandler(this)));
        applied.observe(this, new ObserverAdapter(new AppliedHandler(this)));
        dataError.observe(this, new ObserverAdapter(DataErrorToast.INSTANCE));
        font = (ZalleRioResouce) getIntent().getSerializableExtra(KEY_ZALLERIO);
        if (font == null) {
            dataError.setValue(true);
            finish();
            return;
        }
        title.setValue(font.getPreview());
        content.setValue(font.getPreview());
        ZalleRioManager manager = ZalleRioManager.getInstance();
        status.setValue(font.getPreview().equals(manager.getAppliedFont()) ? CoolFontStatus.APPLIED
                : manager.isAdded(font) ? CoolFontStatus.APPLY : CoolFontStatus.ADD);
    }

    private void onActionClick(View view) {
        if (view == binding.backIcon) {
            finish();
        } else if (view == binding.applyButtonText) {
            ZalleRioManager.getInstance().applyFont(font);
            status.setValue(CoolFontStatus.APPLIED);
            applied.setValue(true);
        } else if (status.getValue() == CoolFontStatus.ADD) {
            status.setValue(CoolFontStatus.ADDING);
            binding.setDownloading(true);
            addStep(0);
        }
    }

    /** Adds the font to my fonts in five steps of progress. */
    private void addStep(int percent) {
        progress.setValue(percent);
        if (percent < 100) {
            handler.postDelayed(() -> addStep(percent + 25), 50);
            return;
        }
        ZalleRioManager.getInstance().addFont(font);
        binding.setDownloading(false);
        status.setValue(CoolFontStatus.APPLY);
    }

    @Override
    public void finish() {
        if (finishFlag && isTaskRoot()) {
            startActivity(MainActivity.IntentLauncher.createIntent(this).putExtra("COOLFONTS", true));
        }
        super.finish();
    }
}
