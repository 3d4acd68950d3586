// Stand-in for the Adjust SDK's log levels: the one the app uses.
package com.adjust.sdk;

public enum LogLevel {
    SUPRESS
}
