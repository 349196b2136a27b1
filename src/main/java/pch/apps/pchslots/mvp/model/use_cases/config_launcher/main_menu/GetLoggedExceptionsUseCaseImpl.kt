/*
 * Fetches logged exceptions from ConfigLauncherService and turns the list into text, with two
 * newline-terminated lines per entry: a formatted timestamp, then the exception type.
 */
package pch.apps.pchslots.mvp.model.use_cases.config_launcher.main_menu

import io.reactivex.Single
import java.util.Date
import pch.apps.pchslots.mvp.model.services.config_launcher.ConfigLauncherService
import pch.apps.pchslots.utils.TimeUtils
import pch.apps.pchslots.utils.logging.exceptions.LoggedException

/**
 * Получает все залоггированные ошибки, возвращает в формате строки
 *
 */
class GetLoggedExceptionsUseCaseImpl(private val configLauncherService: ConfigLauncherService) : GetLoggedExceptionsUseCase {

    override fun getLoggedExceptions(): Single<String> {
        return configLauncherService.getLoggedExceptions().map { formatExceptions(it) }
    }

    private fun formatExceptions(exceptions: List<LoggedException>): String {
        // An empty list gives an empty string.
        if (exceptions.isEmpty()) return ""

        val sb = StringBuilder()
        for (exception in exceptions) {
            val type = exception.type
            // hourDate is passed to Date(long), so it is read as milliseconds since the epoch.
            val date = Date(exception.hourDate)

            // Three exceptions, for example, yield six lines, and the last line also ends in a
            // newline.
            sb.append(TimeUtils.formatDate("yyyy-MM-dd'T'HH:mm:ssZ", date) + "\n")
                    .append(type + "\n")
        }

        return sb.toString()
    }
}
