/*
 * Binds parallel arrays of labels and image resource ids to grid cells, one cell per label. The
 * count comes from titles alone, so images must hold at least as many entries. A recycled cell
 * keeps its child views in a ViewHolder stored as its tag, so only a newly inflated cell pays for
 * the view lookups.
 */
package com.an.quan.qi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.an.quan.qi.R;

/**
 * The emoticon grid: titles and images are parallel arrays, one cell for each entry.
 */
public class BqAdapter extends BaseAdapter {

    private String[] titles;
    private int[] images;
    private Context context;

    public BqAdapter(String[] titles, int[] images, Context context) {
        this.titles = titles;
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no cell to reuse, so one is inflated and tagged with
        // its looked-up children. A reused cell already carries that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.itme_show_bq, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.text_item_wz);
            holder.image = (ImageView) convertView.findViewById(R.id.image_item_bq);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(titles[position]);
        holder.image.setImageResource(images[position]);
        return convertView;
    }
}
