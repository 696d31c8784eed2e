/*
 * Holds the settings of one market channel request: URL, method, request code, connection timeout,
 * attributes to include and a list of request parameters, tied to a tenant id and a linked
 * channel. Values are stored as given with no parsing or checks, so the method and URL stay
 * free-form strings.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.List;

public class MarketChannelAPIDTO extends BaseDTO implements Serializable{


	private static final long serialVersionUID = 1L;
	private String includeAttributes;
	private String requestMethod;
	/**
	 * No unit or default is applied here. Null means unset, and unboxing it into an int would
	 * throw NullPointerException.
	 */
	private Integer connectionTimeout;
	private Integer id;
	private String requestURL;
	/**
	 * The tenant is held as an Integer id here, not as a tenant DTO.
	 */
	private Integer tenant;
	private String requestCode;
	private LinkedDTO marketChannel;
	private List<RequestParamDTO> requestParamList;

	public String getIncludeAttributes() {
		return includeAttributes;
	}

	public void setIncludeAttributes(String includeAttributes) {
		this.includeAttributes = includeAttributes;
	}

	public String getRequestMethod() {
		return requestMethod;
	}

	public void setRequestMethod(String requestMethod) {
		this.requestMethod = requestMethod;
	}

	public Integer getConnectionTimeout() {
		return connectionTimeout;
	}

	public void setConnectionTimeout(Integer connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getRequestURL() {
		return requestURL;
	}

	public void setRequestURL(String requestURL) {
		this.requestURL = requestURL;
	}

	public Integer getTenant() {
		return tenant;
	}

	public void setTenant(Integer tenant) {
		this.tenant = tenant;
	}

	public String getRequestCode() {
		return requestCode;
	}

	public void setRequestCode(String requestCode) {
		this.requestCode = requestCode;
	}

	public LinkedDTO getMarketChannel() {
		return marketChannel;
	}

	public void setMarketChannel(LinkedDTO marketChannel) {
		this.marketChannel = marketChannel;
	}

	public List<RequestParamDTO> getRequestParamList() {
		return requestParamList;
	}

	public void setRequestParamList(List<RequestParamDTO> requestParamList) {
		this.requestParamList = requestParamList;
	}

	@Override
	public String toString() {
		// The output is labelled MarketChannelAPI without the DTO suffix. String fields are not
		// quoted, so a null value and the text null print the same way.
		return "MarketChannelAPI{" +
				"includeAttributes=" + includeAttributes +
				", requestMethod=" + requestMethod +
				", connectionTimeout=" + connectionTimeout +
				", id=" + id +
				", requestURL=" + requestURL +
				", tenant=" + tenant +
				", requestCode=" + requestCode +
				", marketChannel=" + marketChannel +
				", requestParamList=" + requestParamList +
				'}';
	}
}
