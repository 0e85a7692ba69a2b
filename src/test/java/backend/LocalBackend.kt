package backend

import android.net.Uri
import android.os.Looper
import app.auth.AuthManager
import com.bumptech.glide.Glide
import com.lorsavo.pictool.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import localaccount.LocalTestAccount
import org.junit.rules.TemporaryFolder
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test rule: the backend stand-in on the port of R.string.host, its data in a fresh folder. Each test is a new
 * app run, so Glide, a process-wide singleton, is built again from this run's application and cache folder.
 */
class LocalBackend : TemporaryFolder() {
    override fun before() {
        super.before()
        Glide.tearDown()
        System.setProperty("backend.data", root.path)
        val host = RuntimeEnvironment.getApplication().getString(R.string.host)
        BackendServer.start("127.0.0.1", Uri.parse(host).port)
    }

    override fun after() {
        BackendServer.stop()
        super.after()
    }
}

/** Lets the main looper and the network settle for about half a second. */
fun idleMainLooper() {
    repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(50)
    }
}

/** Logs the app in as the local test account through the backend's login endpoint. */
fun loginTestAccount() = runBlocking {
    val rsp = AuthManager.getAccountService().login(2000, LocalTestAccount.issueToken("google.com", ""), LocalTestAccount.UID)
    AuthManager.getInstance().saveUser(RuntimeEnvironment.getApplication(), rsp.data!!.user)
    AuthManager.getInstance().setToken(rsp.data!!.token)
}
