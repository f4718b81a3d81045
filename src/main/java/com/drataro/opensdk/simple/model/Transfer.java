package com.drataro.opensdk.simple.model;

/**
 * A transfer request to the wallet, sent as JSON by TPManager.
 */
public class Transfer {
    private String action = "transfer";
    private String actionId;
}
