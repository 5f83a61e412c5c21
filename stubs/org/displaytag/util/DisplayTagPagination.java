package org.displaytag.util;

/**
 * Stand-in for outside code (org.displaytag.util).
 */
public class DisplayTagPagination {
	private Integer pageNumber;
	private Integer pageSize;
	private String nmColumnOrder;
	private boolean descending;
	private boolean exporting;

	public Integer getPageNumber() {
		return pageNumber;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public String getNmColumnOrder() {
		return nmColumnOrder;
	}

	public boolean isDescending() {
		return descending;
	}

	public boolean isExporting() {
		return exporting;
	}
}
