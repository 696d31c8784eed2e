/*
 * Holds a named wishlist of a given type for a user, tied to a market site through a linked
 * reference, with its product entries kept as a list. The list is stored and returned by
 * reference, so adding entries to the returned list changes this wishlist. The list stays null
 * until set rather than starting empty.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.List;

public class WishlistDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name ;
	private Integer id ;
	private GlobalRefDataDTO wishlistType ;
	private CustomUserDTO user;
	/**
	 * A LinkedDTO, not a full site object.
	 */
	private LinkedDTO marketSite;
	private List<WishlistProductDTO> wishlistProductList;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public GlobalRefDataDTO getWishlistType() {
		return wishlistType;
	}
	public void setWishlistType(GlobalRefDataDTO wishlistType) {
		this.wishlistType = wishlistType;
	}
	public CustomUserDTO getUser() {
		return user;
	}
	public void setUser(CustomUserDTO user) {
		this.user = user;
	}
	
	public LinkedDTO getMarketSite() {
		return marketSite;
	}
	public void setMarketSite(LinkedDTO marketSite) {
		this.marketSite = marketSite;
	}
	public List<WishlistProductDTO> getWishlistProductList() {
		return wishlistProductList;
	}
	public void setWishlistProductList(List<WishlistProductDTO> wishlistProductList) {
		this.wishlistProductList = wishlistProductList;
	}
	/**
	 * Prints every wishlist product in full through the list's toString, so large lists produce
	 * long output.
	 */
	@Override
	public String toString() {
		return "WishlistDTO [name=" + name + ", id=" + id + ", wishlistType="
				+ wishlistType + ", user=" + user + ", marketSite="
				+ marketSite + ", wishlistProductList=" + wishlistProductList
				+ "]";
	}
	
	
}
