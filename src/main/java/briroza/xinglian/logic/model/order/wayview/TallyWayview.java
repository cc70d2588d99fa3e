/*
 * Mutable holder of two weights and three box counts. Values are stored exactly as given, with no
 * checks or links between them, and unset fields read as zero.
 */
package briroza.xinglian.logic.model.order.wayview;

public class TallyWayview {
	// 理货开航报港
	private double shippedWeight;// 已发重量
	private double notLoadingWeight;// 未装重量
	private int shippedBoxQuantity;// 已发箱数
	private int notLoadingBoxQuantity;// 未装箱数
	/**
	 * Kept apart from shippedBoxQuantity, and setting one leaves the other unchanged, so callers
	 * must fill whichever field their reader uses.
	 */
	private int sentBoxQuantity;// 已发箱数

	public double getShippedWeight() {
		return shippedWeight;
	}

	public void setShippedWeight(double shippedWeight) {
		this.shippedWeight = shippedWeight;
	}

	public double getNotLoadingWeight() {
		return notLoadingWeight;
	}

	public void setNotLoadingWeight(double notLoadingWeight) {
		this.notLoadingWeight = notLoadingWeight;
	}

	public int getShippedBoxQuantity() {
		return shippedBoxQuantity;
	}

	public void setShippedBoxQuantity(int shippedBoxQuantity) {
		this.shippedBoxQuantity = shippedBoxQuantity;
	}

	public int getNotLoadingBoxQuantity() {
		return notLoadingBoxQuantity;
	}

	public void setNotLoadingBoxQuantity(int notLoadingBoxQuantity) {
		this.notLoadingBoxQuantity = notLoadingBoxQuantity;
	}

	public int getSentBoxQuantity() {
		return sentBoxQuantity;
	}

	public void setSentBoxQuantity(int sentBoxQuantity) {
		this.sentBoxQuantity = sentBoxQuantity;
	}
}
