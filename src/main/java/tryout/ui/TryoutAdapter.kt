/*
 * Feeds a chat-style RecyclerView of tryout items. Each Multiple in items reports its own view
 * type: type 1 is inflated as an ad row, and every other type as a title row. Binding checks the
 * item's concrete class, fills in the title's time text or attaches the ad, and caps each row at
 * 70% of the screen width. Callers fill items directly, and nothing here notifies the adapter of
 * the change.
 */
package tryout.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ikeyboard.theme.simple.chat.R
import com.bralerix.data.model.Multiple
import com.bralerix.data.model.keyboard.TryoutKeyboardAd
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle
import databinding.TryoutCharAdItemBinding
import databinding.TryoutCharTitleItemBinding
import screen.getScreenWidth
import viewholder.AdViewHolder

class TryoutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items: ArrayList<Multiple> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.tryout_char_ad_item, parent, false)
                // A missing child view fails at once with the resource name of its id instead of
                // surfacing later as a null view.
                val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.adContainer)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.adContainer)
                    )
                AdViewHolder(TryoutCharAdItemBinding(view as FrameLayout, adContainer))
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.tryout_char_title_item, parent, false)
                // Id of the first child view that could not be found
                var missingId = R.id.tvChatTime
                val tvChatTime = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvChatTime)
                if (tvChatTime != null) {
                    // missingId moves forward before each lookup, so the exception below names
                    // whichever view was absent.
                    missingId = R.id.tvChatTitle
                    val tvChatTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvChatTitle)
                    if (tvChatTitle != null) {
                        return TitleViewHolder(
                            TryoutCharTitleItemBinding(view as LinearLayout, tvChatTime, tvChatTitle)
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is TitleViewHolder -> {
                // A title holder paired with an item of another class is left showing whatever it
                // held before.
                val title = if (item is TryoutKeyboardTitle) item else null
                title?.let {
                    val context = holder.binding.root.context
                    holder.binding.tvChatTime.text = context.getString(R.string.tryout_title_time_format, title.time)
                    val screenWidthPx = context.getScreenWidth()
                    // For example, a 1080 px wide screen gives a maximum of 756 px, because the
                    // result is truncated to an Int.
                    val maxWidthPx = (screenWidthPx * 0.7f).toInt()
                    holder.binding.tvChatTitle.maxWidth = maxWidthPx
                }
            }
            is AdViewHolder -> {
                val adItem = if (item is TryoutKeyboardAd) item else null
                adItem?.let {
                    val dx = holder.binding.root.context.getScreenWidth()
                    val maxWidthPx = (dx * 0.7f).toInt()
                    holder.binding.adContainer.apply {
                        // The cast needs the container to carry FrameLayout.LayoutParams.
                        // Assigning layoutParams back is what makes the new width take effect.
                        layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                            width = maxWidthPx
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    // With no ad present, the container is only resized and stays empty.
                    adItem.ad?.attachTo(holder.binding.adContainer)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The value returned here is the viewType that onCreateViewHolder switches on.
        return items[position].getViewType()
    }

}
