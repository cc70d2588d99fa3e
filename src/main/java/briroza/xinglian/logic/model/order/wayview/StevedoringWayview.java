/*
 * Mutable holder for a single box count, read and written only through its accessor pair.
 */
package briroza.xinglian.logic.model.order.wayview;

public class StevedoringWayview {
	private int sentBoxQuantity;// 已发箱数

	public int getSentBoxQuantity() {
		return sentBoxQuantity;
	}

	public void setSentBoxQuantity(int sentBoxQuantity) {
		this.sentBoxQuantity = sentBoxQuantity;
	}
}
