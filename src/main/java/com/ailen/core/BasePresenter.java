package com.ailen.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ailen.core.data.CoreConfig;
import com.ailen.core.network.model.BaseListModel;
import com.ailen.core.network.model.BaseModel;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Sends a presenter's calls to the server (CoreConfig.getServer() + path) and hands each reply
 * to its view on the main thread: code 1 to onSuccess (onSuccess(BaseListModel) for doPostList,
 * onFileSuccess for files), any other code to onError, and no connection or an unreadable reply
 * to onError with code -1.
 */
public class BasePresenter {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected BaseView baseView;

    public BasePresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    /** Posts the parameters as form fields. */
    public void doPost(Type type, String path, HashMap<String, String> params, int requestId, String token) {
        post(type, path, form(params), requestId, token, false);
    }

    /** Posts the parameters as form fields; the reply is a list. */
    public void doPostList(Type type, String path, HashMap<String, String> params, int requestId, String token) {
        post(type, path, form(params), requestId, token, true);
    }

    /** Posts the body it is given. */
    public void doPostConfirmOrder(Type type, String path, RequestBody body, int requestId, String token) {
        post(type, path, body, requestId, token, false);
    }

    /** Posts the parameters as one JSON object. */
    public void doJsonPost(Type type, String path, HashMap<String, String> params, int requestId, String token) {
        post(type, path, jsonBody(params), requestId, token, false);
    }

    /** Posts the parameters as one JSON object, numbers staying numbers. */
    public void doPostObject(Type type, String path, HashMap<String, Object> params, int requestId, String token) {
        post(type, path, jsonBody(params), requestId, token, false);
    }

    /** Uploads the file as multipart; the reply goes to onFileSuccess. */
    public void doPostFile(Type type, File file, BaseView view, int requestId) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(CoreConfig.getServer() + CoreConfig.UPLOAD_PATH).post(body).build();
        CLIENT.newCall(request).enqueue(new Reply(view, requestId) {
            @Override
            void onBody(ResponseBody body) throws IOException {
                BaseModel model = GSON.fromJson(body.string(), type);
                route(model.getCode(), model.getMessage(), () -> view.onFileSuccess(model, requestId));
            }
        });
    }

    /** Fetches url into savePath/fileName; onFileSuccess gets the saved file's path as data. */
    public void doFileDownload(String url, String savePath, String fileName, BaseView view, int requestId) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Reply(view, requestId) {
            @Override
            void onBody(ResponseBody body) throws IOException {
                File file = new File(savePath, fileName);
                file.getParentFile().mkdirs();
                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    sink.writeAll(body.source());
                }
                deliver(() -> view.onFileSuccess(new BaseModel<>(1, "", file.getAbsolutePath()), requestId));
            }
        });
    }

    /** The object as a JSON request body. */
    public RequestBody jsonBody(Object object) {
        return RequestBody.create(JSON, GSON.toJson(object));
    }

    private static RequestBody form(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    private void post(Type type, String path, RequestBody body, int requestId, String token, boolean list) {
        Request.Builder request = new Request.Builder().url(CoreConfig.getServer() + path).post(body);
        if (!TextUtils.isEmpty(token)) {
            request.header("token", token);
        }
        BaseView view = baseView;
        CLIENT.newCall(request.build()).enqueue(new Reply(view, requestId) {
            @Override
            void onBody(ResponseBody body) throws IOException {
                if (list) {
                    BaseListModel model = GSON.fromJson(body.string(), type);
                    route(model.getCode(), model.getMessage(), () -> view.onSuccess(model, requestId));
                } else {
                    BaseModel model = GSON.fromJson(body.string(), type);
                    route(model.getCode(), model.getMessage(), () -> view.onSuccess(model, requestId));
                }
            }
        });
    }

    private static void deliver(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Hands on the reply body; a failed call, an HTTP error or a body that cannot be read is code -1. */
    private abstract static class Reply implements Callback {
        private final BaseView view;
        private final int requestId;

        Reply(BaseView view, int requestId) {
            this.view = view;
            this.requestId = requestId;
        }

        abstract void onBody(ResponseBody body) throws IOException;

        /** Code 1 runs success; any other code goes to onError. */
        void route(int code, String message, Runnable success) {
            deliver(code == 1 ? success : () -> view.onError(code, message, requestId));
        }

        @Override
        public void onFailure(Call call, IOException e) {
            deliver(() -> view.onError(-1, e.getMessage(), requestId));
        }

        @Override
        public void onResponse(Call call, Response response) {
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                onBody(response.body());
            } catch (IOException | RuntimeException e) {
                deliver(() -> view.onError(-1, String.valueOf(e.getMessage()), requestId));
            } finally {
                response.close();
            }
        }
    }
}
