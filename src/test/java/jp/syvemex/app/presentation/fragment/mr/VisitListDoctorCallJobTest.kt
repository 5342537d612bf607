package jp.syvemex.app.presentation.fragment.mr

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** doctor1 calls mr2 from the visit list: the room made for the pair is named for mr2's office, as when mr2 calls, not for doctor1's own. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VisitListDoctorCallJobTest {

    @Test
    fun theDoctorsCallMakesTheRoomNamedForTheMrsOffice() = VisitListCallJobTest.callFromTheVisitList("doctor1")
}
