package com.logs;

import org.apache.log4j.Logger;

/**
 * The loggers of the three programs: log4j 1.2 loggers, configured by each program's log4j.properties.
 */
public final class CustomLogger {

    private CustomLogger() {
    }

    public static Logger getLogger(Class<?> clazz) {
        return Logger.getLogger(clazz);
    }

    public static Logger getLogger(String name) {
        return Logger.getLogger(name);
    }

    public static Logger getRootLogger() {
        return Logger.getRootLogger();
    }
}
