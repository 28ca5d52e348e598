/*
 * Runs a menstrual-cycle calendar screen with a right-side drawer menu and a banner ad. onCreate
 * binds the views, adds the ad, wires the drawer, then builds calendars from getDateList and init.
 * init adds one MyCalendar per month string to the ll container and reads the shared fields
 * listDate, cycleDays, periodDays, pickTime, sp_inday and sp_outday, so those must be set before
 * it runs. The calculation button checks the typed cycle length and last-period date, stores them
 * in those fields and rebuilds the calendars; cancel clears everything and rebuilds from today.
 */
package com.an.quan.qi;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.an.quan.qi.View.MyCalendar;
import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.nineoldandroids.view.ViewHelper;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import utils.MyUtils;

public class MainActivity extends FragmentActivity implements
		View.OnClickListener, MyCalendar.OnDaySelectListener {

	private DrawerLayout mDrawerLayout; // 菜单
	private ImageView btn_diary, btn_mood, btn_diet, btn_hot, btn_calculation,
			btn_cancel;
	private EditText et_date, et_year, et_month, et_day;
	private LinearLayout ll;
	private TextView tv_more;

	@Override
	public void onResume() {
		super.onResume();
		// Reports the session resume to the analytics agent; it is paired with the onPause call
		// below.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initView();
		addAd();
		initEvents();
		// pickTime is still null on first creation, so getDateList falls back to today and
		// cycleDays and periodDays are still 0.
		listDate = getDateList(pickTime);
		init();
	}

	public void addAd() {
		AdSettings.setKey(new String[] { "baidu", "中 国 " });
		String adPlaceId = "YOUR_AD_PLACE_ID";
		final AdView adView = new AdView(this, adPlaceId);
		adView.setListener(new AdViewListener() {
			@Override
			public void onAdSwitch() {
				Log.w("", "onAdSwitch");
			}

			@Override
			public void onAdShow(JSONObject info) {
				Log.w("", "onAdShow " + info.toString());
			}

			@Override
			public void onAdReady(AdView adView) {
				Log.w("", "onAdReady " + adView);
			}

			@Override
			public void onAdFailed(String reason) {
				Log.w("", "onAdFailed " + reason);
				// Hides the banner when loading fails, so the empty ad view takes no space in the
				// layout.
				adView.setVisibility(android.view.View.GONE);
			}

			@Override
			public void onAdClick(JSONObject info) {
			}
		});
		((LinearLayout) findViewById(R.id.ad)).addView(adView);
	}

	SimpleDateFormat dateFormat;
	SimpleDateFormat simpleDateFormat;
	List<String> listDate;

	int cycleDays, periodDays;
	Date pickTime;
	String[] calendarDates;
	MyCalendar dayCalendar;
	int year, month, day;
	private DatePicker datePicker;
	private String sp_inday, sp_outday, inday, outday;

	/**
	 * Builds one MyCalendar for each entry in listDate, for this month and the next, and appends
	 * it to ll. Callers clear ll first when rebuilding, or the calendars stack up twice.
	 */
	private void init() {
		simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		for (int i = 0; i < listDate.size(); i++) {
			dayCalendar = new MyCalendar(this, cycleDays, periodDays,
					pickTime);
			dayCalendar.setLayoutParams(params);

			// If parsing fails, date stays null and is passed to setTheDay as is.
			Date date = null;
			try {
				date = simpleDateFormat.parse(listDate.get(i));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (!"".equals(sp_inday))
				dayCalendar.setInDay(sp_inday);
			if (!"".equals(sp_outday))
				dayCalendar.setOutDay(sp_outday);

			dayCalendar.setTheDay(date);
			dayCalendar.setOnDaySelectListener(this);
			ll.addView(dayCalendar);
		}

	}

	/**
	 * 点击响应侧滑菜单函数
	 * 
	 * @param view
	 */
	public void OpenRightMenu(View view) {
		// 打开右边
		mDrawerLayout.openDrawer(Gravity.RIGHT);
		// The drawer is locked closed outside this method; it is unlocked while open so it can be
		// dragged shut, and onDrawerClosed locks it again.
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,
				Gravity.RIGHT);
	}

	private void initEvents() {
		mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerStateChanged(int newState) {
			}

			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {
				View mContent = mDrawerLayout.getChildAt(0);
				View mMenu = drawerView;
				// Shrinks the content as the menu slides in: an offset of 0 gives scale 1, 0.5
				// gives 0.9 and a fully open 1 gives 0.8.
				float scale = 1 - slideOffset;
				float rightScale = 0.8f + scale * 0.2f;

				// Shifts the content left by the visible menu width. The pivot on the right edge
				// and the vertical centre keeps it shrinking toward the menu side.
				ViewHelper.setTranslationX(mContent, -mMenu.getMeasuredWidth()
						* slideOffset);
				ViewHelper.setPivotX(mContent, mContent.getMeasuredWidth());
				ViewHelper.setPivotY(mContent, mContent.getMeasuredHeight() / 2);
				mContent.invalidate();
				ViewHelper.setScaleX(mContent, rightScale);
				ViewHelper.setScaleY(mContent, rightScale);
			}

			@Override
			public void onDrawerOpened(View drawerView) {
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				mDrawerLayout.setDrawerLockMode(
						DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
			}
		});
	}

	private void initView() {

		mDrawerLayout = (DrawerLayout) findViewById(R.id.id_drawerLayout);
		// Locked closed so swiping cannot open the menu; only OpenRightMenu opens it.
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
				Gravity.RIGHT);
		btn_diary = (ImageView) findViewById(R.id.btn_diary);
		btn_mood = (ImageView) findViewById(R.id.btn_mood);
		btn_diet = (ImageView) findViewById(R.id.btn_diet);
		btn_hot = (ImageView) findViewById(R.id.btn_hot);
		btn_calculation = (ImageView) findViewById(R.id.btn_calculation);
		btn_cancel = (ImageView) findViewById(R.id.btn_cancel);
		et_date = (EditText) findViewById(R.id.et_date);
		et_year = (EditText) findViewById(R.id.et_year);
		et_month = (EditText) findViewById(R.id.et_month);
		et_day = (EditText) findViewById(R.id.et_day);

		tv_more = (TextView) findViewById(R.id.tv_more);
		ll = (LinearLayout) findViewById(R.id.ll);

		btn_diary.setOnClickListener(this);
		btn_mood.setOnClickListener(this);
		btn_diet.setOnClickListener(this);
		btn_hot.setOnClickListener(this);
		btn_calculation.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		tv_more.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_diary:
			startActivity(new Intent(this, DiaryActivity.class));
			break;
		case R.id.btn_mood:
			startActivity(new Intent(this, MoodActivity.class));
			break;
		case R.id.btn_diet:
			startActivity(new Intent(this, SlimmingActivity.class));
			break;
		case R.id.btn_hot:
			startActivity(new Intent(this, HotActivity.class));
			break;
		case R.id.tv_more:
			// Fills in 28 as the cycle length.
			et_date.setText("28");
			break;
		case R.id.btn_calculation:
			calculation();
			break;
		case R.id.btn_cancel:
			// Removes the old calendars before init appends new ones; the values are zeroed and
			// the month list restarts from today.
			ll.removeAllViews();
			et_year.setText("");
			et_month.setText("");
			et_day.setText("");
			et_date.setText("");
			cycleDays = 0;
			periodDays = 0;
			listDate = getDateList(new Date());
			init();
			break;
		default:
			break;
		}
	}

	private void calculation() {
		// Checks the fields in this order; the first empty one shows a dialog and nothing is
		// calculated.
		if (et_date.getText().toString().length() == 0) {
			showDialog("提示", "请输入月经周期！");
		} else if (et_year.getText().toString().length() == 0) {
			showDialog("提示", "请输入年份！");
		} else if (et_month.getText().toString().length() == 0) {
			showDialog("提示", "请输入月份！");
		} else if (et_day.getText().toString().length() == 0) {
			showDialog("提示", "请输入日期！");
		} else {
			cycleDays = Integer.parseInt(et_date.getText().toString());
			int m = Integer.parseInt(et_month.getText().toString().trim());

			// Month is clamped to 1..12 and written back to the field, so the date string built
			// below uses the clamped value; 13 becomes 12 and 0 becomes 1.
			if (m > 12) {
				m = 12;
				et_month.setText("12");
			} else if (m < 1) {
				m = 1;
				et_month.setText("1");
			}

			int y = Integer.parseInt(et_year.getText().toString().trim());
			int d = Integer.parseInt(et_day.getText().toString().trim());

			Calendar cal = Calendar.getInstance();
			// From the 1st, so that today being the 29th to 31st cannot roll the month over.
			cal.set(Calendar.DATE, 1);
			cal.set(Calendar.YEAR, y);
			cal.set(Calendar.MONTH, m - 1);

			// 此日期月份的天数
			int dateOfMonth = cal.getActualMaximum(Calendar.DATE);

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String s = sdf.format(new Date());

			int currentYear = Integer.parseInt(s.split("-")[0]);

			// Only the field text is clamped, for example 31 in a 30-day month becomes 30;
			// currentday below is read from the text, so it gets the clamped day.
			if (d > dateOfMonth) {
				et_day.setText(dateOfMonth + "");
			}

			String currentday = et_year.getText().toString().trim() + "-"
					+ et_month.getText().toString().trim() + "-"
					+ et_day.getText().toString().trim();

			// Period length is fixed at 5 days here rather than read from input.
			periodDays = 5;

			// Cycle length must be 26 to 35 days inclusive.
			if (cycleDays != 0 && cycleDays >= 26 && cycleDays <= 35) {
				if (periodDays != 0 && periodDays >= 5 && periodDays <= 8) {
					try {
						// If parsing fails, pickTime keeps its earlier value.
						pickTime = sdf.parse(currentday);
						Log.e("MainActivity", sdf.format(pickTime));
					} catch (ParseException e) {
						e.printStackTrace();
					}

					// Accepts only the current year or the year before it: if the current year is
					// Y, then Y and Y-1 pass and Y-2 fails.
					if (y <= currentYear && y > currentYear - 2) {
						listDate = getDateList(pickTime);
						// The period dates worked out from cycle, period length and start date are
						// kept in calendarDates.
						calendarDates = MyUtils.calander(cycleDays,
								periodDays, pickTime);
						ll.removeAllViews();
						init();
					} else {
						showDialog("提示", "请输入正确的年份！");
					}

				} else {
					showDialog("提示", "月经周期在5天～8天之间，你月经周期不对哦！");
				}
			} else {
				showDialog("提示", "大姨妈周期在26天～35天之间，你大姨妈周期不对哦！");
			}
		}
	}

	private void showDialog(String title, String s) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle(title);
		builder.setMessage(s);
		builder.setPositiveButton("确定", null);
		builder.create().show();
	}

	/**
	 * Returns two "yyyy-MM-dd" strings: d itself and the first day of the following month. A null
	 * d means today. For month 5, day 07 it gives yyyy-05-07 and yyyy-06-01.
	 */
	@SuppressLint("SimpleDateFormat")
	public List<String> getDateList(Date d) {
		if(d == null)
			d = new Date();
		// Assigns the shared dateFormat field as a side effect.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		List<String> list = new ArrayList<String>();

		// Date.getMonth is zero-based, so 1 is added to get 1..12 for getMon.
		int nowMon = d.getMonth() + 1;
		String yyyy = dateFormat.format(d).split("-")[0];
		String dd = dateFormat.format(d).split("-")[2];

		Log.e("threedays", yyyy + "=========" + dd);

		if (list == null) {
			list.add(yyyy + "-" + getMon(nowMon) + "-" + dd);
		} else {
			list.add(yyyy + "-" + getMon(nowMon) + "-" + dd);
			list.add(yyyy + "-" + getMon(nowMon + 1) + "-01");
		}

		return list;
	}
	public String getMon(int m) {
		String month = "";
		// Pads to two digits: 6 gives "06" and 12 gives "12".
		month = m < 10 ? "0" + m : "" + m;
		return month;
	}

	@Override
	public void onDaySelectListener(View view, String date) {

	}
}
