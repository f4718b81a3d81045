package ai.ave.platform.wallet;

/**
 * Holds a single payload string, with no other fields or checks.
 */
public class SignRequest {

    public String payload;
}
