/*
 * Applies a worker's finished result to the stored work record and its dependents, returning
 * whether the work was put back for another attempt. A success result first runs an SqlOperation
 * for the id on the dependency database, then branches on the record's current state and the
 * output type. A failure result hands off to rescheduling or output handling, and a retry result
 * either reschedules expedited work or re-enqueues it with the given delay. An unrecognised result
 * type goes through Invariants.fail and returns null.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class WorkerResultHandler implements Callable {
    public final WorkResult result;
    public final WorkRunner workerWrapper;

    public WorkerResultHandler(WorkResult workResult, WorkRunner workerWrapper) {
        this.result = workResult;
        this.workerWrapper = workerWrapper;
    }

    @Override
    public final Object call() {
        boolean rescheduled = false;

        WorkRunner wrapper = this.workerWrapper;
        String workSpecId = wrapper.workSpecId;
        WorkRecordDao workSpecDao = wrapper.workSpecDao;
        WorkRecord workSpec = wrapper.workSpec;

        if (this.result instanceof SuccessResult) {

            int logTag;
            WorkerOutput workerOutput = ((SuccessResult) this.result).output;
            State state = workSpecDao.getState(workSpecId);
            WorkDependencyDao dependencyDao = wrapper.workDatabase.dependencyDao();
            dependencyDao.getClass();
            // This runs before the state check, so it happens even when the record's state is
            // null.
            DatabaseQuery.runOperation(dependencyDao.database, false, true, new SqlOperation(workSpecId, (byte) 17));

            // A null state skips all handling, and the call returns false.
            if (state != null) {

                if (state == State.RUNNING) {

                    if (workerOutput instanceof SuccessOutput) {
                        logTag = Logs.TAG;
                        WorkLogger workLogger = WorkLogger.get();
                        workLogger.getClass();

                        // Periodic work is rescheduled rather than marked SUCCEEDED, and its
                        // dependents are not examined here.
                        if (workSpec.isPeriodic()) {
                            wrapper.rescheduleWork();
                        } else {
                            workSpecDao.setState(State.SUCCEEDED, workSpecId);
                            WorkOutputData outputData = ((SuccessOutput) workerOutput).outputData;
                            outputData.getClass();

                            DatabaseQuery.runOperation(workSpecDao.database, false, true, new InsertOutputData(outputData, workSpecId, (byte) 17));
                            // One timestamp is taken before the loop, so every dependent unblocked
                            // in this pass gets the same period start time.
                            long currentTimeMillis = System.currentTimeMillis();
                            DependencyResolver dependencyResolver = wrapper.dependencies;

                            for (String dependentId : (List<String>) dependencyResolver.getDependentIds(workSpecId)) {

                                // A dependent is enqueued only if it is BLOCKED and the
                                // per-dependent query returns true; others stay as they are.
                                if (workSpecDao.getState(dependentId) == State.BLOCKED && (Boolean) DatabaseQuery.runOperation(dependencyResolver.database, true, false, new SqlOperation(dependentId, (byte) 5))) {
                                    int logTag2 = Logs.TAG;
                                    WorkLogger.get().getClass();
                                    workSpecDao.setState(State.ENQUEUED, dependentId);
                                    workSpecDao.setPeriodStartTime(currentTimeMillis, dependentId);
                                }
                            }
                        }

                    } else if (workerOutput instanceof FailureOutput) {

                        logTag = Logs.TAG;
                        WorkLogger.get().getClass();
                        // A FailureOutput while RUNNING is retried with argument -256 and reported
                        // as rescheduled.
                        wrapper.rescheduleRetry(-256);
                        rescheduled = true;

                    } else {

                        logTag = Logs.TAG;
                        WorkLogger.get().getClass();

                        if (workSpec.isPeriodic()) {
                            wrapper.rescheduleWork();
                        } else {
                            wrapper.handleOutput(workerOutput);
                        }
                    }

                } else if (!state.isFinished()) {
                    // The state is neither RUNNING nor finished, so it is retried with argument
                    // -512 and reported as rescheduled; a finished state returns false.
                    wrapper.rescheduleRetry(-512);
                    rescheduled = true;
                }
            }

            return rescheduled;

        } else if (this.result instanceof FailureResult) {

            WorkerOutput workerOutput = ((FailureResult) this.result).output;

            int logTag = Logs.TAG;
            WorkLogger workLogger = WorkLogger.get();
            workLogger.getClass();

            // Failure results return false on both branches, falling through to the final return.
            if (workSpec.isPeriodic()) {
                wrapper.rescheduleWork();
            } else {
                wrapper.handleOutput(workerOutput);
            }

        } else {

            if (!(this.result instanceof RetryResult)) {
                Invariants.fail();
                return null;
            }

            int retryDelay = ((RetryResult) this.result).delay;

            // Only an expedited value equal to Boolean.TRUE takes this branch, which retries with
            // the result's delay without reading the state.
            if (Equality.areEqual(workSpec.expedited, Boolean.TRUE)) {
                int logTag = Logs.TAG;
                WorkLogger workLogger = WorkLogger.get();
                workLogger.getClass();
                wrapper.rescheduleRetry(retryDelay);
                rescheduled = true;
            } else {
                State state = workSpecDao.getState(workSpecId);

                if (state != null && !state.isFinished()) {
                    int logTag = Logs.TAG;
                    WorkLogger log = WorkLogger.get();
                    state.toString();
                    log.getClass();
                    // Re-enqueues with the result's delay and sets the schedule-requested time to
                    // -1.
                    workSpecDao.setState(State.ENQUEUED, workSpecId);
                    workSpecDao.setRetryDelay(retryDelay, workSpecId);
                    workSpecDao.setScheduleRequestedAt(-1L, workSpecId);
                    rescheduled = true;
                } else {
                    // A null or finished state leaves the record unchanged and returns false.
                    int logTag = Logs.TAG;
                    WorkLogger log = WorkLogger.get();
                    Objects.toString(state);
                    log.getClass();
                }
            }

            return rescheduled;
        }

        return rescheduled;
    }
}
