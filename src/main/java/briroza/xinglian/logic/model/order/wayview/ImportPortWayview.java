/*
 * Holds the editable weights of the import-port stage: entrance, direct pickup, unloaded, yard
 * stock and yard pickup. Each getter and setter overrides a Wayview accessor and only touches its
 * own field.
 */
package briroza.xinglian.logic.model.order.wayview;

/**
 * Description: 进口港的可编辑环节
 */

public class ImportPortWayview extends Wayview {
    /**
     * 进闸
     * 进闸重量
     */
    private double entranceWeight;
    /**
     * 直提重量
     */
    private double straightWeight;

    /** 卸船 */
    private double unloadedWeight;
    /**
     * 在场
     * 场存重量
     */
    private double yardKeepWeight;
    /**
     * 提货
     * 提货重量
     */
    private double yardTakeWeight;

    @Override
    public double getUnloadedWeight() {
        return unloadedWeight;
    }

    @Override
    public void setUnloadedWeight(double unloadedWeight) {
        this.unloadedWeight = unloadedWeight;
    }

    /**
     * straightWeight is its own field and is not subtracted from the entrance or yard figures
     * here.
     */
    @Override
    public double getStraightWeight() {
        return straightWeight;
    }

    @Override
    public void setStraightWeight(double straightWeight) {
        this.straightWeight = straightWeight;
    }

    @Override
    public double getEntranceWeight() {
        return entranceWeight;
    }

    @Override
    public void setEntranceWeight(double entranceWeight) {
        this.entranceWeight = entranceWeight;
    }

    @Override
    public double getYardTakeWeight() {
        return yardTakeWeight;
    }

    @Override
    public void setYardTakeWeight(double yardTakeWeight) {
        this.yardTakeWeight = yardTakeWeight;
    }

    @Override
    public double getYardKeepWeight() {
        return yardKeepWeight;
    }

    @Override
    public void setYardKeepWeight(double yardKeepWeight) {
        this.yardKeepWeight = yardKeepWeight;
    }

}
