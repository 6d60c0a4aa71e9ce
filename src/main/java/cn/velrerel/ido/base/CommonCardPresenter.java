/*
 * Gives presenters lazy access to shared presenter instances fetched from BusImpl by class name.
 * Each getter looks up its presenter on first use, casts it and caches it in a field, so later
 * calls on the same object skip the lookup. A field that is still null makes the next call look up
 * again, so a null lookup result is retried. The sport helpers at the end route through these
 * getters, so they trigger the lookup on first use.
 */
package cn.velrerel.ido.base;

import android.content.Context;

import cn.velrerel.ido.presenter.DeviceInfoUploadPresenter;
import cn.velrerel.ido.presenter.VelreRelMainPresenterCard;
import cn.velrerel.ido.presenter.SportBandPresenter;
import cn.velrerel.ido.presenter.SportDetailPresenterCard;
import cn.velrerel.ido.presenter.SportHistoryPresenter;
import cn.velrerel.ido.presenter.SportPresenter;
import cn.velrerel.ido.ui.sport.utils.SportType;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.presenter.DeviceBindPresenterCard;
import com.garmevio.odmframework.presenter.DeviceConfigPresenterCard;
import com.garmevio.odmframework.presenter.DeviceSynchPresenterCard;
import com.garmevio.odmframework.presenter.SynDataPresenterCard;
import com.garmevio.odmframework.presenter.UserPresenterCard;
import com.garmevio.odmframework.presenter.WeatherPresenterCard;

public class CommonCardPresenter<V> extends BaseMvpPresent<V> {

    /**
     * The cast assumes the registry returns a SportBandPresenter under that name; an object of
     * another type throws ClassCastException here.
     */
    public SportBandPresenter getSportBandPresenter() {
        if (sportBandPresenter == null)
            sportBandPresenter = (SportBandPresenter) BusImpl.getInstance().getPresenter(SportBandPresenter.class.getName());
        return sportBandPresenter;
    }

    /**
     * Public, so a value assigned from outside is returned by the getter without any lookup; the
     * same holds for sportHistoryPresenter, weatherPresenter and deviceConfigPresenter.
     */
    public SportBandPresenter sportBandPresenter;

    public SportHistoryPresenter getSportHistoryPresenter() {
        if (sportHistoryPresenter == null)
            sportHistoryPresenter = (SportHistoryPresenter) BusImpl.getInstance().getPresenter(SportHistoryPresenter.class.getName());
        return sportHistoryPresenter;
    }

    public SportHistoryPresenter sportHistoryPresenter;

    /**
     * sportPresenter is private, unlike the two fields above, so only this getter fills it;
     * isSportReady reaches it through here.
     */
    public SportPresenter getSportPresenter() {
        if (sportPresenter == null)
            sportPresenter = (SportPresenter) BusImpl.getInstance().getPresenter(SportPresenter.class.getName());
        return sportPresenter;
    }

    private SportPresenter sportPresenter;

    public SynDataPresenterCard getSynDataPresenterCard() {
        if (synDataPresenter == null)
            synDataPresenter = (SynDataPresenterCard) BusImpl.getInstance().getPresenter(SynDataPresenterCard.class.getName());
        return synDataPresenter;
    }

    private SynDataPresenterCard synDataPresenter;


    public UserPresenterCard getUserPresenterCard() {
        if (userPresenter == null)
            userPresenter = (UserPresenterCard) BusImpl.getInstance().getPresenter(UserPresenterCard.class.getName());
        return userPresenter;
    }

    private UserPresenterCard userPresenter;

    /**
     * Backs the device config getters in BaseBusinessPresent, so they all share this one cached
     * instance per presenter object.
     */
    public DeviceConfigPresenterCard getDeviceConfigPresenterCard() {
        if (deviceConfigPresenter == null)
            deviceConfigPresenter = (DeviceConfigPresenterCard) BusImpl.getInstance().getPresenter(DeviceConfigPresenterCard.class.getName());
        return deviceConfigPresenter;
    }

    public WeatherPresenterCard weatherPresenter;
    public DeviceConfigPresenterCard deviceConfigPresenter;

    private DeviceBindPresenterCard bindPresenter;

    public DeviceBindPresenterCard getDeviceBindPresenterCard() {
        if (bindPresenter == null)
            bindPresenter = (DeviceBindPresenterCard) BusImpl.getInstance().getPresenter(DeviceBindPresenterCard.class.getName());
        return bindPresenter;
    }

    private VelreRelMainPresenterCard mainPresenter;

    public VelreRelMainPresenterCard getVelreRelMainPresenterCard() {
        if (mainPresenter == null)
            mainPresenter = (VelreRelMainPresenterCard) BusImpl.getInstance().getPresenter(VelreRelMainPresenterCard.class.getName());
        return mainPresenter;
    }


    public WeatherPresenterCard getWeatherPresenterCard() {
        if (weatherPresenter == null)
            weatherPresenter = (WeatherPresenterCard) BusImpl.getInstance().getPresenter(WeatherPresenterCard.class.getName());
        return weatherPresenter;
    }


    private DeviceSynchPresenterCard synchPresenter;

    public DeviceSynchPresenterCard getDeviceSynchPresenterCard() {
        if (synchPresenter == null)
            synchPresenter = (DeviceSynchPresenterCard) BusImpl.getInstance().getPresenter(DeviceSynchPresenterCard.class.getName());
        return synchPresenter;
    }


    private DeviceInfoUploadPresenter infoUploadPresenter;

    public DeviceInfoUploadPresenter getDeviceInfoUploadPresenter() {
        if (infoUploadPresenter == null)
            infoUploadPresenter = (DeviceInfoUploadPresenter) BusImpl.getInstance().getPresenter(DeviceInfoUploadPresenter.class.getName());
        return infoUploadPresenter;
    }


    private SportDetailPresenterCard sportDetailPresenter;

    public SportDetailPresenterCard getSportDetailPresenterCard() {
        if (sportDetailPresenter == null)
            sportDetailPresenter = (SportDetailPresenterCard) BusImpl.getInstance().getPresenter(SportDetailPresenterCard.class.getName());
        return sportDetailPresenter;
    }

    /**
     * pauseSport and startSport each hand a fixed key to removeExtra on the sport detail presenter
     * and change no state in this class.
     */
    public void pauseSport() {
        getSportDetailPresenterCard().removeExtra("SPORT_PAUSE");
    }

    public void startSport() {
        getSportDetailPresenterCard().removeExtra("SPORT_START");
    }

    /**
     * Stores the given type under "SPORT_TYPE" in the sport detail presenter, fetching that
     * presenter first if needed.
     */
    public void setSportType2(SportType sportType) {
        getSportDetailPresenterCard().set("SPORT_TYPE", sportType);
    }


    /**
     * Returns exactly what isUnknownDevice reports for the context; no connection check is made
     * here.
     */
    public boolean isSportReady(Context context) {
        return getSportPresenter().isUnknownDevice(context);
    }
}
