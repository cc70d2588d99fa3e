/*
 * Mutable holder of three box counts. No code derives one count from the others, so sent, surplus
 * and unsent stay consistent only if the caller sets them together.
 */
package briroza.xinglian.logic.model.order.wayview;

public class TrailerDestinationWayview {
	private int sentBoxQuantity;// 已发箱数
	private int surplusBoxQuantity;// 剩余箱数
	private int unsentBoxQuantity;// 未发箱数

	public int getSentBoxQuantity() {
		return sentBoxQuantity;
	}

	public void setSentBoxQuantity(int sentBoxQuantity) {
		this.sentBoxQuantity = sentBoxQuantity;
	}

	public int getSurplusBoxQuantity() {
		return surplusBoxQuantity;
	}

	public void setSurplusBoxQuantity(int surplusBoxQuantity) {
		this.surplusBoxQuantity = surplusBoxQuantity;
	}

	public int getUnsentBoxQuantity() {
		return unsentBoxQuantity;
	}

	public void setUnsentBoxQuantity(int unsentBoxQuantity) {
		this.unsentBoxQuantity = unsentBoxQuantity;
	}
}
