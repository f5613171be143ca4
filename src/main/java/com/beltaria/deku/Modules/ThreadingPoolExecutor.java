/*
 * Provides one shared pool of four threads that any class can submit background work to.
 */
package com.beltaria.deku.Modules;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadingPoolExecutor {
    public final static ExecutorService executorService = Executors.newFixedThreadPool(4);
}
