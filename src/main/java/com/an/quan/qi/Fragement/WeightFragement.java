/*
 * Inflates the itme_weight layout and returns it as the fragment's view; no listeners or data are
 * attached here.
 */
package com.an.quan.qi.Fragement;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.an.quan.qi.R;

public class WeightFragement extends Fragment{

    private View vv;
    private Context context;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hosting activity serves as the inflater's context.
        context = getActivity();

        vv = LayoutInflater.from(context).inflate(R.layout.itme_weight, null);


        return vv;
    }

}
