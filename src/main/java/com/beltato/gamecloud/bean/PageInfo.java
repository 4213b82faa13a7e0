/*
 * Paging data for one list result: the current page, the item count, the page count and the page
 * size as long, plus a last-page flag kept as an int rather than a boolean.
 */
package com.beltato.gamecloud.bean;

public class PageInfo {
	public long CurrentPage;
	public long DataCount;
	public int IsLastPage;
	public long PageCount;
	public long PageSize;

	public long getCurrentPage() {
		return CurrentPage;
	}

	/**
	 * Field names start with a capital letter, unlike the setter parameters, so the setters can
	 * assign to them without this.
	 */
	public void setCurrentPage(long currentPage) {
		CurrentPage = currentPage;
	}

	public long getDataCount() {
		return DataCount;
	}

	public void setDataCount(long dataCount) {
		DataCount = dataCount;
	}

	public int getIsLastPage() {
		return IsLastPage;
	}

	public void setIsLastPage(int isLastPage) {
		IsLastPage = isLastPage;
	}

	public long getPageCount() {
		return PageCount;
	}

	public void setPageCount(long pageCount) {
		PageCount = pageCount;
	}

	public long getPageSize() {
		return PageSize;
	}

	public void setPageSize(long pageSize) {
		PageSize = pageSize;
	}
}
