/*
 * Runs a mood-posting screen with a text field, a picture button that only shows a toast, and a
 * grid of twelve emoticons. The emoticon icon toggles the grid. Picking an emoticon inserts its
 * image into the text as an inline image and hides the grid. gridHidden tracks the grid state and
 * starts false, so the first tap on the icon hides the grid. A banner ad is added the same way as
 * on the main screen.
 */
package com.an.quan.qi;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.an.quan.qi.Adapter.BqAdapter;
import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class MoodActivity extends Activity implements AdapterView.OnItemClickListener {

	private EditText et_moll;
	private GridView mGridView;
	private ImageView zpImageView, bqImageView;
	private Button publishButton;
	private boolean gridHidden;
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
		setContentView(R.layout.activity_mood);
		addAd();
		mGridView = (GridView) findViewById(R.id.gridview_show_bq);
		mButton =(LinearLayout) findViewById(R.id.activity_mood_fanhui);
		publishButton =(Button) findViewById(R.id.mood_fabiao);
		et_moll =(EditText) findViewById(R.id.et_moll);
		zpImageView =(ImageView) findViewById(R.id.mood_tupian);
		zpImageView.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Toast.makeText(MoodActivity.this, "访问相册的图片", Toast.LENGTH_SHORT).show();
			}
		});
		publishButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
			}
		});
		
		bqImageView =(ImageView) findViewById(R.id.mood_biaoqing);
		// titles and images are parallel arrays of twelve each; a grid position indexes both, so
		// they must keep the same length and order.
		BqAdapter bqAdapter =new BqAdapter(titles, images, this);
		mGridView.setAdapter(bqAdapter);
		mGridView.setOnItemClickListener(this);
		
		bqImageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(gridHidden){
					mGridView.setVisibility(View.VISIBLE);
					gridHidden =false;
				}
				else{
					mGridView.setVisibility(View.GONE);
					gridHidden =true;
				}
			}
		});
		/* 初始化按钮 */
		mButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
	}

	private LinearLayout mButton;
	private String[] titles = new String[] { "开心", "高兴", "悲伤", "可怜", "哭泣","晴天", "伤心", "生气", "爱心", "心碎", "雨天", "郁闷"};
	private int[] images = new int[] { R.drawable.kaixin02,R.drawable.gaoxing01,
			R.drawable.beishang01, R.drawable.kelian01,R.drawable.kuqi01 ,
			R.drawable.qingtan01, R.drawable.shangxin01,R.drawable.shengqi01, 
			R.drawable.xin01, R.drawable.xinsui01,R.drawable.yu01,
			R.drawable.yumen01	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// The img source is the decimal drawable resource id, so it is parsed straight back into
		// an id to load the drawable.
		Html.ImageGetter imageGetter = new Html.ImageGetter() {  
            @Override  
            public Drawable getDrawable(String source) {  
                Drawable drawable = null;  
                int id = Integer.parseInt(source);  
                   
                drawable = getResources().getDrawable(id);  
                // Bounds are set to the drawable's own size; a drawable with empty bounds would
                // not be drawn in the text.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());  
                return drawable;  
            }  
        };  
        // fromHtml turns the img tag into a span that shows the drawable, and append adds it after
        // the existing text, not at the cursor.
        CharSequence cs = Html.fromHtml("<img src='" + images[position] + "'/>", imageGetter, null); 
        et_moll.getText().append(cs);
        mGridView.setVisibility(View.GONE);
        // Keeps the flag in step with the hidden grid, so the next tap on the emoticon icon shows
        // it again.
        gridHidden = true;
	}

	public void addAd() {
		AdSettings.setKey(new String[] { "baidu", "中 国 " });
		String adPlaceId = "YOUR_AD_PLACE_ID";
		final AdView adView = new AdView(this, adPlaceId);
		adView.setListener(new AdViewListener() {
			@Override
			public void onAdSwitch() {
				Log.w("", "onAdSwitch");
			}

			@Override
			public void onAdShow(JSONObject info) {
				Log.w("", "onAdShow " + info.toString());
			}

			@Override
			public void onAdReady(AdView adView) {
				Log.w("", "onAdReady " + adView);
			}

			@Override
			public void onAdFailed(String reason) {
				Log.w("", "onAdFailed " + reason);
				// Hides the banner when loading fails, so the empty ad view takes no space.
				adView.setVisibility(android.view.View.GONE);
			}

			@Override
			public void onAdClick(JSONObject info) {
			}
		});
		((LinearLayout) findViewById(R.id.ad)).addView(adView);
	}
}
