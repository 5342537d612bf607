// Stand-in: u5.e_2, the vendor beacon SDK's frame-type enum under a second made-up name (BeaconService): the
// same type as u5.FrameType.
package u5

typealias e_2 = FrameType
