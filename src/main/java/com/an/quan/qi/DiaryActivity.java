/*
 * Shows a list of diary entries with delete-all, add and encrypt buttons, a back control, an ad
 * banner and MobclickAgent lifecycle reporting. onCreate builds DiaryBean items, hands them to
 * DiaryAdapter and sets that adapter on the ListView. onClick then changes that list in place and
 * notifies the adapter. Adding opens CompileActivity, and nothing here reads a result back from
 * it.
 */
package com.an.quan.qi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.an.quan.qi.Adapter.DiaryAdapter;
import com.an.quan.qi.Bean.DiaryBean;
import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

public class DiaryActivity extends Activity implements View.OnClickListener {

	private ListView mListView;
	private ArrayList<DiaryBean> diaryBeans;
	private DiaryAdapter dAdapter;

	private ImageButton deleteButton, encryptButton;
	private ImageButton addButton;
	private LinearLayout mButton;

	//友盟统计
		@Override
		public void onResume() {
			super.onResume();
			// Reports the resume to MobclickAgent, matched by the call in onPause; each runs after
			// the super call.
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
		setContentView(R.layout.activity_diary);
		addAd();
		mListView = (ListView) findViewById(R.id.show_diary);
		deleteButton = (ImageButton) findViewById(R.id.show_shanchu);
		addButton = (ImageButton) findViewById(R.id.show_tianjia);
		encryptButton = (ImageButton) findViewById(R.id.show_jiami);
		// All three image buttons share this activity as their listener, and onClick tells them
		// apart by view id.
		deleteButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		encryptButton.setOnClickListener(this);

		// The list holds only these two fixed entries, built in onCreate. "Delete all" empties it.
		diaryBeans = new ArrayList<DiaryBean>();
		diaryBeans.add(new DiaryBean("月", "日", "显示标题"));
		diaryBeans.add(new DiaryBean("1", "14", "天气很好"));
		dAdapter = new DiaryAdapter(this, diaryBeans);
		mListView.setAdapter(dAdapter);
		
		mButton = (LinearLayout) findViewById(R.id.activity_diar_fanhui);
		mButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DiaryActivity.this.finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.show_shanchu:
			Toast.makeText(this, "全部删除", Toast.LENGTH_SHORT).show();
			// Clearing empties the list the adapter was given. notifyDataSetChanged makes the
			// ListView ask the adapter again, so the rows disappear at once.
			diaryBeans.clear();
			dAdapter.notifyDataSetChanged();
			break;

		case R.id.show_tianjia:
			Toast.makeText(this, "添加", Toast.LENGTH_SHORT).show();
			// Started without a request code, so no result comes back and the list is unchanged
			// when the user returns.
			startActivity(new Intent(this,CompileActivity.class));
			break;

		case R.id.show_jiami:
			// For this button only a toast is shown.
			Toast.makeText(this, "加密", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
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
