package demo.mall.com.myapplication.base;

import android.os.Bundle;

/**
 * The app's one EventBus event: command names what happened (usually a string resource's
 * text), content carries its data. The base screens deliver it to doMainCallBack on the main
 * thread.
 */
public class DataSynEvent {
    private String command = "";
    private Bundle content;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public Bundle getContent() {
        return content;
    }

    public void setContent(Bundle content) {
        this.content = content;
    }
}
