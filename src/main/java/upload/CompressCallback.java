/*
 * Single-method callback that receives a list of compressed files in one call.
 */
package upload;

import java.io.File;
import java.util.List;

public interface CompressCallback {
    void onCompressed(List<File> files);
}
