package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;

/**
 * Pairs a user with a shopping cart reference. Both fields are public, so they can be assigned
 * directly without the setters.
 */
public class MarketSiteShoppingCartDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    public CustomUserDTO user;
    public LinkedDTO shoppingCart;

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
     * @return the shoppingCart
     */
    public LinkedDTO getShoppingCart() {
        return shoppingCart;
    }

    /**
     * @param shoppingCart
     *            the shoppingCart to set
     */
    public void setShoppingCart(LinkedDTO shoppingCart) {
        this.shoppingCart = shoppingCart;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "MarketSiteShoppingCartDTO [user=" + user + ", shoppingCart=" + shoppingCart + "]";
    }

}
