/*
 * Mutable holder of two weights and three box counts. The weights are doubles and the counts are
 * ints, and all of them are zero until set.
 */
package briroza.xinglian.logic.model.order.wayview;

public class TrailerOriginalWayview {
	/**
	 * Stored as a double while the box counts are ints, so fractional weights are kept as given.
	 */
	private double shippedWeight;// 已发重量
	private double notLoadingWeight;// 未装重量
	private int shippedBoxQuantity;// 已发箱数
	private int notLoadingBoxQuantity;// 未装箱数
	/**
	 * Independent of the other counts, because no setter here recomputes anything, so every field
	 * must be set explicitly.
	 */
	private int comebackBoxQuantity;// 回空箱数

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

	public int getComebackBoxQuantity() {
		return comebackBoxQuantity;
	}

	public void setComebackBoxQuantity(int comebackBoxQuantity) {
		this.comebackBoxQuantity = comebackBoxQuantity;
	}
}
