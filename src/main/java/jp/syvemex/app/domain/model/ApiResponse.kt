package jp.syvemex.app.domain.model

/** A result with its origin, as the repositories hand it on: the same thing as [ResponseFrom]. */
typealias ApiResponse<T> = ResponseFrom<T>
