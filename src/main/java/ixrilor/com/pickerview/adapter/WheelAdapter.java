package ixrilor.com.pickerview.adapter;

/**
 * Wheel 的适配器
 */
public interface WheelAdapter<T> {

    /**
     * 获取对应位置的数据
     */
    T getItem(int index);

    /**
     * 获取数据条数
     */
    int getItemsCount();

    /**
     * 获取某条数据的位置
     */
    int indexOf(T o);
}
