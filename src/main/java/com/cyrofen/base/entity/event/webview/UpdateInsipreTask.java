package com.cyrofen.base.entity.event.webview;

public class UpdateInsipreTask {
}
