// Stand-in for the Baidu ad SDK (not served by any registry): a banner that shows no ad. Once it
// is attached to a window it tells its listener that the ad failed, as the real one does offline.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private final String adPlaceId;
	private AdViewListener listener;

	public AdView(Context context, String adPlaceId) {
		super(context);
		this.adPlaceId = adPlaceId;
	}

	public void setListener(AdViewListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener != null) {
			listener.onAdFailed("no ad service for place " + adPlaceId);
		}
	}
}
