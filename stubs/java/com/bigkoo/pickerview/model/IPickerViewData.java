// Stands in for bigkoo Android-PickerView 3.2.x's model.IPickerViewData (com.bigkoo:pickerview), which no registry serves.
package com.bigkoo.pickerview.model;

/** An item that shows its own text on a picker wheel. */
public interface IPickerViewData {
    String getPickerViewText();
}
