/*
 * Robolectric tests of the main screen: entering a cycle length and a start date draws the
 * calendars of that month and the next, each day coloured through MyCalendar and MyUtils.calander.
 * Other tests cover the input checks and clamping, the cancel and fill-in buttons, the side
 * drawer, the menu buttons, and MyCalendar's tap and selection handling on its own. The whole
 * colouring of a month is compared as one string of letters.
 */
package com.an.quan.qi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.an.quan.qi.View.MyCalendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import utils.MyUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Taken from the clock so the years entered stay within what the screen accepts; year - 6 is
	 * rejected below.
	 */
	private final int year = Calendar.getInstance().get(Calendar.YEAR);
	private MainActivity activity;
	private LinearLayout ll;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ll = (LinearLayout) activity.findViewById(R.id.ll);
	}

	/**
	 * year is an Object so tests can pass either an int or an empty string; the click runs the
	 * calculation at once.
	 */
	private void calculate(String cycle, Object year, String month, String day) {
		((EditText) activity.findViewById(R.id.et_date)).setText(cycle);
		((EditText) activity.findViewById(R.id.et_year)).setText(String.valueOf(year));
		((EditText) activity.findViewById(R.id.et_month)).setText(month);
		((EditText) activity.findViewById(R.id.et_day)).setText(day);
		activity.findViewById(R.id.btn_calculation).performClick();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** The months of ll's calendars, as "2026年11月 2026年12月". */
	private String months() {
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < ll.getChildCount(); i++) {
			View calendar = ll.getChildAt(i);
			shown.append(i == 0 ? "" : " ")
					.append(((TextView) calendar.findViewById(R.id.tv_year)).getText())
					.append(((TextView) calendar.findViewById(R.id.tv_month)).getText());
		}
		return shown.toString();
	}

	private String monthOf(Calendar cal) {
		return cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH) + 1) + "月";
	}

	/** A letter per cell of ll's calendar i: '.' none, R period, Y ovulation period, P ovulation day, G safe. */
	private String marks(int i) {
		GridView grid = (GridView) ll.getChildAt(i).findViewById(R.id.gv_calendar);
		int[] colors = { R.color.red, R.color.yellow, R.color.purple, R.color.green };
		StringBuilder marks = new StringBuilder();
		for (int p = 0; p < grid.getCount(); p++) {
			// Binds each cell afresh and reads its background. No background means a blank or
			// unmarked cell; a colour is matched against the four resolved colour resources.
			Drawable background = grid.getAdapter().getView(p, null, grid).getBackground();
			char mark = '.';
			for (int c = 0; background != null && c < colors.length; c++) {
				if (((ColorDrawable) background).getColor() == activity.getResources().getColor(colors[c])) {
					mark = "RYPG".charAt(c);
				}
			}
			marks.append(mark);
		}
		return marks.toString();
	}

	/** The blank cells before the first day of month (0-based) of year. */
	private String blanks(int month) {
		// Uses the same rule as MyCalendar.setTheDay, DAY_OF_WEEK minus 1. month is 0-based, so 10
		// means month 11.
		return ".".repeat(new GregorianCalendar(year, month, 1).get(Calendar.DAY_OF_WEEK) - 1);
	}

	private void assertUnmarkedThisMonthAndNext() {
		Calendar now = Calendar.getInstance();
		String thisMonth = monthOf(now);
		now.set(Calendar.DATE, 1);
		now.add(Calendar.MONTH, 1);
		assertEquals(thisMonth + " " + monthOf(now), months());
		assertTrue(marks(0).matches("\\.+") && marks(1).matches("\\.+"));
	}

	@Test
	public void calculateMarksEachDayOfThatMonthAndTheNext() {
		// A 28-day cycle starting on the 3rd of month 11. The five red days in each cycle show
		// that the screen passes a period of 5.
		calculate("28", year, "11", "3");

		assertEquals(year + "年11月 " + year + "年12月", months());
		// Days 1 and 2 come before pickTime and stay unmarked. Days 3 to 30 make one full 28-day
		// cycle: 5 red, 4 green, 5 yellow, purple, 4 yellow and 9 green.
		assertEquals(blanks(10) + "..RRRRRGGGGYYYYYPYYYYGGGGGGGGG", marks(0));
		// The 1st of month 12 is 28 days on, so a second cycle starts there and repeats the
		// pattern; its 29th to 31st open a third cycle in red.
		assertEquals(blanks(11) + "RRRRRGGGGYYYYYPYYYYGGGGGGGGGRRR", marks(1));
	}

	@Test
	public void calanderGivesTheKeyDatesOfTheCycleInOrder() throws Exception {
		// Expects offsets 0, 4, 9, 14, 18 and 28 days from the start, for a 28-day cycle with a
		// 5-day period.
		assertArrayEquals(new String[] { "2026-11-03", "2026-11-07", "2026-11-12", "2026-11-17",
				"2026-11-21", "2026-12-01" },
				MyUtils.calander(28, 5, new SimpleDateFormat("yyyy-MM-dd").parse("2026-11-03")));
	}

	@Test
	public void aDayPastTheNextMonthsEndStillShowsTheNextMonth() {
		// Month 2 never has 30 days, so the second calendar must still be month 2 and not spill
		// into month 3.
		calculate("28", year, "1", "30");

		assertEquals(year + "年1月 " + year + "年2月", months());
	}

	@Test
	public void calculationAnswersTheFirstBadFieldWithADialogAndClampsMonthAndDay() {
		// Each call fixes one more field, so each message answers the first field still wrong: an
		// empty cycle, an empty year, a cycle outside 26 to 35, then a year too far back.
		calculate("", "", "", "");
		assertEquals("请输入月经周期！", dialogMessage());
		calculate("28", "", "5", "");
		assertEquals("请输入年份！", dialogMessage());
		calculate("40", year, "11", "3");
		assertEquals("大姨妈周期在26天～35天之间，你大姨妈周期不对哦！", dialogMessage());
		calculate("28", year - 6, "11", "3");
		assertEquals("请输入正确的年份！", dialogMessage());

		// An out-of-range month or day is written back clamped, and the calendars follow the
		// clamped date. Month 13 becomes 12, so the second calendar crosses into the next year;
		// day 31 in month 4 becomes 30.
		calculate("28", year, "13", "3");
		assertEquals("12", text(R.id.et_month));
		assertEquals(year + "年12月 " + (year + 1) + "年1月", months());
		calculate("28", year, "4", "31");
		assertEquals("30", text(R.id.et_day));
		assertEquals(year + "年4月 " + year + "年5月", months());
	}

	@Test
	public void moreFillsTheCycleWith28() {
		activity.findViewById(R.id.tv_more).performClick();

		assertEquals("28", text(R.id.et_date));
	}

	@Test
	public void cancelClearsTheFieldsAndRedrawsUnmarkedCalendars() {
		calculate("28", year, "11", "3");
		activity.findViewById(R.id.btn_cancel).performClick();

		assertEquals("", text(R.id.et_date) + text(R.id.et_year) + text(R.id.et_month) + text(R.id.et_day));
		assertUnmarkedThisMonthAndNext();
	}

	@Test
	public void startShowsUnmarkedCalendarsOfThisMonthAndTheNext() {
		assertUnmarkedThisMonthAndNext();
	}

	@Test
	public void topMenuButtonOpensTheDrawerShrinkingTheContentAndClosingLocksIt() {
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.id_drawerLayout);
		assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.RIGHT));

		activity.findViewById(R.id.btn_top_menu).performClick();
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
		assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.RIGHT));
		assertEquals(0.8f, drawer.getChildAt(0).getScaleX(), 0.01f);

		drawer.closeDrawer(Gravity.RIGHT);
		settle(drawer);
		assertEquals(1f, drawer.getChildAt(0).getScaleX(), 0.01f);
		assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.RIGHT));
	}

	/**
	 * Sixty 16 ms steps give the open and close animations about a second; calling computeScroll
	 * after each step advances the drawer's settling.
	 */
	private static void settle(DrawerLayout drawer) {
		for (int i = 0; i < 60; i++) {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			drawer.computeScroll();
		}
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		int[] buttons = { R.id.btn_diary, R.id.btn_mood, R.id.btn_diet, R.id.btn_hot };
		Class<?>[] screens = { DiaryActivity.class, MoodActivity.class, SlimmingActivity.class,
				HotActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void aTappedDayReachesTheListenerAndTheInAndOutDaysShowSelected() throws Exception {
		// A cycleDays of 0 and a null pickTime turn marks off, so the selection drawable is the
		// only background that can show.
		MyCalendar calendar = new MyCalendar(activity, 0, 0, null);
		final List<String> tapped = new ArrayList<String>();
		calendar.setOnDaySelectListener(new MyCalendar.OnDaySelectListener() {
			@Override
			public void onDaySelectListener(View view, String date) {
				tapped.add(date);
			}
		});
		calendar.setInDay("2026-12-03");
		calendar.setOutDay("2026-12-05");
		calendar.setTheDay(new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-20"));
		GridView grid = (GridView) calendar.findViewById(R.id.gv_calendar);

		// 2026-12-01 is a Tuesday: two blanks come first.
		grid.performItemClick(null, 1, 1);
		// Position 1 is a blank and is ignored. Position 4, after two blanks, is the 3rd, so only
		// one date reaches the listener.
		grid.performItemClick(null, 4, 4);
		assertEquals(Arrays.asList("2026-12-03"), tapped);
		// Positions 4 and 6 are the 3rd and the 5th, the in and out days.
		for (int p : new int[] { 4, 6 }) {
			Drawable background = grid.getAdapter().getView(p, null, grid).getBackground();
			assertEquals(R.drawable.select_back, shadowOf(background).getCreatedFromResId());
		}
	}
}
