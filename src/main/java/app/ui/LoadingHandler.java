/*
 * Shows and hides a single progress dialog in response to SHOW and DISMISS messages handled on the
 * handler's thread. The current dialog is kept in a field, so repeated SHOW messages reuse it.
 * When built as cancelable, a user cancel clears that field and notifies the CancelCallback.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

/**
 * The implicit Handler() constructor binds to the creating thread's Looper, so an instance must be
 * made on a thread that has one, normally the UI thread.
 */
public class LoadingHandler extends Handler {
    public static final int SHOW = 1;
    public static final int DISMISS = 2;

    private Context context;
    private CancelCallback cancelCallback;
    private ProgressDialog dialog;
    private boolean cancelable;

    /**
     * cancelCallback is used only when cancelable is true, so it may be null otherwise.
     */
    public LoadingHandler(Context context, CancelCallback cancelCallback, boolean cancelable){
        this.context = context;
        this.cancelCallback = cancelCallback;
        this.cancelable = cancelable;
    }

    private void dismissDialog(){
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    private void showDialog(){
        if(dialog == null){
            dialog = new ProgressDialog(context);
            dialog.setCancelable(cancelable);
            if(cancelable){
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialog = null;
                        cancelCallback.onCancelled();
                    }
                });
            }


            if(!dialog.isShowing()){
                dialog.show();
            }

        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case DISMISS:{
                dismissDialog();
                break;
            }
            case SHOW:{
                showDialog();
                break;
            }
            default:break;
        }
    }

}
