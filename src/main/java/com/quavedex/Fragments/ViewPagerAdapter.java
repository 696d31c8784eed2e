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
 * so getPageTitle(2) throws ArrayIndexOutOfBoundsException.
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
				AddCouponFragment addcouponfrag = new AddCouponFragment();
				fragment = addcouponfrag;
				// add(index, ...) needs index <= size. If a page is created out of order or more
				// than once, frags shifts or throws IndexOutOfBoundsException.
				frags.add(position, fragment);
				break;
				
			case 1:
				CouponListFragment couponlist = new CouponListFragment();
				fragment = couponlist;
				frags.add(position, fragment);
				break;
						
			case 2:
				// Uses the coupon set by setIeCouponDto. If no coupon was tapped, this is null.
				CouponEntity dto = getCouponIssueDto();
				CouponDetailFragment couponDetailFragment = new CouponDetailFragment(dto,memDto);
				fragment = couponDetailFragment;
				frags.add(position, fragment);
				break;
		}
		return fragment;
	}
	
	@Override
	public CharSequence getPageTitle(int position) 
	{
		return tabTitles[position];
	}

	public Fragment getFragment(int position) {
		// Every call puts a new fragment at index 0, so each index after it shifts by one.
		frags.add(0, new AddCouponFragment());
		 if (position >= frags.size()) {
		        return null;
		    }
		    return frags.get(position);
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
