/*
 * Shows the settings screen's premium row. The title switches between two strings on isPremium,
 * and any tap on the row calls the handler given to setHandler, passing Unit.
 */
package unnamed

import ai.fenribex.firetvremoteandroid.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** Binds the premium row (item_setting_premium): premium or not; a tap goes to the handler. */
class PremiumItemBinder : ItemViewBinder<PremiumItem, PremiumItemBinder.ViewHolder>() {
    /**
     * Stays null until setHandler is called; taps before that do nothing.
     */
    private var handler: ((Unit) -> Unit)? = null

    fun setHandler(handler: (Unit) -> Unit) {
        this.handler = handler
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.item_setting_premium, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: PremiumItem) {
        // title is nullable, so a layout without tvPremiumTitle just skips the text.
        holder.title?.setText(if (item.isPremium) R.string.item_setting_premium else R.string.item_setting_not_premium)
        // The lambda reads handler when tapped, so a setHandler call made after binding still
        // takes effect.
        holder.itemView.setOnClickListener { handler?.invoke(Unit) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView? = view.findViewById(R.id.tvPremiumTitle)
    }
}
