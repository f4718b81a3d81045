/*
 * Gives typed access to the fragment_home_discovery_smart_money layout, whose root must be a
 * LinearLayout. inflate creates the layout and passes its root to bind, which searches for eleven
 * children in order. Three of those children are included layouts: the address list title, the
 * info list title and the empty-data view. Each one's found view is passed to its own binding
 * class, and that binding is stored. The holder is built only once every lookup has succeeded. The
 * first missing id raises a NullPointerException carrying its resource name.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.ChildScrollRecyclerView;
import ai.ave.platform.view.StatedRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeDiscoverySmartMoneyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvHorizontalScrollView;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Nested binding created in bind from the view with id ll_smart_money_address_list_title.
   */
  @NonNull
  public final LayoutSmartMoneyAddressListTitleBinding llSmartMoneyAddressListTitle;

  /**
   * Nested binding of type LayoutSmartMoneyListTitleBinding, created from the view with id
   * ll_smart_money_info_list_title.
   */
  @NonNull
  public final LayoutSmartMoneyListTitleBinding llSmartMoneyInfoListTitle;

  @NonNull
  public final LinearLayout llTokenIconListContainer;

  @NonNull
  public final RecyclerView rvSmartMoneyAddressList;

  /**
   * Typed as the project's ChildScrollRecyclerView, so the layout element with this id must be
   * that class or a subclass.
   */
  @NonNull
  public final ChildScrollRecyclerView rvSmartMoneyInfoList;

  /**
   * Typed as StatedRecyclerView, so the element with id rv_smart_money_list_shadow must be that
   * class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final StatedRecyclerView rvSmartMoneyListShadow;

  /**
   * Binding of the included empty-data layout, built from the view with id smart_money_view_empty.
   */
  @NonNull
  public final LayoutEmptyDataBinding smartMoneyViewEmpty;

  @NonNull
  public final TabLayout tlSmartMoneyChains;

  @NonNull
  public final TextView tvSmartMoneyFilterCount;

  /**
   * The argument order must match the constructor call in bind. Three of the parameters are nested
   * bindings rather than views.
   */
  public FragmentHomeDiscoverySmartMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvHorizontalScrollView, @NonNull LinearLayout llFilter,
      @NonNull LayoutSmartMoneyAddressListTitleBinding llSmartMoneyAddressListTitle,
      @NonNull LayoutSmartMoneyListTitleBinding llSmartMoneyInfoListTitle,
      @NonNull LinearLayout llTokenIconListContainer,
      @NonNull RecyclerView rvSmartMoneyAddressList,
      @NonNull ChildScrollRecyclerView rvSmartMoneyInfoList,
      @NonNull StatedRecyclerView rvSmartMoneyListShadow,
      @NonNull LayoutEmptyDataBinding smartMoneyViewEmpty, @NonNull TabLayout tlSmartMoneyChains,
      @NonNull TextView tvSmartMoneyFilterCount) {
    this.rootView = rootView;
    this.hsvHorizontalScrollView = hsvHorizontalScrollView;
    this.llFilter = llFilter;
    this.llSmartMoneyAddressListTitle = llSmartMoneyAddressListTitle;
    this.llSmartMoneyInfoListTitle = llSmartMoneyInfoListTitle;
    this.llTokenIconListContainer = llTokenIconListContainer;
    this.rvSmartMoneyAddressList = rvSmartMoneyAddressList;
    this.rvSmartMoneyInfoList = rvSmartMoneyInfoList;
    this.rvSmartMoneyListShadow = rvSmartMoneyListShadow;
    this.smartMoneyViewEmpty = smartMoneyViewEmpty;
    this.tlSmartMoneyChains = tlSmartMoneyChains;
    this.tvSmartMoneyFilterCount = tvSmartMoneyFilterCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDiscoverySmartMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root tag are not applied and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDiscoverySmartMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built for it. Attaching is done separately
    // so that the layout root is returned.
    View root = inflater.inflate(R.layout.fragment_home_discovery_smart_money, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDiscoverySmartMoneyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the first missing view. For example,
    // if smart_money_view_empty is absent, the eight earlier lookups and both title binds have
    // already run, id holds R.id.smart_money_view_empty, and the tab layout and filter count are
    // never searched.
    missingId: {
      id = R.id.hsv_horizontal_scroll_view;
      HorizontalScrollView hsvHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hsvHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_smart_money_address_list_title;
      // Fetched as a plain View because it only seeds the nested binding. The null check first
      // ensures a missing include is reported under this id.
      View llSmartMoneyAddressListTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSmartMoneyAddressListTitle == null) {
        break missingId;
      }
      // The included layout's binding is built as soon as its root is found, before the later
      // lookups in this method.
      LayoutSmartMoneyAddressListTitleBinding binding_llSmartMoneyAddressListTitle = LayoutSmartMoneyAddressListTitleBinding.bind(llSmartMoneyAddressListTitle);

      id = R.id.ll_smart_money_info_list_title;
      View llSmartMoneyInfoListTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSmartMoneyInfoListTitle == null) {
        break missingId;
      }
      LayoutSmartMoneyListTitleBinding binding_llSmartMoneyInfoListTitle = LayoutSmartMoneyListTitleBinding.bind(llSmartMoneyInfoListTitle);

      id = R.id.ll_token_icon_list_container;
      LinearLayout llTokenIconListContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTokenIconListContainer == null) {
        break missingId;
      }

      id = R.id.rv_smart_money_address_list;
      RecyclerView rvSmartMoneyAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvSmartMoneyAddressList == null) {
        break missingId;
      }

      id = R.id.rv_smart_money_info_list;
      // The generic result is cast without a check. If the element is not a
      // ChildScrollRecyclerView, this assignment throws ClassCastException instead of the
      // missing-id exception.
      ChildScrollRecyclerView rvSmartMoneyInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvSmartMoneyInfoList == null) {
        break missingId;
      }

      id = R.id.rv_smart_money_list_shadow;
      StatedRecyclerView rvSmartMoneyListShadow = ViewBindings.findChildViewById(rootView, id);
      if (rvSmartMoneyListShadow == null) {
        break missingId;
      }

      id = R.id.smart_money_view_empty;
      View smartMoneyViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (smartMoneyViewEmpty == null) {
        break missingId;
      }
      // Built only after the null check, like the two title bindings.
      LayoutEmptyDataBinding binding_smartMoneyViewEmpty = LayoutEmptyDataBinding.bind(smartMoneyViewEmpty);

      id = R.id.tl_smart_money_chains;
      TabLayout tlSmartMoneyChains = ViewBindings.findChildViewById(rootView, id);
      if (tlSmartMoneyChains == null) {
        break missingId;
      }

      id = R.id.tv_smart_money_filter_count;
      TextView tvSmartMoneyFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartMoneyFilterCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root is cast to LinearLayout without a
      // check.
      return new FragmentHomeDiscoverySmartMoneyBinding((LinearLayout) rootView,
          hsvHorizontalScrollView, llFilter, binding_llSmartMoneyAddressListTitle,
          binding_llSmartMoneyInfoListTitle, llTokenIconListContainer, rvSmartMoneyAddressList,
          rvSmartMoneyInfoList, rvSmartMoneyListShadow, binding_smartMoneyViewEmpty,
          tlSmartMoneyChains, tvSmartMoneyFilterCount);
    }
    // Only a break reaches this line. getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
