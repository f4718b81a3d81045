/*
 * Carries four nullable strings for a chain entry and implements Parcelable by hand, so instances
 * can be put in Intents or Bundles.
 */
package ai.ave.platform.ui.dapp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DAppConfigChainBean(
    var chain_id: String? = null,
    var title: String? = null,
    var icon: String? = null,
    var grayicon: String? = null
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel stores values by
     * position, not by name, so reordering either side silently swaps values.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chain_id)
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(grayicon)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DAppConfigChainBean> {
        override fun createFromParcel(parcel: Parcel): DAppConfigChainBean = DAppConfigChainBean(parcel)

        override fun newArray(size: Int): Array<DAppConfigChainBean?> = arrayOfNulls(size)
    }
}
