package app.util

import app.util.c_2
import app.util.f_2

/**
 * Passes the converted copy of the current value to [block] and hands that copy back as the result of [a].
 */
suspend fun l0.i_2<f_2>.runWithSession(block: suspend (session: c_2) -> Unit) =
    a { prefs ->
        val session = prefs.c()
        block(session)
        // The converted session, not the incoming prefs, becomes the value returned.
        session
    }
