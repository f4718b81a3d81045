package ai.ave.platform.wallet;

/**
 * Holds the payload to sign and, once signed, the signature, with no checks.
 */
public class SignRequest {

    public String payload;

    public String signature;
}
