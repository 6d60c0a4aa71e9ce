/*
 * Turns sport commands, timer ticks and voice events from the event bus into spoken announcements
 * through a SportVoiceHelper. onCreate registers on the bus, looks up the shared
 * SportDetailPresenterCard by class name, reads the sport type from it and builds the helper from
 * that type. getCmdEventBus starts, pauses or resumes voice for two command codes, once the voice
 * switch and the sport type allow it. getTimeEventBus builds a distance announcement from the
 * presenter's live data. getSportVoiceEventBus acts on data carried in the event itself. onDestroy
 * unregisters from the bus and then releases the helper; onBind returns null, so the service is
 * only ever started.
 */
package cn.velrerel.ido.ui.sport.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.velrerel.ido.event.BaseMsgEvent;
import cn.velrerel.ido.event.EventBusUtils;
import cn.velrerel.ido.presenter.SportDetailPresenterCard;
import cn.velrerel.ido.ui.sport.entity.CmdEvent;
import cn.velrerel.ido.ui.sport.entity.LatlngAndSpeedEntity;
import cn.velrerel.ido.ui.sport.entity.SportVoiceEvents;
import cn.velrerel.ido.ui.sport.entity.TimeEvents;
import cn.velrerel.ido.ui.sport.helper.SportVoiceHelper;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.util.ChangeDataUtil;

import com.garmevio.odmframework.BusImpl;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.SPUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音服务
 */
