/*
 * Lazily created singleton that parses a project file into one JSON object. load must be called
 * before the getters, which return null until it succeeds and otherwise read the Mainboard object
 * and the Presenters and Devices values.
 */
package com.garmevio.odmframework;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 描述：项目设计文件实体类
 *             （描述业务组件的依赖关系）
 */

public class ODMConfig {

    private static ODMConfig instance;

    private JSONObject json;

    private ODMConfig() {
    }

    public static ODMConfig getInstance() {

        if(instance == null){
            instance = new ODMConfig();
        }

        return instance;
    }

    /**
     * 解析project文件
     * @param is  project文件的输入流
     */
    public void load(InputStream is){
        try {
            InputStreamReader in = new InputStreamReader(is,"UTF-8");
            BufferedReader bufferedReader = new BufferedReader(in);
            String line = null;
            StringBuffer stringBuffer = new StringBuffer();
            // Lines are joined without separators, so line breaks are dropped; for JSON they are
            // only whitespace between tokens.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
            json = JSON.parseObject(stringBuffer.toString());
            bufferedReader.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public JSONObject getMainboardJson(){
        return json == null ? null : json.getJSONObject("Mainboard");
    }

    public String getPresenters(){
        // getString returns the array as JSON text, which MainBoardImpl.loadConfig reparses into
        // CardMappingModel lists.
        return json == null ? null : json.getString("Presenters");
    }

    public String getDevices(){
        return json == null ? null : json.getString("Devices");
    }

}
