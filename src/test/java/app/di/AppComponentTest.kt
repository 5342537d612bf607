/*
 * Every public method of FragmentNavigator is called on the application's component. For each
 * method named show*, the screen type is allocated without a constructor and passed in for
 * injection. Then every non-private, non-static field whose type name ends in Presenter, on the
 * screen class and all its superclasses, is checked for null. Other methods are called with no
 * arguments so they build what they hand out. Each exception a call throws is collected, failures
 * are grouped by message with the methods that caused them, and the test fails if any remain.
 */
package app.di

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import jp.syvemex.app.common.SyvemexApplication
import jp.syvemex.app.common.component
import jp.syvemex.app.presentation.fragment.chat.BaseMessageFragment
import jp.syvemex.app.presentation.fragment.chat.MessageFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sun.misc.Unsafe

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    @Test
    fun theComponentBuildsEveryScreenWithItsPresenterAndEveryUseCaseItHandsOut() {
        val component = (RuntimeEnvironment.getApplication() as SyvemexApplication).component
        val methods = FragmentNavigator::class.java.methods
        // the screen is made without its constructor: what is checked is what the component injects into it
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        val failures = methods.flatMap { method ->
            try {
                if (method.name.startsWith("show")) {
                    // the chat room (MessageFragment) is the screen shown as its base type
                    val screen = method.parameterTypes[0].takeUnless { it == BaseMessageFragment::class.java } ?: MessageFragment::class.java
                    // allocateInstance runs no constructor or field initializer, so every field
                    // starts null and any non-null presenter can only have come from the
                    // component.
                    val instance = unsafe.allocateInstance(screen)
                    method.invoke(component, instance)
                    // a presenter field the component leaves empty fails at the screen's onCreate
                    generateSequence<Class<*>>(screen) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                        .filter { it.type.simpleName.endsWith("Presenter") && !Modifier.isPrivate(it.modifiers) && !Modifier.isStatic(it.modifiers) }
                        .filter { it.apply { isAccessible = true }.get(instance) == null }
                        .map { "${screen.simpleName}.${it.name} is not injected" to method.name }.toList()
                } else {
                    method.invoke(component)
                    emptyList()
                }
            } catch (e: InvocationTargetException) {
                // targetException is the exception thrown inside the invoked method itself.
                listOf(e.targetException.toString() to method.name)
            }
        }.groupBy({ it.first }, { it.second })
        val report = failures.entries.joinToString("\n") { (error, by) -> "$error (${by.joinToString()})" }
        assertTrue("what the component can't build or leaves empty:\n$report", failures.isEmpty())
    }
}
