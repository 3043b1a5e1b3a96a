package app.sound;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.sticker.BaseFragment;

/** The key sound page of the customize+ store: hosts its sound page, the current page. */
public class CategorySoundFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(View.generateViewId());
        return frame;
    }

    @Override
    public void initViews(View view) {
        if (getCurrentPage() == null) {
            getChildFragmentManager().beginTransaction().add(view.getId(), new SoundSubFragment()).commitNow();
        }
    }

    /** The sound page shown now, or null before the view exists. */
    public Fragment getCurrentPage() {
        return getView() == null ? null : getChildFragmentManager().findFragmentById(getView().getId());
    }
}
