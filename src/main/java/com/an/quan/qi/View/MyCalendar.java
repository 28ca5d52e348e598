/*
 * setTheDay fills days with leading nulls and then one Date per day of the month, and DayAdapter
 * draws each cell. A cell gets the selection drawable when it matches inDay or outDay, and
 * otherwise a colour from markOf. markOf compares the day's "yyyy-MM-dd" text with the key dates
 * from MyUtils.calander, which works because zero-padded dates sort as text in date order. Taps on
 * real days reach the listener as that same text.
 */
package com.an.quan.qi.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.an.quan.qi.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import utils.MyUtils;

/**
 * One month in a 7-column grid, Sunday first. From pickTime on, each day is coloured by where it
 * falls in its cycle, cycles following each other every cycleDays days; with cycleDays 0 or no
 * pickTime nothing is coloured.
 */
public class MyCalendar extends LinearLayout {

    public interface OnDaySelectListener {
        void onDaySelectListener(View view, String date);
    }

    private final int cycleDays, periodDays;
    private final Date pickTime;
    /**
     * One format serves tap reports, selection matching and mark comparisons. It is the same
     * pattern MyUtils.calander uses, so equal dates give equal strings.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private final TextView tv_year, tv_month;
    private String inDay, outDay;
    private OnDaySelectListener listener;
    /** The cells of the month shown: null for each blank before its first day. */
    private final List<Date> days = new ArrayList<Date>();
    private final DayAdapter adapter = new DayAdapter();

    public MyCalendar(Context context, int cycleDays, int periodDays, Date pickTime) {
        super(context);
        this.cycleDays = cycleDays;
        this.periodDays = periodDays;
        this.pickTime = pickTime;
        LayoutInflater.from(context).inflate(R.layout.comm_calendar, this);
        tv_year = (TextView) findViewById(R.id.tv_year);
        tv_month = (TextView) findViewById(R.id.tv_month);
        GridView gv_calendar = (GridView) findViewById(R.id.gv_calendar);
        gv_calendar.setAdapter(adapter);
        gv_calendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Blank cells hold null and are ignored; when no listener is set, taps do nothing.
                if (days.get(position) != null && listener != null) {
                    listener.onDaySelectListener(view, sdf.format(days.get(position)));
                }
            }
        });
    }

    /**
     * Shows the month of date.
     */
    public void setTheDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Moving to the 1st keeps the time of day of date, so every Date added below carries that
        // same time.
        cal.set(Calendar.DATE, 1);
        tv_year.setText(cal.get(Calendar.YEAR) + "年");
        tv_month.setText((cal.get(Calendar.MONTH) + 1) + "月");
        days.clear();
        // Calendar.SUNDAY is 1, so there are DAY_OF_WEEK minus 1 blanks: a month starting on a
        // Tuesday (3) gets 2.
        for (int i = Calendar.SUNDAY; i < cal.get(Calendar.DAY_OF_WEEK); i++) {
            days.add(null);
        }
        int max = cal.getActualMaximum(Calendar.DATE);
        for (int i = 0; i < max; i++) {
            days.add(cal.getTime());
            cal.add(Calendar.DATE, 1);
        }
        adapter.notifyDataSetChanged();
    }

    /** Shows the day, "yyyy-MM-dd", selected; null selects none. */
    public void setInDay(String inDay) {
        this.inDay = inDay;
        adapter.notifyDataSetChanged();
    }

    public void setOutDay(String outDay) {
        this.outDay = outDay;
        adapter.notifyDataSetChanged();
    }

    public void setOnDaySelectListener(OnDaySelectListener listener) {
        this.listener = listener;
    }

    /**
     * The colour of day's mark (d is day as "yyyy-MM-dd"), or 0 for none. The key dates come from MyUtils.calander for the
     * cycle that day falls in.
     */
    private int markOf(Date day, String d) {
        if (cycleDays <= 0 || pickTime == null) {
            return 0;
        }
        // Rounding to whole days absorbs time-of-day and daylight-saving differences, so 30 days
        // and 3 hours count as 30.
        long diff = Math.round((day.getTime() - pickTime.getTime()) / 86400000.0);
        if (diff < 0) {
            return 0;
        }
        Calendar start = Calendar.getInstance();
        start.setTime(pickTime);
        // Integer division floors diff to the start of its cycle. With cycleDays 28, a diff of 30
        // moves start 28 days on, making the day day 2 of the second cycle.
        start.add(Calendar.DATE, (int) (diff / cycleDays * cycleDays));
        String[] keys = MyUtils.calander(cycleDays, periodDays, start.getTime());
        // keys[0] is start and every d here is on or after it, so d at or before the last period
        // day is in the period. Red is tested first and wins wherever the period overlaps later
        // ranges.
        if (d.compareTo(keys[1]) <= 0) {
            return R.color.red;
        } else if (d.equals(keys[3])) {
            return R.color.purple;
        } else if (d.compareTo(keys[2]) >= 0 && d.compareTo(keys[4]) <= 0) {
            return R.color.yellow;
        }
        // With cycleDays 28 and periodDays 5, days 0-4 are red, 5-8 green, 9-13 yellow, 14 purple,
        // 15-18 yellow and 19-27 green.
        return R.color.green;
    }

    class DayAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public Object getItem(int position) {
            return days.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.common_calendar_gridview_item, parent, false);
            }
            TextView tv_calendar_day = (TextView) convertView.findViewById(R.id.tv_calendar_day);
            Date day = days.get(position);
            String d = day == null ? null : sdf.format(day);
            // The characters from index 8 on are the day; parsing drops the leading zero, so "05"
            // shows as 5.
            tv_calendar_day.setText(day == null ? "" : String.valueOf(Integer.parseInt(d.substring(8))));
            // A selected day overrides its mark; when inDay or outDay is null, equals is simply
            // false.
            if (d != null && (d.equals(inDay) || d.equals(outDay))) {
                tv_calendar_day.setBackgroundResource(R.drawable.select_back);
            } else {
                // The background is set on every bind, and 0 removes it, so a recycled cell never
                // shows the previous day's colour.
                tv_calendar_day.setBackgroundResource(day == null ? 0 : markOf(day, d));
            }
            return convertView;
        }
    }
}
