package connection

import tasks.TaskScheduler

// okhttp's RealConnectionPool (final): the idle connections pool that runs its clean-ups on a task scheduler.
class ConnectionPoolImpl(val taskScheduler: TaskScheduler)
