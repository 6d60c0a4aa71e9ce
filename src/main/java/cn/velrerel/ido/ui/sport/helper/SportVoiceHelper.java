/*
 * Turns workout progress into queued voice prompts for a sport session. The constructor picks a
 * male or female voice pack and reads from SPUtils whether prompts fire by distance or by elapsed
 * time, and how large each interval is. Callers feed progress through announceDistance, which
 * hands it to a distance or a time builder. Each builder fires once per interval step, remembers
 * that step in playedSteps, and appends spoken fragments to voiceList. playNext speaks the head of
 * the list, and the completion listener removes that head and calls playNext again, so fragments
 * play in order; start and end summaries use the same queue, while pause and continue prompts are
 * passed to play() directly.
 */
package cn.velrerel.ido.ui.sport.helper;

import android.content.Context;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.ui.sport.utils.VoiceBroadcastUtil;
import cn.velrerel.ido.ui.sport.utils.VoiceFileName;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.presenter.UserPresenterCard;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 运动语音播报类
 */
public class SportVoiceHelper {

    private SportType sportType;
    private VoiceBroadcastUtil voiceBroadcastUtil;
    /**
     * Set true when the continue prompt is played and set false when VoiceBroadcastUtil reports
     * onVoiceComplete; in this class it is read only in debug logs.
     */
    private boolean singleVoice;
    /**
     * Queue of text fragments; index 0 is the fragment being spoken, and it stays in the list
     * until onTextComplete removes it.
     */
    private List<String> voiceList;
    /**
     * Interval step numbers already announced, so each step is spoken once per helper instance;
     * nothing in this class removes entries.
     */
    private Map<Integer, Boolean> playedSteps;
    /**
     * Used for the min_code and sec_code string resources and for looking up the current user's
     * gender.
     */
    private Context context;
    //播报方式,0==按距离, 1==按时间
    private int voiceType;
    //播报间隔，按距离时为公里，按时间时为分钟
    private float stepInterval;

    /**
     * initVoiceBroadcast must run first because it creates the player and voiceList;
     * loadVoiceSettings then fills voiceType and stepInterval, and both stay fixed for the
     * helper's lifetime.
     */
    public SportVoiceHelper(Context context, SportType sportType) {
        this.sportType = sportType;
        this.context = context;
        initVoiceBroadcast();
        loadVoiceSettings();
        playedSteps = new HashMap<>();
    }

