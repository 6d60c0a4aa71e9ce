package cn.velrerel.ido.base;

/**
 * View基类
 */
public interface IBaseView<T> {
}
