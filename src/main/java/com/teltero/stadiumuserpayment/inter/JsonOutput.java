package com.teltero.stadiumuserpayment.inter;

/**
 * A request body, as HPOutput.
 */
public interface JsonOutput extends HPOutput {
}
