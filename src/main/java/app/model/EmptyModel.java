package app.model;

/**
 * Both constructors leave the object with no state, so instances are interchangeable.
 */
public class EmptyModel {
    // 第一个构造函数（不带参数）
    public EmptyModel() {
    }

    // 第二个构造函数（带参数 int）
    public EmptyModel(int value) {
        // 参数未使用
    }
}
