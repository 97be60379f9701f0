package app.base;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Three views, each with the Message that a click on it sends, and the handler that hears of every
 * click with data.
 */
public final class MessengerHolder {
    public View replyView;
    public View sendView;
    public View clearView;
    public Message replyMessage;
    public Message sendMessage;
    public Message clearMessage;
    public final Handler handler;
    public final Object data;

    public MessengerHolder(Handler handler, Object data) {
        this.handler = handler;
        this.data = data;
    }
}
