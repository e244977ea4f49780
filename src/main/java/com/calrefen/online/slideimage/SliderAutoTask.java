/*
 * When the timer fires, this calls startAutoCycle on its slider, and the call runs on the Timer's
 * own thread.
 */
package com.calrefen.online.slideimage;

import java.util.TimerTask;

/**
 * SliderAutoTask handle task cycling
 */
class SliderAutoTask extends TimerTask {
	final SliderLayout slider;

    SliderAutoTask(SliderLayout slider){
        this.slider = slider;
    }

    @Override
    public void run() {
        slider.startAutoCycle();
    }
}
