/*
 * Binds one notice row from item_notice: a LinearLayout root holding text views for content, time
 * and title. Callers either inflate a new row through one of the inflate methods or pass an
 * existing view to bind. bind checks the three children in order and either returns a fully filled
 * binding or throws naming the first absent view. The fields are final and do not change after the
 * constructor runs.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNoticeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvNoticeContent;

    @NonNull
    public final TextView tvNoticeTime;

    @NonNull
    public final TextView tvNoticeTitle;

    public ItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNoticeContent,
            @NonNull TextView tvNoticeTime, @NonNull TextView tvNoticeTitle) {
        this.rootView = rootView;
        this.tvNoticeContent = tvNoticeContent;
        this.tvNoticeTime = tvNoticeTime;
        this.tvNoticeTitle = tvNoticeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attaching is a separate step, so a null
        // parent works only with attachToParent false.
        View root = inflater.inflate(R.layout.item_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoticeBinding bind(@NonNull View rootView) {
        int id;
        // Content is checked before time and title. For example, a layout missing only
        // tv_notice_title passes the first two lookups and breaks with id set to
        // R.id.tv_notice_title.
        missingId: {
            id = R.id.tv_notice_content;
            TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeContent == null) {
                break missingId;
            }

            id = R.id.tv_notice_time;
            TextView tvNoticeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeTime == null) {
                break missingId;
            }

            id = R.id.tv_notice_title;
            TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; the three text arguments
            // share a type, so their order must follow the constructor's parameters.
            return new ItemNoticeBinding((LinearLayout) rootView, tvNoticeContent, tvNoticeTime,
                    tvNoticeTitle);
        }
        // Only reachable through a break, so id is the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
