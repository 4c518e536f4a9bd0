package com.jaltazo.lingu.privacy;

/** Empty placeholder — this module has no declared resources. */
public final class R {
    private R() {}
}
