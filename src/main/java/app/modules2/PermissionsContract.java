/*
 * Adapts a prepared settings intent to the activity-result API and remembers the last input, so
 * the result can be mapped back to the permissions that were requested. createIntent must run
 * before parseResult for that mapping to work; otherwise the result is empty.
 */
package app.modules2;

import android.content.Context;

import android.content.Intent;

import Tc.m_2;

import java.util.Set;

public final class PermissionsContract extends androidx.activity.result.contract.ActivityResultContract {
    public PermissionsContractData input;

    @Override
    public final Intent createIntent(Context context, Object input) {
        PermissionsContractData permissionsContractData = (PermissionsContractData) input;
        m_2.e(permissionsContractData, "input");
        // The input is kept on the contract instance, so each new launch overwrites the
        // permissions that the next parseResult reports.
        this.input = permissionsContractData;
        return permissionsContractData.intent;
    }

    /** Returns the permissions of the last launched input, or an empty set. */
    @Override
    public final Object parseResult(int result, Intent intent) {
        // The result code and the returned intent are ignored: with an input holding {CAMERA}, any
        // result code gives back {CAMERA}.
        Set requestedPermissions = kotlin.collections.EmptySet.INSTANCE;
        PermissionsContractData permissionsContractData = this.input;
        if (permissionsContractData != null) {
            Set permissions = permissionsContractData.permissions;
            // A null permission set in the input is reported as the empty set rather than as null.
            if (permissions == null) {
                permissions = requestedPermissions;
            }
            if (permissions != null) {
                requestedPermissions = permissions;
            }
        }
        return requestedPermissions;
    }

    public static final class PermissionsContractData {
        public final Intent intent;
        public final Set<String> permissions;

        public PermissionsContractData(Intent intent, Set<String> set) {
            super();
            m_2.e(intent, "intent");
            this.intent = intent;
            this.permissions = set;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PermissionsContractData)) {
                return false;
            }
            PermissionsContractData permissionsContractData = (PermissionsContractData) obj;
            return m_2.a(this.intent, permissionsContractData.intent) && m_2.a(this.permissions, permissionsContractData.permissions);
        }

        @Override
        public final int hashCode() {
            // Combines the two fields as 31 times the intent hash plus the permissions hash,
            // matching the fields that equals compares.
            return this.permissions.hashCode() + (this.intent.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "PermissionsContractData(intent=" + this.intent + ", permissions=" + this.permissions + ")";
        }
    }
}
