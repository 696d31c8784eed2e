/*
 * Represents a user's shopping cart on one market site: the owning CustomUserDTO, a LinkedDTO for
 * the market site and a list of ShoppingCartLineItemDTO entries. Accessors pass references
 * straight through, so the list returned by getShoppingCartLineItemList is the same one given to
 * the setter, and edits to it change the cart.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartDTO extends BaseDTO implements Serializable {
    
    private static final long serialVersionUID = 1L;

    private Integer id;
    private CustomUserDTO user;
    private LinkedDTO marketSite;
    private List<ShoppingCartLineItemDTO> shoppingCartLineItemList;
    
    

    public Integer getId() {
        return id;
    }
    
    public void setId(Integer id) {
        this.id = id;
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
    
    public List<ShoppingCartLineItemDTO> getShoppingCartLineItemList() {
        return shoppingCartLineItemList;
    }

    public void setShoppingCartLineItemList(List<ShoppingCartLineItemDTO> shoppingCartLineItemList) {
        this.shoppingCartLineItemList = shoppingCartLineItemList;
    }

    @Override
    public String toString() {
        // Prints each line item through its own toString, so a large cart yields a long string.
        return "ShoppingCartDTO [id=" + id + ", user=" + user + ", marketSite=" + marketSite + ", shoppingCartLineItemList="
                + shoppingCartLineItemList + "]";
    }

    
}
