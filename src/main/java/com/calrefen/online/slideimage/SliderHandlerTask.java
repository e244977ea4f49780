/*
 * Each run posts an empty message 0 to the slider's cycleHandler, so the slide work runs on that
 * handler's thread, not the timer thread.
 */
package com.calrefen.online.slideimage;

import java.util.TimerTask;

/**
 * SliderHandlerTask do slide auto play
 */
class SliderHandlerTask extends TimerTask {

    final SliderLayout slider;

    SliderHandlerTask(SliderLayout slider){
        this.slider = slider;
    }

    @Override
    public void run() {
        slider.cycleHandler.sendEmptyMessage(0);
    }
}
