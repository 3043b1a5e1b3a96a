/*
 * Shows a picked image in a crop view and returns a cropped image uri to the caller. The uri comes
 * from the launching intent in readIntentData, and observeViewModel then watches three view model
 * streams and starts loading that uri in the view model's scope, so the uri must be read first. A
 * loaded bitmap fills the crop view, a save event closes the screen, and a non-null result uri is
 * set as the activity result before closing. The view model is built lazily on first use from this
 * activity's store, factory and creation extras.
 */
package com.bralerix.tortaren.crop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import app.binding.CropViewBinding;

import com.ikeyboard.theme.simple.chat.R;
import com.lyft.android.scissors.CropBorderView;

import app.crop.ActivityClickListener;
import app.crop.DecodeUriCoroutine;
import app.crop.ImageCropViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ImageCropActivity extends BindingActivity {
    public static final int DEFAULT_STATE = 0;
    public final ViewModelLazy viewModelLazy;
    public Uri uri;

    public ImageCropActivity() {
        // The view model is not created here; it is built on the first getValue call, which is
        // when the store, factory and extras providers are asked for their values.
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ImageCropViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
        // Starts as an empty uri so the field is never null before the intent data is read.
        Uri uri2 = Uri.EMPTY;
        uri = uri2;
    }

    @Override
    public final String getScreenName() {
        return "ImageCrop";
    }

    @Override
    public final void observeViewModel() {
        final class OnBitmapLoaded extends Lambda implements Function1 {
            OnBitmapLoaded() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Bitmap bitmap = (Bitmap) o;
                ((CropViewBinding) ImageCropActivity.this.getBinding()).cropBorderView.setImageBitmap(bitmap);
                return Unit.INSTANCE;
            }
        }
        final class OnSaved extends Lambda implements Function1 {
            OnSaved() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                ImageCropActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        final class OnCropped extends Lambda implements Function1 {
            OnCropped() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Uri result = (Uri) o;
                // A null uri leaves the screen open with no result set.
                if (result != null) {
                    Intent intent = new Intent();
                    intent.setData(result);
                    // -1 is the standard OK result code, and the cropped uri travels as the
                    // intent's data.
                    ImageCropActivity.this.setResult(-1, intent);
                    ImageCropActivity.this.supportFinishAfterTransition();
                }
                return Unit.INSTANCE;
            }
        }
        getViewModel().bitmapView.observe(this, new FunctionObserver(new OnBitmapLoaded()));
        getViewModel().savedView.observe(this, new FunctionObserver(new OnSaved()));
        getViewModel().uriView.observe(this, new FunctionObserver(new OnCropped()));

        ((CropViewBinding) getBinding()).confirmButton.setOnClickListener(new ActivityClickListener(this, 0));

        // Load the picked image in the view model's scope
        final ImageCropViewModel viewModel = getViewModel();
        final Context applicationContext = getApplicationContext();
        final Uri decodedUri = uri;
        // The view model, context and uri are captured in locals before launch, so the coroutine
        // works with the uri as it stands now; running in the view model's scope ties the load to
        // the view model's life rather than to this activity instance.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new DecodeUriCoroutine(viewModel, applicationContext, decodedUri).run((kotlin.coroutines.Continuation) cont));
    }

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_image_scissor, null, false);
        int id = R.id.btn_apply;
        // id tracks the view being looked up, btn_apply first and then crop_view, so if either
        // lookup fails the exception names the view that is missing.
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_apply);
        if (button != null) {
            id = R.id.crop_view;
            CropBorderView cropView = (CropBorderView) ViewBindings.findChildViewById(view, R.id.crop_view);
            if (cropView != null) {
                return new CropViewBinding((FrameLayout) view, button, cropView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void readIntentData() {
        if (getIntent()!=null && getIntent().getData()!=null) {
            Uri uri2 = getIntent().getData();
            if (uri2 == null) {
                uri2 = Uri.EMPTY;
            }
            uri = uri2;
        } else {
            finish();
        }
        ((CropViewBinding) getBinding()).cropBorderView.setViewportRatio(getIntent().hasExtra("ViewportRatio") ? getIntent().getFloatExtra("ViewportRatio", 1.3636364F) : 1.3636364F);
    }

    public final ImageCropViewModel getViewModel() {
        return (ImageCropViewModel) viewModelLazy.getValue();
    }

    /**
     * Builds the launch intent, carrying the image to crop as the intent data that readIntentData
     * reads.
     */
    public static final Intent createIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, ImageCropActivity.class);
        intent.setData(uri);
        return intent;
    }
}
