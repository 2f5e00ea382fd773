package com.quadalio.qfim.db.dbhelper.model.im.content;

public class QfTextMessageContent {
}
