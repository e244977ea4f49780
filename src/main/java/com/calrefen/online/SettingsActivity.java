/*
 * Shows one of four settings fragments in a single frame, picked by the name of a FragmentType
 * constant, and sets the matching title with each switch. onCreate shows the main settings
 * fragment with no back stack entry. Each later showFragment call stacks the fragment it replaces,
 * so the back action in handleActionClick either pops to the previous fragment or closes the
 * activity when the stack is empty.
 */
package com.calrefen.online;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.calrefen.online.base.BaseActivity;
import com.calrefen.online.constant.FragmentType;
import com.calrefen.online.fragment.AboutUsFragment;
import com.calrefen.online.fragment.BaseFragment2;
import com.calrefen.online.fragment.FeedbackFragment;
import com.calrefen.online.fragment.ModifyPsdFragment;
import com.calrefen.online.fragment.SettingsFragment;

/**
 * 设置界面
 */
public class SettingsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_settings);
		setTitleWithBack(getString(R.string.settings_set), R.drawable.icon_back);

		showFragment(FragmentType.FRAGMENT_SETTINGS.name(), true);
	}

	public void showFragment(String type) {
		showFragment(type, false);
	}

	/**
	 * isFirstIn leaves the first fragment off the back stack, which makes it the root: a later
	 * back from it finds zero entries and finishes. The type string goes through
	 * FragmentType.valueOf, which throws IllegalArgumentException for any name that is not one of
	 * its constants.
	 */
	public void showFragment(String type, boolean isFirstIn) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		if (!isFirstIn) {
			fragmentTransaction.addToBackStack("Settings");
		}
		FragmentType fragmentType = FragmentType.valueOf(type);
		BaseFragment2 fragment = null;

		// The title is set here, as each fragment is shown, and nothing in this method sets it
		// again when the back stack pops.
		switch (fragmentType) {
		case FRAGMENT_SETTINGS:
			setTitleRes(R.string.settings_set);
			fragment = new SettingsFragment();
			break;

		case FRAGMENT_UPDATE_PWD:
			setTitleRes(R.string.settings_update_pwd);
			fragment = new ModifyPsdFragment();
			break;

		case FRAGMENT_ABOUT_US:
			setTitleRes(R.string.settings_about_us);
			fragment = new AboutUsFragment();
			break;
		case FRAGMENT_SUGGEST:
			setTitleRes(R.string.settings_feedback);
			fragment = new FeedbackFragment();
			break;
		}
		// setCustomAnimations only applies to operations added after it, so it must stay ahead of
		// replace.
		fragmentTransaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_right_in, R.anim.slide_right_out);
		fragmentTransaction.replace(R.id.frame_layout_settings, fragment);
		fragmentTransaction.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void handleActionClick(int itemId) {
		// Id 0 works as the back action. With zero stacked entries only the root fragment is
		// showing, so the activity closes. Otherwise popBackStack undoes the last replace and
		// plays the slide_right pop animations.
		switch (itemId) {
		case 0:
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                finish();
            } else {
                getSupportFragmentManager().popBackStack();
            }
			break;
		}
	}
}
