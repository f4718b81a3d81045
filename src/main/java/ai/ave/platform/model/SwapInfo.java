/*
 * A DEX entry from a chain's config that can act as a checkable row in a common check-list popup
 * and cross Android components as a Parcelable. The popup reads icon, label and save key through
 * three obtain methods: the icon and key come from name, the label from show_name with name as
 * fallback. writeToParcel, readFromParcel and the Parcel constructor all use one order of eight
 * fields, six strings then two ints.
 */
package ai.ave.platform.model;

import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.view.pop.PopCommonCheckList;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * 常规链配置的DEX信息
 */
public class SwapInfo extends PopCommonCheckList.CommonCheckData implements Parcelable {

    public String router_address;
    public String chain;
    public String factory_address;
    /**
     * show_name and name start empty rather than null only for the no-arg constructor; the Parcel
     * paths overwrite them with whatever was written, which may be null.
     */
    public String show_name = "";
    public String name = "";
    public String swap_url;
    public int is_swap_supported;
    public int sort_id;

    public SwapInfo() {
    }

    @Override
    @NonNull
    public String obtainDataIcon() {
        // The logo URL comes from name alone, so changing show_name never changes the icon.
        return AveAppUtils.generateSwapLogoUrl(name);
    }

    @Override
    @NonNull
    public String obtainDataName() {
        // Label falls back to name when show_name is null or empty, e.g. show_name "" and name
        // "abc" shows "abc".
        return TextUtils.isEmpty(show_name) ? name : show_name;
    }

    @Override
    @NonNull
    public String obtainSaveString() {
        // The saved key is name, so what gets stored does not shift when the display label
        // changes.
        return name;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the contents.
        return 0;
    }

    /**
     * Refills an existing instance; the read order must match writeToParcel exactly, since Parcel
     * values carry no field names.
     */
    public void readFromParcel(Parcel data) {
        router_address = data.readString();
        chain = data.readString();
        factory_address = data.readString();
        show_name = data.readString();
        name = data.readString();
        swap_url = data.readString();
        is_swap_supported = data.readInt();
        sort_id = data.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract for readFromParcel and the Parcel constructor: a new field
        // must be added at the same position in all three, or later fields read shifted data.
        dest.writeString(router_address);
        dest.writeString(chain);
        dest.writeString(factory_address);
        dest.writeString(show_name);
        dest.writeString(name);
        dest.writeString(swap_url);
        dest.writeInt(is_swap_supported);
        dest.writeInt(sort_id);
    }

    /**
     * Android looks up this static CREATOR field to rebuild a SwapInfo from a Parcel; it delegates
     * to the Parcel constructor.
     */
    public static final Creator<SwapInfo> CREATOR = new Creator<SwapInfo>() {
        @Override
        public SwapInfo createFromParcel(Parcel source) {
            return new SwapInfo(source);
        }

        @Override
        public SwapInfo[] newArray(int size) {
            // Returns an array of nulls sized for the caller to fill.
            return new SwapInfo[size];
        }
    };

    /**
     * Same read sequence as readFromParcel, used by CREATOR to build a fresh instance.
     */
    public SwapInfo(Parcel data) {
        router_address = data.readString();
        chain = data.readString();
        factory_address = data.readString();
        show_name = data.readString();
        name = data.readString();
        swap_url = data.readString();
        is_swap_supported = data.readInt();
        sort_id = data.readInt();
    }
}
