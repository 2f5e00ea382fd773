/*
 * Adapts UpLoadService.reportUploadFailure to a Kotlin Function1: invoke casts its one argument to
 * String and returns that call's result.
 */
package app.upload2;

import com.zallalix.forum.service.UpLoadService;

import kotlin.jvm.functions.Function1;

public final class FilePathFunction implements Function1 {
    public FilePathFunction() {}

    public FilePathFunction(int i) {}

    @Override // Function1
    public final Object invoke(Object obj) {
        String value = (String) obj;
        return UpLoadService.reportUploadFailure(value);
    }
}
