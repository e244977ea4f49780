package com.calrefen.online;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtelin.client.model.pojo.Material;

/**
 * A tapped material goes back to MadePuzzleActivity (request 2) under the extra
 * "EXTRA_PUZZLE_MATERIAL", and the material screen closes.
 */
class MaterialItemClickListener implements AdapterView.OnItemClickListener {
	final PuzzleMaterialActivity activity;

	MaterialItemClickListener(PuzzleMaterialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The grid's adapter is built over materialList, so position indexes it directly.
		Material material = activity.materialList.get(position);
		Intent intent = new Intent();
		intent.putExtra("EXTRA_PUZZLE_MATERIAL", material);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
