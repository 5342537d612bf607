/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package jp.syvemex.app.presentation.fragment;

public final class FragmentMarker {}
