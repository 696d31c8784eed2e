package com.quavedex.coordinator;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.quavedex.Fragments.ViewPagerAdapter;

/**
 * Coupons of one member (extra "MemberDto", a MemberEntity): pages to issue coupons, to list the
 * coupon history and to show one coupon. The menu holds the pages' submit and filter actions; each
 * page hides the one it does not use.
 */
public class AddCoupon extends BaseActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_coupon);

		// parseColor throws IllegalArgumentException when the Header string is not a colour it can
		// read.
		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor(getResources().getString(
						R.color.Header))));
		ActionBar bar = getSupportActionBar();
		// Inflated without a parent, so the root's layout attributes are dropped.
		View title = getLayoutInflater().inflate(R.layout.custom_action_bar, null);
		TextView barTitle = (TextView) title.findViewById(R.id.ActivityTitle);
		barTitle.setText("Coupons");
		bar.setCustomView(title);
		// Setting only this flag clears the other display options, so the default title gives way
		// to the custom view.
		bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.add_coupon, menu);
		return true;
	}
}
