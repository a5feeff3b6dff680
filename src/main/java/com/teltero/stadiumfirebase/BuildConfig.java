package com.teltero.stadiumfirebase;

public final class BuildConfig {
}
