package com.quavedex.bridge.platform.dto;

import java.io.Serializable;
import java.util.List;

/**
 * IEPortfolioWrapperDTO
 *
 */
public class IEPortfolioWrapperDTO extends BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The ie. */
	private IEDTO iE;

	/** The ie portfolio list. */
	private List<IEPortfolioDTO> iEPortfolioList;

	/** The ie role map list. */
	private List<IERoleMapDTO> ieRoleMapList;

	/**
	 * Gets the i E.
	 *
	 * @return the iE
	 */
	public IEDTO getiE() {
		return iE;
	}

	/**
	 * Sets the i E.
	 *
	 * @param iE
	 *            the iE to set
	 */
	public void setiE(IEDTO iE) {
		this.iE = iE;
	}

	/**
	 * Gets the i E portfolio list.
	 *
	 * @return the iEPortfolioList
	 */
	public List<IEPortfolioDTO> getiEPortfolioList() {
		return iEPortfolioList;
	}

	/**
	 * Sets the i E portfolio list.
	 *
	 * @param iEPortfolioList
	 *            the iEPortfolioList to set
	 */
	public void setiEPortfolioList(List<IEPortfolioDTO> iEPortfolioList) {
		this.iEPortfolioList = iEPortfolioList;
	}

	/**
	 * Gets the ie role map list.
	 *
	 * @return the ieRoleMapList
	 */
	public List<IERoleMapDTO> getIeRoleMapList() {
		return ieRoleMapList;
	}

	/**
	 * Sets the ie role map list.
	 *
	 * @param list
	 *            the ieRoleMapList to set
	 */
	public void setIeRoleMapList(List<IERoleMapDTO> list) {
		this.ieRoleMapList = list;
	}

    @Override
    public String toString() {
        // The labels printed (iEDTO, iEPortfolioDTOList, ieRoleMapDTOList) differ from the field
        // names.
        return "IEPortfolioWrapperDTO [iEDTO=" + iE + ", iEPortfolioDTOList=" + iEPortfolioList
                + ", ieRoleMapDTOList=" + ieRoleMapList + "]";
    }

}
