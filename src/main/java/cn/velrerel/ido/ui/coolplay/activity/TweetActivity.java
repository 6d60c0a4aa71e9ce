/*
 * Shows a feedback web page in a WebView and posts the signed-in user's nickname, avatar URL and
 * user id to it as form data when the screen opens. BaseActivity drives the setup steps, and
 * initViews must run before initData because initData posts through the webView field that
 * initViews assigns. When the "reply" extra is true, the screen also asks the SDK for reply
 * status; an answer of "1" broadcasts a TweetRedEvent(false) over EventBus. The hardware back key
 * steps back through the page history before it closes the screen.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.view.KeyEvent;

import butterknife.BindView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.event.TweetRedEvent;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.StringUtil;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;

public class TweetActivity extends BaseActivity {


    private WebView webView;
    /**
     * Read from the "reply" intent extra, and false when the extra is absent.
     */
    private boolean isReply;

    @BindView(R.id.cool_tweet_title)
    protected TitleView titleView;

    @Override
    protected BaseMvpPresent createPresenter() {
        // No presenter is used; the screen calls the SDK and the WebView directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cool_tweet;
    }

    @Override
    protected void initListeners() {
        titleView.setBackListener(() -> finish());
    }

    @Override
    protected void initData() {

        isReply = getIntent().getBooleanExtra("reply",false);

        requestTweetReply(isReply);

        UserInfoDomain userInfoDomain = VelreRelDao.getInstance().getUserInfo();
        String openid = BusImpl.getInstance().getCurrentUserId();
        // The nickname falls back to the localized default name when the show name fails
        // StringUtil.isValidString.
        String nickname;
        if (StringUtil.isValidString(userInfoDomain.getShowName()))
            nickname = userInfoDomain.getShowName();
        else
            nickname = getString(R.string.cool_defult_name);

        String headImgUrl;
        // Only a null image is replaced by the fixed default avatar URL; any other value is used
        // as it is.
        if (userInfoDomain.getImage() == null) {
            headImgUrl = "http://images.example/open/images/5adc92b657b04a20a4f5235fc6ea03ca.png";

        } else {
            headImgUrl = userInfoDomain.getImage();
        }
        DebugLog.printInfo(" debug_log  headImgurl "+headImgUrl);

        String postData = "nickname="+nickname+"&avatar="+ (headImgUrl.contains("http://")?headImgUrl.replace("http://","https://") : headImgUrl)+"&openid="+openid;
        DebugLog.printInfo(" debug_log  postData "+postData);

        // postUrl sends these bytes as the POST body, and getBytes() encodes them with the
        // platform default charset.
        webView.postUrl("https://support.qq.com/product/PRODUCT_ID", postData.getBytes());
    }

    @Override
    protected void initViews() {

        setStatusBarColor(getResources().getColor(R.color.white));
        webView = (WebView) findViewById(R.id.tencent_cool_view);
        // JavaScript and DOM storage are switched on for the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        titleView.setTitle(getResources().getString(R.string.feedback_title));
        titleView.setBackDrawble(R.mipmap.back_cancel);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {   //表示按返回键 webView.canGoBack()表示是否可以后退
            webView.goBack();   //后退
            return true;    //已处理
        }
        // With no page history left, default handling runs, and for the back key that closes the
        // activity.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 请求反馈接口
     */

    private void requestTweetReply(boolean isReply){
        // Nothing is requested unless the screen was opened with reply set to true.
        if (isReply) {
            AngleFitSdk.getInstance().tweetReply(BusImpl.getInstance().getCurrentUserId(), "2", new AngleFitCallback<String>() {
                @Override
                public void success(String reply) {
                    DebugLog.printInfo(" debug_log  tweetReply:----- " + reply);
                    // Any answer other than "1" is only logged, and the red-mark state is left
                    // unchanged.
                    if (reply.equals("1")){
                        /*更改消息状态*/
                        EventBus.getDefault().post(new TweetRedEvent(false));
                    }
                }

                @Override
                public void error(AGException e) {
                    // A failure is only logged, and no event is posted.
                    DebugLog.printInfo(" debug_log  tweetReply:-------- " + e.toString());

                }
            });
    }
    }

}
