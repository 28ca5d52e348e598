/*
 * Groups one TextView and one ImageView as public fields.
 */
package com.an.quan.qi.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

    public TextView title;
    public ImageView image;

}
