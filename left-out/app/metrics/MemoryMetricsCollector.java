/*
 * Samples the JVM's used memory on a schedule and turns each reading into a MemoryMetric proto.
 * startCollecting records the period, cancels any earlier schedule, and then runs a SamplingTask
 * at a fixed rate on the collector's own single-thread executor, starting immediately. That task
 * is given this collector and the session TimeSample. buildMemoryMetric reads used memory from the
 * Runtime and stamps it with a time derived from that sample. samplingTask is only replaced inside
 * the synchronized startCollecting.
 */
package app.metrics;

import android.annotation.SuppressLint;

import com.google.protobuf.r_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import logging.Logger;
import tasks.SamplingTask;
import util.ByteUnits;
import util.TimeSample;
import proto.MemoryMetric;

public final class MemoryMetricsCollector {
    public final ConcurrentLinkedQueue<MemoryMetric> samples;
    public static final Logger LOGGER = Logger.getInstance();
    public final ScheduledExecutorService executor;
    public final Runtime runtime;
    public long samplingPeriodMs;
    public ScheduledFuture samplingTask;

    @SuppressLint("ThreadPoolCreation")
    public MemoryMetricsCollector() {
        ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.samplingTask = null;
        // -1 means no sampling period has been set yet; startCollecting overwrites it.
        this.samplingPeriodMs = -1;
        this.executor = scheduledExecutorService;
        this.samples = new ConcurrentLinkedQueue<>();
        this.runtime = runtime;
    }

    public final MemoryMetric buildMemoryMetric(TimeSample timeSample) {
        if (timeSample == null) {
            return null;
        }
        long measuredTime = timeSample.startTime;
        // The timestamp is the sample's start plus its durationMillis(), so a start of 1000 and a
        // duration of 250 give 1250.
        long durationMicros = measuredTime + timeSample.durationMillis();
        r_2.a_2 metricBuilder = MemoryMetric.newBuilder();
        metricBuilder.n();
        MemoryMetric.setTimestamp((MemoryMetric) metricBuilder.s, durationMicros);
        // Used memory is total minus free heap bytes, and integer division by 1024 gives
        // kilobytes; 8,388,608 bytes used gives 8192.
        long totalUsed = runtime.totalMemory() - runtime.freeMemory();
        long nonHeap = totalUsed / 1024;
        int memoryKb = ByteUnits.toInt(nonHeap);
        metricBuilder.n();
        MemoryMetric.setMemoryKb((MemoryMetric) metricBuilder.s, memoryKb);
        return (MemoryMetric) metricBuilder.l();
    }


    public final synchronized void startCollecting(long samplingPeriodMs, TimeSample sessionTimeSample) {
        this.samplingPeriodMs = samplingPeriodMs;
        SamplingTask registerMemoryTask = new SamplingTask(1, this, sessionTimeSample);
        // cancel(false) lets a sample that is already running finish, and replacing the old future
        // means only one schedule is active at a time.
        if (samplingTask != null) {
            samplingTask.cancel(false);
            samplingTask = null;
        }

        try {
            // samplingPeriodMs must be positive, because scheduleAtFixedRate throws
            // IllegalArgumentException for zero or negative periods and only
            // RejectedExecutionException is caught below.
            samplingTask = executor.scheduleAtFixedRate(
                    registerMemoryTask,
                    0,
                    samplingPeriodMs,
                    TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException exception) {
            // This is thrown when the executor can't accept the task, for example after shutdown;
            // samplingTask then stays null.
            LOGGER.log("Unable to start collecting Memory Metrics: " + exception.getMessage());
        }
    }

}
