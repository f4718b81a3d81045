/*
 * Shows the current wallet's invitation page: share code, share link, total points and a list of
 * invited users. Loading is chained. init requests the share code for the wallet address, and on
 * success setInviteCode shows the code and link and fetches the point sum. loadShareList then
 * fetches the invitee array behind the list adapter. Errors from the three requests are ignored,
 * leaving the fields as laid out.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class InviteActivity extends BaseActivity {

    public String inviteCode;
    /**
     * Starts empty, so the list shows zero rows until the list request returns. Each load replaces
     * the array rather than appending to it.
     */
    public JSONArray invitees = new JSONArray();
    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.invitation_reward);

        recyclerView = findViewById(R.id.rv_invite_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_list_horizontal_white));
        recyclerView.addItemDecoration(divider);
        // The adapter reads the invitees field on every call, so replacing that field and calling
        // notifyDataSetChanged is enough to refresh the rows.
        recyclerView.setAdapter(new InviteListAdapter());

        requestShareCode();
    }

    public final void requestShareCode() {
        String address = AveAppUtils.getWalletAddress(activity);
        OkHttpClientManager.getInstance().requestByGet(activity,
                "/v2/users/getShareCode/" + address, new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The returned string is used as-is as the code, both in the displayed
                        // link and in the follow-up requests.
                        setInviteCode(data);
                        loadShareList(data);
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
    }

    public final void loadShareList(String code) {
        OkHttpClientManager.getInstance().requestByGet(activity,
                "/v2/users/listShare/" + code, new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The invited friends: their count and one row each.
                        invitees = JSON.parseArray(data);
                        ((TextView) findViewById(R.id.tv_friends_count)).setText(String.valueOf(invitees.size()));
                        // A full refresh is used because the whole array was replaced.
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
    }

    /**
     * Also starts the point-sum request, so the score is filled in independently of the invitee
     * list.
     */
    public final void setInviteCode(String code) {
        inviteCode = code;
        ((TextView) findViewById(R.id.tv_invite_code)).setText(code);
        ((TextView) findViewById(R.id.tv_invite_link)).setText("https://m.invite.example/shareLink/" + code);
        OkHttpClientManager.getInstance().requestByGet(activity,
                "/v2/users/sumPoint/" + code, new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ((TextView) findViewById(R.id.tv_score_count)).setText(data);
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
    }

    public class InviteListAdapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each element must be an object with address, point and time fields.
            JSONObject invitee = invitees.getJSONObject(position);
            holder.addressView.setText(AveAppUtils.formatTokenAddress(invitee.getString("address")));
            holder.scoreView.setText(invitee.getString("point"));
            // time is in seconds and is shown with the pattern yyyy-MM-dd HH:mm.
            holder.timeView.setText(AveDateUtils.secondsToDate(invitee.getLongValue("time"), "yyyy-MM-dd HH:mm"));
        }

        @Override
        public int getItemCount() {
            return invitees.size();
        }
    }

    /**
     * Holds the three text views of one list item, looked up once when the holder is created so
     * binding can reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView addressView;
        public TextView scoreView;
        public TextView timeView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            addressView = itemView.findViewById(R.id.tv_user_address);
            scoreView = itemView.findViewById(R.id.tv_user_score);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }
}
