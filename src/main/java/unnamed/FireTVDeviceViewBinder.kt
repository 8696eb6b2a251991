/*
 * Binds FireTVDevice items to rows of a MultiType list: onCreateViewHolder inflates the row and
 * finds its four views once, onBindViewHolder copies the device's state into them, and two outside
 * callbacks receive row taps and disconnect taps with the row's position.
 */
package unnamed

import ai.fenribex.firetvremoteandroid.R
import ai.fenribex.firetvremoteandroid.data.FireTVDevice
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * A TV row of the device sheet: name and address, a spinner while connecting, and the disconnect
 * icon once connected. A tap on the row connects.
 */
class FireTVDeviceViewBinder : ItemViewBinder<FireTVDevice, FireTVDeviceViewBinder.ViewHolder>() {
    /**
     * Null until set; taps before then are ignored.
     */
    private var onItemClick: ((Int, FireTVDevice) -> Unit)? = null
    private var onDisconnectClick: ((Int, FireTVDevice) -> Unit)? = null

    fun setOnItemClick(listener: (Int, FireTVDevice) -> Unit) {
        onItemClick = listener
    }

    fun setOnDisconnectClick(listener: (Int, FireTVDevice) -> Unit) {
        onDisconnectClick = listener
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_fire_tv_device, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FireTVDevice) {
        holder.name.text = item.name
        holder.host.text = item.host
        holder.connecting.visibility = if (item.isBeingOnConnected) View.VISIBLE else View.GONE
        // isSelected drives both the disconnect icon and the row's own selected state.
        holder.disconnect.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        holder.itemView.isSelected = item.isSelected
        // The position is read at tap time, not bind time, so it follows moves in the list; it is
        // RecyclerView.NO_POSITION (-1) if the row was removed meanwhile. Each bind replaces the
        // listener, so a recycled row reports its newest item.
        holder.itemView.click {
            onItemClick?.invoke(holder.bindingAdapterPosition, item)
        }
        holder.disconnect.click {
            onDisconnectClick?.invoke(holder.bindingAdapterPosition, item)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvDeviceName)!!
        val host: TextView = view.findViewById(R.id.tvDeviceHost)!!
        val connecting: ProgressBar = view.findViewById(R.id.pbConnecting)!!
        val disconnect: ImageView = view.findViewById(R.id.ivDisconnect)!!
    }
}
