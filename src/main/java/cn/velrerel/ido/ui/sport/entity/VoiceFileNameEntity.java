package cn.velrerel.ido.ui.sport.entity;

/**
 * 一句播报文字对应 assets 中的语音文件
 */
public class VoiceFileNameEntity {
    private String fileName;
    private String content;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
