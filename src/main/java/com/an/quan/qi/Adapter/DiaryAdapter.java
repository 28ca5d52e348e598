/*
 * Feeds a list of DiaryBean rows into a list view, one row per bean, showing its three strings.
 * The adapter keeps the caller's list itself rather than a copy. Rows added to or removed from
 * that list appear once the caller notifies the adapter.
 */
package com.an.quan.qi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.an.quan.qi.Bean.DiaryBean;
import com.an.quan.qi.R;

import java.util.ArrayList;

/**
 * Shows each diary row's month, day and title.
 */
public class DiaryAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<DiaryBean> diaryBeans;

    public DiaryAdapter(Context context, ArrayList<DiaryBean> diaryBeans) {
        this.context = context;
        this.diaryBeans = diaryBeans;
    }

    @Override
    public int getCount() {
        return diaryBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return diaryBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one, but looks its three text views up again on every
        // bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.itme_show_diary, parent, false);
        }
        // position stays within 0 to size - 1 because getCount reports the list size.
        DiaryBean bean = diaryBeans.get(position);
        ((TextView) convertView.findViewById(R.id.show_yue)).setText(bean.getYue());
        ((TextView) convertView.findViewById(R.id.show_ri)).setText(bean.getRi());
        ((TextView) convertView.findViewById(R.id.show_title)).setText(bean.getTitle());
        return convertView;
    }
}
