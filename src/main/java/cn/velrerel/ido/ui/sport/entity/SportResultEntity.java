package cn.velrerel.ido.ui.sport.entity;

/**
 * 上传运动小结后服务器的返回
 */
public class SportResultEntity {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
