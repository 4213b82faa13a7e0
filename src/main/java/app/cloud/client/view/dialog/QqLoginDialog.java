/*
 * Reuses WarningDialog unchanged; it only fixes message in the constructor, so onCreateView shows
 * this text.
 */
package app.cloud.client.view.dialog;

/**
 * Reminds the player to authorise the game's QQ login on the cloud device; its button closes it.
 */
public class QqLoginDialog extends WarningDialog {

    public QqLoginDialog() {
        message = "本游戏使用QQ登录, 请在游戏中点击QQ登录完成授权";
    }
}
