/*
 * Robolectric tests of the topic screen. They check that the tab grid and the view pager stay in
 * step, and that each topic list opens HealthActivity with the tapped row and its text from
 * ShowCharacters. HealthActivity's previous and next buttons are tested on a hand-built intent
 * with the same extras: first, position and list.
 */
package com.an.quan.qi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import utils.ShowCharacters;

@RunWith(RobolectricTestRunner.class)
public class HotActivityTest {

	private final HotActivity activity = Robolectric.buildActivity(HotActivity.class).setup().get();
	private final GridView tabs = (GridView) activity.findViewById(R.id.activity_hot_biaoti);
	private final ViewPager pager = (ViewPager) activity.findViewById(R.id.myViewPager);

	private void assertTabs(int... icons) {
		for (int i = 0; i < icons.length; i++) {
			ImageView tab = (ImageView) tabs.getAdapter().getView(i, null, tabs);
			// Compares the resource id each tab's drawable was created from, which tells a
			// highlighted icon from a plain one.
			assertEquals(icons[i], shadowOf(tab.getDrawable()).getCreatedFromResId());
		}
	}

	/** The list of the page shown. */
	private ListView topics() {
		// Runs pending main-thread work, such as the pager's fragment transactions, so the current
		// page's fragment and its view exist.
		shadowOf(Looper.getMainLooper()).idle();
		// FragmentPagerAdapter tags each fragment it adds as android:switcher:, the pager id, a
		// colon and the item id, which defaults to the position.
		return (ListView) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.myViewPager + ":" + pager.getCurrentItem())
				.getView().findViewById(R.id.listview_health);
	}

	private static String[] rows(Adapter adapter) {
		String[] rows = new String[adapter.getCount()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = (String) adapter.getItem(i);
		}
		return rows;
	}

	private static String text(HealthActivity health, int id) {
		return ((TextView) health.findViewById(id)).getText().toString();
	}

	@Test
	public void tabsShowTheirPageAndSwipingHighlightsItsTab() {
		// Tab 0 starts highlighted. Taken with the later checks, the highlighted and plain icons
		// of tabs 0, 1 and 2 are ic_y/ic_b, ic_z/ic_c and ic_r/ic_d.
		assertTabs(R.drawable.ic_y, R.drawable.ic_c, R.drawable.ic_d);
		assertEquals(" 安全期避孕安全吗？", rows(topics().getAdapter())[0]);

		// A tab click moves the pager, and the highlight follows.
		tabs.performItemClick(null, 2, 2);
		assertEquals(" 防护性病 ", rows(topics().getAdapter())[0]);
		assertTabs(R.drawable.ic_b, R.drawable.ic_c, R.drawable.ic_r);

		// Moving the pager directly must move the highlight too.
		pager.setCurrentItem(1);
		assertTabs(R.drawable.ic_b, R.drawable.ic_z, R.drawable.ic_d);
	}

	@Test
	public void eachTopicListOpensHealthWithTheTappedRowAndItsText() {
		// Row texts keep their leading and trailing spaces exactly, and the Health screen repeats
		// them as given.
		String[][] lists = { { " 安全期避孕安全吗？", " 避孕方法大全 " }, { " 饮食原则 ", " 运动减肥 " },
				{ " 防护性病 ", " 性病的传染途径 ", " 性病的种类 " } };
		String[] topics = { "避孕", "减肥", "性病防治" };
		String[][] texts = { ShowCharacters.nameby, ShowCharacters.namejf, ShowCharacters.namexbfz };
		for (int page = 0; page < 3; page++) {
			pager.setCurrentItem(page);
			ListView list = topics();
			assertArrayEquals(lists[page], rows(list.getAdapter()));
			int last = lists[page].length - 1;
			// Tapping the last row checks the text lookup at the highest index of each topic.
			list.performItemClick(null, last, last);

			Intent opened = shadowOf(activity).getNextStartedActivity();
			assertEquals(HealthActivity.class.getName(), opened.getComponent().getClassName());
			// Building HealthActivity from the captured intent checks that its extras alone are
			// enough to show the topic title, the row and its text.
			HealthActivity health = Robolectric.buildActivity(HealthActivity.class, opened).setup().get();
			assertEquals(topics[page], text(health, R.id.textView1));
			assertEquals(lists[page][last], text(health, R.id.textview01_healthactivity));
			assertEquals(texts[page][last], text(health, R.id.textview02_healthactivity));
		}
	}

	@Test
	public void previousAndNextPageThroughTheTopicAndStopAtEitherEnd() {
		// A first of 1 selects the slimming texts, namejf, and a position of 1 starts on the last
		// of the two rows.
		Intent intent = new Intent().putExtra("first", 1).putExtra("position", 1)
				.putStringArrayListExtra("list", new ArrayList<String>(Arrays.asList(" 饮食原则 ", " 运动减肥 ")));
		HealthActivity health = Robolectric.buildActivity(HealthActivity.class, intent).setup().get();

		// Next at the last row keeps that row shown and answers with a toast; previous at row 0
		// does the same.
		health.findViewById(R.id.btn_next_healthactivity).performClick();
		assertEquals("this is the last one!", ShadowToast.getTextOfLatestToast());
		assertEquals(" 运动减肥 ", text(health, R.id.textview01_healthactivity));
		health.findViewById(R.id.btn_pre_healthactivity).performClick();
		assertEquals(" 饮食原则 ", text(health, R.id.textview01_healthactivity));
		assertEquals(ShowCharacters.namejf[0], text(health, R.id.textview02_healthactivity));
		health.findViewById(R.id.btn_pre_healthactivity).performClick();
		assertEquals("this is the first one!", ShadowToast.getTextOfLatestToast());
		health.findViewById(R.id.btn_next_healthactivity).performClick();
		assertEquals(" 运动减肥 ", text(health, R.id.textview01_healthactivity));
		assertEquals(ShowCharacters.namejf[1], text(health, R.id.textview02_healthactivity));

		health.findViewById(R.id.btn_back_healthactivity).performClick();
		assertTrue(health.isFinishing());
	}
}
