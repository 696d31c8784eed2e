package com.quavedex.Fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quavedex.member.MemberEntity;
import com.quavedex.utils.CouponEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager with three pages: add coupon, coupon list, and coupon detail. There are only two titles,
 * so getPageTitle(2) returns null.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {
	private String[] tabTitles = new String[] { "Enter Coupon",
	"CouponHistory",};
	CouponEntity dto;
	MemberEntity memDto;
	List<Fragment> frags = new ArrayList<Fragment>();
	int currentpos;
	FragmentManager fm;
	public ViewPagerAdapter(FragmentManager fm) 
	{
		super(fm);
		this.fm = fm;
	}
	
	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) 
		{
			case 0:
				fragment = new AddCouponFragment();
				// Pages may be created out of order or more than once, so each fragment is stored
				// at its own index, replacing any earlier one.
				putFrag(position, fragment);
				break;
				
			case 1:
				fragment = new CouponListFragment();
				putFrag(position, fragment);
				break;
						
			case 2:
				// Uses the coupon set by setIeCouponDto. If no coupon was tapped, this is null.
				CouponEntity dto = getCouponIssueDto();
				fragment = new CouponDetailFragment(dto,memDto);
				putFrag(position, fragment);
				break;
		}
		return fragment;
	}
	
	@Override
	public CharSequence getPageTitle(int position) 
	{
		return position < tabTitles.length ? tabTitles[position] : null;
	}

	public Fragment getFragment(int position) {
		// Every call puts a new fragment at index 0; the callers build a new adapter for each
		// call and read the add-coupon page's fragment from index 0.
		frags.add(0, new AddCouponFragment());
		 if (position >= frags.size()) {
		        return null;
		    }
		    return frags.get(position);
	}

	private void putFrag(int position, Fragment fragment) {
		while (frags.size() <= position) {
			frags.add(null);
		}
		frags.set(position, fragment);
	}

	public void setIeCouponDto(CouponEntity dto,MemberEntity memDto) 
	{
		this.dto = dto;
		this.memDto = memDto;
	}

	private CouponEntity getCouponIssueDto() 
	{
		if (dto == null) 
		{
			return null;
		} 
		else 
		{
			return dto;
		}
	}

	@Override
	public int getCount() {
		return 3;
	}


	
}
