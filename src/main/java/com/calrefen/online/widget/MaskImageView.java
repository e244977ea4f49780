/*
 * An ImageView whose picture is a content drawable cut to the shape of a mask drawable, both given
 * as XML attributes. The constructor reads the two resource ids and throws if either is missing.
 * It then composites them once into a new bitmap the size of the mask and shows it centred.
 */
package com.calrefen.online.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calrefen.online.R;

public class MaskImageView extends ImageView {
	int contentResId = 0;
	int maskResId = 0;
	RuntimeException configError;
	public MaskImageView(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet);
		TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.MaskImage, 0, 0);
		// Indexes 0 and 1 of the MaskImage styleable are read as the content and mask ids. A value
		// of 0 means the attribute is unset.
		contentResId = attributes.getResourceId(0, 0);
		maskResId = attributes.getResourceId(1, 0);
		
		// A missing content or mask id makes construction throw IllegalArgumentException.
		if ((contentResId == 0) || (maskResId == 0)) {
			configError = new IllegalArgumentException(attributes.getPositionDescription()
					+ ": The content attribute is required and must refer to a valid image.");
		}

		if (configError != null) {
			throw configError;
		}

		Bitmap content = BitmapFactory.decodeResource(getResources(), contentResId);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), maskResId);
		Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(newBitmap);
	    
	    // Keep the content only where the mask is opaque
	    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	    paint.setXfermode( new PorterDuffXfermode(PorterDuff.Mode.DST_IN) );  
	    
	    // Content is drawn first at the origin, then DST_IN keeps its pixels only in proportion to
	    // the mask's alpha. Any content beyond the mask's size is clipped.
	    canvas.drawBitmap(content, 0, 0, null);
	    canvas.drawBitmap(bitmap, 0, 0, paint);
	    paint.setXfermode(null);
	    
	    setImageBitmap(newBitmap);
	    setScaleType(ImageView.ScaleType.CENTER);
		
		attributes.recycle();
	}
	
	 
}
