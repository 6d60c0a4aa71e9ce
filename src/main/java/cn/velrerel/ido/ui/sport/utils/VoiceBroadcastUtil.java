package cn.velrerel.ido.ui.sport.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import cn.velrerel.ido.ui.sport.entity.VoiceFileNameEntity;

import com.vallelia.library.utils.DebugLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Des：语音播报工具类
 */

public class VoiceBroadcastUtil implements MediaPlayer.OnPreparedListener{

    /**
     * Holds every clip in the current sequence; only one sequence plays at a time, and a new play
     * call replaces it.
     */
    private AssetManager assetManager;

    private MediaPlayer mediaPlayer;

    private String voiceFolder;

    /**
     * Index of the next clip to queue. After the first clip is queued it is 1, so the completion
     * listener continues from the second clip.
     */
    private int playIndex;

    private List<String> playList;

    /**
     * Picks which callback fires once the whole list has finished; 0 means neither fires.
     */
    private int playMode = 0; // 1--语言播报，2--文字播报

    public VoiceBroadcastUtil(Context mContext,String voiceFolder){
        // One player is reused for every clip. Each clip calls reset() first, because a data
        // source can only be set while the player is idle.
        mediaPlayer = new MediaPlayer();

        DebugLog.info("MediaPlayer code "+ mediaPlayer.hashCode());

        assetManager = mContext.getAssets();

        this.voiceFolder = voiceFolder;

        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnPreparedListener(this);
    }


    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Chains the clips: each completion queues the next one. If openFd fails, the player
            // stays reset and no further completion arrives, so the list stops and no callback
            // fires.
            if (playIndex < playList.size()) {
                String fileName = playList.get(playIndex);

                mediaPlayer.reset();
                try{
                    AssetFileDescriptor afd = assetManager.openFd(voiceFolder+"/"+fileName);
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    mediaPlayer.prepareAsync();
                    playIndex++;
                }catch(IOException io){
                    io.printStackTrace();
                }

            } else {    // 只重置index
                // Reset here so a later completion does not run past the end of the list.
                playIndex = 0;

               // 分别对应两种播报
                if(completeListener!=null){
                    if(playMode==1){
                        completeListener.onVoiceComplete();
                    }else if(playMode==2){
                        completeListener.onTextComplete();

                    }
                }
            }
        }
    };


    private VoicePlayCompleteListener completeListener;

    public  interface VoicePlayCompleteListener{
         void onVoiceComplete();
         void onTextComplete();
    }

    public void setCompleteListener(VoicePlayCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * 通知操作；资产文件播放
     * @param notifyCode
     */
    public void play(String notifyCode){
        playMode = 1;
        if(mediaPlayer.isPlaying()){
            mediaPlayer.stop();
        }
        playIndex = 0;
        // If no clip matches, nothing plays and no callback fires.
        playList = matchVoiceFiles(notifyCode, VoiceFileName.getFileNameList(notifyCode));
        if(playList!=null && playList.size()>0){
            String fileName = playList.get(0);
            mediaPlayer.reset();

            try{
                AssetFileDescriptor afd = assetManager.openFd(voiceFolder+"/"+fileName);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                mediaPlayer.prepareAsync(); // 异步准备，准备工作放到后台进行
                playIndex++;
            }catch(IOException io){
                io.printStackTrace();
            }

        }
    }


    /**
     * 播报文字，先将其中的数字替换为中文读法
     */
    public void playText(String text) {
        playMode = 2;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        playIndex = 0;
        DebugLog.info("语音播报总文字为：" + text);
        // With "$", each segment converts only its own first number, so several numbers can be
        // read. Without it, only the first number in the whole text is converted.
        if (text.contains("$")) {

            String[] contents = text.split("\\$");
            List<String> numberList = new ArrayList<>();

            for (int i = 0; i < contents.length; i++) {
                String content = contents[i];
                String number = extractNumber(content);

                numberList.add(number);
            }

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < numberList.size(); i++) {

                String orginalCnt = contents[i];
                String number = numberList.get(i);
                // String.replace swaps every occurrence of that digit string in the segment.
                if (!TextUtils.isEmpty(number) && contents[i].contains(number)) {
                    orginalCnt = contents[i].replace(number, toChineseReading(number));
                }
                sb.append(orginalCnt);
            }
            text = sb.toString();
            DebugLog.info("包含分割符——替换数字后的语音总文字：" + text);

        } else {

            String number = extractNumber(text);
            DebugLog.info("不包含分割符——总文字中包含的数字为：" + number);

            if (!TextUtils.isEmpty(number)) {
                String numberText = toChineseReading(number);
                DebugLog.printInfo("不包含分割符——数字转换为中文读法为：" + toChineseReading(number));
                if (text.contains(number) && !TextUtils.isEmpty(numberText)) {
                    text = text.replace(number, numberText);

                    DebugLog.info("不包含分割符——替换数字后的语音总文字：" + text);
                }
            }
        }

        // The numbers have now been rewritten with "点" and unit words, so they can match the unit
        // clips.
        playList = matchVoiceFiles(text, VoiceFileName.getFileNameList(text));
        if (playList != null && playList.size() > 0) {
            String fileName = playList.get(0);
            mediaPlayer.reset();

            try {
                AssetFileDescriptor afd = assetManager.openFd(voiceFolder + "/" + fileName);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                mediaPlayer.prepareAsync(); // 异步准备，准备工作放到后台进行
                playIndex++;
            } catch (IOException io) {
                io.printStackTrace();
            }

        }
    }

    /**
     * Example: "3.25" gives the reading of 3 plus "点25". The fraction digits are kept, so each one
     * matches a single-digit clip. An empty integer reading becomes "0". Unparsable or
     * out-of-int-range input returns "".
     */
    private String toChineseReading(String number){
        String decodeValue = "";

        if(TextUtils.isEmpty(number)) return decodeValue;

        try {
            if (number.contains(".")) {
                String[] firstAndSencond = number.split("\\.");

                int first = Integer.parseInt(firstAndSencond[0]);
                String firstText = NumberReadToChieseUtil.toChinese(first);
                decodeValue = (firstText.equals("") ? "0" : firstText) + "点" + firstAndSencond[1];
            } else {
                int number1 = Integer.parseInt(number);
                decodeValue = NumberReadToChieseUtil.toChinese(number1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return decodeValue;
    }


    /**
     * Scans left to right and grows a window from the end of the last match. The first entry that
     * equals the window is taken, so a shorter text wins over a longer one it prefixes. Example:
     * "5公里" → "5" matches, then "公" does not, then "公里" matches. A character with no entry stays
     * in the window, so nothing after it matches.
     */
    public List<String> matchVoiceFiles(String text, List<VoiceFileNameEntity> patternList) {
        int subStartIndex = 0;
        List<String> result = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return result;
        }
        if (patternList == null || patternList.size() == 0) {
            return result;
        }
        List<String> allNotifyText = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            allNotifyText.add(String.valueOf(text.charAt(i)));
        }

        for (int j = 0; j < allNotifyText.size(); j++) {
            StringBuilder sb = new StringBuilder();
            // Appends the characters from subStartIndex through j.
            for (int k = subStartIndex - 1; k < j; k++) {
                sb.append(allNotifyText.get(k + 1));
            }
            for (VoiceFileNameEntity entity : patternList) {
                String subStr = sb.toString();
                if (subStr.equals(entity.getContent())) {
                    result.add(entity.getFileName());
                    subStartIndex = subStartIndex + subStr.length();
                }
            }
        }
        return result;

    }

    /**
     * 提取文字中的第一个小数，没有小数则提取第一个整数
     */
    public String extractNumber(String content){
        String number = "";
        if (!TextUtils.isEmpty(content)) {
            Pattern pa = Pattern.compile("(\\d+\\.\\d+)");
            Matcher ma = pa.matcher(content);
            if (ma.find()) {
                number = ma.group(1) == null ? "" : ma.group(1);
            } else {
                Pattern pa2 = Pattern.compile("(\\d+)");
                Matcher ma2 = pa2.matcher(content);
                if (ma2.find()) {
                    number = ma2.group(1) == null ? "" : ma2.group(1);
                }
            }
        }
        return number;
    }

    /**
     * 对其进行资源释放
     */
    public void release(){

        if(mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        completionListener = null;
        assetManager = null;
        completeListener = null;
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        mediaPlayer.start();
    }
}
