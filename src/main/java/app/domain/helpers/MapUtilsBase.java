package app.domain.helpers;

/** The base of MapUtils; no caller uses a map helper yet. */
public class MapUtilsBase {
}
