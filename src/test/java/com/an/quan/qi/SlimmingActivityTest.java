/*
 * Drives SlimmingActivity through Robolectric to check three things: its two tabs, its fragments
 * after the activity is recreated, and its step counter fed with synthetic accelerometer events. A
 * tab click is followed by idling the main looper before views are checked. The step test
 * registers a fake accelerometer with the shadow SensorManager before it builds the activity, so a
 * lookup of the default accelerometer finds one.
 */
package com.an.quan.qi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SlimmingActivityTest {

	/**
	 * Gives the resource id the button's background drawable was inflated from, so the tab
	 * highlight can be compared against drawable ids.
	 */
	private static int background(View button) {
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	@Test
	public void tabsShowOneFragmentAtATimeAndHighlightTheirButton() {
		SlimmingActivity activity = Robolectric.buildActivity(SlimmingActivity.class).setup().get();
		View pedButton = activity.findViewById(R.id.true_ped_title);
		View weightButton = activity.findViewById(R.id.true_weight_title);
		View pedometer = activity.findViewById(R.id.tv_step);
		View weight = activity.findViewById(R.id.textView2);
		// isShown() is true only when the view and all its ancestors are visible, so a view inside
		// the hidden tab's fragment reports false.
		assertTrue(pedometer.isShown());
		assertFalse(weight.isShown());
		// The selected tab's button carries the drawable ending in 01 and the other button carries
		// the plain one, so after a switch both pairs swap.
		assertEquals(R.drawable.jibu01, background(pedButton));
		assertEquals(R.drawable.tizhong, background(weightButton));

		weightButton.performClick();
		// Idling runs the work the click posted to the main looper; without it, the visibility
		// checks could still see the previous tab.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(pedometer.isShown());
		assertTrue(weight.isShown());
		assertEquals(R.drawable.jibu, background(pedButton));
		assertEquals(R.drawable.tizhong01, background(weightButton));

		pedButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(pedometer.isShown());
		assertEquals(R.drawable.jibu01, background(pedButton));

		// Clicking the ll view finishes the activity.
		activity.findViewById(R.id.ll).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recreatingKeepsOneCopyOfEachFragment() {
		ActivityController<SlimmingActivity> controller = Robolectric.buildActivity(SlimmingActivity.class).setup();
		controller.get().findViewById(R.id.true_weight_title).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// recreate() destroys and rebuilds the activity. Two children in the container means each
		// fragment appears once, not once restored and once added again. After recreation the
		// pedometer tab shows, even though the weight tab was selected before.
		ViewGroup container = (ViewGroup) controller.recreate().get().findViewById(R.id.ped_weight_container);
		assertEquals(2, container.getChildCount());
		assertTrue(controller.get().findViewById(R.id.tv_step).isShown());
		assertFalse(controller.get().findViewById(R.id.textView2).isShown());
	}

	@Test
	public void beginCountsStepsFromTheAccelerometerAndOverStopsAndClears() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// Done before building the activity, so the activity can find the accelerometer from the
		// moment it is created.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		SlimmingActivity activity = Robolectric.buildActivity(SlimmingActivity.class).setup().get();
		TextView steps = (TextView) activity.findViewById(R.id.tv_step);

		activity.findViewById(R.id.btn_begin).performClick();
		walk(sensors);
		// Each walk() adds exactly one step to the count, so the text goes from 1 to 2.
		assertEquals("1", steps.getText().toString());
		walk(sensors);
		assertEquals("2", steps.getText().toString());
		// btn_over resets the shown count to 0. Events sent afterwards leave it at 0, so counting
		// has stopped.
		activity.findViewById(R.id.btn_over).performClick();
		assertEquals("0", steps.getText().toString());
		walk(sensors);
		assertEquals("0", steps.getText().toString());
	}

	/** One step: a peak of 12, a fall to 9.5 and 8, a rise to 10.5. */
	private static void walk(SensorManager sensors) {
		for (float value : new float[] { 12f, 9.5f, 8f, 10.5f }) {
			// Every event carries the same timestamp and puts its value on the first axis, with
			// the other two axes at zero.
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
					.setValues(new float[] { value, 0f, 0f }).setTimestamp(1).build());
		}
	}
}
