/*
 * Holds a string-to-string map received at construction, exposed as a public final field.
 */
package app.secrets;

import Tc.m_2;

import java.util.Map;

public final class SecretsHolder {
    public final Map<String, String> secrets;

    public SecretsHolder(Map<String, String> secrets) {
        m_2.e(secrets, "secrets");
        this.secrets = secrets;
    }
}
