/*
 * Shows a screen with a back control, the current date and time, and an ad banner. onCreate sets
 * the layout first, then adds the ad, then binds the views, because every findViewById here needs
 * the inflated layout.
 */
package com.an.quan.qi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import java.sql.Date;
import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class CompileActivity extends Activity {

	
	private LinearLayout mButton;
	private TextView show_shijian;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_compile);
		// addAd looks up R.id.ad, so it has to run after setContentView; before that the lookup
		// finds nothing and addView would fail.
		addAd();
		mButton = (LinearLayout) findViewById(R.id.activity_compile_fanhui);
		show_shijian= (TextView) findViewById(R.id.show_shijian);
		mButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Finishing closes this screen and returns to whichever activity started it, such
				// as the diary list.
				CompileActivity.this.finish();
				
			}
		});
		 // 显示日期和时间  
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");  
        // The time is read only once here, so the text does not change while the screen stays
        // open.
        Date curDate = new Date(System.currentTimeMillis());  
        String str = formatter.format(curDate);  
        show_shijian.setText(str);  
	}
	
	//添加广告
		@SuppressWarnings("deprecation")
		public void addAd() {
			// Passes a keyword array to the ad SDK before the banner is created.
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
