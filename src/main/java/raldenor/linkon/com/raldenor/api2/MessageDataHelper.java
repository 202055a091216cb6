/*
 * Sends message queries through its own ConstansLoader, so they share its network check, token
 * header, statusCode handling and failure texts. The whole reply is parsed into
 * MessageQueryResModel.
 */
package raldenor.linkon.com.raldenor.api2;

import android.content.Context;

import raldenor.linkon.com.raldenor.Model.MessageListQueryReqModel;
import raldenor.linkon.com.raldenor.Model.MessageQueryResModel;

/**
 * 消息查询（按消息类型、状态、接收人）
 */
public class MessageDataHelper {

    private final ConstansLoader loader;

    public MessageDataHelper(Context context) {
        this.loader = new ConstansLoader(context);
    }

    public void query(MessageListQueryReqModel model, ResultCallback<MessageQueryResModel> callback) {
        loader.post("notes/queryNotes", model, callback, MessageQueryResModel.class);
    }
}
