/*
 * Describes one tag with an id, two titles and a hasSub flag, and implements Parcelable by hand.
 * The string fields default to empty but can still be set to null.
 */
package ai.ave.platform.ui.dapp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DAppConfigTagBean(
    var tagId: String? = "",
    var title: String? = "",
    var titleZh: String? = "",
    var hasSub: Boolean = false,
    ) : Parcelable {

    /**
     * hasSub travels as an Int: true is written as 1, and any nonzero value reads back as true.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagId)
        parcel.writeString(title)
        parcel.writeString(titleZh)
        parcel.writeInt(if (hasSub) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DAppConfigTagBean> {
        override fun createFromParcel(parcel: Parcel): DAppConfigTagBean = DAppConfigTagBean(parcel)

        override fun newArray(size: Int): Array<DAppConfigTagBean?> = arrayOfNulls(size)
    }
}
