/*
 * Immutable article row built from one JSON list item. Every field is read with optString, so a
 * missing key gives empty text.
 */
package cn.lorvaria.spendboneassist.data;

import org.json.JSONObject;

public class NewsRaiders {
    private String aid;
    private String title;
    private String shortTitle;
    private String desc;
    private String litpic;
    private String pubdate;

    public NewsRaiders(JSONObject item) {
        aid = item.optString("aid");
        title = item.optString("title");
        shortTitle = item.optString("shorttitle");
        desc = item.optString("desc");
        // Unlike the other fields, a missing litpic stays null, so callers can tell there is no
        // picture.
        litpic = item.optString("litpic", null);
        pubdate = item.optString("pubdate");
    }

    public String getAid() {
        return aid;
    }

    public String getTitle() {
        return title;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getDesc() {
        return desc;
    }

    public String getLitpic() {
        return litpic;
    }

    public String getPubdate() {
        return pubdate;
    }
}
