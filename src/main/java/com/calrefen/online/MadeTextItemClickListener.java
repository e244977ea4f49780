/*
 * Reacts to a tap in the text template list. Position 0 opens DownloadMadeTextActivity; any other
 * position selects that template, loads its background bitmap, redraws the text in the template's
 * colour and marks the row selected in the adapter.
 */
package com.calrefen.online;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calrefen.online.cache.disk.CacheManager;
import com.calrefen.online.util.BitmapUtil;

import java.io.File;

class MadeTextItemClickListener implements AdapterView.OnItemClickListener {
	final MadeAddTextActivity activity;

	MadeTextItemClickListener(MadeAddTextActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			Intent intent = new Intent(activity, DownloadMadeTextActivity.class);
			activity.startActivity(intent);
		} else {
			activity.setTouchImageVisibility(View.VISIBLE);
			// texts is read with the adapter position as its index, so its entries must line up
			// with the list rows.
			activity.selectedText = activity.texts.get(position);
			activity.colorIndex = activity.selectedText.getTextColor();
			// Text the user already typed is kept. The template's default text is used only when
			// the input is null or empty, or when hasText is false.
			if ((activity.inputText == null) || (activity.inputText.length() == 0) || !activity.hasText)
				activity.inputText = activity.selectedText.getDefaultText();

			// Only the file name of the thumbnail path is used. For example, a thumb of dir/x.png
			// is read as asset TextModel/x.png for default templates, or as x.png in the image
			// cache directory otherwise.
			File file = new File(activity.selectedText.getDefaultPicUrlThumb());
			String destPath = CacheManager.getImageDir().getPath() + File.separator;

			if (activity.selectedText.isDefault()) {
				activity.canvasBitmap = BitmapUtil.decodeAsset(activity.getApplicationContext(), "TextModel/" + file.getName());
			} else {
				activity.canvasBitmap = BitmapUtil.decodeFile(destPath + file.getName());
			}
			if (activity.canvasBitmap != null) {
				activity.drawColoredTextOnBitmap(activity.inputText, activity.getResources().getColor(activity.fontColors[activity.colorIndex]), activity.canvasBitmap, activity.typeface);
			} else {
				activity.drawColoredText(activity.inputText, activity.getResources().getColor(activity.fontColors[activity.colorIndex]), activity.typeface);
			}
			activity.adapter.setSelectedPosition(position);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
