package com.teltero.stadiumuserpayment.inter;

/**
 * A response parser, as JStart.
 */
public interface JsonStart<T> extends JStart<T> {
}
