package app.model;

/**
 * Mutable holder; count is public, so writes can bypass setCount.
 */
public class Counter {
    public int count;

    public Counter(int count) {
        this.count = count;
    }

    // 获取当前 count 值
    public int getCount() {
        return count;
    }

    // 设置 count 值
    public void setCount(int count) {
        this.count = count;
    }
}
