package cn.velrerel.ido.event;

/**
 * EventBus 消息基类：code 区分消息类型，data 携带数据
 */
public class BaseMsgEvent<T> {
    private int code;
    private T data;

    public BaseMsgEvent() {
    }

    public BaseMsgEvent(int code) {
        this.code = code;
    }

    public BaseMsgEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }
}
