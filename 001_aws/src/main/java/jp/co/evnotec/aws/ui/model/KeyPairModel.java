/*
 * Plain bean holding a key pair's name and fingerprint as strings, with no checks on either; both
 * stay null until set.
 */
package jp.co.evnotec.aws.ui.model;

public class KeyPairModel {
    private String keyName;
    private String keyFingerprint;

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyFingerprint(String keyFingerprint) {
        this.keyFingerprint = keyFingerprint;
    }

    public String getKeyFingerprint() {
        return keyFingerprint;
    }
}
