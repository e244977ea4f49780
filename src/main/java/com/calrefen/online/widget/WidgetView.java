package com.calrefen.online.widget;

import android.content.Context;
import android.view.View;

/**
 * The view type of MadeGraffitiActivity's widgetView field; nothing calls a member of it.
 */
public class WidgetView extends View {

	public WidgetView(Context context) {
		super(context);
	}
}
