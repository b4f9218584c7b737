// okhttp's RealConnectionPool (final): the idle connections pool that runs its clean-ups on a task scheduler.
package connection

import tasks.TaskScheduler

class ConnectionPoolImpl(val taskScheduler: TaskScheduler)
