// Replacement for Tiny (com.zxy.tiny), which Maven Central does not serve: told the compressed file (never
// null: the source path when compression failed) on the main thread.
package com.zxy.tiny.callback;

public interface FileCallback {

    void callback(boolean isSuccess, String outfile, Throwable t);
}
