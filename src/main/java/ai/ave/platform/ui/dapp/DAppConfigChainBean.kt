package ai.ave.platform.ui.dapp

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable, so it can go in a Bundle; every field may be null.
 */
@Parcelize
@Keep
data class DAppConfigChainBean(
    var chain_id: String? = null,
    var title: String? = null,
    var icon: String? = null,
    var grayicon: String? = null
) : Parcelable
