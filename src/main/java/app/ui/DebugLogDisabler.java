/*
 * Runnable that, when the dispatcher returns "1" for disable_debuglog, sets LogManager.logOpen to
 * false and deletes its log and upload files where they are set.
 */
package app.ui;

import app.support.AppUtils;

public final class DebugLogDisabler implements Runnable
{
    @Override
    public final void run()
    {
        if ("1".equals(AppUtils.getDispatcher().getValue("disable_debuglog")))
        {
            LogManager.logOpen = false;
            if (LogManager.logFile != null)
            {
                LogManager.logFile.delete();
            }
            if (LogManager.uploadFile != null)
            {
                LogManager.uploadFile.delete();
            }
        }
    }
}
