/*
 * Shows a fixed three-entry list of text topics and, when a row is tapped, starts HealthActivity
 * with the whole list, the tapped position and a marker value of 2. onCreateView inflates the
 * layout and builds the inner adapter, whose constructor fills the shared list field that
 * onItemClick later sends. Rows reuse recycled views through the Inner holder.
 */
package com.an.quan.qi.Fragement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.an.quan.qi.HealthActivity;
import com.an.quan.qi.R;

import java.util.ArrayList;
import java.util.List;

public class XbfzFragement extends Fragment implements AdapterView.OnItemClickListener{

    private View vv;
    private Context context;
    ListView mListView;
    /**
     * Null until the HealthAdapter constructor runs in onCreateView, and onItemClick relies on
     * that having happened.
     */
    List<String> list;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();

        vv = LayoutInflater.from(context).inflate(R.layout.itme_health, null);
        mListView = (ListView) vv.findViewById(R.id.listview_health);
        mListView.setAdapter(new HealthAdapter());
        mListView.setOnItemClickListener(this);

        return vv;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(context, HealthActivity.class);
        // The cast holds because init always assigns an ArrayList; the extra carries the same
        // strings the rows show.
        i.putStringArrayListExtra("list", (ArrayList<String>)list);
        i.putExtra("position", position);
        // Marker telling which fragment started the activity: 2 here, 0 from
        // ContraceptionFragement and 1 from SlimmingFragement.
        i.putExtra("first", 2);
        startActivity(i);
    }

    class HealthAdapter extends BaseAdapter{
        HealthAdapter(){
            init();
        }
        private void init() {
            list = new ArrayList<String>();
            list.add(" 防护性病 ");
            list.add(" 性病的传染途径 ");
            list.add(" 性病的种类 ");
        }
        @Override
        public int getCount() {
            return list.size();
        }
        @Override
        public Object getItem(int position) {
            return list.get(position);
        }
        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so id and position match in onItemClick.
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Inner in;
            // A row and its Inner holder are created only when no recycled view is given;
            // otherwise the tag set on creation supplies the TextView without another
            // findViewById.
            if (convertView == null) {
                in = new Inner();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_health_listview, null);
                in.text = (TextView) convertView.findViewById(R.id.textview_inner);
                convertView.setTag(in);
            } else {
                in = (Inner) convertView.getTag();
            }
            in.text.setText(list.get(position));
            return convertView;
        }
    }

    class Inner {
        TextView text;
    }
}
