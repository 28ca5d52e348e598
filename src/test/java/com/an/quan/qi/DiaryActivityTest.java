/*
 * Robolectric tests of the diary screen: the two rows its list starts with, the back, delete-all,
 * add and encrypt buttons, and the compose screen's clock text. Each test gets its own activity,
 * because JUnit makes a new test instance per test method and the fields build the activity at
 * construction.
 */
package com.an.quan.qi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiaryActivityTest {

	private final DiaryActivity activity = Robolectric.buildActivity(DiaryActivity.class).setup().get();
	private final ListView list = (ListView) activity.findViewById(R.id.show_diary);

	/**
	 * Binds a fresh row through the list's adapter without drawing the list, then joins the row's
	 * month, day and title with spaces.
	 */
	private String row(int position) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.show_yue)).getText() + " "
				+ ((TextView) row.findViewById(R.id.show_ri)).getText() + " "
				+ ((TextView) row.findViewById(R.id.show_title)).getText();
	}

	@Test
	public void theDiaryShowsItsEntriesAndBackCloses() {
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("月 日 显示标题", row(0));
		assertEquals("1 14 天气很好", row(1));

		activity.findViewById(R.id.activity_diar_fanhui).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void deleteAllEmptiesTheListAddOpensComposeAndEncryptAnswers() {
		// After delete-all, the adapter itself must report zero rows.
		activity.findViewById(R.id.show_shanchu).performClick();
		assertEquals(0, list.getAdapter().getCount());

		activity.findViewById(R.id.show_tianjia).performClick();
		assertEquals(CompileActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		activity.findViewById(R.id.show_jiami).performClick();
		assertEquals("加密", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void composeShowsTheCurrentTimeAndBackCloses() {
		// The compose screen shows the date in this pattern, trailing space included, followed by
		// a two-digit hour and minute.
		String today = new SimpleDateFormat("yyyy年MM月dd日 ").format(new Date());
		CompileActivity compile = Robolectric.buildActivity(CompileActivity.class).setup().get();

		String shown = ((TextView) compile.findViewById(R.id.show_shijian)).getText().toString();
		assertTrue(shown, shown.matches(today + "\\d\\d:\\d\\d"));
		compile.findViewById(R.id.activity_compile_fanhui).performClick();
		assertTrue(compile.isFinishing());
	}
}
