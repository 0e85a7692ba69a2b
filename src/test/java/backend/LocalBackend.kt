package backend

import android.net.Uri
import com.lorsavo.pictool.R
import org.junit.rules.TemporaryFolder
import org.robolectric.RuntimeEnvironment

/** Test rule: the backend stand-in on the port of R.string.host, its data in a fresh folder. */
class LocalBackend : TemporaryFolder() {
    override fun before() {
        super.before()
        System.setProperty("backend.data", root.path)
        val host = RuntimeEnvironment.getApplication().getString(R.string.host)
        BackendServer.start("127.0.0.1", Uri.parse(host).port)
    }

    override fun after() {
        BackendServer.stop()
        super.after()
    }
}
