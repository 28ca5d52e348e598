/*
 * Draws a row of tab icons from MenuIconBean entries, each cell an image showing its highlighted
 * icon when its position equals index. The owner moves the highlight with setIndex. setIndex only
 * stores the value, so the grid must then be asked to redraw before the change shows.
 */
package com.an.quan.qi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.an.quan.qi.Bean.MenuIconBean;
import com.an.quan.qi.R;

import java.util.ArrayList;

/**
 * The tabs of HotActivity: the cell at index shows its iconYes, the others their iconNo.
 */
public class MyGridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<MenuIconBean> menuIcons;
    /**
     * Starts at 0, so the first tab is highlighted before any setIndex call; an index outside the
     * list highlights none.
     */
    private int index = 0;

    public MyGridAdapter(Context context, ArrayList<MenuIconBean> menuIcons) {
        this.context = context;
        this.menuIcons = menuIcons;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getCount() {
        return menuIcons.size();
    }

    @Override
    public Object getItem(int position) {
        return menuIcons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.itme, parent, false);
        }
        // The icon is chosen again on every bind, so a recycled cell never keeps a stale
        // highlight.
        MenuIconBean bean = menuIcons.get(position);
        ((ImageView) convertView.findViewById(R.id.item_show)).setImageResource(
                position == index ? bean.getIconYes() : bean.getIconNo());
        return convertView;
    }
}
