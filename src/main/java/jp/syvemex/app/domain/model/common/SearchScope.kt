package jp.syvemex.app.domain.model.common

/** To whom a profile field (phone, mail) is published: everyone, the own office only, or nobody but its owner. */
enum class SearchScope {
    ALL, INSIDE, PRIVATE
}
