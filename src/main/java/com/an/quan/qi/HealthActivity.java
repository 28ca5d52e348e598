/*
 * Shows one topic at a time from a list sent in the starting Intent, with a category title, a
 * heading and a description, plus previous and next buttons to step through them. The Intent
 * supplies the headings as "list", a category number as "first" and the start index as "position".
 * The category picks the title and one of three description arrays in ShowCharacters. The position
 * field is shared by both button listeners and indexes list and descriptions together, so the two
 * must line up entry for entry.
 */
package com.an.quan.qi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONObject;

import utils.ShowCharacters;

public class HealthActivity extends Activity {
	/**
	 * textView3 shows the category title, textview1 the heading taken from list, and textview2 the
	 * matching description.
	 */
	TextView textView3, textview1, textview2;
	Button btn_pre, btn_next;
	String[] descriptions;
	LinearLayout back;
	/**
	 * Captured when the activity is constructed so the anonymous listeners can pass it to Toast.
	 */
	Context context = this;
	String[] nameby;
	List<String> list;
	int position;
	int category;
	
	//友盟统计
		@Override
		public void onResume() {
			super.onResume();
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
		Intent intent = getIntent();
		setContentView(R.layout.activity_health);
		 addAd();
		textView3 = (TextView) findViewById(R.id.textView1);
		textview1 = (TextView) findViewById(R.id.textview01_healthactivity);
		textview2 = (TextView) findViewById(R.id.textview02_healthactivity);
		btn_pre = (Button) findViewById(R.id.btn_pre_healthactivity);
		btn_next = (Button) findViewById(R.id.btn_next_healthactivity);
		back = (LinearLayout) findViewById(R.id.btn_back_healthactivity);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				HealthActivity.this.finish();
			}
		});

		// getStringArrayListExtra returns null when the key is absent, and list.size() below would
		// then throw, so callers must send "list".
		list = intent.getStringArrayListExtra("list");
		// Missing extras default to category 0 and position 0.
		category = intent.getIntExtra("first", 0);
		position = intent.getIntExtra("position", 0);
		// Example: first=1 and position=2 show the title 减肥, the heading list.get(2) and the
		// description namejf[2].
		switch (category) {
		case 0: {
			textView3.setText("避孕");
			descriptions = new String[list.size()];
			// From here on, descriptions refers to ShowCharacters.nameby itself, so its length,
			// not list.size(), limits which positions can be shown.
			descriptions = ShowCharacters.nameby;
			textview2.setText(descriptions[position]);
			break;
		}
		case 1: {
			textView3.setText("减肥");
			descriptions = new String[list.size()];
			descriptions = ShowCharacters.namejf;
			textview2.setText(descriptions[position]);
			break;
		}
		case 2: {
			textView3.setText("性病防治");
			descriptions = new String[list.size()];
			descriptions = ShowCharacters.namexbfz;
			textview2.setText(descriptions[position]);
			break;
		}

		// Any other category sets no title and leaves descriptions unassigned.
		default:
			break;
		}
		textview1.setText(list.get(position));
		btn_pre.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// At index 0 only a toast is shown, so position never drops below 0.
				if (position == 0) {
					Toast.makeText(context, "this is the first one!", Toast.LENGTH_SHORT).show();
				} else {
					position = position - 1;
					textview1.setText(list.get(position));
					textview2.setText(descriptions[position]);
				}
			}
		});
		btn_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The upper bound comes from list alone, so descriptions needs at least
				// list.size() entries. With 5 headings at position 4, next shows a toast and
				// position stays 4.
				if (position == list.size() - 1) {
					Toast.makeText(context, "this is the last one!", Toast.LENGTH_SHORT).show();
				} else {
					position = position + 1;
					textview1.setText(list.get(position));
					textview2.setText(descriptions[position]);
				}
			}
		});
	}

	
		//添加广告
			@SuppressWarnings("deprecation")
		public void addAd() {
			AdSettings.setKey(new String[] { "baidu", "中 国 " });// 相关设置
			// The place id string is passed straight to the AdView constructor below.
			String adPlaceId = "" + "YOUR_AD_PLACE_ID";


			// 生成广告条
			final com.baidu.mobads.AdView adView = new com.baidu.mobads.AdView(
					this, adPlaceId);

			adView.setListener(new AdViewListener() {
				public void onAdSwitch() {
					Log.w("", "onAdSwitch");
				}

				@Override
				public void onAdShow(JSONObject info) {
					Log.w("", "onAdShow " + info.toString());
				}

				@Override
				public void onAdReady(com.baidu.mobads.AdView adView) {
					Log.w("", "onAdReady " + adView);
				}

				@Override
				public void onAdFailed(String reason) {
					Log.w("", "onAdFailed " + reason);
					// GONE removes the failed banner from layout so it takes up no space.
					adView.setVisibility(View.GONE);
				}

				@Override
				public void onAdClick(JSONObject info) {

				}
			});
			LinearLayout layout = (LinearLayout) this.findViewById(R.id.ad);
			layout.addView(adView);

		}
}
