package cn.velrerel.ido.vo;

/**
 * 首页健康指数：今日排名与各项得分
 */
public class RankDataVO {
    private int toDayRank;//今日排名
    private int sport;
    private int sleep;
    private int body;
    private float totalScore;
    private float score;

    public int getToDayRank() {
        return toDayRank;
    }

    public int getSport() {
        return sport;
    }

    public int getSleep() {
        return sleep;
    }

    public int getBody() {
        return body;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public float getScore() {
        return score;
    }

    // the main data is parsed by fastjson, which sets the fields through these
    public void setToDayRank(int toDayRank) {
        this.toDayRank = toDayRank;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public void setBody(int body) {
        this.body = body;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
