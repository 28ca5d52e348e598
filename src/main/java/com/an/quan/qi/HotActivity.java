/*
 * Pairs a three-icon grid with a ViewPager so that each drives the other. Tapping grid item n
 * moves the pager to page n, and selecting a page passes that index to the grid adapter through
 * setIndex and refreshes the grid. onCreate inflates the layout, adds the ad and wires the back
 * control. It then builds the grid before the pager and registers the item listener last, so both
 * adapters exist before any page or item callback arrives.
 */
package com.an.quan.qi;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.an.quan.qi.Adapter.MyFPAdapter;
import com.an.quan.qi.Adapter.MyGridAdapter;
import com.an.quan.qi.Bean.MenuIconBean;
import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

public class HotActivity extends FragmentActivity implements ViewPager.OnPageChangeListener,
												AdapterView.OnItemClickListener {
	private GridView mGridView;
	private ViewPager viewPager;
	private LinearLayout mButton;
	
	/**
	 * Both stay null until initGridView runs, and onPageSelected uses both.
	 */
	private ArrayList<MenuIconBean> menuIcons = null;
	private MyGridAdapter gridAdapter = null;
	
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
		setContentView(R.layout.activity_hot);
		 addAd();
			mButton = (LinearLayout) findViewById(R.id.activity_hot_fanhui);
		mGridView = (GridView) findViewById(R.id.activity_hot_biaoti);
		viewPager = (ViewPager) findViewById(R.id.myViewPager);
		//给返回键添加点击事件,返回至上一级
				mButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						HotActivity.this.finish();
					}
				});
		initGridView();
		initViewPager();
		mGridView.setOnItemClickListener(this);
	}
	private void initViewPager() {
		FragmentManager fm = getSupportFragmentManager();
		MyFPAdapter mfpa = new MyFPAdapter(fm);
		viewPager.setAdapter(mfpa);
		// Registers this activity so onPageSelected keeps the grid in step with swipes.
		viewPager.setOnPageChangeListener(this);
			
	}
	
	private void initGridView(){
	 menuIcons = new ArrayList<MenuIconBean>();
		// Each bean takes two drawable ids. Their order in menuIcons sets the grid positions that
		// onItemClick sends to the pager.
		MenuIconBean bean02 = new MenuIconBean(R.drawable.ic_y, R.drawable.ic_b);
		MenuIconBean bean03 = new MenuIconBean(R.drawable.ic_z, R.drawable.ic_c);
		MenuIconBean bean04 = new MenuIconBean(R.drawable.ic_r, R.drawable.ic_d);
		menuIcons.add(bean02);
		menuIcons.add(bean03);
		menuIcons.add(bean04);
		gridAdapter = new MyGridAdapter(this,menuIcons);
		mGridView.setAdapter(gridAdapter);
		}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	@Override
	public void onPageSelected(int position) {
		// setIndex is called only when position is between 0 and menuIcons.size() inclusive. For
		// example, page 2 with three icons matches at i=2, so setIndex(2) runs once.
		for(int i=0;i<=menuIcons.size();i++){
			if(i==position){
				gridAdapter.setIndex(position);		
							}
			
		}
		// This runs even when no index matched, so the grid then redraws with the adapter's
		// previous index.
		gridAdapter.notifyDataSetChanged();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Grid position n selects pager page n. When the page actually changes, the resulting
		// onPageSelected updates the grid index.
		viewPager.setCurrentItem(position);

	}
	
	//添加广告
		@SuppressWarnings("deprecation")
		public void addAd() {
			AdSettings.setKey(new String[] { "baidu", "中 国 " });// 相关设置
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
