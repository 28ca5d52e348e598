/*
 * Counts steps from accelerometer readings while counting is switched on, showing the count in a
 * TextView. The listener is registered in onResume and removed in onPause, so readings arrive only
 * while the fragment is resumed. Each reading becomes a magnitude fed to a two-phase detector: it
 * follows a rise until the value falls more than 2 below the peak, then follows the fall until it
 * rises more than 2 above the trough, which counts one step. The begin and over buttons zero the
 * count and switch counting on or off, while detection keeps running either way.
 */
package com.an.quan.qi.Fragement;

import android.content.Context;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.an.quan.qi.R;

public class PedometerFragement extends Fragment {

    private View vv;
    private Context context;
    private SensorManager sensorManager;
    private TextView tv_step = null;
    private ImageView btn_begin;
    private ImageView btn_over;

    private int step = 0;
    private double oriValue = 0;
    private double lstValue = 0;
    private double curValue = 0;

    /**
     * True while tracking a rise toward a peak, false while tracking a fall toward a trough.
     */
    private boolean motiveState = true;
    /**
     * Set by the begin button and cleared by the over button; steps are added only while it is
     * true.
     */
    private boolean processState = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        vv = LayoutInflater.from(context).inflate(R.layout.itme_pedometer, null);

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        tv_step = (TextView) vv.findViewById(R.id.tv_step);
        btn_begin = (ImageView) vv.findViewById(R.id.btn_begin);
        btn_over = (ImageView) vv.findViewById(R.id.btn_over);

        btn_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step = 0;
                tv_step.setText("0");
                if(!processState){
                    processState = true;
                }
            }
        });

        btn_over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping zeroes the shown count as well, so the last total is not kept.
                step = 0;
                tv_step.setText("0");
                if(processState){
                    processState = false;
                }
            }
        });

        return vv;
    }


    public void onResume(){
        //注册listener，第一个参数是Listener，第二个参数是传感器的类型，第三个参数是更新的频率。
        sensorManager.registerListener(mySensorListener,
                SensorManager.SENSOR_ACCELEROMETER,
                SensorManager.SENSOR_DELAY_UI);

        super.onResume();
    }

    public void onPause(){
        //取消listener
        sensorManager.unregisterListener(mySensorListener);
        super.onPause();
    }

    private SensorListener mySensorListener = new SensorListener() {
        @Override
        public void onSensorChanged(int sensor, float[] values) {
            if(sensor == SensorManager.SENSOR_ACCELEROMETER){

                // Swings no larger than this, in the same units as the magnitude, are treated as
                // noise.
                double range = 2;
                curValue = magnitude(values[0],values[1],values[2]);

                //如果准备状态为true，则进行出发步数记录的准备
                if(motiveState == true){
                    if(curValue >= lstValue){
                        lstValue = curValue;
                    } else {
                        // Example: peak 12 then 9.5 is a drop of 2.5, so the detector switches
                        // phase; the block below runs in the same callback and takes 9.5 as the
                        // starting trough.
                        if(Math.abs(curValue - lstValue) > range){
                            oriValue = curValue;
                            motiveState = false;
                        }
                    }
                }

                //在步数记录准备状态下
                if(!motiveState){
                    if(curValue <= lstValue){
                        lstValue = curValue;
                    } else {

                        // Example: trough 8 then 10.5 is a rise of 2.5, so one step is counted and
                        // rise tracking resumes from 8, still held in lstValue.
                        if(Math.abs(curValue - lstValue) > range){
                            oriValue = curValue;

                            //在开始状态的前提下才进行数据操作
                            if(processState == true){
                                step++;
                                String stepNum = String.valueOf(step);

                                if(processState){
                                    tv_step.setText(stepNum);
                                }
                            }
                            motiveState = true;
                        }
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(int sensor, int accuracy) {
        }
    };


    /**
     * 计算三个值的力度
     */
    public double magnitude(float x,float y,float z){
        // Length of the acceleration vector, so the detector sees overall strength whichever axis
        // moves.
        return Math.sqrt(x*x + y*y +z*z);
    }
}
