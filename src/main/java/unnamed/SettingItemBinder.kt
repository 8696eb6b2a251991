/*
 * Shows each SettingItem as an icon and a name. A tap calls the handler given to setHandler with
 * that row's SettingItemType, so one callback serves every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.databinding.ItemSettingBinding
import com.drakeet.multitype.ItemViewBinder

/** Binds a settings row (item_setting); a tap hands the row's type to the handler. */
class SettingItemBinder : ItemViewBinder<SettingItem, SettingItemBinder.ViewHolder>() {
    /**
     * Null until setHandler; until then taps are ignored.
     */
    private var handler: ((SettingItemType) -> Unit)? = null

    fun setHandler(handler: (SettingItemType) -> Unit) {
        this.handler = handler
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ItemSettingBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: SettingItem) {
        holder.binding.iconImage.setImageResource(item.iconRes)
        holder.binding.nameTextView.text = item.name
        // Captures item.type of this bind. Rebinding a recycled row sets a new listener, so a tap
        // always reports the row now shown.
        holder.itemView.setOnClickListener { handler?.invoke(item.type) }
    }

    class ViewHolder(val binding: ItemSettingBinding) : RecyclerView.ViewHolder(binding.root)
}
