/*
 * Single-method callback that receives a list of URL strings in one call.
 */
package upload;

import java.util.List;

public interface UploadCompleteCallback {
    void onComplete(List<String> urls);
}
