/*
 * Maps wheel positions to consecutive integers by adding the position to minValue, so no list of
 * numbers is ever stored.
 */
package ixrilor.com.pickerview.adapter;

/**
 * Wheel adapter over the whole numbers from minValue to maxValue, both included.
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Integer getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Both ends count: 5 to 9 gives 9 - 5 + 1 = 5 items, and maxValue equal to minValue - 1
        // gives 0.
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Integer o) {
        // Reverses getItem with no range check: with minValue 5, the value 7 gives 2 and the value
        // 3 gives -2.
        return o - minValue;
    }
}
