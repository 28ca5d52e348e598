/*
 * Shows a screen that switches between a PedometerFragement and a WeightFragement, with a banner
 * ad above or beside them. onCreate inserts the ad, binds the back area and both tab buttons, then
 * initData builds the button list and the fragment list in matching order, so index 0 is the
 * pedometer pair and index 1 the weight pair. setCurrentTitle relies on both lists being filled.
 * It shows the chosen fragment, hides the other and swaps the tab backgrounds. Resume and pause
 * are forwarded to the analytics agent.
 */
package com.an.quan.qi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.an.quan.qi.Fragement.PedometerFragement;
import com.an.quan.qi.Fragement.WeightFragement;
import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SlimmingActivity extends FragmentActivity implements View.OnClickListener {

	private LinearLayout mButton;

	private Button pedButton,weightButton;
	
	private List<Button> btList;
	 
	private List<Fragment> slimmingFragments;
	
	private FragmentManager fm;
	private FragmentTransaction ft;
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with the onPause call below, so the analytics agent sees each resume matched by a
		// pause.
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
		setContentView(R.layout.activity_slimming);
		// addAd looks up its container in the layout just set, so it must run after
		// setContentView.
		addAd();
		mButton=(LinearLayout) findViewById(R.id.ll);
		pedButton=(Button) findViewById(R.id.true_ped_title);
		weightButton=(Button) findViewById(R.id.true_weight_title);
		
		// Must run before setCurrentTitle(0), which indexes the btList and slimmingFragments that
		// initData fills.
		initData();
	     //返回按钮事件
		mButton.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		setCurrentTitle(0);
		
	}
	
	/**
	 * titleId is a list index. For example, 1 shows slimmingFragments[1], hides [0], and sets the
	 * jibu and tizhong01 backgrounds. Any value other than 0 takes the weight backgrounds.
	 */
	private void setCurrentTitle(int titleId) {
		fm = this.getSupportFragmentManager();
		ft = fm.beginTransaction();
		for (int k=0;k<slimmingFragments.size();k++){
			if(k == titleId){
				ft.show(slimmingFragments.get(k));
			}else {
				ft.hide(slimmingFragments.get(k));
			}
		}
		
		// One commit carries every show and hide step, so the switch is applied as a single
		// transaction.
		ft.commit();
		
		if(titleId == 0){
			btList.get(0).setBackgroundResource(R.drawable.jibu01);
			btList.get(1).setBackgroundResource(R.drawable.tizhong);
		} else {
			btList.get(0).setBackgroundResource(R.drawable.jibu);
			btList.get(1).setBackgroundResource(R.drawable.tizhong01);
		}
	}

	/**
	 * The tag "slimming" + k ties each list slot to its fragment, so a re-created activity finds
	 * the same fragment again.
	 */
	private void initData() {
		btList = new ArrayList<Button>();
		btList.add(pedButton);
		btList.add(weightButton);

		fm = this.getSupportFragmentManager();
		ft = fm.beginTransaction();

		slimmingFragments = new ArrayList<Fragment>();
		
		slimmingFragments.add(new PedometerFragement());
		slimmingFragments.add(new WeightFragement());
		
		// 把fragment添加到容器中
		for (int k = 0; k < slimmingFragments.size(); k++) {
			// After a rotation the fragment manager has restored the earlier copy under this tag;
			// that copy is kept instead of adding a second one on top.
			Fragment restored = fm.findFragmentByTag("slimming" + k);
			if (restored != null)
				slimmingFragments.set(k, restored);
			else
				ft.add(R.id.ped_weight_container, slimmingFragments.get(k), "slimming" + k);
		}
		ft.commit();

		pedButton.setOnClickListener(this);
		weightButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Ids map to fragment indexes: ped title to 0, weight title to 1; other ids do nothing.
		switch (v.getId()) {
		case R.id.true_ped_title:
			setCurrentTitle(0);
			break;
		case R.id.true_weight_title:
			setCurrentTitle(1);
			break;
		}
	}
	
	public void addAd(){
		AdSettings.setKey(new String[]{"baidu","中 国 "});
		// 广告位ID
		String adPlaceId="YOUR_AD_PLACE_ID";
		// 新建一个广告View   

		final AdView adView = new AdView(this,adPlaceId);
		// 设置监听器  
		adView.setListener(new AdViewListener() {  
		    public void onAdSwitch() {  
		        Log.w("", "onAdSwitch");  
		    }  
		    public void onAdShow(JSONObject info) { 
		        // 广告已经渲染出来
		    	Log.w("", "onAdShow " + info.toString());  
		    }  
		    public void onAdReady(AdView adView) { 
		    	// 资源已经缓存完毕，还没有渲染出来  
		    	Log.w("", "onAdReady " + adView);  
		    }  
		    public void onAdFailed(String reason) {
		    	// 请求广告失败
		    	Log.w("", "onAdFailed " + reason);  
		    	// adView is final so this listener can capture it; GONE removes the failed banner
		    	// from the layout.
		    	adView.setVisibility(View.GONE);
		    }  
		    public void onAdClick(JSONObject info) {
		    }
		});
		
		// Requires an R.id.ad LinearLayout in activity_slimming; the ad view is appended as its
		// last child.
		LinearLayout banner=(LinearLayout)findViewById(R.id.ad);
		banner.addView(adView);
	}



}
