package com.bralerix.emoticon.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.tryout.ObserverAdapter;
import com.ikeyboard.theme.simple.chat.R;

import app.binding.EmoticonDetailBinding;
import emoticon.EmoticonDetailViewModel;
import emoticon.EmoticonDetailViewModelFactory;
import emoticon.ui.handlers.ContentTextHandler;
import emoticon.ui.handlers.EmoticonListBinder;
import emoticon.ui.handlers.ImageUrlLoader;
import emoticon.ui.handlers.NetworkErrorHandler;
import emoticon.ui.handlers.ProgressBinder;
import emoticon.ui.handlers.ResourceImageLoader;
import emoticon.ui.handlers.TryoutExitHandler;
import emoticon.ui.handlers.ViewStateHandler;
import emoticondata.EmoticonStorage;

/**
 * The detail of one text face pack (extra "key_emoticon"): its preview, name and text faces; Add
 * adds it to the keyboard's text faces (with progress), Apply opens the try-out on text faces.
 */
public class EmoticonContentActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    public EmoticonDetailBinding binding;
    public EmoticonDetailViewModel viewModel;
    /** While set, leaving a detail that was opened on its own returns to the text face store. */
    public boolean interceptFinish = true;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static final class Companion {
        public Intent newIntent(Context context, EmoticonEntity emoticon) {
            return new Intent(context, EmoticonContentActivity.class).putExtra("key_emoticon", emoticon);
        }
    }

    public static EmoticonDetailBinding getBinding(EmoticonContentActivity activity) {
        return activity.binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_emoticon_content, null, false, null);
        setContentView(binding.getRoot());
        binding.setFontName(getString(R.string.text_face));
        binding.setClickListener(this::onActionClick);
        binding.retryButton.setOnClickListener(this::onActionClick);
        viewModel = new ViewModelProvider(this, new EmoticonDetailViewModelFactory(getIntent())).get(EmoticonDetailViewModel.class);
        viewModel.titleData.observe(this, new ObserverAdapter(new ContentTextHandler(this)));
        viewModel.data.observe(this, new ObserverAdapter(new ImageUrlLoader(this)));
        viewModel.imageData.observe(this, new ObserverAdapter(new ResourceImageLoader(this)));
        viewModel.arrList.observe(this, new ObserverAdapter(new EmoticonListBinder(this)));
        viewModel.state.observe(this, new ObserverAdapter(new ViewStateHandler(this)));
        viewModel.indexLiveData.observe(this, new ObserverAdapter(new ProgressBinder(this)));
        viewModel.enabledLiveData.observe(this, new ObserverAdapter(new TryoutExitHandler(this)));
        viewModel.emptyFlag.observe(this, new ObserverAdapter(NetworkErrorHandler.INSTANCE));
        if (viewModel.emoticon == null) {
            finish();
        }
    }

    private void onActionClick(View view) {
        if (view == binding.firstActionIcon) {
            finish();
        } else if (view == binding.firstActionText) {
            viewModel.enabledLiveData.setValue(true);
        } else if (viewModel.emoticon.type != 1 && viewModel.statusCode != viewModel.downloadingCode) {
            viewModel.statusCode = viewModel.downloadingCode;
            viewModel.refreshState();
            binding.setDownloading(true);
            addStep(0);
        }
    }

    /** Adds the text face pack in five steps of progress. */
    private void addStep(int percent) {
        viewModel.indexLiveData.setValue(percent);
        if (percent < 100) {
            handler.postDelayed(() -> addStep(percent + 25), 50);
            return;
        }
        EmoticonStorage.addEmoticon(viewModel.emoticon);
        binding.setDownloading(false);
        viewModel.statusCode = 0;
        viewModel.refreshState();
    }

    @Override
    public void finish() {
        if (interceptFinish && isTaskRoot()) {
            startActivity(MainActivity.IntentLauncher.createIntent(this).putExtra("EMOTICONS", true));
        }
        super.finish();
    }
}
