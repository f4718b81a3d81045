package com.drataro.opensdk.simple.model;

/**
 * A sign request to the wallet, sent as JSON by TPManager.
 */
public class Signature {
    private String action = "sign";
    private String actionId;
}
