/*
 * Command factory that opens the system notification settings screen given by
 * NotificationPermissionService, starting it from the stored Context and reporting success.
 */
package app.notifications;

import app.commands.JsonCommandFactory;

import android.content.Context;

import com.allevan.interfacekit.commands.system.CommandInfo;

import androidx.fragment.app.Fragment;

import app.notificationservice.NotificationPermissionService;

import results.BooleanConditionResult;

public final class OpenNotificationSettingsCommand extends JsonCommandFactory {
    public final Context context;
    public final NotificationPermissionService permissionService;
    public static final Companion Companion = new Companion();
    /**
     * Shared descriptor keyed "InterfaceKit.Notifications.Settings" that identifies this settings
     * command.
     */
    public static final CommandInfo settingsInfo = new CommandInfo(new CommandInfo.Key("InterfaceKit.Notifications.Settings"));

    public OpenNotificationSettingsCommand(Context context, NotificationPermissionService notificationPermissionService) {
        super(1);
        this.context = context;
        this.permissionService = notificationPermissionService;
    }

    /**
     * The passed Fragment is not used. The result is always true because nothing here catches a
     * failure of startActivity, so any exception propagates instead.
     */
    @Override
    public final BooleanConditionResult defaultCommand(Fragment command) {
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, required when starting from a non-activity context.
        this.context.startActivity(this.permissionService.settingsIntent(this.context).addFlags(268435456), null);
        return new BooleanConditionResult(Boolean.TRUE);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
