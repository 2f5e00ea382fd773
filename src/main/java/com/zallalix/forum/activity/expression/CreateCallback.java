/*
 * Handles the server reply after an uploaded picture is registered as an expression. It reaches
 * the sort activity and the progress dialog by walking back through UploadListener,
 * PhotoResultListener, AddClickListener and ExpressionAdapter. Failure, other return codes and
 * success all close the dialog, and success also reloads the first page.
 */
package com.zallalix.forum.activity.expression;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;

import callback.ApiCallback;

import retrofit2.Call;

public class CreateCallback extends ApiCallback<BaseEntity<EveryBigSmileExpression>> {
    public final UploadListener uploadListener;

    public CreateCallback(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    /**
     * On failure or another return code the progress dialog opened in PhotoResultListener is
     * closed and a message is shown.
     */
    @Override
    public void onFail(Call<BaseEntity<EveryBigSmileExpression>> call, Throwable t, int id) {
        uploadListener.photoResultListener.addClickListener.adapter.sortActivity.showToast("上传表情失败");
        uploadListener.dialog.cancel();
    }

    @Override
    public void onOtherRet(BaseEntity<EveryBigSmileExpression> bean, int id) {
        uploadListener.photoResultListener.addClickListener.adapter.sortActivity.showToast("上传表情失败");
        uploadListener.dialog.cancel();
    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onSuc(BaseEntity<EveryBigSmileExpression> result) {
        uploadListener.photoResultListener.addClickListener.adapter.sortActivity.showToast("上传表情成功");
        uploadListener.dialog.cancel();

        // Reloading page 1 rebuilds the list with the add tile first, so the new expression
        // appears and refreshView updates the title count.
        uploadListener.photoResultListener.addClickListener.adapter.sortActivity.loadPage(1);
    }
}
