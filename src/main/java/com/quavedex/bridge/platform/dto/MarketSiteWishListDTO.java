package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;

/**
 * Pairs a user with a wish list reference. Both fields are public and can be written without the
 * setters.
 */
public class MarketSiteWishListDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    public CustomUserDTO user;
    public LinkedDTO wishlist;



    /**
     * @return the user
     */
    public CustomUserDTO getUser() {
        return user;
    }



    /**
     * @param user
     *            the user to set
     */
    public void setUser(CustomUserDTO user) {
        this.user = user;
    }



    /**
     * @return the wishlist
     */
    public LinkedDTO getWishlist() {
        return wishlist;
    }



    /**
     * @param wishlist
     *            the wishlist to set
     */
    public void setWishlist(LinkedDTO wishlist) {
        this.wishlist = wishlist;
    }



    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "MarketSiteWishListDTO [user=" + user + ", wishlist=" + wishlist + "]";
    }

}
