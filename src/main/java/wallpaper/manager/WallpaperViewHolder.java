/*
 * View holder that keeps a card binding and a callback taking a Wallpaper. DeleteClickListener
 * invokes the callback with the bound wallpaper, the adapter supplies a WallpaperRemovedHandler as
 * that callback, and the binding's root becomes itemView.
 */
package wallpaper.manager;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.wallpaper.Wallpaper;

import app.binding.CardImageBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public final CardImageBinding binding;
    public final Function1<Wallpaper, Unit> onItemClick;

    public static final class Companion {
    }

    public WallpaperViewHolder(CardImageBinding cardImageBinding, Function1<? super Wallpaper, Unit> function1) {
        super(cardImageBinding.root);
        this.binding = cardImageBinding;
        // The unchecked cast only narrows the static type: a function that accepts a supertype of
        // Wallpaper can take the Wallpaper that DeleteClickListener passes.
        this.onItemClick = (Function1<Wallpaper, Unit>) function1;
    }
}
