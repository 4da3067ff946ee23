/*
 * Lazily builds one shared UploadManager on the first upload, using a fixed zone whose only host
 * is BASE_URL's authority. Each put result is then forwarded to the caller's callback. A failure
 * goes to onFailure, which by default passes it on to onError, so a caller may override either
 * one.
 */
package upload;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.net.URI;

import network.ApiConfig;

/**
 * Form upload through the Qiniu SDK to the upload host at BASE_URL's host:port (plain http).
 * Success hands back the file's URL, BASE_URL + "files/" + key.
 */
public class QiniuUploader {
    private static UploadManager uploadManager;

    public interface UploadCallback {
        void onSuccess(String url);

        default void onFailure(ResponseInfo info) {
            onError(info);
        }

        default void onError(ResponseInfo info) {
        }
    }

    public void upload(String filePath, String key, String token, UploadCallback callback) {
        // The manager is static and built only once, so the host is taken from BASE_URL as it
        // stood at the first upload.
        if (uploadManager == null) {
            String host = URI.create(ApiConfig.BASE_URL).getAuthority();
            uploadManager = new UploadManager(new Configuration.Builder()
                    .zone(new FixedZone(new String[]{host}))
                    .useHttps(false)
                    .build());
        }
        uploadManager.put(filePath, key, token, (k, info, response) -> {
            if (info.isOK()) {
                callback.onSuccess(ApiConfig.BASE_URL + "files/" + k);
            } else {
                callback.onFailure(info);
            }
        }, null);
    }
}
