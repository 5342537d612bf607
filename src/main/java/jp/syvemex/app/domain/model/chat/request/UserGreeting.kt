/*
 * Greeting model built from a GreetingResponse by copying its four fields one by one.
 */
package jp.syvemex.app.domain.model.chat.request

class UserGreeting {
    var greeting: String? = null
    var jobTypeName: String? = null
    var officeName: String? = null
    var userName: String? = null

    companion object {
        @JvmStatic
        fun convertFromResponseEntity(entity: GreetingResponse): UserGreeting {
            var userGreeting = UserGreeting()
            userGreeting.greeting = entity.greeting
            userGreeting.jobTypeName = entity.jobTypeName
            userGreeting.officeName = entity.officeName
            userGreeting.userName = entity.userName

            return userGreeting
        }
    }
}
