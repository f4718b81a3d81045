/*
 * Binds fragment_pump, a LinearLayout root holding a chain icon and label inside a switch
 * container, a TabLayout and a ViewPager2. inflate builds the tree and passes it to bind. bind
 * fetches the five required children by id in order and throws on the first one that is absent.
 * The fields are fixed once built, so a new binding is needed for each inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentPumpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView currentChainIcon;

  @NonNull
  public final LinearLayout chainSwitchContainer;

  @NonNull
  public final TabLayout listTabs;

  @NonNull
  public final TextView currentChainText;

  @NonNull
  public final ViewPager2 contentPager;

  public FragmentPumpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView currentChainIcon, @NonNull LinearLayout chainSwitchContainer,
      @NonNull TabLayout listTabs, @NonNull TextView currentChainText,
      @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
    this.currentChainIcon = currentChainIcon;
    this.chainSwitchContainer = chainSwitchContainer;
    this.listTabs = listTabs;
    this.currentChainText = currentChainText;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attach stays false. The root is added to the parent
    // by hand only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPumpBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. When a lookup fails and breaks out, the message below
    // names that exact view.
    missingId: {
      id = R.id.iv_pump_current_chain;
      ImageView currentChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentChainIcon == null) {
        break missingId;
      }

      id = R.id.ll_pump_chain_switch_container;
      LinearLayout chainSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (chainSwitchContainer == null) {
        break missingId;
      }

      // The view with id tl_lis is read as a TabLayout, and a view of another type under that id
      // fails the cast with ClassCastException.
      id = R.id.tl_lis;
      TabLayout listTabs = ViewBindings.findChildViewById(rootView, id);
      if (listTabs == null) {
        break missingId;
      }

      id = R.id.tv_pump_current_chain;
      TextView currentChainText = ViewBindings.findChildViewById(rootView, id);
      if (currentChainText == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise ClassCastException follows the
      // successful lookups.
      return new FragmentPumpBinding((LinearLayout) rootView, currentChainIcon,
          chainSwitchContainer, listTabs, currentChainText, contentPager);
    }
    // Builds the error text from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
