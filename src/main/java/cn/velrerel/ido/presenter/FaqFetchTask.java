/*
 * Fetches the full FAQ list from the server's "faq/getAll" endpoint and hands the raw response
 * body to the card's handleResponse for parsing.
 */
package cn.velrerel.ido.presenter;

import com.garmevio.odmframework.device.networkdevice.AngleFitHttpConstant;
import okhttp3.OkHttpClient;
import okhttp3.Request;

class FaqFetchTask  implements Runnable{
    /**
     * Must be assigned before run() is called, because the response is passed straight to it.
     */
    HtmlCommonProblemPresentCard card;

    @Override
    public void run() {
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(AngleFitHttpConstant.API + "faq/getAll")
                    .build();
            // OkHttp's execute() blocks until the reply arrives, so this task needs to run off the
            // main thread.
            String respond = client.newCall(request).execute().body().string();
            card.handleResponse(respond);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