    /**
     * 加载语音播报的计时方式
     */
    private void loadVoiceSettings() {
        // SPORT_VOICE_TYPE_VALUE is an option index from -1 (unset) to 3; any other value matches
        // no case and leaves stepInterval at 0, its value on a new instance.
        int sportVoiceType = (int) SPUtils.get("SPORT_VOICE_TYPE_VALUE", -1);
        // Any stored value other than 0 selects time mode.
        voiceType = (int) SPUtils.get("SPORT_VOICE_TYPE", 0);
        //按距离
        if (voiceType == 0) {
            // Distance intervals in km: unset and option 1 both give 1 km, and options 0, 2 and 3
            // give 0.5, 2 and 5 km.
            switch (sportVoiceType) {
                case -1:
                    stepInterval = 1.0f;
                    break;
                case 0:
                    stepInterval = 0.5f;
                    break;

                case 1:
                    stepInterval = 1.0f;
                    break;
                case 2:
                    stepInterval = 2.0f;
                    break;
                case 3:
                    stepInterval = 5.0f;
                    break;
                default:
                    break;
            }
        }
        //按时间
        else {
            // Time intervals in minutes: unset falls back to 5 minutes, the same as option 0.
            switch (sportVoiceType) {
                case -1:
                    stepInterval = 5.0f;
                    break;
                case 0:
                    stepInterval = 5.0f;
                    break;
                case 1:
                    stepInterval = 10.0f;
                    break;
                case 2:
                    stepInterval = 15.0f;
                    break;
                case 3:
                    stepInterval = 20.0f;
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 接口调用，语音播报方法
     *
     * @param avgPace     平均配速
     * @param currentPace 当前配速
     */
    public void announceDistance(double distance, String useTime, String avgPace, String currentPace, String hr, String avgSpeed, String currentSpeed) {
        // The voice switch is read again on each call, so a stored change takes effect on the next
        // announcement.
        if (!isVoiceEnabled()) {
            return;
        }
        if (voiceType == 0) {
            buildDistanceVoice(distance, useTime, avgPace, currentPace, hr, avgSpeed, currentSpeed);
        } else {
            buildTimeVoice(distance, useTime, avgPace, currentPace, hr, avgSpeed, currentSpeed);
        }

    }

    /**
     * 基于运动属性和语音开关判断是否开启语音播报
     */
    private boolean isVoiceEnabled() {
        // Requires the SPORT_VOICE_SWITCH value (true when unset), and a sport type that is either
        // a distance type or exactly RUNNINGMACHINE.
        return (boolean) SPUtils.get("SPORT_VOICE_SWITCH", true) && (sportType.isDistance() || sportType == SportType.RUNNINGMACHINE);
    }

    /**
     * 距离模式计算语音播报时机
     */
    private void buildDistanceVoice(double distance, String useTime, String avgPace, String currentPace, String hr, String avgSpeed, String currentSpeed) {
        // Step number is the count of whole intervals covered: with a 0.5 km interval and 1.3 km,
        // 1.3 / 0.5 = 2.6, which truncates to step 2.
        int realStep = (int) (distance / this.stepInterval);
        if (realStep < 0) {
            return;
        }
        // Nothing is spoken before the first interval is complete, for example at 0.3 km when the
        // interval is 0.5 km.
        if (distance < this.stepInterval) {
            return;
        }
        // Each step is announced once: with a 0.5 km interval, 1.3 km and then 1.4 km both give
        // step 2, so the second call returns here.
        if (null != playedSteps.get(realStep) && playedSteps.get(realStep)) {
            return;
        }
        // Sport types not listed leave the opening fragment empty, and the empty string is still
        // queued.
        String startVoice = "";
        if (sportType == SportType.RUN || sportType == SportType.RUNNINGMACHINE) {
            startVoice = VoiceFileName.HADRUN.getText();
        } else if (sportType == SportType.WALKTHONS) {
            startVoice = VoiceFileName.HADWALK.getText();
        } else if (sportType == SportType.CYCLING) {
            startVoice = VoiceFileName.HADRIDE.getText();
        } else if (sportType == SportType.CLIMBING) {
            startVoice = VoiceFileName.CLIMB.getText();
        } else if (sportType == SportType.ONFOOT) {
            startVoice = VoiceFileName.HADONFOOT.getText();
        }
        voiceList.add(startVoice);
        //总距离
        String realDistance = String.valueOf(distance);
        // Distance text is cut to its first four characters: 12.345 becomes "12.3" and 3.14159
        // becomes "3.14", while 1.0, at three characters, stays whole.
        if (String.valueOf(distance).length() >= 4) {
            realDistance = String.valueOf(distance).substring(0, 4);
        }
        // Numeric fragments carry the backslash-dollar suffix, which VoiceBroadcastUtil receives
        // as part of the text.
        voiceList.add(realDistance + "\\$");
        //公里
        voiceList.add(VoiceFileName.KM.getText());
        //总时间
        if (useTime.contains(":")) {
            // useTime is read as hours:minutes:seconds. Once a colon is present, fewer than three
            // parts throws ArrayIndexOutOfBoundsException and a non-numeric part throws
            // NumberFormatException. Zero parts are skipped, so 00:05:00 speaks only 05 minutes.
            String[] timeArray = useTime.split(":");
            voiceList.add(VoiceFileName.HADTIME.getText());
            if (Integer.valueOf(timeArray[0]) > 0) {
                voiceList.add(timeArray[0] + "\\$");
                voiceList.add(VoiceFileName.HOUR.getText());
            }
            if (Integer.valueOf(timeArray[1]) > 0) {
                voiceList.add(timeArray[1] + "\\$");
                voiceList.add(VoiceFileName.MIN.getText());
            }
            if (Integer.valueOf(timeArray[2]) > 0) {
                voiceList.add(timeArray[2] + "\\$");
                voiceList.add(VoiceFileName.SEC.getText());
            }
        }
        //配速、速度 骑行只有速度(km/h)，跑步有配速(min/km)
        //平均速度
        if (sportType == SportType.WALKTHONS || sportType == SportType.CYCLING || sportType == SportType.ONFOOT) {
            voiceList.add(VoiceFileName.AVG.getText() + VoiceFileName.SPEED.getText() + avgSpeed + "\\$");
            voiceList.add(VoiceFileName.KM.getText() + VoiceFileName.PER.getText() + VoiceFileName.HOUR.getText());
        } else {
            //平均配速
            if (StringUtil.isValidString(avgPace) && !("0" + context.getString(R.string.min_code) + "0" + context.getString(R.string.sec_code)).equals(avgPace)) {
                String[] paceArray = avgPace.split(context.getString(R.string.min_code));
                if (paceArray.length >= 2) {
                    voiceList.add(VoiceFileName.AVG.getText() + VoiceFileName.PACE.getText() + paceArray[0] + "\\$");
                    voiceList.add(VoiceFileName.MIN.getText() + paceArray[1] + "\\$");
                    voiceList.add(VoiceFileName.SEC.getText() + VoiceFileName.PER.getText() + VoiceFileName.KM.getText());
                }
            }
        }
        //前X公里 速度
        DebugLog.info("voice test currentSpeed = " + currentSpeed);
        if (sportType == SportType.WALKTHONS || sportType == SportType.CYCLING || sportType == SportType.ONFOOT) {
            // Only a current speed of exactly "0" is skipped; other zero-looking strings such as
            // "0.0" are still spoken.
            if (!"0".equals(currentSpeed)) {
                voiceList.add(VoiceFileName.PRESIOUS.getText() + VoiceFileName.KM.getText() + VoiceFileName.SPEED.getText());
                voiceList.add(currentSpeed + "\\$");
                //公里/小时
                voiceList.add(VoiceFileName.KM.getText() + VoiceFileName.PER.getText() + VoiceFileName.HOUR.getText());
            }
        } else {
            //配速
            if (StringUtil.isValidString(currentPace) && !("0" + context.getString(R.string.min_code) + "0" + context.getString(R.string.sec_code)).equals(currentPace)) {
                String[] paceArray = currentPace.split(context.getString(R.string.min_code));
                if (paceArray.length >= 2) {
                    voiceList.add(VoiceFileName.PRESIOUS.getText() + VoiceFileName.KM.getText() + VoiceFileName.PACE.getText() + paceArray[0] + "\\$");
                    voiceList.add(VoiceFileName.MIN.getText());
                    voiceList.add(paceArray[1] + "\\$");
                    voiceList.add(VoiceFileName.SEC.getText() + VoiceFileName.PER.getText() + VoiceFileName.KM.getText());
                }
            }
        }


        //心率
        if (StringUtil.isValidString(hr)) {
            //当前心率
            voiceList.add(VoiceFileName.NOW.getText() + VoiceFileName.HR.getText());
            // Any valid heart-rate string is spoken here; unlike endVoice, there is no check for
            // "0" or "-/-".
            voiceList.add(hr + "\\$");
            //次/min
            voiceList.add(VoiceFileName.ONCE.getText() + VoiceFileName.PER.getText() + VoiceFileName.MIN.getText());
        }
        //加油啊
        voiceList.add(VoiceFileName.COMEON.getText());
        // The step is marked only after its fragments are queued, and then playNext starts
        // speaking the head of the queue.
        playedSteps.put(realStep, true);
        playNext();

    }

    /**
     * 时长模式计算语音播报时机
     */
    private void buildTimeVoice(double distance, String useTime, String avgPace, String currentPace, String hr, String avgSpeed, String currentSpeed) {
        // Time mode derives the step from whole minutes, ignoring seconds: 01:25:10 gives 85
        // minutes, and with a 10-minute interval 85 / 10 = 8.5 truncates to step 8. useTime needs
        // two numeric parts here and three for the spoken-time block below.
        String[] timeArray = useTime.split(":");
        int minStep = Integer.valueOf(timeArray[0]) * 60 + Integer.valueOf(timeArray[1]);
        int realStep = (int) (minStep / stepInterval);
        if (realStep < 0) {
            return;
        }
        // Silent until the first full interval, for example at 4 minutes when the interval is 5
        // minutes.
        if (minStep < stepInterval) {
            return;
        }
        if (null != playedSteps.get(realStep) && playedSteps.get(realStep)) {
            return;
        }
        // Here the step is marked before its fragments are built, unlike in the distance builder,
        // where marking comes after queuing.
        playedSteps.put(realStep, true);
        String startVoice = "";
        if (sportType == SportType.RUN || sportType == SportType.RUNNINGMACHINE) {
            startVoice = VoiceFileName.HADRUN.getText();
        } else if (sportType == SportType.WALKTHONS) {
            startVoice = VoiceFileName.HADWALK.getText();
        } else if (sportType == SportType.CYCLING) {
            startVoice = VoiceFileName.HADRIDE.getText();
        } else if (sportType == SportType.CLIMBING) {
            startVoice = VoiceFileName.CLIMB.getText();
        } else if (sportType == SportType.ONFOOT) {
            startVoice = VoiceFileName.HADONFOOT.getText();
        }
        voiceList.add(startVoice);
        //总时间
        if (useTime.contains(":")) {
            if (Integer.valueOf(timeArray[0]) > 0) {
                voiceList.add(timeArray[0] + "\\$");
                voiceList.add(VoiceFileName.HOUR.getText());
            }
            if (Integer.valueOf(timeArray[1]) > 0) {
                voiceList.add(timeArray[1] + "\\$");
                voiceList.add(VoiceFileName.MIN.getText());
            }
            if (Integer.valueOf(timeArray[2]) > 0) {
                voiceList.add(timeArray[2] + "\\$");
                voiceList.add(VoiceFileName.SEC.getText());
            }
        }
        //已运动到
        voiceList.add(VoiceFileName.HADMILE.getText());
        //总距离
        String realDistance = String.valueOf(distance);
        if (String.valueOf(distance).length() >= 4) {
            realDistance = String.valueOf(distance).substring(0, 4);
        }
        voiceList.add(realDistance + "\\$");
        voiceList.add(VoiceFileName.KM.getText());
        //配速、速度 骑行只有速度(km/h)，跑步有配速(min/km)
        //平均速度
        if (sportType == SportType.WALKTHONS || sportType == SportType.CYCLING || sportType == SportType.ONFOOT) {
            voiceList.add(VoiceFileName.AVG.getText() + VoiceFileName.SPEED.getText() + avgSpeed + "\\$");
            voiceList.add(VoiceFileName.KM.getText() + VoiceFileName.PER.getText() + VoiceFileName.HOUR.getText());
        } else {
            //平均配速
            if (StringUtil.isValidString(avgPace) && !("0" + context.getString(R.string.min_code) + "0" + context.getString(R.string.sec_code)).equals(avgPace)) {
                String[] paceArray = avgPace.split(context.getString(R.string.min_code));
                if (paceArray.length >= 2) {
                    voiceList.add(VoiceFileName.AVG.getText() + VoiceFileName.PACE.getText() + paceArray[0] + "\\$");
                    voiceList.add(VoiceFileName.MIN.getText() + paceArray[1] + "\\$");
                    voiceList.add(VoiceFileName.SEC.getText() + VoiceFileName.PER.getText() + VoiceFileName.KM.getText());
                }
            }
        }
        //前X公里 配速、速度
        if (sportType == SportType.WALKTHONS || sportType == SportType.CYCLING || sportType == SportType.ONFOOT) {
            if (!"0".equals(currentSpeed)) {
                // Unlike the distance builder, the current-speed value shares one fragment with
                // its label.
                voiceList.add(VoiceFileName.PRESIOUS.getText() + VoiceFileName.KM.getText() + VoiceFileName.SPEED.getText() + currentSpeed + "\\$");
                //公里/小时
                voiceList.add(VoiceFileName.KM.getText() + VoiceFileName.PER.getText() + VoiceFileName.HOUR.getText());
            }
        } else {
            //配速
            if (StringUtil.isValidString(currentPace) && !("0" + context.getString(R.string.min_code) + "0" + context.getString(R.string.sec_code)).equals(currentPace)) {
                String[] paceArray = currentPace.split(context.getString(R.string.min_code));
                if (paceArray.length >= 2) {
                    voiceList.add(VoiceFileName.PRESIOUS.getText() + VoiceFileName.KM.getText() + VoiceFileName.PACE.getText() + paceArray[0] + "\\$");
                    voiceList.add(VoiceFileName.MIN.getText() + paceArray[1] + "\\$");
                    voiceList.add(VoiceFileName.SEC.getText() + VoiceFileName.PER.getText() + VoiceFileName.KM.getText());
                }
            }
        }

        //心率
        if (StringUtil.isValidString(hr)) {
            //当前心率
            voiceList.add(VoiceFileName.NOW.getText() + VoiceFileName.HR.getText());
            voiceList.add(hr + "\\$");
            //次/min
            voiceList.add(VoiceFileName.ONCE.getText() + VoiceFileName.PER.getText() + VoiceFileName.MIN.getText());
        }
        //加油啊
        voiceList.add(VoiceFileName.COMEON.getText());
        playNext();
    }

    /**
     * 接口调用，语音播报暂停运动方法
     */
    public void pauseVoice() {
        // Pause and continue prompts are passed straight to play() instead of being added to
        // voiceList.
        if (!isVoiceEnabled()) {
            DebugLog.debug("sportMove-->\u3010sportPause\u3011\uff1aisSupportVoice():" + isVoiceEnabled() + " isSingleVoice:" + singleVoice);
            return;
        }
        DebugLog.debug("sportMove-->sportPause\u8fd0\u52a8\u6682\u505c-\u8bed\u97f3\u64ad\u62a5");
        voiceBroadcastUtil.play(VoiceFileName.PAUSE.getText());
    }

    /**
     * 接口调用，语音播报继续运动方法
     */
    public void continueVoice() {
        if (!isVoiceEnabled()) {
            DebugLog.debug("sportMove-->\u3010sportContinuce\u3011\uff1aisSupportVoice():" + isVoiceEnabled() + " isSingleVoice:" + singleVoice);
            return;
        }
        DebugLog.debug("sportMove-->sportContinuce\u8fd0\u52a8\u7ee7\u7eed-\u8bed\u97f3\u64ad\u62a5");
        singleVoice = true;
        voiceBroadcastUtil.play(VoiceFileName.CONTINUE.getText());
    }

    /**
     * 接口调用，语音播报开始运动方法
     */
    public void startVoice() {
        // The start announcement is a sport-specific phrase, empty for unlisted types, followed by
        // the safety reminder.
        if (!isVoiceEnabled()) {
            return;
        }
        String startVoice = "";
        if (sportType == SportType.RUN || sportType == SportType.RUNNINGMACHINE) {
            startVoice = VoiceFileName.STARTRUN.getText();
        } else if (sportType == SportType.WALKTHONS) {
            startVoice = VoiceFileName.STARTWALK.getText();
        } else if (sportType == SportType.CYCLING) {
            startVoice = VoiceFileName.STARTRIDE.getText();
        } else if (sportType == SportType.CLIMBING) {
            startVoice = VoiceFileName.STARTCLIMB.getText();
        } else if (sportType == SportType.ONFOOT) {
            startVoice = VoiceFileName.STARTONFOOT.getText();
        }
        voiceList.add(startVoice);
        //注意安全
        voiceList.add(VoiceFileName.CAREFUL.getText());
        playNext();
    }

    /**
     * 接口调用，语音播报结束运动方法
     */
    public void endVoice(String distance, String useTime, String avgPace, String consume, String avgSpeed, String avgHr) {
        // In this summary, distance is spoken exactly as passed, without the four-character cut
        // used during the workout.
        if (!isVoiceEnabled()) {
            return;
        }
        voiceList.add(VoiceFileName.END.getText());
        //累计骑行x公里
        String totalVoice = "";
        if (sportType == SportType.RUN || sportType == SportType.RUNNINGMACHINE) {
            totalVoice = VoiceFileName.TOTALRUN.getText();
        } else if (sportType == SportType.WALKTHONS) {
            totalVoice = VoiceFileName.TOATLWALK.getText();
        } else if (sportType == SportType.CYCLING) {
            totalVoice = VoiceFileName.TOTALRIDE.getText();
        } else if (sportType == SportType.CLIMBING) {
            totalVoice = VoiceFileName.TOTALCLIMB.getText();
        } else if (sportType == SportType.ONFOOT) {
            totalVoice = VoiceFileName.TOTALONFOOT.getText();
        }
        voiceList.add(totalVoice);
        //方式
        if (voiceType == 0) {
            voiceList.add(distance + "\\$");
            //公里
            voiceList.add(VoiceFileName.KM.getText());
            //总时间
            if (useTime.contains(":")) {
                String[] timeArray = useTime.split(":");
                voiceList.add(VoiceFileName.HADTIME.getText());
                if (Integer.valueOf(timeArray[0]) > 0) {
                    voiceList.add(timeArray[0] + "\\$");
                    voiceList.add(VoiceFileName.HOUR.getText());
                }
                if (Integer.valueOf(timeArray[1]) > 0) {
                    voiceList.add(timeArray[1] + "\\$");
                    voiceList.add(VoiceFileName.MIN.getText());
                }
                if (Integer.valueOf(timeArray[2]) > 0) {
                    voiceList.add(timeArray[2] + "\\$");
                    voiceList.add(VoiceFileName.SEC.getText());
                }
            }
        } else {
            // This branch reads the time parts only when there are at least three, while the
            // distance-mode branch checks only for a colon; the escaped colon splits the same way
            // as a plain one.
            String[] timeArr = useTime.split("\\:");
            if (timeArr.length >= 3) {
                if (Integer.valueOf(timeArr[0]) > 0) {
                    voiceList.add(timeArr[0] + "\\$");
                    voiceList.add(VoiceFileName.HOUR.getText());
                }
                if (Integer.valueOf(timeArr[1]) > 0) {
                    voiceList.add(timeArr[1] + "\\$");
                    voiceList.add(VoiceFileName.MIN.getText());
                }
                if (Integer.valueOf(timeArr[2]) > 0) {
                    voiceList.add(timeArr[2] + "\\$");
                    voiceList.add(VoiceFileName.SEC.getText());
                }
            }
            voiceList.add(VoiceFileName.TOTAL.getText());
            //总距离
            voiceList.add(distance + "\\$");
            //公里
            voiceList.add(VoiceFileName.KM.getText());
        }

        //平均速度
        if (sportType == SportType.WALKTHONS || sportType == SportType.CYCLING || sportType == SportType.ONFOOT) {
            voiceList.add(VoiceFileName.AVG.getText() + VoiceFileName.SPEED.getText() + avgSpeed + "\\$");
            voiceList.add(VoiceFileName.KM.getText() + VoiceFileName.PER.getText() + VoiceFileName.HOUR.getText());
        } else {
            //平均配速
            if (StringUtil.isValidString(avgPace) && !("0" + context.getString(R.string.min_code) + "0" + context.getString(R.string.sec_code)).equals(avgPace)) {
                String[] avgPaceArray = avgPace.split(context.getString(R.string.min_code));
                if (avgPaceArray.length >= 2) {
                    voiceList.add(VoiceFileName.AVG.getText() + VoiceFileName.PACE.getText() + avgPaceArray[0] + "\\$");
                    voiceList.add(VoiceFileName.MIN.getText() + avgPaceArray[1] + "\\$");
                    voiceList.add(VoiceFileName.SEC.getText() + VoiceFileName.PER.getText() + VoiceFileName.KM.getText());
                }
            }
        }
        //平均心率，"-/-" 表示无心率数据
        if (StringUtil.isValidString(avgHr) && !avgHr.equals("0") && !avgHr.equals("-/-")) {
            voiceList.add(VoiceFileName.AVG.getText() + VoiceFileName.HR.getText());
            voiceList.add(avgHr + "\\$");
            //次/min
            voiceList.add(VoiceFileName.ONCE.getText() + VoiceFileName.PER.getText() + VoiceFileName.MIN.getText());
        }
        //总消耗
        voiceList.add(VoiceFileName.TOTALCONSUME.getText() + consume);
        //千卡
        voiceList.add(VoiceFileName.KCAL.getText());
        // nextInt(3) returns 0, 1 or 2, so each of the three closing phrases has an equal chance.
        int randomNumber = new Random().nextInt(3);
        if (randomNumber == 0) {
            //放松一下吧
            voiceList.add(VoiceFileName.STRETCH.getText());
        } else if (randomNumber == 1) {
            //不要停下来
            voiceList.add(VoiceFileName.DONTSTOP.getText());
        } else {
            //多喝水
            voiceList.add(VoiceFileName.DONTDRINK.getText());
        }
        playNext();
    }

    /**
     * 初始化语音播报服务
     */
    private void initVoiceBroadcast() {
        // SPORT_VOICE_SEX picks the voice pack: 0 gives "man" and any other stored value gives
        // "woman". When it is unset (-1), the user's gender decides, with 0 giving "woman" and
        // anything else giving "man".
        int sportVoiceSex = (int) SPUtils.get("SPORT_VOICE_SEX", -1);
        UserInfoDomain userInfo = ((UserPresenterCard) BusImpl.getInstance().getPresenter(UserPresenterCard.class.getName())).getCurrentUser(context);
        String voicePath = sportVoiceSex != -1 ? (sportVoiceSex == 0 ? "man" : "woman") : (userInfo.getGender() == 0 ? "woman" : "man");
        voiceBroadcastUtil = new VoiceBroadcastUtil(context, voicePath);
        voiceBroadcastUtil.setCompleteListener(new VoiceBroadcastUtil.VoicePlayCompleteListener() {
            @Override
            public void onTextComplete() {
                // Removing the finished head before calling playNext moves the queue forward;
                // playNext returns without playing once the list is empty.
                voiceList.remove(0);
                playNext();
            }

            @Override
            public void onVoiceComplete() {
                // Fires for single prompts sent through play(), such as the pause and continue
                // prompts.
                DebugLog.debug("sportMove-->\u3010singleVoicePlayComlete\u3011");
                singleVoice = false;

            }
        });
        // Runs inside the constructor, so voiceList exists before any public method can add to it.
        voiceList = new ArrayList<>();
    }

    /**
     * 播放下一条语音
     */
    private void playNext() {
        // Only starts the head fragment; the queue moves forward when onTextComplete removes that
        // fragment.
        if (voiceList == null || voiceList.isEmpty()) {
            return;
        }
        voiceBroadcastUtil.playText(voiceList.get(0));
    }

    /**
     * Delegates to VoiceBroadcastUtil.release(); voiceList and playedSteps are left as they are.
     */
    public void release(){
        voiceBroadcastUtil.release();
    }

}
