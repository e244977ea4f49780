package com.calrefen.online.slideimage;

import android.view.View;

/**
 * Base of the slider's page effects. A subclass sets a page's view properties from its position:
 * 0 when it fills the pager, -1 one page to the left, 1 one page to the right. SliderLayout hands
 * the pager's page callbacks to transformPage.
 */
public abstract class BaseTransformer {

	protected abstract void transformPage(View view, float position);
}
