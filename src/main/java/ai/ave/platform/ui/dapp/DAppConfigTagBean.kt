package ai.ave.platform.ui.dapp

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Fields default to empty strings rather than null, though they remain nullable.
 */
@Keep
@Parcelize
data class DAppConfigTagBean(
    var tagId: String? = "",
    var title: String? = "",
    var titleZh: String? = "",
    var hasSub: Boolean = false,
    ) : Parcelable
