/*
 * Holds a fixed array of 48 string ids, each 24 lowercase hexadecimal characters.
 */
package app.constants

object ObjectIdList {
  /**
   * A plain Array, not a Set like AllowedCodes.codes, so contains scans the entries one by one, up
   * to all 48. Matching compares strings with equals, so it is exact and case-sensitive. Kotlin
   * arrays are mutable, so a write to any element is seen by every reader of ids.
   */
  val ids = arrayOf(
      "5eddbfc52a3b3700261a060d",
      "5fae52196b7ac20006805fdf",
      "5eb8e5cab7c16200277d3461",
      "5b8a5388d2122d061d52eb77",
      "5b8a5388d2122d061d52ed05",
      "5b8a5388d2122d061d52edbf",
      "5c0785731b1fbc00275837b7",
      "5c0785bb1b1fbc00275837ba",
      "5b8a5388d2122d061d52efcb",
      "5b8a5389d2122d061d52fc7c",
      "5b8a5388d2122d061d52f5e7",
      "5b974cd94e898c0027d481a6",
      "5bbffe44f34afd00276316c2",
      "5b8a5388d2122d061d52edf9",
      "5d43a591165f980029ad9a5e",
      "5d19d1c1e5f7880028228582",
      "5cc277fc4402000029998fb1",
      "5ca6fb54ef4be4002826402a",
      "5b8a53cc7a1e6406e8669bb7",
      "5b8a53ca7a1e6406e86693a0",
      "5b8a53c97a1e6406e8668a9d",
      "5b8a53c97a1e6406e8668a2f",
      "5b8a53c87a1e6406e866858b",
      "5b8a53c57a1e6406e8667787",
      "5b8a53c47a1e6406e8667340",
      "5b8a53c37a1e6406e8666e2d",
      "5b8a53c27a1e6406e8666bbb",
      "5b8a53c17a1e6406e86668ca",
      "5b8a53be7a1e6406e8665acf",
      "5b8a53bd7a1e6406e866585e",
      "5b8a53bb7a1e6406e8665528",
      "5b8a5389d2122d061d52fd66",
      "5b8a5389d2122d061d52fd1f",
      "5b8a5389d2122d061d52fc6b",
      "5b8a5389d2122d061d52fb3a",
      "5b8a5389d2122d061d52f9a7",
      "5b8a5388d2122d061d52f7e8",
      "5b8a5388d2122d061d52f7db",
      "5b8a5388d2122d061d52f5a4",
      "5b8a5388d2122d061d52f20a",
      "5b8a5388d2122d061d52f019",
      "5b8a5388d2122d061d52f000",
      "5b8a5388d2122d061d52efe1",
      "5b8a5388d2122d061d52edde",
      "5b8a5388d2122d061d52edca",
      "5b8a5388d2122d061d52e846",
      "5b8a5388d2122d061d52e7bb",
      "5b8a5388d2122d061d52e759"
  )
}
