/*
 * Robolectric test of the mood screen. It covers the emoticon grid's labels and cell reuse,
 * emoticons added to the text as image spans in tap order, the button that shows and hides the
 * grid, and the picture and back buttons.
 */
package com.an.quan.qi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoodActivityTest {

	@Test
	public void emoticonsAppendToTheTextAndTheButtonsShowHideTheGridAndAnswer() {
		MoodActivity activity = Robolectric.buildActivity(MoodActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.gridview_show_bq);
		View emoticons = activity.findViewById(R.id.mood_biaoqing);
		assertEquals(12, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(11, null, grid);
		assertEquals("郁闷", ((TextView) cell.findViewById(R.id.text_item_wz)).getText().toString());
		// Passing the cell back as convertView must return the same view rebound to position 0,
		// the path that reuses its ViewHolder tag.
		assertTrue(cell == grid.getAdapter().getView(0, cell, grid));
		assertEquals("开心", ((TextView) cell.findViewById(R.id.text_item_wz)).getText().toString());

		// Tapping an emoticon also hides the grid, so the button must show it again before the
		// second tap.
		grid.performItemClick(null, 2, 2);
		assertEquals(View.GONE, grid.getVisibility());
		emoticons.performClick();
		assertEquals(View.VISIBLE, grid.getVisibility());
		grid.performItemClick(null, 0, 0);
		Editable text = ((EditText) activity.findViewById(R.id.et_moll)).getText();
		ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
		assertEquals(2, spans.length);
		// Each span's source is its drawable's resource id as text, and the spans sit in tap
		// order, position 2 before position 0.
		assertEquals(String.valueOf(R.drawable.beishang01), spans[0].getSource());
		assertEquals(String.valueOf(R.drawable.kaixin02), spans[1].getSource());
		assertTrue(text.getSpanStart(spans[0]) < text.getSpanStart(spans[1]));

		// The tap at position 0 hid the grid again, so this press shows it and the next one hides
		// it.
		emoticons.performClick();
		assertEquals(View.VISIBLE, grid.getVisibility());
		emoticons.performClick();
		assertEquals(View.GONE, grid.getVisibility());

		activity.findViewById(R.id.mood_tupian).performClick();
		assertEquals("访问相册的图片", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.activity_mood_fanhui).performClick();
		assertTrue(activity.isFinishing());
	}
}
