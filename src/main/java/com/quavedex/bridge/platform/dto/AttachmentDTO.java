package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * A file attached to another record; path is where the file lies, the image itself travels
 * as the inherited iconpic.
 */
public class AttachmentDTO extends BaseDTO implements Serializable{
	private static final long serialVersionUID = 1L;
	private Integer id;
	private String path;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getPath() {
		return path;
	}
	@Override
	public String toString() {
		// Leaves out the inherited iconpic, so image data does not end up in log output.
		return "AttachmentDTO [id=" + id + ", path=" + path + "]";
	}
}
