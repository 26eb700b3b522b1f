package cn.telvobex.android.protocol.model;

import cn.telvobex.feep.core.common.util.CollectionUtils;

public class BadgeCount {
	/**
	 * These defaults apply until a setter runs. Both counts start as "0", not null.
	 */
	private String type = "-9";
	private String totalNums = "0";
	private String circleNums = "0";

	public int getCircleNums() {
		return CollectionUtils.parseInt(circleNums);
	}

	public int getTotalCount() {
		return CollectionUtils.parseInt(totalNums);
	}

	public String getTotalNums() {
		return totalNums;
	}

	public String getType() {
		return type;
	}



	/**
	 * Only the exact string "20" qualifies; a null type returns false.
	 */
	public boolean isMessageType() {
		return type != null && "20".equals(type);
	}

	public void setCircleNums(String circleNums) {
		this.circleNums = circleNums;
	}

	public void setTotalNums(String totalNums) {
		this.totalNums = totalNums;
	}

	public void setType(String type) {
		this.type = type;
	}
}
