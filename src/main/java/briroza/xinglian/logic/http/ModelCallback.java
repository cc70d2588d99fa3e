/*
 * Adapts an okhttputils Callback to a typed ResultCallback. The response body is parsed into the
 * model class with Gson, and the model's status decides which ResultCallback method runs. Parsing
 * handles a body wrapped in an envelope with a "data" field as well as a plain body. The failure
 * codes passed on are 0 for a request error, 3 when no model could be parsed, and 1 for any other
 * non-success status. One special status logs the user out instead of calling back.
 */
package briroza.xinglian.logic.http;

import okhttp3.Response;
import okhttp3.Call;

import android.content.Intent;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import briroza.xinglian.framework.base.StarLinkApplication;
import briroza.xinglian.logic.model.base.BasicModel;
import briroza.xinglian.ui.root.LoginActivity;
import briroza.xinglian.utils.ActivityStackManager;
import briroza.xinglian.utils.PreferenceUtils;
import briroza.xinglian.utils.StringUtils;

import org.json.JSONObject;

public class ModelCallback<T extends BasicModel>  extends Callback {

    private final Class<T> modelClass;
    private final ResultCallback<T> callback;
    /**
     * When true, a non-empty "data" field is parsed as the model and the envelope's status is
     * copied onto it.
     */
    private boolean parseWrapped = true;
    private final Gson gson = new Gson();

    public ModelCallback(Class<T> modelClass, boolean parseWrapped, ResultCallback<T> callback) {
        this.modelClass = modelClass;
        this.callback = callback;
        this.parseWrapped = parseWrapped;
    }

    @Override
    public Object parseNetworkResponse(Response response, int id) throws IOException {
        return parseResponse(response, id);
    }

    /**
     * Any exception during JSON or Gson parsing is swallowed and leaves the result null, which
     * handleModel turns into failure code 3.
     */
    public T parseResponse(Response response, int id) throws IOException {
        T model = null;
        // The body can be read only once, so it is kept as a string for every parsing path.
        String jsonStr = response.body().string();
        try{
            if (parseWrapped) {
                System.out.println("jsonStr:"+jsonStr);
                JSONObject jsonObject = new JSONObject(jsonStr);
                // An absent or empty data field falls back to parsing the whole body as the model.
                String data = jsonObject.optString("data", "");
                if (!StringUtils.isEmpty(data)) {
                    model = (T) gson.fromJson(data, modelClass);
                    // Set from the envelope because the data object parsed alone carries no
                    // status.
                    model.setStatus(jsonObject.optString("status"));
                } else {
                    model = gson.fromJson(jsonStr, modelClass);
                }
            } else {
                model = gson.fromJson(jsonStr, modelClass);
            }
        }catch (Exception ex){

        }
        return model;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(e.getMessage(), 0);
    }

    @Override
    public void onResponse(Object response, int id) {
        // The value returned by parseNetworkResponse arrives here as Object and is cast back to
        // the model type.
        T model = (T) response;
        handleModel(model, id);
    }

    public void handleModel(T model, int id) {
        if (model == null) {
            callback.onFailure("ReturnNoneException", 3);
        } else if (model.getStatus().equals("success")) {
            callback.onSuccess(model);
        } else if(model.getStatus().equals("InvalidUseOfMatchersException")){
            Toast.makeText(StarLinkApplication.instance.getApplicationContext(), model.getMessage(), Toast.LENGTH_SHORT).show();

            StarLinkApplication.loginInfo.setToken("");
            PreferenceUtils.putString2("login_user", new Gson().toJson(StarLinkApplication.loginInfo),StarLinkApplication.instance.getApplicationContext());

            //极光推送停止推送
            JPushInterface.stopPush(StarLinkApplication.instance.getApplicationContext());

            Intent intent = new Intent(StarLinkApplication.instance.getApplicationContext(), LoginActivity.class);
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            StarLinkApplication.instance.getApplicationContext().startActivity(intent);
            ActivityStackManager.getInstance().finishAllActivities();

        }
        else {
            callback.onFailure(model.getMessage(), 1);
        }
    }

}
