/*
 * Shows one article. The title comes from the intent extras at once and the picture through the
 * shared image cache. Body and comments come from two separate requests keyed by the same aid.
 * Both requests call back on the main thread, in either order, and backcall tells them apart by
 * the type of the data. Any failure becomes a long Toast.
 */
package cn.lorvaria.spendboneassist;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.lorvaria.spendboneassist.webinterface.DataGeterAsy;
import cn.lorvaria.spendboneassist.webinterface.DataGeterAsyImpl;
import cn.lorvaria.spendboneassist.webinterface.GetDataBackcall;

public class NewsDetailActivity extends Activity implements GetDataBackcall {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        Bundle extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.tv_title)).setText(extras.getString("title"));
        String litpic = extras.getString("litpic");
        // Without a litpic extra, no picture load is started and the image view stays as laid out.
        if (litpic != null) {
            MainApplication.IMAGE_CACHE.get(litpic, findViewById(R.id.iv_litpic));
        }
        // This single aid pair is sent with both the detail and the comment request.
        String[][] args = {{"aid", extras.getString("aid")}};
        DataGeterAsy geter = new DataGeterAsyImpl();
        geter.getData(args, this, this);
        geter.getCommentData(args, this, this);
    }

    /** The detail answers with a JSONObject, the comments with a JSONArray. */
    @Override
    public void backcall(Object data) {
        if (data instanceof JSONObject) {
            String body = ((JSONObject) data).optString("body");
            ((TextView) findViewById(R.id.tv_body)).setText(Html.fromHtml(body));
            return;
        }
        // Anything that is not a JSONObject is taken to be the comment array.
        JSONArray comments = (JSONArray) data;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < comments.length(); i++) {
            // Each comment becomes one line "username: msg", so 路人 and 谢谢 give "路人: 谢谢\n". An
            // empty array leaves the view empty.
            JSONObject comment = comments.optJSONObject(i);
            text.append(comment.optString("username")).append(": ")
                    .append(comment.optString("msg")).append('\n');
        }
        ((TextView) findViewById(R.id.tv_comments)).setText(text);
    }

    @Override
    public void errorBackcall(Object data) {
        // data is the error text passed up by the data layer, for example an IOException's text
        // with the HTTP code.
        Toast.makeText(this, String.valueOf(data), Toast.LENGTH_LONG).show();
    }
}
