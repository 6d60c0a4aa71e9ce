package cn.velrerel.ido.ui.velrerel.vo;

/**
 * 首页体重卡片的数据
 */
public class WeightDataVO {
}
