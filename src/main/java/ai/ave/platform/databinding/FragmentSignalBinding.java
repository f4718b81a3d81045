/*
 * Binds fragment_signal, a LinearLayout root holding a chain filter icon, filter rows, a
 * TabLayout, a RecyclerView token list, a time label and a ViewPager2. inflate builds the tree and
 * passes it to bind. bind looks up seven children by id in order and stops at the first one that
 * is absent, reporting its resource name. Both the token list and the pager are required, so a
 * layout lacking either makes bind throw.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentSignalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView chainFilterIcon;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TabLayout indexFilterTabs;

  @NonNull
  public final LinearLayout timeFilterLayout;

  @NonNull
  public final RecyclerView tokenList;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ViewPager2 contentPager;

  public FragmentSignalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chainFilterIcon, @NonNull LinearLayout filterLayout,
      @NonNull TabLayout indexFilterTabs, @NonNull LinearLayout timeFilterLayout,
      @NonNull RecyclerView tokenList, @NonNull TextView timeText,
      @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
    this.chainFilterIcon = chainFilterIcon;
    this.filterLayout = filterLayout;
    this.indexFilterTabs = indexFilterTabs;
    this.timeFilterLayout = timeFilterLayout;
    this.tokenList = tokenList;
    this.timeText = timeText;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. addView runs separately, only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching. A null result breaks out with id still naming
    // that view.
    missingId: {
      id = R.id.iv_chain_filter;
      ImageView chainFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (chainFilterIcon == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // The view with id ll_index_filter is read as a TabLayout. A LinearLayout or any other
      // non-TabLayout type there throws ClassCastException.
      id = R.id.ll_index_filter;
      TabLayout indexFilterTabs = ViewBindings.findChildViewById(rootView, id);
      if (indexFilterTabs == null) {
        break missingId;
      }

      id = R.id.ll_time_filter;
      LinearLayout timeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterLayout == null) {
        break missingId;
      }

      id = R.id.rv_token;
      RecyclerView tokenList = ViewBindings.findChildViewById(rootView, id);
      if (tokenList == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // This is the last lookup, so vp_content is reported only when every earlier view was found.
      id = R.id.vp_content;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens after all lookups. A different root type throws
      // ClassCastException.
      return new FragmentSignalBinding((LinearLayout) rootView, chainFilterIcon,
          filterLayout, indexFilterTabs, timeFilterLayout, tokenList, timeText, contentPager);
    }
    // Converts the missing id into its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
