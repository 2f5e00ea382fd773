/*
 * ZXing point callback that forwards each possible result point to the viewfinder through
 * addPossibleResult.
 */
package scanner;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.zallalix.forum.scanner.view.ViewfinderView;

public final class ViewfinderResultCallback implements ResultPointCallback {
    public final ViewfinderView viewfinderView;

    public ViewfinderResultCallback(ViewfinderView viewfinderView){
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(final ResultPoint result) {
        viewfinderView.addPossibleResult(result);
    }
}
