/*
 * Singleton main board that boots the framework from a parsed project file. attachContext must
 * come first, storing the application context and initialising SPUtils, both DAOs and
 * ProtocolUtils. loadConfig then copies mainboard metadata, passes the project value and context
 * to BusImpl, instantiates, registers and initialises each declared device and presenter card,
 * hands the card map to the bus and starts location.
 */
package com.garmevio.odmframework;

import android.content.Context;

import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.dao.SolmeZaPlusDao;
import com.garmevio.odmframework.model.CardMappingModel;
import com.garmevio.odmframework.presenter.LocationPersenter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.vallelia.library.monitor.LogMonitor;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainBoardImpl implements MainBoard{

    private static MainBoardImpl instance;

    private Bus bus;

    private Map<String,ODMCard> cards;

    private Map<String,Object> data;

    private Context context;

    private MainBoardImpl(){
        // Creating the board starts the log monitor, so the first getInstance call does this.
        LogMonitor.getInstance().startMonitor();
    }

    public static MainBoard getInstance(){
        if(instance == null){
            instance = new MainBoardImpl();
        }
        return instance;
    }

    /**
     * 根据project解析后得到的实体类，加载相应得第三方、组件及接口映射
     * @param config project文件的实体
     */
    @Override
    public void loadConfig(ODMConfig config) {

        if(config == null){
            return;
        }

        if(data == null){
            data = new HashMap<>();
        }

        // Missing metadata fields are stored as null values; without a Mainboard object the map
        // stays as it was.
        JSONObject json = config.getMainboardJson();

        if(json != null){
            data.put("Id",json.getString("Id"));
            data.put("verdor",json.getString("verdor"));
            data.put("name",json.getString("name"));
            data.put("Version",json.getString("Version"));
            data.put("Developer",json.getString("Developer"));
            data.put("phone",json.getString("phone"));
            data.put("email",json.getString("email"));
            data.put("project",json.getString("project"));
        }

        bus = BusImpl.getInstance();

        bus.set("project",data.get("project"));

        // Needs attachContext to have run first; with a null context BusImpl.attachContext throws
        // NullPointerException.
        bus.attachContext(context);

        // Devices come before presenters in the combined list, so a presenter with the same id as
        // a device replaces it in the card map.
        List<CardMappingModel> devices = JSON.parseArray(config.getDevices(), CardMappingModel.class);

        List<CardMappingModel> presenters = JSON.parseArray(config.getPresenters(),CardMappingModel.class);

        List<CardMappingModel> all = new ArrayList<>();

        if(devices != null){
            all.addAll(devices);
        }

        if(presenters != null){
            all.addAll(presenters);
        }

        if(!all.isEmpty()){
            for(CardMappingModel mappingModel : all){
                try {
                    // A mapping without a valid class name aborts the whole load: later cards are
                    // skipped, and the bus update and location start below never run.
                    if(StringUtil.isValidString(mappingModel.getClazz())){
                        ODMCard card = (ODMCard) Class.forName(mappingModel.getClazz()).newInstance();
                        //注册组件
                        registerCard(card,mappingModel.getId());
                        //根据dsl文件的映射关系模型对组件根据映射关系绑定数据产生实际组件对象
                        bindModel(card,mappingModel);
                    }else { //设置有误则停止运行
                        return;
                    }
                } catch (InstantiationException | ClassNotFoundException | IllegalAccessException e) {
                    // A missing or non-instantiable class skips just that entry after being logged
                    // to the bus.
                    e.printStackTrace();
                    bus.logBug(e.toString());
                }
            }
        }

        //已经初始化过的组件更新的bus
        bus.setCards(cards);

        new LocationPersenter().startLocation(context);

    }

    /**
     * 维护组件集合，以key注册组件
     * key无效或组件为空时返回null
     */
    public ODMCard registerCard(ODMCard card,String key){

        // Rejects keys failing StringUtil.isValidString and null cards with null; an existing key
        // is overwritten.
        if (!StringUtil.isValidString(key) || card == null){
            return null;
        }

        if(cards == null){
            cards = new HashMap<>();
        }

        cards.put(key,card);

        return card;
    }

    public ODMCard bindModel(ODMCard card,Model model){

        if(card == null){
            return null;
        }

        // The mapping model is the single vararg, so the card's init receives it as args[0];
        // whatever init returns is ignored.
        card.init(model);

        return card;

    }


    @Override
    public void release() {

    }

    @Override
    public void attachContext(Context context) {
        this.context = context.getApplicationContext();

        SPUtils.init(this.context);

        //create db
        VelreRelDao.getInstance().initDaoHelpers(this.context);

        SolmeZaPlusDao.getPlusInstance().initDaoHelpers(this.context);

        ProtocolUtils.getInstance().init(this.context);

    }

    @Override
    public ODMCard init(Object... args) {
        return null;
    }

    @Override
    public void set(String key, Object data) {

        if(this.data == null){
            this.data = new HashMap<>();
        }

        // Unlike BusImpl.set, keys and values are stored without checks, including null.
        this.data.put(key,data);

    }
}
