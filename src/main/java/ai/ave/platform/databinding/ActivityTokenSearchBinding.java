/*
 * Binds the token search screen, R.layout.activity_token_search, to typed fields. These cover the
 * search input, a pre-search content area, a results area with its list and empty view, a tab
 * layout with a ViewPager, and several text actions. Both inflate overloads delegate to bind. bind
 * looks up all eleven children in a fixed order and calls the constructor only when every one is
 * present. The first absent child stops the search, and its resource name goes into a
 * NullPointerException.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ActivityTokenSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout emptyViewLl;

  @NonNull
  public final LinearLayout llSearchBeforeContent;

  @NonNull
  public final LinearLayout llSearchResultContent;

  @NonNull
  public final ListView lvSearchResult;

  @NonNull
  public final TabLayout tlTabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCustomToken;

  @NonNull
  public final TextView tvCustomTokenOnResult;

  @NonNull
  public final TextView tvRiskTips;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Takes each view exactly as passed; nothing here checks for presence, because bind has already
   * done so before calling.
   */
  public ActivityTokenSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull LinearLayout emptyViewLl,
      @NonNull LinearLayout llSearchBeforeContent, @NonNull LinearLayout llSearchResultContent,
      @NonNull ListView lvSearchResult, @NonNull TabLayout tlTabLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvCustomToken, @NonNull TextView tvCustomTokenOnResult,
      @NonNull TextView tvRiskTips, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.emptyViewLl = emptyViewLl;
    this.llSearchBeforeContent = llSearchBeforeContent;
    this.llSearchResultContent = llSearchResultContent;
    this.lvSearchResult = lvSearchResult;
    this.tlTabLayout = tlTabLayout;
    this.tvCancel = tvCancel;
    this.tvCustomToken = tvCustomToken;
    this.tvCustomTokenOnResult = tvCustomTokenOnResult;
    this.tvRiskTips = tvRiskTips;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters because attachment is passed as false; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_token_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this block with id holding the ID just searched, which the code after the
    // block reports. If edt_search is missing, the remaining ten lookups never run.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // The field emptyViewLl is filled from the ID ll_empty_view, so the field name and the
      // resource ID differ; renaming either one needs this line kept in step.
      id = R.id.ll_empty_view;
      LinearLayout emptyViewLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLl == null) {
        break missingId;
      }

      id = R.id.ll_search_before_content;
      LinearLayout llSearchBeforeContent = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBeforeContent == null) {
        break missingId;
      }

      id = R.id.ll_search_result_content;
      LinearLayout llSearchResultContent = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResultContent == null) {
        break missingId;
      }

      id = R.id.lv_search_result;
      ListView lvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResult == null) {
        break missingId;
      }

      // The resource ID keeps its mixed-case name tl_tabLayout, and it must match the layout's ID
      // exactly for the lookup to succeed.
      id = R.id.tl_tabLayout;
      TabLayout tlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_custom_token;
      TextView tvCustomToken = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomToken == null) {
        break missingId;
      }

      id = R.id.tv_custom_token_on_result;
      TextView tvCustomTokenOnResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTokenOnResult == null) {
        break missingId;
      }

      id = R.id.tv_risk_tips;
      TextView tvRiskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskTips == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; with another root type this cast throws
      // ClassCastException even though all eleven children were found.
      return new ActivityTokenSearchBinding((LinearLayout) rootView, edtSearch, emptyViewLl,
          llSearchBeforeContent, llSearchResultContent, lvSearchResult, tlTabLayout, tvCancel,
          tvCustomToken, tvCustomTokenOnResult, tvRiskTips, vpContent);
    }
    // Resolving the ID to a resource name makes the message identify the view rather than print a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
