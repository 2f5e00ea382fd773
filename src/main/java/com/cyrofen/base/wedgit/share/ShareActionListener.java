package com.cyrofen.base.wedgit.share;

/**
 * Callbacks of the share dialogs, one a share target or menu action. A caller overrides the ones
 * its dialog offers; the forms the dialogs call hand on to the forms the screens override (collect
 * with the content's new state, refresh, remove fan, view master, the dialog's dismissal), the
 * others do nothing here.
 */
public abstract class ShareActionListener {

    public void onAddToBlacklist() {
    }

    public void onBlacklistAdd() {
    }

    public void onBlacklistRemove() {
    }

    public void onBrowserClick() {
    }

    public void onCopy() {
    }

    public void onCopyLinkClick() {
    }

    public void onDeleteClick() {
    }

    public void onDeleted() {
    }

    public void onDismiss() {
        onShareDismissed();
    }

    public void onFavoriteClick() {
    }

    public void onFinish() {
    }

    public void onJumpPage() {
    }

    /** The poster item: a post's page makes its poster in onShare. */
    public void onMakePoster() {
        onShare();
    }

    public void onOrder() {
    }

    public void onPosterClick() {
    }

    public void onQzoneClick() {
    }

    public void onRefresh() {
        onRefreshClick();
    }

    public void onRefreshClick() {
    }

    public void onRemoveFan() {
    }

    public void onRemoveFromBlacklist() {
    }

    public void onReply() {
    }

    public void onReportClick() {
    }

    public void onShare() {
    }

    public void onShareDismissed() {
    }

    public void onShareQQ() {
    }

    public void onShareQZone() {
    }

    public void onShareWechat() {
    }

    public void onShareWechatMoments() {
    }

    public void onShareWeibo() {
    }

    public void onViewMasterToggled() {
    }

    public void onWeiboClick() {
    }

    public void onCollect(int value) {
        onCollectChanged(value);
    }

    public void onCollectChanged(int value) {
    }

    public void onFilterChanged(int value) {
    }

    public void onManageClick(int value) {
    }

    public void onOrderChanged(int value) {
    }

    public void onRefresh(int value) {
        onRefresh();
    }

    public void onRefreshClick(int value) {
    }

    public void onReport(int value) {
    }

    public void onShareResult(int value) {
    }

    public void onStateChange(int value) {
    }

    public void onTopClick(int value) {
    }

    // The forms app.dialog.ShareDialog calls (its items pass a value for copy, delete and remove fan).
    public void onCopy(int value) {
    }

    public void onDelete(int value) {
    }

    public void onBlackList() {
    }

    public void onEdit() {
    }

    public void onManage() {
    }

    public void onRemoveFan(int value) {
        onRemoveFan();
    }

    public void onCollect() {
    }

    public void onAddSharePacket() {
    }

    public void onPacketRecord() {
    }

    public void onViewMaster() {
        onViewMasterToggled();
    }

    public void onPublicComment() {
    }

    /** The dialog closed. */
    public void onClose() {
        onDismiss();
    }
}
