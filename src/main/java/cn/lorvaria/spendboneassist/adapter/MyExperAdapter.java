/*
 * Binds a list of NewsRaiders to rows showing a title (full or short, chosen by titleType), a
 * description and a thumbnail, and opens NewsDetailActivity when a row is tapped. The constructor
 * puts the click listener on the ListView it receives, so pass the same ListView this adapter is
 * set on. A tap maps the list position back to a data index, allowing for one header, and sends
 * aid, title and litpic in a Bundle.
 */
package cn.lorvaria.spendboneassist.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.lorvaria.spendboneassist.MainApplication;
import cn.lorvaria.spendboneassist.NewsDetailActivity;
import cn.lorvaria.spendboneassist.R;
import cn.lorvaria.spendboneassist.data.NewsRaiders;

import java.util.List;

public class MyExperAdapter extends BaseAdapter {
    private Context context;
    private List<NewsRaiders> list;
    private int titleType;
    public MyExperAdapter(final Activity context, final List<NewsRaiders> list, final ListView listView, final int titleType){
        this.context=context;
        this.list=list;
        this.titleType = titleType;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Taps with an id of -1 open nothing; a ListView wrapped with header or footer
                // views reports that id for those extra rows.
                if(id!=-1){
                    NewsRaiders item;
                    // At most one header is allowed for: with any header the index moves back by
                    // exactly one, so position 3 with a header opens list item 2.
                    if(listView.getHeaderViewsCount()==0){
                        item = list.get(position);
                    }else{
                        item = list.get(position-1);
                    }
                    Intent intent=new Intent(MyExperAdapter.this.context, NewsDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("aid", item.getAid());
                    bundle.putString("title", item.getTitle());
                    bundle.putString("litpic", item.getLitpic());
                    intent.putExtras(bundle);
                    MyExperAdapter.this.context.startActivity(intent);
                }
            }
        });
    }
    /**
     * A null list shows as an empty list instead of failing.
     */
    public int getCount() {
        return (list != null) ? list.size() : 0;
    }

    public Object getItem(int position) {
        return (list != null) ? list.get(position) : null;
    }

    /**
     * The id is the row position, so ids do not stay tied to an item when the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * convertView is never reused, so each call inflates a new row and no old text or image
     * carries over.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsRaiders news =  list.get(position);
        View rowView = View.inflate(context, R.layout.myexper_list_item, null);
        TextView tvtitle = ViewHolder.get(rowView, R.id.tv_newsraiders_title);
        TextView tvdes = ViewHolder.get(rowView, R.id.tv_newsraiders_des);
        ImageView iv_icon = ViewHolder.get(rowView, R.id.iv_icon);
        // A titleType of 0 shows the full title; any other value shows the short title.
        if(titleType == 0) {
            tvtitle.setText(news.getTitle());
        }else {
            tvtitle.setText(news.getShortTitle());
        }
        tvdes.setText(news.getDesc());
        // A thumbnail loads from the shared image cache only when a URL exists; otherwise the row
        // keeps the layout's default image.
        if(news.getLitpic() != null){
            MainApplication.IMAGE_CACHE.get(news.getLitpic(), iv_icon);
        }
        
        return  rowView;
    }

}
