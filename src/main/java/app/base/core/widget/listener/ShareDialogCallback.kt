package app.base.core.widget.listener

/**
 * What app.dialog.ShareDialog reports when one of its items is tapped; a screen overrides the
 * actions it offers. Where the item carries a value (copy, delete, remove fan) it is passed on.
 */
abstract class ShareDialogCallback {
    open fun onCopy(value: Int) {}
    open fun onDelete(value: Int) {}
    open fun onBlackList() {}
    open fun onEdit() {}
    open fun onOrder() {}
    open fun onManage() {}
    open fun onRemoveFan(value: Int) {}
    open fun onRefresh() {}
    open fun onCollect() {}
    open fun onAddSharePacket() {}
    open fun onPacketRecord() {}
    open fun onViewMaster() {}
    open fun onPublicComment() {}
    open fun onClose() {}
}
