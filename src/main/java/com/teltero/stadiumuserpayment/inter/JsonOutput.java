package com.teltero.stadiumuserpayment.inter;

/**
 * A request body: the JSON text sent to the server.
 */
public interface JsonOutput {
    String stadiumtoJson();
}
