package org.displaytag.util;

/**
 * Stand-in for outside code (org.displaytag.util; the class is not in displaytag's served jar): the
 * paging a listing screen asks for, filled by the web front from the request: the page number
 * (from 1), the page size, the column to order by, whether the order is descending and whether the
 * listing is being exported.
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