public class SportVoiceService extends Service {
    /**
     * Built in onCreate from the sport type; every subscriber forwards its speech to it, and
     * onDestroy releases it.
     */
    private SportVoiceHelper voiceHelper;
    /**
     * Shared presenter looked up from BusImpl; it supplies the sport type once and the live detail
     * data read on each timer event.
     */
    private SportDetailPresenterCard presenter;
    /**
     * Read once from the presenter's SPORT_TYPE extra; getCmdEventBus uses it to decide whether
     * commands are spoken at all.
     */
    private SportType sportType;
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service runs only through start
        // requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This registration is paired with the unregister call in onDestroy.
        EventBusUtils.register(this);
        if (presenter==null){
            presenter = (SportDetailPresenterCard) BusImpl.getInstance().getPresenter(SportDetailPresenterCard.class.getName());
        }
        if (sportType==null){
            sportType = (SportType) presenter.getExtra("SPORT_TYPE");
        }
        // Created only after presenter and sportType are set, because the helper takes the sport
        // type when it is constructed.
        voiceHelper = new SportVoiceHelper(this,sportType);


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Priority 99 makes EventBus deliver a CmdEvent here before lower-priority subscribers on the
     * same posting thread; only codes 4104 and 4105 get past the filter below.
     */
    @Subscribe(priority =  99)
    public void getCmdEventBus(CmdEvent cmdEvent) {
        if (cmdEvent.getCode() == 4105||cmdEvent.getCode() == 4104) {

            DebugLog.debug("sportMove--> priority = 99,SportVoiceService 的 getCmdEventBus："+cmdEvent.getCmd() +" byCode:"+cmdEvent.getCode());
        } else {
            return;
        }

        //判断是否开启语音
        boolean isVoiceOpen = (boolean) SPUtils.get("SPORT_VOICE_SWITCH", true);
        if (!isVoiceOpen) {
            return;
        }

        // Only distance sports (RUN, CYCLING, WALKTHONS, CLIMBING, ONFOOT) and the treadmill are
        // spoken. For example, YOGA has isDistance false and is not RUNNINGMACHINE, so it returns
        // here.
        if (!(sportType.isDistance()||sportType== SportType.RUNNINGMACHINE))return;

        // Command 1 pauses, 2 continues and 4 starts the voice; 5 is only logged, and any other
        // value does nothing.
        switch (cmdEvent.getCmd()) {
            case 1:
                DebugLog.debug("sportMove-->运动暂停-语音播报");
                voiceHelper.pauseVoice();
                break;
            case 2:
                DebugLog.debug("sportMove-->运动继续-语音播报");
                voiceHelper.continueVoice();
                break;
            case 4:
                DebugLog.debug("sportMove-->运动开始-语音播报");
                voiceHelper.startVoice();
                break;
            case 5:
                DebugLog.debug("sportMove-->运动重启-语音播报");
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread, so the presenter data is read and the helper is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTimeEventBus(TimeEvents timeEvents) {
        if (timeEvents.getCode() == 4103) {
            // The distance is parsed as a double and then truncated to a whole number before it is
            // formatted; for example, 1523.7 becomes 1523.
            int distance = (int) NumUtil.toDouble(presenter.getDetailEntity().getDetailDomain().getDistance());
            // Pace comes from the newest position-speed entry, at index size - 1. An empty list
            // gives 0, which avoids reading index -1.
            float paceFloat = presenter.getDetailEntity().getPositionSpeed().size()==0?0:((LatlngAndSpeedEntity) presenter.getDetailEntity().getPositionSpeed().get(presenter.getDetailEntity().getPositionSpeed().size() - 1)).getAvgPaceSpeed();
            // Reads getCurrentSpeed from that same newest entry, with the same empty-list fallback
            // of 0; it becomes the last argument of announceDistance.
            float speedAvg = presenter.getDetailEntity().getPositionSpeed().size()==0?0:((LatlngAndSpeedEntity) presenter.getDetailEntity().getPositionSpeed().get(presenter.getDetailEntity().getPositionSpeed().size() - 1)).getCurrentSpeed();
            // Totals from the presenter and the values derived above are turned into display
            // strings and handed to the helper in one call.
            voiceHelper.announceDistance(NumUtil.toDouble(ChangeDataUtil.formatKilometers(distance)),
                    ChangeDataUtil.formatHourMinuteSecond(presenter.getElapsedSeconds()),
                    presenter.getDetailEntity().getDetailDomain().getRunningPaceAvg(),
                    ChangeDataUtil.formatPace(paceFloat),
                    presenter.getDetailEntity().getDetailDomain().getHeartRates(),
                    String.valueOf(ChangeDataUtil.roundKilometers(NumUtil.toFloat(presenter.getDetailEntity().getDetailDomain().getSpeedAvg()))),
                    String.valueOf(speedAvg));
        }
    }

    /**
     * 语音播报
     */
    @Subscribe
    public void getSportVoiceEventBus(BaseMsgEvent<SportVoiceEvents> sportVoiceEvents) {

        // Events are dropped until onCreate has built the helper.
        if (voiceHelper == null) return;
        // Unlike getCmdEventBus, these codes skip the voice switch and the sport-type check. 4098
        // starts, 4099 announces the carried data, 4100 pauses and 4101 continues; any other code
        // does nothing.
        if (sportVoiceEvents.getCode() == 4098) {
            voiceHelper.startVoice();

        } else if (sportVoiceEvents.getCode() == 4099) {

            // Every figure here comes from the event payload, not the presenter; only the distance
            // is reformatted.
            voiceHelper.announceDistance(NumUtil.toDouble(ChangeDataUtil.formatKilometers(sportVoiceEvents.getData().getDistance())),
                    sportVoiceEvents.getData().getTime(),
                    sportVoiceEvents.getData().getAvgPace(),
                    sportVoiceEvents.getData().getCurrentPace(),
                    sportVoiceEvents.getData().getCurrentHr(),
                    sportVoiceEvents.getData().getAvgSpeed(),
                    sportVoiceEvents.getData().getCurrenrSpeed());

        } else if (sportVoiceEvents.getCode() == 4100) {
            voiceHelper.pauseVoice();

        } else if (sportVoiceEvents.getCode() == 4101) {
            voiceHelper.continueVoice();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering before release stops further bus events from reaching the helper after it
        // is released.
        EventBusUtils.unregister(this);
        if (voiceHelper != null) {
            voiceHelper.release();
        }

    }
}
