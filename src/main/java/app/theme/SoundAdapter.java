/*
 * Lists key sounds from items. Each row shows the sound's name and an icon that Glide loads when
 * one is given. A row also shows a frame when its name equals selectedName and a spinner while the
 * sound downloads. Each bind attaches a SoundClickListener that carries the adapter, the sound's
 * download flag, the sound, the holder and its position.
 */
package app.theme;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.simple.chat.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import java.util.ArrayList;
import java.util.List;

import lanridex.SoundItemHolder;
import theme.creator.fragment.SoundFragment;

/** The creator's key sounds; the one named selectedName is framed. A sound being downloaded can't be clicked. */
public final class SoundAdapter extends RecyclerView.Adapter<SoundItemHolder> {
    public final List<Sound> items = new ArrayList<>();
    public SoundFragment listener;
    public String selectedName;

    public SoundAdapter(SoundFragment listener, String selectedName) {
        this.listener = listener;
        this.selectedName = selectedName;
    }

    @NonNull
    @Override
    public SoundItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SoundItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_custom_theme_sound_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SoundItemHolder holder, int position) {
        Sound sound = items.get(position);
        holder.name.setText(sound.name);
        if (!TextUtils.isEmpty(sound.icon)) {
            Glide.with(holder.icon).load(Uri.parse(sound.icon)).into(holder.icon);
        }
        // TextUtils.equals counts two nulls as equal, so while selectedName is null a sound
        // without a name is framed.
        holder.selected.setVisibility(TextUtils.equals(sound.name, selectedName) ? View.VISIBLE : View.GONE);
        holder.progress.setVisibility(sound.isDownloading ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new SoundClickListener(this, sound.isDownloading, sound, holder, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
