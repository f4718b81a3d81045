package com.drataro.opensdk.simple.model;

/**
 * A login request to the wallet, sent as JSON by TPManager.
 */
public class Authorize {
    private String action = "login";
    private String actionId;
}
