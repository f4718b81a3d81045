/*
 * Fetches announcements from the "/v1/announces" endpoint through the shared HTTP client and shows
 * them in a list. init sets the title and starts the request, and the success callback passes the
 * parsed list to showNotices, which installs an anonymous adapter over it. Each row picks the
 * Chinese or English title and content from the locale check, renders the content as HTML with
 * tappable links, and formats the timestamp from seconds.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.NoticeInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.notice);
        loadNotices();
    }

    /**
     * The adapter reads the passed list directly, so the row count and the rows both come from it.
     * Each getView call inflates a fresh row and does not reuse convertView.
     */
    private void showNotices(List notices) {
        ListView listView = (ListView) findViewById(R.id.lv_notice);
        listView.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                return notices.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                NoticeInfo noticeInfo = (NoticeInfo) notices.get(position);
                View contentView = LayoutInflater.from(NoticeActivity.this).inflate(R.layout.item_notice, null);
                TextView titleView = (TextView) contentView.findViewById(R.id.tv_notice_title);
                // The language is checked again for every row, so isChinese true selects title and
                // content, and false selects title_en and content_en.
                titleView.setText(AveAppUtils.isChinese(activity) ? noticeInfo.title : noticeInfo.title_en);
                TextView contentText = (TextView) contentView.findViewById(R.id.tv_notice_content);
                contentText.setText(Html.fromHtml(AveAppUtils.isChinese(activity) ? noticeInfo.content : noticeInfo.content_en));
                contentText.setLinksClickable(true);
                // Links inside the HTML spans respond to taps only with LinkMovementMethod set,
                // and setLinksClickable alone does not do this.
                contentText.setMovementMethod(LinkMovementMethod.getInstance());
                TextView timeView = (TextView) contentView.findViewById(R.id.tv_notice_time);
                // The time field is treated as seconds, and the pattern shows minutes but no
                // seconds.
                String timeStr = AveDateUtils.formatBySecond(((NoticeInfo) notices.get(position)).time, "yyyy-MM-dd HH:mm");
                timeView.setText(timeStr);
                return contentView;
            }
        });
    }

    private void loadNotices() {
        OkHttpClientManager.getInstance().requestByGet(this, "/v1/announces", new HttpResponseCallback<ArrayList<NoticeInfo>>() {
            @Override
            public void onSuccess(ArrayList<NoticeInfo> notices) {
                showNotices(notices);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
