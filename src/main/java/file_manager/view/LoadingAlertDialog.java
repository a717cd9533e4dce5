package file_manager.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.draderix.pdfedit.R;

/**
 * A small waiting dialog: a spinning progress indicator above a message. It may be cancelled or
 * dismissed from any thread (Dialog posts the dismissal to its own thread).
 */
public class LoadingAlertDialog extends Dialog {

    private final TextView tvMessage;

    public LoadingAlertDialog(Context context) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_loading_alert);
        tvMessage = findViewById(R.id.tv_dialog_loading_alert_message);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the dialog with the given message.
     */
    public void show(String message) {
        tvMessage.setText(message);
        show();
    }
}
