// Stand-in for the Adjust SDK's log level (the vendor SDK is not part of this program).
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, INFO
}
