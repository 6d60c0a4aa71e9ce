package cn.velrerel.ido.ui.coolplay.vo;

/**
 * 常见问题的一条（服务器 JSON）
 */
public class CommonProblemDetailBean {
}
